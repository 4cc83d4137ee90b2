// Stand-in for the stark base library's BaseDBRVAdapter: a BRVAH adapter with data-bound rows.
package stark.common.basic.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

/**
 * Single-layout list whose rows are bound with data binding. When a binding variable id is given
 * (not 0), each row's item is set on that variable; subclasses fill in the rest in convert.
 */
public abstract class BaseDBRVAdapter<T, DB extends ViewDataBinding> extends BaseQuickAdapter<T, BaseDataBindingHolder<DB>> {

    private final int variableId;

    public BaseDBRVAdapter(int layoutResId, int variableId) {
        super(layoutResId);
        this.variableId = variableId;
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<DB> holder, T item) {
        DB binding = holder.getDataBinding();
        if (variableId != 0 && binding != null) {
            binding.setVariable(variableId, item);
            binding.executePendingBindings();
        }
    }
}
