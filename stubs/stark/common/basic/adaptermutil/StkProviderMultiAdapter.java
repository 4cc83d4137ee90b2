// Stand-in for the stark base library's StkProviderMultiAdapter: a BRVAH provider adapter.
package stark.common.basic.adaptermutil;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-type list where every item is drawn by the provider of type {@link #TYPE_ITEM}, and a null
 * entry is a blank spacer row drawn by {@link StkSingleSpanProvider}.
 */
public abstract class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {

    public static final int TYPE_ITEM = 1;

    @Override
    protected int getItemType(List<? extends T> data, int position) {
        return data.get(position) == null ? StkSingleSpanProvider.TYPE_SPAN : TYPE_ITEM;
    }

    /** The items of the list without spacer rows. */
    public List<T> getValidData() {
        List<T> valid = new ArrayList<>();
        for (T item : getData()) {
            if (item != null) {
                valid.add(item);
            }
        }
        return valid;
    }
}
