// Stand-in for the maker's com.valtaza.ve video editor module: the editor's type.
package com.valtaza.ve.core;

import stark.common.basic.media.audio.AudioFormat;

/**
 * Video edits; each reports to its listener on the main thread.
 */
public interface IVideoEditor {
    /** Cuts the range startMs..endMs out of the video into a new file. */
    void clipVideo(String videoPath, long startMs, long endMs, IEditorListener listener);

    /** Writes the video's sound track into a new audio file of the given format. */
    void extractAudio(String videoPath, AudioFormat format, IEditorListener listener);
}
