// Stand-in for the maker's com.valtaza.ve video editor module: holds the editor the app uses.
package com.valtaza.ve;

import com.valtaza.ve.core.IVideoEditor;
import com.valtaza.ve.core.epeditor.EpVideoEditor;

/**
 * The shared video editor.
 */
public class VideoEditorHolder {
    public static final IVideoEditor editor = new EpVideoEditor();
}
