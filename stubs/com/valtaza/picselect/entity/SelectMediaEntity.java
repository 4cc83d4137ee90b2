// Stand-in for the maker's picselect library's SelectMediaEntity: one picture or video on the
// device.
package com.valtaza.picselect.entity;

/**
 * A media file with its size and duration, and whether the user checked it.
 */
public class SelectMediaEntity {
    private final String path;
    private final long size;
    private final long duration;
    private boolean checked;

    public SelectMediaEntity(String path, long size, long duration) {
        this.path = path;
        this.size = size;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    /** In bytes. */
    public long getSize() {
        return size;
    }

    /** In milliseconds; 0 for pictures. */
    public long getDuration() {
        return duration;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
