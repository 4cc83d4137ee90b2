/*
 * Maps layout resource ids and view tags to binding classes for this module's two layouts, and
 * lists the mappers of other modules it depends on. A layout id is first turned into a small local
 * index through layoutIndexes. getDataBinder then checks the root view's tag against the expected
 * tag string before it builds a binding. getLayoutId goes the other way, from tag to layout id,
 * and convertBrIdToString turns a binding variable id into its name.
 */
package com.valtaza.doc.selector;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtaza.doc.selector.databinding.FragmentDefDocSelBindingImpl;
import com.valtaza.doc.selector.databinding.ItemDefDocBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mydxx.zhkkz.huly.R;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int FRAGMENTDEFDOCSEL = 1;

  private static final int ITEMDEFDOC = 2;

  /**
   * Maps each layout id to local index 1 or 2. SparseIntArray.get returns 0 for an id it does not
   * hold, which is why both getDataBinder overloads test for a value above 0.
   */
  public static final SparseIntArray layoutIndexes = new SparseIntArray(2);

  static {
    layoutIndexes.put(R.layout.fragment_def_doc_sel, FRAGMENTDEFDOCSEL);
    layoutIndexes.put(R.layout.item_def_doc, ITEMDEFDOC);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The returned mappers are the ones consulted for layouts this class does not list itself.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valtaza.common.res.DataBinderMapperImpl());
    result.add(new stark.common.basic.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.item_def_doc gives 2 and reaches the ITEMDEFDOC case. Any other layout
    // id gives 0, and the method returns null.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails loudly here instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  FRAGMENTDEFDOCSEL: {
          // The tag must equal this exact string. A view inflated from a different layout throws
          // IllegalArgumentException rather than being bound with the wrong class.
          if ("layout/fragment_def_doc_sel_0".equals(tag)) {
            return new FragmentDefDocSelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_def_doc_sel is invalid. Received: " + tag);
        }
        case  ITEMDEFDOC: {
          if ("layout/item_def_doc_0".equals(tag)) {
            return new ItemDefDocBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_def_doc is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIndexes.get(layoutId);
    // No layout here has a case for several root views, so after the tag check the result is still
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A null or unknown tag gives 0. For example, "layout/item_def_doc_0" gives
    // R.layout.item_def_doc.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is mapped, to "_all"; any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/fragment_def_doc_sel_0", R.layout.fragment_def_doc_sel);
      sKeys.put("layout/item_def_doc_0", R.layout.item_def_doc);
    }
  }
}
