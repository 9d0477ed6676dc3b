/*
 * Lets the data binding library create binding objects for nine layouts. A layout resource id is
 * turned into a small internal id through INTERNAL_LAYOUT_ID_LOOKUP, the root view's tag is
 * checked against the expected "layout/<name>_0" string, and the matching BindingImpl is
 * constructed. InnerLayoutIdLookup works in the other direction, from tag to resource id.
 * InnerBrLookup turns binding variable ids into names, and collectDependencies lists the mappers
 * of other modules. Layouts not in the table give null or 0 rather than an error.
 */
package com.quateto.shenguanji;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quateto.shenguanji.databinding.ActivityToolUserMvvmBindingImpl;
import com.quateto.shenguanji.databinding.DialogRealNameAuthBindingImpl;
import com.quateto.shenguanji.databinding.DialogRealNameAuthCloseBindingImpl;
import com.quateto.shenguanji.databinding.FragmentToolChallengeBindingImpl;
import com.quateto.shenguanji.databinding.FragmentToolChallengeLevelBindingImpl;
import com.quateto.shenguanji.databinding.FragmentToolDistinguishBindingImpl;
import com.quateto.shenguanji.databinding.FragmentToolStartChallengeBindingImpl;
import com.quateto.shenguanji.databinding.FragmentToolUserMvvmBindingImpl;
import com.quateto.shenguanji.databinding.FragmentTxHistoryBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats any value above 0 as a layout known here.
   */
  private static final int LAYOUT_ACTIVITYTOOLUSERMVVM = 1;

  private static final int LAYOUT_DIALOGREALNAMEAUTH = 2;

  private static final int LAYOUT_DIALOGREALNAMEAUTHCLOSE = 3;

  private static final int LAYOUT_FRAGMENTTOOLCHALLENGE = 4;

  private static final int LAYOUT_FRAGMENTTOOLCHALLENGELEVEL = 5;

  private static final int LAYOUT_FRAGMENTTOOLDISTINGUISH = 6;

  private static final int LAYOUT_FRAGMENTTOOLSTARTCHALLENGE = 7;

  private static final int LAYOUT_FRAGMENTTOOLUSERMVVM = 8;

  private static final int LAYOUT_FRAGMENTTXHISTORY = 9;

  /**
   * Filled once in the static block below with all nine layouts. A new layout needs a constant
   * here, a case in the switch, and an entry in InnerLayoutIdLookup using the same tag.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tool_user_mvvm, LAYOUT_ACTIVITYTOOLUSERMVVM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_real_name_auth, LAYOUT_DIALOGREALNAMEAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_real_name_auth_close, LAYOUT_DIALOGREALNAMEAUTHCLOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_challenge, LAYOUT_FRAGMENTTOOLCHALLENGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_challenge_level, LAYOUT_FRAGMENTTOOLCHALLENGELEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_distinguish, LAYOUT_FRAGMENTTOOLDISTINGUISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_start_challenge, LAYOUT_FRAGMENTTOOLSTARTCHALLENGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_user_mvvm, LAYOUT_FRAGMENTTOOLUSERMVVM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tx_history, LAYOUT_FRAGMENTTXHISTORY);
  }

  /**
   * Each case accepts only its own tag string and otherwise throws IllegalArgumentException
   * quoting the tag it received. For example, internal id 4 with tag
   * "layout/fragment_tool_challenge_0" builds a FragmentToolChallengeBindingImpl, while the same
   * id with any other tag throws. An id outside 1 to 9 falls through to null.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ACTIVITYTOOLUSERMVVM: {
        if ("layout/activity_tool_user_mvvm_0".equals(tag)) {
          return new ActivityToolUserMvvmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tool_user_mvvm is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREALNAMEAUTH: {
        if ("layout/dialog_real_name_auth_0".equals(tag)) {
          return new DialogRealNameAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_real_name_auth is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREALNAMEAUTHCLOSE: {
        if ("layout/dialog_real_name_auth_close_0".equals(tag)) {
          return new DialogRealNameAuthCloseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_real_name_auth_close is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOOLCHALLENGE: {
        if ("layout/fragment_tool_challenge_0".equals(tag)) {
          return new FragmentToolChallengeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tool_challenge is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOOLCHALLENGELEVEL: {
        if ("layout/fragment_tool_challenge_level_0".equals(tag)) {
          return new FragmentToolChallengeLevelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tool_challenge_level is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOOLDISTINGUISH: {
        if ("layout/fragment_tool_distinguish_0".equals(tag)) {
          return new FragmentToolDistinguishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tool_distinguish is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOOLSTARTCHALLENGE: {
        if ("layout/fragment_tool_start_challenge_0".equals(tag)) {
          return new FragmentToolStartChallengeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tool_start_challenge is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOOLUSERMVVM: {
        if ("layout/fragment_tool_user_mvvm_0".equals(tag)) {
          return new FragmentToolUserMvvmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tool_user_mvvm is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTXHISTORY: {
        if ("layout/fragment_tx_history_0".equals(tag)) {
          return new FragmentTxHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tx_history is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId maps to 0, and the method returns null without looking at the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout needs a tagged root view; a null tag throws RuntimeException before the
      // switch is reached.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null at once.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, only the first view's tag is checked and a null tag throws; when the tag
    // is present, or the layout is unknown, the result is null.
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
    // A null tag returns 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // This is the reverse of the switch: "layout/fragment_tx_history_0" gives
    // R.layout.fragment_tx_history, and any tag not in the map gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so ids outside 0 to 24 give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Seven mappers are added, matching the list's starting capacity, and each call creates new
    // instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.library_mvvm.DataBinderMapperImpl());
    result.add(new com.garrilix.answerqy.DataBinderMapperImpl());
    result.add(new com.garrilix.common.DataBinderMapperImpl());
    result.add(new com.garrilix.tool_cymt.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding variable ids mapped to their names. Id 0 is "_all", 1 to 21 follow in name order, and
   * 22 to 24 are the variables only the level, distinguish and user-page bindings name.
   */
  private static class InnerBrLookup {
    /**
     * Sized for the 25 entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(25);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "callback");
      sKeys.put(2, "click");
      sKeys.put(3, "controller");
      sKeys.put(4, "errorDes");
      sKeys.put(5, "errorDescription");
      sKeys.put(6, "headUrl");
      sKeys.put(7, "index");
      sKeys.put(8, "isAllPass");
      sKeys.put(9, "isNumberOne");
      sKeys.put(10, "isOpen");
      sKeys.put(11, "isOpenBgMusic");
      sKeys.put(12, "isOpenVoice");
      sKeys.put(13, "item");
      sKeys.put(14, "mType");
      sKeys.put(15, "openAD");
      sKeys.put(16, "resource");
      sKeys.put(17, "seeVideo");
      sKeys.put(18, "showRedDot");
      sKeys.put(19, "type");
      sKeys.put(20, "userRankBean");
      sKeys.put(21, "vm");
      sKeys.put(22, "clickHandler");
      sKeys.put(23, "head");
      sKeys.put(24, "viewModel");
    }
  }

  /**
   * Maps each accepted root-view tag back to its layout resource id, filled once when the class is
   * first used.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The keys repeat exactly the tags the switch accepts, so any tag found here also passes
     * getDataBinder's check for the same layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_tool_user_mvvm_0", R.layout.activity_tool_user_mvvm);
      sKeys.put("layout/dialog_real_name_auth_0", R.layout.dialog_real_name_auth);
      sKeys.put("layout/dialog_real_name_auth_close_0", R.layout.dialog_real_name_auth_close);
      sKeys.put("layout/fragment_tool_challenge_0", R.layout.fragment_tool_challenge);
      sKeys.put("layout/fragment_tool_challenge_level_0", R.layout.fragment_tool_challenge_level);
      sKeys.put("layout/fragment_tool_distinguish_0", R.layout.fragment_tool_distinguish);
      sKeys.put("layout/fragment_tool_start_challenge_0", R.layout.fragment_tool_start_challenge);
      sKeys.put("layout/fragment_tool_user_mvvm_0", R.layout.fragment_tool_user_mvvm);
      sKeys.put("layout/fragment_tx_history_0", R.layout.fragment_tx_history);
    }
  }
}
