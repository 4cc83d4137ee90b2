// Stand-in for the stark base library's MediaInfo: one media or document file found by MediaLoader.
package stark.common.basic.media;

import android.net.Uri;

import java.io.Serializable;

/**
 * A file from the MediaStore: name, path, content URI, size in bytes, MIME type, plus a selection
 * flag for lists. Serializable, so it can travel in an Intent extra.
 */
public class MediaInfo implements Serializable {

    private final String name;
    private final String path;
    private final String uri;
    private final long size;
    private final String mimeType;
    private boolean selected;

    public MediaInfo(String name, String path, Uri uri, long size, String mimeType) {
        this.name = name;
        this.path = path;
        this.uri = uri == null ? null : uri.toString();
        this.size = size;
        this.mimeType = mimeType;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public Uri getUri() {
        return uri == null ? null : Uri.parse(uri);
    }

    public long getSize() {
        return size;
    }

    public String getMimeType() {
        return mimeType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
