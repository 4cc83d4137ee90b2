/*
 * Holds final references to the RecyclerView, TextView, ImageView and FrameLayout of the
 * decompress page, each set once through the constructor. Names and types mirror
 * FragmentCompress2Binding, but the two classes share no supertype below ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds direct references to the views of the decompress page. Every field is non-null once
 * constructed.
 */
public abstract class FragmentDecompressBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvCompressList;
    @NonNull
    public final TextView tvComRecordNoData;
    @NonNull
    public final ImageView ivCompressKeep;
    @NonNull
    public final FrameLayout rlContainer5;

    /**
     * Four distinct parameter types mean a misordered cast in the subclass throws
     * ClassCastException instead of assigning silently.
     */
    public FragmentDecompressBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvCompressList, TextView tvComRecordNoData, ImageView ivCompressKeep, FrameLayout rlContainer5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvCompressList = rvCompressList;
        this.tvComRecordNoData = tvComRecordNoData;
        this.ivCompressKeep = ivCompressKeep;
        this.rlContainer5 = rlContainer5;
    }
}
