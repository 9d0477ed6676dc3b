/*
 * Builds data-binding objects for this module's layouts and answers the framework's id lookups.
 * getDataBinder turns a layout resource id into a dense internal constant, checks the root view's
 * tag against the one accepted tag string, and constructs the matching binding class. getLayoutId
 * maps tag strings back to resource ids, and convertBrIdToString maps variable ids to names.
 * collectDependencies lists mappers from other modules, which the framework consults for ids this
 * class does not know. The lookup tables, the switch cases and the tag literals must all agree for
 * a layout to bind.
 */
package com.garrilix.tool_cymt;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.tool_cymt.databinding.ActivityToolMainBindingImpl;
import com.garrilix.tool_cymt.databinding.ActivityToolXiaomiMainBindingImpl;
import com.garrilix.tool_cymt.databinding.DialogPoetryResultBindingImpl;
import com.garrilix.tool_cymt.databinding.FragmentToolAllUsionBindingImpl;
import com.garrilix.tool_cymt.databinding.FragmentToolDictionaryBindingImpl;
import com.garrilix.tool_cymt.databinding.FragmentToolGuessPoetryBindingImpl;
import com.garrilix.tool_cymt.databinding.FragmentToolIdiomAnalysisBindingImpl;
import com.garrilix.tool_cymt.databinding.FragmentToolIdiomClearBindingImpl;
import com.garrilix.tool_cymt.databinding.FragmentToolMainBindingImpl;
import com.garrilix.tool_cymt.databinding.FragmentToolRushAnswerBindingImpl;
import com.garrilix.tool_cymt.databinding.FragmentToolUserCollectBindingImpl;
import com.garrilix.tool_cymt.databinding.FragmentToolUsersBindingImpl;
import com.garrilix.tool_cymt.databinding.FragmentToolXiaomiMainBindingImpl;
import com.garrilix.tool_cymt.databinding.FragmentToolXiaomiUsersBindingImpl;
import com.garrilix.tool_cymt.databinding.ItemCollectBindingImpl;
import com.garrilix.tool_cymt.databinding.ItemDictionaryIdiomBindingImpl;
import com.garrilix.tool_cymt.databinding.ItemPoetryAnswerBindingImpl;
import com.garrilix.tool_cymt.databinding.ItemPoetryQuestionBindingImpl;
import com.garrilix.tool_cymt.databinding.ItemUserBindingImpl;
import com.garrilix.tool_cymt.databinding.LayoutOneIdiomBindingImpl;
import com.garrilix.tool_cymt.databinding.LayoutOneIdiomXiaomiBindingImpl;
import com.garrilix.tool_cymt.databinding.ToolFragmentMineBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The internal constants run 1 to 22 with none at 0, because SparseIntArray.get returns 0 for a
   * missing key and 0 therefore means "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYTOOLMAIN = 1;

  private static final int LAYOUT_ACTIVITYTOOLXIAOMIMAIN = 2;

  private static final int LAYOUT_DIALOGPOETRYRESULT = 3;

  private static final int LAYOUT_FRAGMENTTOOLALLUSION = 4;

  private static final int LAYOUT_FRAGMENTTOOLDICTIONARY = 5;

  private static final int LAYOUT_FRAGMENTTOOLGUESSPOETRY = 6;

  private static final int LAYOUT_FRAGMENTTOOLIDIOMANALYSIS = 7;

  private static final int LAYOUT_FRAGMENTTOOLIDIOMCLEAR = 8;

  private static final int LAYOUT_FRAGMENTTOOLMAIN = 9;

  private static final int LAYOUT_FRAGMENTTOOLRUSHANSWER = 10;

  private static final int LAYOUT_FRAGMENTTOOLUSERCOLLECT = 11;

  private static final int LAYOUT_FRAGMENTTOOLUSERS = 12;

  private static final int LAYOUT_FRAGMENTTOOLXIAOMIMAIN = 13;

  private static final int LAYOUT_FRAGMENTTOOLXIAOMIUSERS = 14;

  private static final int LAYOUT_ITEMCOLLECT = 15;

  private static final int LAYOUT_ITEMDICTIONARYIDIOM = 16;

  private static final int LAYOUT_ITEMPOETRYANSWER = 17;

  private static final int LAYOUT_ITEMPOETRYQUESTION = 18;

  private static final int LAYOUT_ITEMUSER = 19;

  private static final int LAYOUT_LAYOUTONEIDIOM = 20;

  private static final int LAYOUT_LAYOUTONEIDIOMXIAOMI = 21;

  private static final int LAYOUT_TOOLFRAGMENTMINE = 22;

  /**
   * The initial capacity of 22 equals the number of layouts put in below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Adding a layout needs three matching edits: an entry here, a case in getDataBinder, and a
    // tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tool_main, LAYOUT_ACTIVITYTOOLMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tool_xiaomi_main, LAYOUT_ACTIVITYTOOLXIAOMIMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_poetry_result, LAYOUT_DIALOGPOETRYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_all_usion, LAYOUT_FRAGMENTTOOLALLUSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_dictionary, LAYOUT_FRAGMENTTOOLDICTIONARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_guess_poetry, LAYOUT_FRAGMENTTOOLGUESSPOETRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_idiom_analysis, LAYOUT_FRAGMENTTOOLIDIOMANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_idiom_clear, LAYOUT_FRAGMENTTOOLIDIOMCLEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_main, LAYOUT_FRAGMENTTOOLMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_rush_answer, LAYOUT_FRAGMENTTOOLRUSHANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_user_collect, LAYOUT_FRAGMENTTOOLUSERCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_users, LAYOUT_FRAGMENTTOOLUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_xiaomi_main, LAYOUT_FRAGMENTTOOLXIAOMIMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_xiaomi_users, LAYOUT_FRAGMENTTOOLXIAOMIUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collect, LAYOUT_ITEMCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dictionary_idiom, LAYOUT_ITEMDICTIONARYIDIOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_poetry_answer, LAYOUT_ITEMPOETRYANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_poetry_question, LAYOUT_ITEMPOETRYQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user, LAYOUT_ITEMUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_one_idiom, LAYOUT_LAYOUTONEIDIOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_one_idiom_xiaomi, LAYOUT_LAYOUTONEIDIOMXIAOMI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_mine, LAYOUT_TOOLFRAGMENTMINE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id from another module is absent here, yields 0, skips the block, and the method returns
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is only read for ids known to this mapper, so unrelated views are never inspected.
      final Object tag = view.getTag();
      if(tag == null) {
        // A root with no tag cannot match any accepted string, so this fails at once instead of
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: if the tag equals the single accepted string ending in
      // "_0", a binding is built; otherwise IllegalArgumentException reports the layout name and
      // the tag that was found.
      switch(localizedLayoutId) {
        // For example, R.layout.activity_tool_main maps to 1 and lands here, and only the tag
        // "layout/activity_tool_main_0" produces ActivityToolMainBindingImpl.
        case  LAYOUT_ACTIVITYTOOLMAIN: {
          // The literal is the receiver of equals, so a tag that is not a String simply fails the
          // match and throws below rather than causing a cast error.
          if ("layout/activity_tool_main_0".equals(tag)) {
            return new ActivityToolMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tool_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOOLXIAOMIMAIN: {
          if ("layout/activity_tool_xiaomi_main_0".equals(tag)) {
            return new ActivityToolXiaomiMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tool_xiaomi_main is invalid. Received: " + tag);
        }
        // The dialog layout is checked by the same rule as activities and fragments.
        case  LAYOUT_DIALOGPOETRYRESULT: {
          if ("layout/dialog_poetry_result_0".equals(tag)) {
            return new DialogPoetryResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_poetry_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLALLUSION: {
          if ("layout/fragment_tool_all_usion_0".equals(tag)) {
            return new FragmentToolAllUsionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_all_usion is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLDICTIONARY: {
          if ("layout/fragment_tool_dictionary_0".equals(tag)) {
            return new FragmentToolDictionaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_dictionary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLGUESSPOETRY: {
          if ("layout/fragment_tool_guess_poetry_0".equals(tag)) {
            return new FragmentToolGuessPoetryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_guess_poetry is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLIDIOMANALYSIS: {
          if ("layout/fragment_tool_idiom_analysis_0".equals(tag)) {
            return new FragmentToolIdiomAnalysisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_idiom_analysis is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLIDIOMCLEAR: {
          if ("layout/fragment_tool_idiom_clear_0".equals(tag)) {
            return new FragmentToolIdiomClearBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_idiom_clear is invalid. Received: " + tag);
        }
        // The tag literal in each case must equal the key used for the same layout in
        // InnerLayoutIdLookup, or getLayoutId and this method would disagree.
        case  LAYOUT_FRAGMENTTOOLMAIN: {
          if ("layout/fragment_tool_main_0".equals(tag)) {
            return new FragmentToolMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLRUSHANSWER: {
          if ("layout/fragment_tool_rush_answer_0".equals(tag)) {
            return new FragmentToolRushAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_rush_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLUSERCOLLECT: {
          if ("layout/fragment_tool_user_collect_0".equals(tag)) {
            return new FragmentToolUserCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_user_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLUSERS: {
          if ("layout/fragment_tool_users_0".equals(tag)) {
            return new FragmentToolUsersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_users is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLXIAOMIMAIN: {
          if ("layout/fragment_tool_xiaomi_main_0".equals(tag)) {
            return new FragmentToolXiaomiMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_xiaomi_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLXIAOMIUSERS: {
          if ("layout/fragment_tool_xiaomi_users_0".equals(tag)) {
            return new FragmentToolXiaomiUsersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_xiaomi_users is invalid. Received: " + tag);
        }
        // Item layouts go through the same exact-tag check, so a view whose tag names any other
        // layout throws here.
        case  LAYOUT_ITEMCOLLECT: {
          if ("layout/item_collect_0".equals(tag)) {
            return new ItemCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDICTIONARYIDIOM: {
          if ("layout/item_dictionary_idiom_0".equals(tag)) {
            return new ItemDictionaryIdiomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dictionary_idiom is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOETRYANSWER: {
          if ("layout/item_poetry_answer_0".equals(tag)) {
            return new ItemPoetryAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_poetry_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOETRYQUESTION: {
          if ("layout/item_poetry_question_0".equals(tag)) {
            return new ItemPoetryQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_poetry_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSER: {
          if ("layout/item_user_0".equals(tag)) {
            return new ItemUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user is invalid. Received: " + tag);
        }
        // The two one-idiom layouts are separate entries with distinct tags and binding classes,
        // and neither accepts the other's tag.
        case  LAYOUT_LAYOUTONEIDIOM: {
          if ("layout/layout_one_idiom_0".equals(tag)) {
            return new LayoutOneIdiomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_one_idiom is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTONEIDIOMXIAOMI: {
          if ("layout/layout_one_idiom_xiaomi_0".equals(tag)) {
            return new LayoutOneIdiomXiaomiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_one_idiom_xiaomi is invalid. Received: " + tag);
        }
        // The last of the 22 cases; a known id with no case here would fall through to the null
        // return below.
        case  LAYOUT_TOOLFRAGMENTMINE: {
          if ("layout/tool_fragment_mine_0".equals(tag)) {
            return new ToolFragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_mine is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array is answered with null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout, only the presence of the first view's tag is checked; no case builds a
    // binding from several views, so the result is null whenever no exception is thrown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    // A null tag returns 0, the same value that means "unknown" in the other lookups.
    if (tag == null) {
      return 0;
    }
    // The null check before returning avoids unboxing a missing entry; for example,
    // "layout/item_user_0" yields R.layout.item_user, and an unlisted tag yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0..25, the only keys in the table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // SparseArray.get yields null for an absent key: 26 gives "pageState", and 27 gives null.
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // Each entry is a mapper generated for another module, so layouts and variable ids defined
    // there can be resolved when this module's mapper has no answer.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.library_mvvm.DataBinderMapperImpl());
    result.add(new com.garrilix.common.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested class, this table is built only when convertBrIdToString first touches it, through
   * Java's lazy class initialization.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 27 holds ids 0 through 26 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(27);

    static {
      // Each key and name pair must match the constants in BR, for example 25 with "xiaomiMain"
      // and 26 with "pageState".
      sKeys.put(0, "_all");
      sKeys.put(1, "callback");
      sKeys.put(2, "click");
      sKeys.put(3, "controller");
      sKeys.put(4, "errorDes");
      sKeys.put(5, "errorDescription");
      sKeys.put(6, "headUrl");
      sKeys.put(7, "isAllPass");
      sKeys.put(8, "item");
      sKeys.put(9, "resource");
      sKeys.put(10, "vm");
      sKeys.put(11, "aboutList");
      sKeys.put(12, "answer");
      sKeys.put(13, "clickHandler");
      sKeys.put(14, "clickProxy");
      sKeys.put(15, "dictionaryIdiom");
      sKeys.put(16, "fragment");
      sKeys.put(17, "idiomItem");
      sKeys.put(18, "loadState");
      sKeys.put(19, "oneIdiomXiaomi");
      sKeys.put(20, "result");
      sKeys.put(21, "retry");
      sKeys.put(22, "user");
      sKeys.put(23, "viewModel");
      sKeys.put(24, "wordInfo");
      sKeys.put(25, "xiaomiMain");
      sKeys.put(26, "pageState");
    }
  }

  /**
   * The same lazy-holder pattern applies, so this map of tag strings is filled only on the first
   * getLayoutId call.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      // Each key is a tag string and each value is the layout resource id; the map is the reverse
      // of the check done in the switch of getDataBinder.
      sKeys.put("layout/activity_tool_main_0", R.layout.activity_tool_main);
      sKeys.put("layout/activity_tool_xiaomi_main_0", R.layout.activity_tool_xiaomi_main);
      sKeys.put("layout/dialog_poetry_result_0", R.layout.dialog_poetry_result);
      sKeys.put("layout/fragment_tool_all_usion_0", R.layout.fragment_tool_all_usion);
      sKeys.put("layout/fragment_tool_dictionary_0", R.layout.fragment_tool_dictionary);
      sKeys.put("layout/fragment_tool_guess_poetry_0", R.layout.fragment_tool_guess_poetry);
      sKeys.put("layout/fragment_tool_idiom_analysis_0", R.layout.fragment_tool_idiom_analysis);
      sKeys.put("layout/fragment_tool_idiom_clear_0", R.layout.fragment_tool_idiom_clear);
      sKeys.put("layout/fragment_tool_main_0", R.layout.fragment_tool_main);
      sKeys.put("layout/fragment_tool_rush_answer_0", R.layout.fragment_tool_rush_answer);
      sKeys.put("layout/fragment_tool_user_collect_0", R.layout.fragment_tool_user_collect);
      sKeys.put("layout/fragment_tool_users_0", R.layout.fragment_tool_users);
      sKeys.put("layout/fragment_tool_xiaomi_main_0", R.layout.fragment_tool_xiaomi_main);
      sKeys.put("layout/fragment_tool_xiaomi_users_0", R.layout.fragment_tool_xiaomi_users);
      sKeys.put("layout/item_collect_0", R.layout.item_collect);
      sKeys.put("layout/item_dictionary_idiom_0", R.layout.item_dictionary_idiom);
      sKeys.put("layout/item_poetry_answer_0", R.layout.item_poetry_answer);
      sKeys.put("layout/item_poetry_question_0", R.layout.item_poetry_question);
      sKeys.put("layout/item_user_0", R.layout.item_user);
      sKeys.put("layout/layout_one_idiom_0", R.layout.layout_one_idiom);
      sKeys.put("layout/layout_one_idiom_xiaomi_0", R.layout.layout_one_idiom_xiaomi);
      sKeys.put("layout/tool_fragment_mine_0", R.layout.tool_fragment_mine);
    }
  }
}
