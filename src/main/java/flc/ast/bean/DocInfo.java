package flc.ast.bean;

import android.net.Uri;

/**
 * A document in the document lists; type is its MIME type folded by extension, e.g.
 * "application/doc" for both .doc and .docx.
 */
public class DocInfo {
    public String name;
    public String path;
    public Uri uri;
    public long size;
    public String type;
    public boolean selected;

    public DocInfo(String name, String path, Uri uri, long size, String type, boolean selected) {
        this.name = name;
        this.path = path;
        this.uri = uri;
        this.size = size;
        this.type = type;
        this.selected = selected;
    }
}
