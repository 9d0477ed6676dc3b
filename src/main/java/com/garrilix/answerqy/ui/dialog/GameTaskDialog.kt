/*
 * Shows a bottom popup that lists game tasks in two tabs, type 1 and type 2, each loaded with
 * requestGameTaskList and drawn by the gameTaskList observer. Each tab's list and both new-item
 * flags are cached in the view model's taskItems and taskCounts. A tab switch can then replay the
 * cache as a success Resource instead of making a request. Tapping a task's button does one of two
 * things. For status 0 it dismisses the popup and hands off to a caller callback. For status 1 it
 * claims the reward, directly or after a reward video whose result comes back as an EventBus
 * RewardEvent. onCreate wires everything and loads first, beforeShow decides what to reload, and
 * onShow clears rewardPending, which onDismiss reads.
 */
package com.garrilix.answerqy.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.library_mvvm.utils.decoration.LinearSpacingItemDecoration
import com.garrilix.answerqy.R
import com.garrilix.answerqy.databinding.DialogNewGameTaskBinding
import com.garrilix.answerqy.ui.adapter.GameTaskAdapter
import com.garrilix.answerqy.ui.dialog.base.BaseBottomPopup
import com.garrilix.answerqy.viewmodel.AnswerHomeViewModel
import com.garrilix.common.app.JlApp
import com.garrilix.common.bean.NewGameTaskBean
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.event.RewardEvent
import com.garrilix.common.event.RenwuCpEvent
import com.garrilix.common.event.WxRequestCodes
import unnamed.ToastUtil
import com.garrilix.common.network.Resource
import com.garrilix.common.network.Retryable
import com.garrilix.common.network.Status
import com.garrilix.common.widget.PullRefreshLayout
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppConfigModel
import unnamed.Analytics
import unnamed.DensityHelper
import unnamed.LoginChecker

/**
 * Each constructor callback is invoked from the click or claim handlers below. goAnswerListener
 * receives 1 or 2. takeSuccessListener receives false while claimable tasks remain and true when
 * the popup closes after the last claim. activityListener receives the task's url.
 */
@SuppressLint("ViewConstructor")
class GameTaskDialog(
    mActivity: Activity,
    mVm: AnswerHomeViewModel,
    goAnswerListener: (Int) -> Unit,
    takeSuccessListener: (Boolean) -> Unit,
    goSignInListener: () -> Unit,
    shakeListener: () -> Unit,
    activityListener: (String) -> Unit
) :
    BaseBottomPopup(mActivity), Retryable {
    /**
     * Stays null until onCreate binds the inflated view, so every access goes through a safe call.
     */
    private var binding: DialogNewGameTaskBinding? = null
    /**
     * Set in beforeShow for the tab not on screen when its cached list still has status 0 items.
     * switchTab to that tab then fetches instead of replaying the cache, and clears both flags
     * together.
     */
    private var pendingTab1Refresh = false
    private var pendingTab2Refresh = false
    private val viewModel = mVm
    private val goAnswerListener = goAnswerListener
    private val takeSuccessListener = takeSuccessListener
    private val goSignInListener = goSignInListener
    private val shakeListener = shakeListener
    private val activityListener = activityListener
    private val gameTaskAdapter: GameTaskAdapter by lazy {
        GameTaskAdapter()
    }
    /**
     * Recorded when a status 1 item is tapped. Read by the gameTaskRed observer and
     * onTaskRewardEvent. The position stays -1 until the first claim tap.
     */
    private var selectedTask: NewGameTaskBean.TaskItemBean? = null
    private var selectedPosition: Int = -1
    /**
     * Starts true so the first pass through beforeShow() reloads.
     */
    private var needsRefresh = true
    /**
     * Marks a dismissal that hands off to another screen, so onDismiss skips RenwuCpEvent.
     */
    private var rewardPending = false

    /**
     * Sends the current tab type as a string, for example type 2 becomes "2". The result arrives
     * through the gameTaskList observer.
     */
    private fun requestData() {
        viewModel.requestGameTaskList(binding?.type.toString())
    }

    private fun observeData() {
        // Handles both network results and the cached success values posted by switchTab. Every
        // status stops the pull-to-refresh spinner and hands the Resource to the layout binding.
        viewModel.gameTaskList.observe(this) {
            binding?.refreshLayout?.isRefreshing = false
            binding?.setResource(it)
            when (it.status) {
                Status.SUCCESS -> {
                    // Both dots are hidden first, so only the other tab's dot can end up visible.
                    binding?.apply {
                        ivNewerRedDot.gone()
                        ivGrowRedDot.gone()
                    }
                    binding?.recyclerView?.visible()
                    val taskList: List<NewGameTaskBean.TaskItemBean>? = it.data?.taskList
                    //当前页签之外的另一个页签的小红点
                    if (binding?.type == 1) {
                        binding?.apply {
                            ivGrowRedDot?.visibility =
                                if (it.data?.is_new_2 == 1) View.VISIBLE else View.GONE
                        }
                    } else {
                        binding?.apply {
                            ivNewerRedDot?.visibility =
                                if (it.data?.is_new_1 == 1) View.VISIBLE else View.GONE
                        }
                    }
                    // Flags are stored under keys 1 and 2, and the list under the current type, so
                    // switchTab and the EMPTY branch can reuse them later.
                    viewModel.taskCounts[1] = it.data?.is_new_1
                    viewModel.taskCounts[2] = it.data?.is_new_2
                    viewModel.taskItems[binding?.type] = taskList
                    gameTaskAdapter.setList(it.data?.taskList)

                }

                // An empty response keeps showing this tab's cached list if one exists. Otherwise
                // the adapter keeps its current contents.
                Status.EMPTY -> {
                    val typeList = viewModel.taskItems[binding?.type]
                    if (typeList != null && typeList.isNotEmpty()) {
                        gameTaskAdapter.setList(typeList)
                        binding?.recyclerView?.visible()
                    }
                    // Without cached counts, both dots are hidden.
                    if (viewModel.taskCounts.isNotEmpty()) {
                        if (binding?.type == 1) {
                            binding?.apply {
                                ivGrowRedDot?.visibility =
                                    if (viewModel.taskCounts[2] == 1) View.VISIBLE else View.GONE
                            }
                        } else {
                            binding?.apply {
                                ivNewerRedDot?.visibility =
                                    if (viewModel.taskCounts[1] == 1) View.VISIBLE else View.GONE
                            }
                        }
                    } else {
                        binding?.apply {
                            ivGrowRedDot.gone()
                            ivNewerRedDot.gone()
                        }
                    }
                }

                else -> {}

            }
        }
        // Runs after a successful claim. It marks the selected item as status 2 both in the
        // adapter and in the cached list at selectedPosition. Resetting the value to null stops
        // the same claim from being handled twice, because the let block skips null.
        viewModel.gameTaskRed.observe(this) {
            it?.let {
                selectedTask?.status = 2
                viewModel.taskItems[binding?.type]?.get(selectedPosition)?.status = 2
                gameTaskAdapter.setData(selectedPosition, selectedTask!!)
                viewModel.gameTaskRed.value = null
                // The toast shows the claimed amount taken from it.red.
                ToastUtil.showToast("恭喜您领了${it.red}元")

                // Example: if the statuses after the claim are [2, 1, 0], one item is still
                // claimable, so takeSuccessListener gets false and the popup stays open. If they
                // are [2, 0], the list is refetched, the popup closes, and the listener gets true.
                val taskList = gameTaskAdapter.data.filter { it.status == 1 }
                if (taskList.isNotEmpty()) {
                    takeSuccessListener.invoke(false)
                    return@observe
                }
                //已没有可领取的任务，刷新列表后关闭弹窗
                viewModel.requestGameTaskList(binding?.type.toString())
                dismiss()
                takeSuccessListener.invoke(true)
            }
        }
    }

    /**
     * Tapping the tab already shown does nothing. Example: on tab 1 with pendingTab2Refresh set,
     * tapping tab 2 fetches fresh data. Without that flag and with a cached list, the cached list
     * is replayed with no request.
     */
    private fun switchTab(type: Int) {
        if (binding?.type == type) return
        binding?.type = type
        if ((type == 1 && pendingTab1Refresh) || (type == 2 && pendingTab2Refresh)) {
            pendingTab1Refresh = false
            pendingTab2Refresh = false
            requestData()
            return
        }
        val cached = viewModel.taskItems[type]
        if (cached != null && cached.isNotEmpty()) {
            // Posting to gameTaskList sends the cache through the same observer as a network
            // result, so the adapter and red dots update the same way.
            viewModel.gameTaskList.value =
                Resource.success(
                    NewGameTaskBean(
                        cached,
                        viewModel.taskCounts[1],
                        viewModel.taskCounts[2]
                    )
                )
        } else {
            // Hides the list until the fetch returns, so the previous tab's rows are not shown
            // under the new tab.
            binding?.recyclerView?.gone()
            requestData()
        }
    }


    /**
     * Sets up a vertical list with 8dp spacing. Only taps on stv_btn are handled, and nothing
     * happens while the user is not logged in.
     */
    private fun initRecyclerView() {
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                LinearSpacingItemDecoration(
                    DensityHelper.dpToPx(8),
                    0,
                    false
                )
            )
            adapter = gameTaskAdapter
        }
        gameTaskAdapter.addChildClickViewIds(R.id.stv_btn)
        gameTaskAdapter.setOnItemChildClickListener { _, view, position ->
            if (!LoginChecker.isLoggedIn()) return@setOnItemChildClickListener
            val item = gameTaskAdapter.getItem(position)
            when (view.id) {
                R.id.stv_btn -> {
                    // Status 0 dismisses the popup and hands off based on item.type; a type not
                    // listed does nothing, not even dismiss. Status 1 claims the reward. Any other
                    // status is ignored.
                    when (item.status) {
                        0 -> {
                            when (item.type) {
                                6 -> {
                                    // rewardPending stops onDismiss() from posting RenwuCpEvent until onShow()
                                    // clears it.
                                    rewardPending = true
                                    dismiss()
                                    goAnswerListener.invoke(1)

                                    Analytics.getInstance()
                                        .trackEvent(JlApp.ANSWER_PAGE, "home_list_cqg_recevie")
                                }

                                7 -> {
                                    rewardPending = true
                                    dismiss()
                                    goAnswerListener.invoke(1)

                                    Analytics.getInstance()
                                        .trackEvent(JlApp.ANSWER_PAGE, "home_list_cghb_recevie")
                                }

                                4 -> {
                                    Analytics.getInstance()
                                        .trackEvent(JlApp.ANSWER_PAGE, "home_list_yao_recevie")
                                    rewardPending = true
                                    dismiss()
                                    shakeListener.invoke()
                                }

                                2 -> {
                                    rewardPending = true
                                    dismiss()
                                    goAnswerListener.invoke(2)
                                }

                                1 -> {
                                    rewardPending = true
                                    dismiss()
                                    // Forces a reload on the next beforeShow, after returning from
                                    // sign-in.
                                    needsRefresh = true
                                    goSignInListener.invoke()
                                }

                                88 -> {
                                    rewardPending = true
                                    dismiss()
                                    activityListener.invoke(item.url!!)
                                    // Forces a reload on the next beforeShow, after returning from
                                    // the activity page.
                                    needsRefresh = true
                                }
                            }
                        }

                        1 -> {
                            selectedTask = gameTaskAdapter.getItem(position)
                            selectedPosition = position
                            // Type 8 is claimed only after a reward video. Its completion comes
                            // back through onTaskRewardEvent, which claims selectedTask.
                            if (item.type == 8) {
                                Analytics.getInstance()
                                    .trackEvent(JlApp.ANSWER_PAGE, "home_list_ad_recevie")
                                requestRewardVideo()
                            } else {
                                viewModel.requestGameTaskRed(selectedTask?.id.toString())
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * Delivered on the main thread. The code check keeps only results from requestRewardVideo, and
     * the claim uses whatever selectedTask holds when the event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTaskRewardEvent(event: RewardEvent?) {
        if (event != null && event.code == WxRequestCodes.ANSWER_TASK_REWARD) {
            viewModel.requestGameTaskRed(selectedTask?.id.toString())
        }
    }

    /**
     * Builds the parameters for the reward video and passes them to showRewardVideo.
     */
    private fun requestRewardVideo() {
        val rewardVideoParam = RewardVideoParam()
        rewardVideoParam.taskId = ""
        rewardVideoParam.did = ""
        // This code routes the video result back to onTaskRewardEvent.
        rewardVideoParam.position = WxRequestCodes.ANSWER_TASK_REWARD
        rewardVideoParam.type = 19000
        showRewardVideo(rewardVideoParam)
    }

    /**
     * The popup inflates this layout, and onCreate binds it.
     */
    override fun getImplLayoutId() = R.layout.dialog_new_game_task

    /**
     * The binding must exist before initRecyclerView and observeData, because both go through it.
     * The registration check prevents registering with EventBus twice.
     */
    override fun onCreate() {
        super.onCreate()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding = DataBindingUtil.bind(popupImplView)
        binding?.apply {
            // Makes the popup the lifecycle owner, so LiveData used by the layout is observed.
            lifecycleOwner = this@GameTaskDialog
            type = 1
            setViewModel(viewModel)
            setClickHandler(ClickHandler())
            refreshLayout.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    requestData()
                    // The observer normally stops the spinner when a value arrives. This delayed
                    // reset stops it after 4 seconds if no value arrives.
                    binding?.root?.postDelayed({
                        binding?.refreshLayout?.isRefreshing = false
                    }, 4000)
                }
            })
        }
        initRecyclerView()
        observeData()
        requestData()
    }

    /**
     * Reloads the current tab when a retry is triggered.
     */
    override fun onRetry() {
        requestData()
    }

    /**
     * The close button and other plain dismissals post RenwuCpEvent when the config flag is on.
     * Dismissals from a task hand-off do not.
     */
    override fun onDismiss() {
        super.onDismiss()
        val cfg = AppConfigModel.mAppConfigBean
        if (cfg.isRenwu_cp && !rewardPending) {
            EventBus.getDefault().post(RenwuCpEvent())
        }
    }

    /**
     * Example: if any visible item still has status 0, the current tab is reloaded. needsRefresh
     * is cleared before the request, so the next show reloads only if something sets it again.
     */
    override fun beforeShow() {
        super.beforeShow()
        if (gameTaskAdapter.data.filter { it.status == 0 }.isNotEmpty()) {
            needsRefresh = true
        }
        if (needsRefresh) {
            needsRefresh = false
            requestData()
        }
        // Picks the tab not on screen, so tab 1 checks taskItems[2] and any other type checks
        // taskItems[1]. If that cache has a status 0 item, its pending flag is set.
        val type = if (binding?.type == 1) 2 else 1
        if (viewModel.taskItems.isNotEmpty()) {
            if (viewModel.taskItems[type]?.filter { it.status == 0 }?.isNotEmpty() == true) {
                if (type == 1) pendingTab1Refresh = true else pendingTab2Refresh = true
            }
        }
    }

    /**
     * Clears the flag set before the previous hand-off, so later plain dismissals post
     * RenwuCpEvent again.
     */
    override fun onShow() {
        super.onShow()
        rewardPending = false
    }

    /**
     * Passed to the layout through setClickHandler. Both tab clicks go through switchTab.
     */
    inner class ClickHandler {
        fun onNewerTabClick() = switchTab(1)
        fun onGrowTabClick()  = switchTab(2)
        fun onCloseClick() { dismiss() }
    }
}
