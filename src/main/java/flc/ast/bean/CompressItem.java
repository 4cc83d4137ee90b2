package flc.ast.bean;

/**
 * A file being compressed or extracted, with its shown progress (0 to 100).
 */
public class CompressItem {
    public String name;
    /**
     * Size already formatted for display.
     */
    public String size;
    public String path;
    public int progress;

    public CompressItem(String name, String size, String path, int progress) {
        this.name = name;
        this.size = size;
        this.path = path;
        this.progress = progress;
    }
}
