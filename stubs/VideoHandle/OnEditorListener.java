// Stand-in for the VideoHandle media editor library's OnEditorListener: the outcome of one
// EpEditor job.
package VideoHandle;

/**
 * Called on the thread that ran the EpEditor job.
 */
public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    /** @param progress done fraction, 0..1 */
    void onProgress(float progress);
}
