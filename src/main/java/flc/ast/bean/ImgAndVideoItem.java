package flc.ast.bean;

/**
 * One picture or video file in a date group.
 */
public class ImgAndVideoItem {
    public String path;
    public boolean selected;

    public ImgAndVideoItem(String path, boolean selected) {
        this.path = path;
        this.selected = selected;
    }
}
