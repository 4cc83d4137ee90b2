package com.valtaza.doc.selector.base;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.media.MediaInfo;

/**
 * Base of the document picker lists: one data-bound row per MediaInfo.
 */
public abstract class BaseDocAdapter<DB extends ViewDataBinding> extends BaseDBRVAdapter<MediaInfo, DB> {

    public BaseDocAdapter(int layoutResId, int variableId) {
        super(layoutResId, variableId);
    }
}
