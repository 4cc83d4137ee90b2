package flc.ast.bean;

/**
 * A file saved by the compress or decompress screens, as listed in their record tabs.
 */
public class FileRecord {
    public String name;
    public String path;
    /**
     * Size already formatted for display, e.g. "1.2MB".
     */
    public String size;
    public boolean selected;

    public FileRecord(String name, String path, String size, boolean selected) {
        this.name = name;
        this.path = path;
        this.size = size;
        this.selected = selected;
    }
}
