/*
 * A binding lookup works in two steps: getDataBinder turns a layout resource id into a small local
 * number through INTERNAL_LAYOUT_ID_LOOKUP, then switches on that number, checks the root view's
 * tag and builds the matching BindingImpl. getLayoutId runs the other way, from a root tag to the
 * resource id, through InnerLayoutIdLookup, and convertBrIdToString turns a BR number into its
 * name. Ids and tags from other modules fall through to null or 0. collectDependencies names the
 * baseAdapters and common mappers for the merging mapper to add as well.
 */
package com.garrilix.answerqy;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answerqy.databinding.ActivityLoginBindingImpl;
import com.garrilix.answerqy.databinding.DialogExitLoginBindingImpl;
import com.garrilix.answerqy.databinding.DialogLoginBindingImpl;
import com.garrilix.answerqy.databinding.DialogWithdrawFailBindingImpl;
import com.garrilix.answerqy.databinding.DialogGradeBindingImpl;
import com.garrilix.answerqy.databinding.DialogNewerRedPocketBindingImpl;
import com.garrilix.answerqy.databinding.DialogNewerDoubleRedPocketBindingImpl;
import com.garrilix.answerqy.databinding.DialogSecurityVerificationBindingImpl;
import com.garrilix.answerqy.databinding.DialogHomeRtaWithdrawBindingImpl;
import com.garrilix.answerqy.databinding.DialogNewSetupBindingImpl;
import com.garrilix.answerqy.databinding.DialogUserEnergyBindingImpl;
import com.garrilix.answerqy.databinding.DialogRankBindingImpl;
import com.garrilix.answerqy.databinding.DialogNewGameTaskBindingImpl;
import com.garrilix.answerqy.databinding.ItemGradeBindingImpl;
import com.garrilix.answerqy.databinding.ItemNewGameTaskBindingImpl;
import com.garrilix.answerqy.databinding.ItemNewerSignInBindingImpl;
import com.garrilix.answerqy.databinding.ItemRankBindingImpl;
import com.garrilix.answerqy.databinding.ItemSetupBindingImpl;
import com.garrilix.answerqy.databinding.FragmentAnswerQyBindingImpl;

/**
 * Maps this module's layout ids and root tags to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, which
   * getDataBinder reads as "not this module's layout"; they only select a switch case and are not
   * resource ids.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  private static final int LAYOUT_DIALOGEXITLOGIN = 2;

  private static final int LAYOUT_DIALOGLOGIN = 3;

  private static final int LAYOUT_DIALOGWITHDRAWFAIL = 4;

  private static final int LAYOUT_DIALOGGRADE = 5;

  private static final int LAYOUT_DIALOGNEWERREDPOCKET = 6;

  private static final int LAYOUT_DIALOGNEWERDOUBLEREDPOCKET = 7;

  private static final int LAYOUT_DIALOGSECURITYVERIFICATION = 8;

  private static final int LAYOUT_DIALOGHOMERTAWITHDRAW = 9;

  private static final int LAYOUT_DIALOGNEWSETUP = 10;

  private static final int LAYOUT_DIALOGUSERENERGY = 11;

  private static final int LAYOUT_DIALOGRANK = 12;

  private static final int LAYOUT_DIALOGNEWGAMETASK = 13;

  private static final int LAYOUT_ITEMGRADE = 14;

  private static final int LAYOUT_ITEMNEWGAMETASK = 15;

  private static final int LAYOUT_ITEMNEWERSIGNIN = 16;

  private static final int LAYOUT_ITEMRANK = 17;

  private static final int LAYOUT_ITEMSETUP = 18;

  private static final int LAYOUT_FRAGMENTANSWERQY = 19;

  /**
   * Nineteen put calls fill it below; a new layout needs its own constant, an entry here, a case
   * in getDataBinder and a tag entry in InnerLayoutIdLookup, or one of the two lookup directions
   * will miss it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Keys are this module's R.layout ids and values the local numbers above, one pair per layout
    // in the order the constants are declared.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answerqy.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answerqy.R.layout.dialog_exit_login, LAYOUT_DIALOGEXITLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answerqy.R.layout.dialog_login, LAYOUT_DIALOGLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answerqy.R.layout.dialog_withdraw_fail, LAYOUT_DIALOGWITHDRAWFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answerqy.R.layout.dialog_grade, LAYOUT_DIALOGGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answerqy.R.layout.dialog_newer_red_pocket, LAYOUT_DIALOGNEWERREDPOCKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answerqy.R.layout.dialog_newer_double_red_pocket, LAYOUT_DIALOGNEWERDOUBLEREDPOCKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answerqy.R.layout.dialog_security_verification, LAYOUT_DIALOGSECURITYVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answerqy.R.layout.dialog_home_rta_withdraw, LAYOUT_DIALOGHOMERTAWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answerqy.R.layout.dialog_new_setup, LAYOUT_DIALOGNEWSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answerqy.R.layout.dialog_user_energy, LAYOUT_DIALOGUSERENERGY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answerqy.R.layout.dialog_rank, LAYOUT_DIALOGRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answerqy.R.layout.dialog_new_game_task, LAYOUT_DIALOGNEWGAMETASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answerqy.R.layout.item_grade, LAYOUT_ITEMGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answerqy.R.layout.item_new_game_task, LAYOUT_ITEMNEWGAMETASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answerqy.R.layout.item_newer_sign_in, LAYOUT_ITEMNEWERSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answerqy.R.layout.item_rank, LAYOUT_ITEMRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answerqy.R.layout.item_setup, LAYOUT_ITEMSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.answerqy.R.layout.fragment_answer_qy, LAYOUT_FRAGMENTANSWERQY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.dialog_rank gives 12 and lands in the LAYOUT_DIALOGRANK case, while an
    // id from another module gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // With 0 the whole switch is skipped and the method returns null, telling the caller this
    // mapper has no binding for the layout.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is read only for this module's layouts, and a missing one fails at once with a
      // RuntimeException instead of reaching a case that would report it as an invalid tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOGIN: {
          // Only the tag ending in _0 is accepted for each layout; a view whose tag names another
          // layout or variant throws IllegalArgumentException with the tag it got, rather than
          // being bound with the wrong class.
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          // The same throw follows every tag test below; only the layout name in the message
          // differs.
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXITLOGIN: {
          if ("layout/dialog_exit_login_0".equals(tag)) {
            return new DialogExitLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exit_login is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGIN: {
          if ("layout/dialog_login_0".equals(tag)) {
            return new DialogLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_login is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWITHDRAWFAIL: {
          if ("layout/dialog_withdraw_fail_0".equals(tag)) {
            return new DialogWithdrawFailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGRADE: {
          if ("layout/dialog_grade_0".equals(tag)) {
            return new DialogGradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_grade is invalid. Received: " + tag);
        }
        // Example: a view from dialog_newer_red_pocket tagged "layout/dialog_newer_red_pocket_0"
        // gets a DialogNewerRedPocketBindingImpl, but if layoutId is dialog_newer_red_pocket and
        // the tag is "layout/dialog_newer_double_red_pocket_0", this case throws.
        case  LAYOUT_DIALOGNEWERREDPOCKET: {
          if ("layout/dialog_newer_red_pocket_0".equals(tag)) {
            return new DialogNewerRedPocketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_newer_red_pocket is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWERDOUBLEREDPOCKET: {
          if ("layout/dialog_newer_double_red_pocket_0".equals(tag)) {
            return new DialogNewerDoubleRedPocketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_newer_double_red_pocket is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSECURITYVERIFICATION: {
          if ("layout/dialog_security_verification_0".equals(tag)) {
            return new DialogSecurityVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_security_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHOMERTAWITHDRAW: {
          if ("layout/dialog_home_rta_withdraw_0".equals(tag)) {
            return new DialogHomeRtaWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_home_rta_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWSETUP: {
          if ("layout/dialog_new_setup_0".equals(tag)) {
            return new DialogNewSetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSERENERGY: {
          if ("layout/dialog_user_energy_0".equals(tag)) {
            return new DialogUserEnergyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_energy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRANK: {
          if ("layout/dialog_rank_0".equals(tag)) {
            return new DialogRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWGAMETASK: {
          if ("layout/dialog_new_game_task_0".equals(tag)) {
            return new DialogNewGameTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_game_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGRADE: {
          if ("layout/item_grade_0".equals(tag)) {
            return new ItemGradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_grade is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWGAMETASK: {
          if ("layout/item_new_game_task_0".equals(tag)) {
            return new ItemNewGameTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_game_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWERSIGNIN: {
          if ("layout/item_newer_sign_in_0".equals(tag)) {
            return new ItemNewerSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_newer_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRANK: {
          if ("layout/item_rank_0".equals(tag)) {
            return new ItemRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETUP: {
          if ("layout/item_setup_0".equals(tag)) {
            return new ItemSetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setup is invalid. Received: " + tag);
        }
        // fragment_answer_qy is the only fragment layout here, and it goes through the same tag
        // check as the activity, dialog and item layouts.
        case  LAYOUT_FRAGMENTANSWERQY: {
          if ("layout/fragment_answer_qy_0".equals(tag)) {
            return new FragmentAnswerQyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_answer_qy is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is missing from the table, since every listed layout's case
    // either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The array overload ignores its arguments and returns null for every layout, so none of the
    // 19 layouts can be bound from a group of root views through this mapper.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag answers 0, the same as an unknown one, without touching the map.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_rank_0" gives R.layout.item_rank, the inverse of the tag test in
    // getDataBinder, while any tag not in the map, such as one from another module, gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Keys 0 to 16 match the BR constants of this package, and any other id returns null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public java.util.List<DataBinderMapper> collectDependencies() {
    // Both mappers are handed back so their layouts and BR names can be resolved alongside this
    // module's, with baseAdapters first and common second.
    java.util.ArrayList<DataBinderMapper> result = new java.util.ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garrilix.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in a nested class so the table is built only when convertBrIdToString first reads it, not
   * when the mapper itself is loaded.
   */
  private static class InnerBrLookup {
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(17);

    static {
      // Each pair mirrors a BR constant, so a number changed in one place and not the other would
      // give a binding variable the wrong name.
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "clickHandler");
      sKeys.put(3, "clickListener");
      sKeys.put(4, "dialog");
      sKeys.put(5, "isZhuangyuan");
      sKeys.put(6, "item");
      sKeys.put(7, "musicOn");
      sKeys.put(8, "rank");
      sKeys.put(9, "redSwitch");
      sKeys.put(10, "resource");
      sKeys.put(11, "retryListener");
      sKeys.put(12, "showRedDot");
      sKeys.put(13, "type");
      sKeys.put(14, "userRank");
      sKeys.put(15, "viewModel");
      // 16 is the highest id, so the table holds 17 names, matching the capacity given above.
      sKeys.put(16, "voiceOn");
    }
  }

  /**
   * Also built lazily, on the first getLayoutId call; its 19 keys are the same tag strings that
   * getDataBinder compares against.
   */
  private static class InnerLayoutIdLookup {
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(19);

    static {
      // Values here are resource ids, not the local numbers of INTERNAL_LAYOUT_ID_LOOKUP, so the
      // two tables together take a tag to a resource id and then to a local number.
      sKeys.put("layout/activity_login_0", com.garrilix.answerqy.R.layout.activity_login);
      sKeys.put("layout/dialog_exit_login_0", com.garrilix.answerqy.R.layout.dialog_exit_login);
      sKeys.put("layout/dialog_login_0", com.garrilix.answerqy.R.layout.dialog_login);
      sKeys.put("layout/dialog_withdraw_fail_0", com.garrilix.answerqy.R.layout.dialog_withdraw_fail);
      sKeys.put("layout/dialog_grade_0", com.garrilix.answerqy.R.layout.dialog_grade);
      sKeys.put("layout/dialog_newer_red_pocket_0", com.garrilix.answerqy.R.layout.dialog_newer_red_pocket);
      sKeys.put("layout/dialog_newer_double_red_pocket_0", com.garrilix.answerqy.R.layout.dialog_newer_double_red_pocket);
      sKeys.put("layout/dialog_security_verification_0", com.garrilix.answerqy.R.layout.dialog_security_verification);
      sKeys.put("layout/dialog_home_rta_withdraw_0", com.garrilix.answerqy.R.layout.dialog_home_rta_withdraw);
      sKeys.put("layout/dialog_new_setup_0", com.garrilix.answerqy.R.layout.dialog_new_setup);
      sKeys.put("layout/dialog_user_energy_0", com.garrilix.answerqy.R.layout.dialog_user_energy);
      sKeys.put("layout/dialog_rank_0", com.garrilix.answerqy.R.layout.dialog_rank);
      sKeys.put("layout/dialog_new_game_task_0", com.garrilix.answerqy.R.layout.dialog_new_game_task);
      sKeys.put("layout/item_grade_0", com.garrilix.answerqy.R.layout.item_grade);
      sKeys.put("layout/item_new_game_task_0", com.garrilix.answerqy.R.layout.item_new_game_task);
      sKeys.put("layout/item_newer_sign_in_0", com.garrilix.answerqy.R.layout.item_newer_sign_in);
      sKeys.put("layout/item_rank_0", com.garrilix.answerqy.R.layout.item_rank);
      sKeys.put("layout/item_setup_0", com.garrilix.answerqy.R.layout.item_setup);
      // fragment_answer_qy closes both tables in the same order as the constants, 19 entries each.
      sKeys.put("layout/fragment_answer_qy_0", com.garrilix.answerqy.R.layout.fragment_answer_qy);
    }
  }
}
