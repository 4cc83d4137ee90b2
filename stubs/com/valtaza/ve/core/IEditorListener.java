// Stand-in for the maker's com.valtaza.ve video editor module: the outcome of one edit.
package com.valtaza.ve.core;

/**
 * Called on the main thread.
 */
public interface IEditorListener {
    /** @param outPath the file the edit wrote */
    void onSuccess(String outPath);

    void onFailure(String msg);

    /** @param progress percent done, 0..100 */
    void onProgress(int progress);
}
