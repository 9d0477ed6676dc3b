/*
 * Lets the data-binding runtime turn this module's two layouts into their generated binding
 * classes and back. getDataBinder converts a resource layout id into a local index through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag before constructing the binding.
 * getLayoutId goes from a tag to the resource id through InnerLayoutIdLookup. convertBrIdToString
 * names binding variable ids from InnerBrLookup, and collectDependencies returns the base-adapters
 * mapper as the one dependency.
 */
package com.garrilix.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.databinding.LayoutBaseTitlebarBindingImpl;
import com.garrilix.common.databinding.LayoutDefaultPageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids and root tags to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get yields 0 for an absent key, so 0 means the
   * layout is not this module's.
   */
  private static final int LAYOUT_LAYOUTBASETITLEBAR = 1;

  private static final int LAYOUT_LAYOUTDEFAULTPAGE = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.common.R.layout.layout_base_titlebar, LAYOUT_LAYOUTBASETITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.common.R.layout.layout_default_page, LAYOUT_LAYOUTDEFAULTPAGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, layout_default_page's resource id gives 2, while an id not in the table gives 0
    // and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTBASETITLEBAR: {
          // Only this exact tag string builds the binding; any other tag throws rather than
          // returning null.
          if ("layout/layout_base_titlebar_0".equals(tag)) {
            return new LayoutBaseTitlebarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_base_titlebar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDEFAULTPAGE: {
          if ("layout/layout_default_page_0".equals(tag)) {
            return new LayoutDefaultPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_default_page is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout the tag is only checked; no binding is built from a view array, so every
    // path ends in null.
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
    // An unknown tag, which HashMap.get answers with null, maps to 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id absent from the table, such as 2.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "callback");
      sKeys.put(4, "errorDes");
      sKeys.put(9, "resource");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Its keys are the same tag strings getDataBinder checks, so both directions agree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/layout_base_titlebar_0", com.garrilix.common.R.layout.layout_base_titlebar);
      sKeys.put("layout/layout_default_page_0", com.garrilix.common.R.layout.layout_default_page);
    }
  }
}
