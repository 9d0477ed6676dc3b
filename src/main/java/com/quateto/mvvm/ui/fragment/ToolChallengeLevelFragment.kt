/*
 * Shows a nine-level challenge picker whose progress is the integer stored under
 * CHALLENGE_LEVEL_NUM in KeyValueStore, with a default of 1. On every resume and every
 * hidden-state change, it first resets all nine level views to the img_weijiesuo background at
 * size 60/64. It then marks the levels below the stored number with img_yijiesuo and the stored
 * level with img_dangqian at 82/88, and pushes strings into the view model. Taps arrive through
 * LevelClickHandler, which is bound into the layout. It opens ToolAnswerIdiomActivity only when
 * the stored number has reached the tapped level.
 */
package com.quateto.mvvm.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.quateto.mvvm.ui.activity.ToolAnswerIdiomActivity
import com.quateto.mvvm.viewmodel.ToolChallengeLevelViewModel
import com.quateto.shenguanji.databinding.FragmentToolChallengeLevelBinding
import com.example.library_mvvm.base.BaseDbFragment
import com.gyf.immersionbar.ImmersionBar
import com.leying.cymt.R
import unnamed.KeyValueStore
import unnamed.ViewSizer

class ToolChallengeLevelFragment : BaseDbFragment<ToolChallengeLevelViewModel, FragmentToolChallengeLevelBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        // The layout reaches the click callbacks and the view model fields through these two
        // binding variables, so both are set here before any level can be tapped.
        mDatabind.clickHandler = LevelClickHandler()
        mDatabind.viewModel = this.mViewModel
    }


    override fun onResume() {
        super.onResume()
        initStatusBar()
        // The reset must run before refreshLevelState. The reset paints every level locked and
        // small, and the refresh then overrides only the levels up to the stored number; in the
        // opposite order the reset would erase the refresh.
        updateLevelViews()
        refreshLevelState()
    }

    /**
     * This runs both when the fragment is hidden and when it is shown again, so the views are
     * rebuilt from KeyValueStore in either direction.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        updateLevelViews()
        refreshLevelState()
    }


    override fun initData() {
    }

    override fun layoutId(): Int {
        return R.layout.fragment_tool_challenge_level
    }

    /**
     * The title and type go in as string extras under the keys "title" and "type"; type is the
     * level number as text, so level 4 sends "4".
     */
    private fun startAnswerActivity(title: String, type: String) {
        val bundle = Bundle()
        bundle.putString("title", title)
        bundle.putString("type", type)
        val intent = Intent(activity, ToolAnswerIdiomActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Level 1 always opens. Level n opens only when CHALLENGE_LEVEL_NUM is at least n, and the
     * value is read fresh on each tap; otherwise the tap does nothing.
     */
    inner class LevelClickHandler {

        fun selectLevel1() {
            startAnswerActivity("初露锋芒", "1")
        }

        fun selectLevel2() {
            // With the key absent, the default of 1 fails this check. A stored value of 2 opens
            // levels 1 and 2.
            if (KeyValueStore.getInt("CHALLENGE_LEVEL_NUM", 1) >= 2) {
                startAnswerActivity("略有小成", "2")
            }
        }

        fun selectLevel3() {
            if (KeyValueStore.getInt("CHALLENGE_LEVEL_NUM", 1) >= 3) {
                startAnswerActivity("游刃有余", "3")
            }
        }

        fun selectLevel4() {
            if (KeyValueStore.getInt("CHALLENGE_LEVEL_NUM", 1) >= 4) {
                startAnswerActivity("登堂入室", "4")
            }
        }

        fun selectLevel5() {
            if (KeyValueStore.getInt("CHALLENGE_LEVEL_NUM", 1) >= 5) {
                startAnswerActivity("大显身手", "5")
            }
        }

        fun selectLevel6() {
            if (KeyValueStore.getInt("CHALLENGE_LEVEL_NUM", 1) >= 6) {
                startAnswerActivity("炉火纯青", "6")
            }
        }

        fun selectLevel7() {
            if (KeyValueStore.getInt("CHALLENGE_LEVEL_NUM", 1) >= 7) {
                startAnswerActivity("登峰造极", "7")
            }
        }

        fun selectLevel8() {
            if (KeyValueStore.getInt("CHALLENGE_LEVEL_NUM", 1) >= 8) {
                startAnswerActivity("深不可测", "8")
            }
        }

        fun selectLevel9() {
            if (KeyValueStore.getInt("CHALLENGE_LEVEL_NUM", 1) >= 9) {
                // The check is >= rather than ==, so a stored value of 10 keeps level 9 open as
                // well.
                startAnswerActivity("绝代宗师", "9")
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun updateLevelViews() {
        // Nothing is reset when the fragment has no activity, so the views keep whatever they
        // showed before.
        activity?.run {
            // All nine levels start as locked here, and refreshLevelState upgrades some of them
            // afterwards.
            setLockedBackgrounds(
                mDatabind.tvLevel1,
                mDatabind.tvLevel2,
                mDatabind.tvLevel3,
                mDatabind.tvLevel4,
                mDatabind.tvLevel5,
                mDatabind.tvLevel6,
                mDatabind.tvLevel7,
                mDatabind.tvLevel8,
                mDatabind.tvLevel9
            )
            // This also shrinks back the view that an earlier refresh enlarged to 82/88, because
            // the current level may have moved since then.
            setLevelViewSize(
                mDatabind.tvLevel1,
                mDatabind.tvLevel2,
                mDatabind.tvLevel3,
                mDatabind.tvLevel4,
                mDatabind.tvLevel5,
                mDatabind.tvLevel6,
                mDatabind.tvLevel7,
                mDatabind.tvLevel8,
                mDatabind.tvLevel9
            )
        }
    }

    /**
     * 关卡是否解锁，并显示
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun refreshLevelState() {
        // The default of 1 makes level 1 current when nothing is stored. Values outside 1..10
        // match no branch, so all nine views stay as the reset left them and the view model is not
        // touched.
        val num = KeyValueStore.getInt("CHALLENGE_LEVEL_NUM", 1) // 当前关卡
        // Branch n marks levels 1..n-1 with img_yijiesuo and level n with img_dangqian at 82/88.
        // For example, num = 4 gives levels 1–3 img_yijiesuo, level 4 img_dangqian, and levels 5–9
        // still img_weijiesuo.
        when (num) {
            1 -> {
                // When the fragment is detached, activity?.getDrawable yields null, which clears
                // the background instead of setting it.
                mDatabind.tvLevel1.background = activity?.getDrawable(R.drawable.img_dangqian)
                ViewSizer.setSize(mDatabind.tvLevel1, 82f, 88f)
                // Arguments bind by position, so the n strings fill the first n parameters and the
                // rest stay empty. Here levelTitle becomes "1" and the other eight become "".
                setLevelValues("1")
            }

            2 -> {
                setUnlockedBackgrounds(mDatabind.tvLevel1)
                mDatabind.tvLevel2.background = activity?.getDrawable(R.drawable.img_dangqian)
                ViewSizer.setSize(mDatabind.tvLevel2, 82f, 88f)
                setLevelValues("1", "2")
            }

            3 -> {
                setUnlockedBackgrounds(mDatabind.tvLevel1, mDatabind.tvLevel2)
                mDatabind.tvLevel3.background = activity?.getDrawable(R.drawable.img_dangqian)
                ViewSizer.setSize(mDatabind.tvLevel3, 82f, 88f)
                setLevelValues("1", "2", "3")
            }

            4 -> {
                setUnlockedBackgrounds(mDatabind.tvLevel1, mDatabind.tvLevel2, mDatabind.tvLevel3)
                mDatabind.tvLevel4.background = activity?.getDrawable(R.drawable.img_dangqian)
                ViewSizer.setSize(mDatabind.tvLevel4, 82f, 88f)
                setLevelValues("1", "2", "3", "4")
            }

            5 -> {
                setUnlockedBackgrounds(
                    mDatabind.tvLevel1,
                    mDatabind.tvLevel2,
                    mDatabind.tvLevel3,
                    mDatabind.tvLevel4
                )
                mDatabind.tvLevel5.background = activity?.getDrawable(R.drawable.img_dangqian)
                ViewSizer.setSize(mDatabind.tvLevel5, 82f, 88f)
                setLevelValues("1", "2", "3", "4", "5")
            }

            6 -> {
                setUnlockedBackgrounds(
                    mDatabind.tvLevel1,
                    mDatabind.tvLevel2,
                    mDatabind.tvLevel3,
                    mDatabind.tvLevel4,
                    mDatabind.tvLevel5,
                )
                mDatabind.tvLevel6.background = activity?.getDrawable(R.drawable.img_dangqian)
                ViewSizer.setSize(mDatabind.tvLevel6, 82f, 88f)
                setLevelValues("1", "2", "3", "4", "5", "6")
            }

            7 -> {
                setUnlockedBackgrounds(
                    mDatabind.tvLevel1,
                    mDatabind.tvLevel2,
                    mDatabind.tvLevel3,
                    mDatabind.tvLevel4,
                    mDatabind.tvLevel5,
                    mDatabind.tvLevel6
                )
                mDatabind.tvLevel7.background = activity?.getDrawable(R.drawable.img_dangqian)
                ViewSizer.setSize(mDatabind.tvLevel7, 82f, 88f)
                setLevelValues("1", "2", "3", "4", "5", "6", "7")
            }

            8 -> {
                setUnlockedBackgrounds(
                    mDatabind.tvLevel1,
                    mDatabind.tvLevel2,
                    mDatabind.tvLevel3,
                    mDatabind.tvLevel4,
                    mDatabind.tvLevel5,
                    mDatabind.tvLevel6,
                    mDatabind.tvLevel7
                )
                mDatabind.tvLevel8.background = activity?.getDrawable(R.drawable.img_dangqian)
                ViewSizer.setSize(mDatabind.tvLevel8, 82f, 88f)
                setLevelValues("1", "2", "3", "4", "5", "6", "7", "8")
            }

            9 -> {
                setUnlockedBackgrounds(
                    mDatabind.tvLevel1,
                    mDatabind.tvLevel2,
                    mDatabind.tvLevel3,
                    mDatabind.tvLevel4,
                    mDatabind.tvLevel5,
                    mDatabind.tvLevel6,
                    mDatabind.tvLevel7,
                    mDatabind.tvLevel8
                )
                mDatabind.tvLevel9.background = activity?.getDrawable(R.drawable.img_dangqian)
                ViewSizer.setSize(mDatabind.tvLevel9, 82f, 88f)
                setLevelValues("1", "2", "3", "4", "5", "6", "7", "8", "9")
            }

            // Branch 10 marks all nine levels with img_yijiesuo, enlarges none of them, and pushes
            // the same nine strings as branch 9.
            10 -> {
                setUnlockedBackgrounds(
                    mDatabind.tvLevel1,
                    mDatabind.tvLevel2,
                    mDatabind.tvLevel3,
                    mDatabind.tvLevel4,
                    mDatabind.tvLevel5,
                    mDatabind.tvLevel6,
                    mDatabind.tvLevel7,
                    mDatabind.tvLevel8,
                    mDatabind.tvLevel9
                )
                setLevelValues("1", "2", "3", "4", "5", "6", "7", "8", "9")
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setLockedBackgrounds(vararg views: View) {
        // When there is no activity, the views keep their previous backgrounds.
        activity?.run {
            views.forEach { it.background = getDrawable(R.drawable.img_weijiesuo) }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setUnlockedBackgrounds(vararg views: View) {
        // When there is no activity, the views keep their previous backgrounds, just as in
        // setLockedBackgrounds.
        activity?.run {
            views.forEach { it.background = getDrawable(R.drawable.img_yijiesuo) }
        }
    }

    private fun initStatusBar() {
        // This is called from onResume, so the bar colours and dark status font are applied again
        // each time the fragment returns. The settings take effect only at init(), which is why
        // init() comes last.
        ImmersionBar.with(this).let {
            it.fitsSystemWindows(true)
            it.statusBarColor("#5A8E83")
            it.navigationBarColor("#5A8E83")
            it.statusBarDarkFont(true, 0.2f)
            it.init()
        }
    }


    /**
     * Every view gets the same 60/64 size. refreshLevelState later enlarges only the current
     * level.
     */
    private fun setLevelViewSize(vararg views: View) {
        for (view in views) {
            ViewSizer.setSize(view, 60f, 64f)
        }
    }

    /**
     * Every call writes all nine view-model fields. Any field not passed is reset to an empty
     * string rather than kept from an earlier level.
     */
    private fun setLevelValues(
        levelTitle: String = "",
        levelDesc: String = "",
        levelIcon: String = "",
        levelStatus: String = "",
        levelTip: String = "",
        levelRule: String = "",
        levelReward: String = "",
        levelTime: String = "",
        levelNote: String = ""
    ) {
        mViewModel.levelTitle.value = levelTitle
        mViewModel.levelDesc.value = levelDesc
        mViewModel.levelIcon.value = levelIcon
        mViewModel.levelStatus.value = levelStatus
        mViewModel.levelTip.value = levelTip
        mViewModel.levelRule.value = levelRule
        mViewModel.levelReward.value = levelReward
        mViewModel.levelTime.value = levelTime
        mViewModel.levelNote.value = levelNote
    }

}
