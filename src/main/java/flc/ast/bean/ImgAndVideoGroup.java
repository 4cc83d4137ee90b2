package flc.ast.bean;

import java.util.List;

/**
 * Pictures or videos taken on one day; date is formatted as yyyy/MM/dd.
 */
public class ImgAndVideoGroup {
    public String date;
    public List<ImgAndVideoItem> items;
    public boolean selected;

    public ImgAndVideoGroup(String date, List<ImgAndVideoItem> items, boolean selected) {
        this.date = date;
        this.items = items;
        this.selected = selected;
    }
}
