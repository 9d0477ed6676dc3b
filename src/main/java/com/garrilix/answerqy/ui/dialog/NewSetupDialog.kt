/*
 * A settings popup that lists entries loaded through the view model and holds music and voice
 * switches. onCreate registers on EventBus, binds the layout with the stored switch states, wires
 * the list and its clicks, starts observing mVm.setup and then requests the list; onRetry repeats
 * that request. A successful resource replaces the list, and an AppUpdateEvent updates the entry
 * with id 4. Tapping an entry opens WebViewActivity for ids 1 to 3 or calls onClickUpgradeListener
 * for id 4. The switches flip flags kept in KeyValueStore under the same keys read at startup.
 */
package com.garrilix.answerqy.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.garrilix.answerqy.R
import com.garrilix.answerqy.databinding.DialogNewSetupBinding
import com.garrilix.answerqy.ui.adapter.SetupAdapter
import com.garrilix.answerqy.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answerqy.viewmodel.AnswerHomeViewModel
import com.garrilix.common.app.JlApp
import com.garrilix.common.bean.SetupBean
import com.garrilix.common.event.AppUpdateEvent
import unnamed.ToastUtil
import com.garrilix.common.network.Resource
import com.garrilix.common.network.Retryable
import com.garrilix.common.network.Status
import com.garrilix.common.web.WebViewActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.KeyValueStore
import unnamed.AppConfigModel
import unnamed.SoundPlayer

@SuppressLint("ViewConstructor")
class NewSetupDialog(
    private val mActivity: Activity,
    private val mVm: AnswerHomeViewModel,
    private val onClickUpgradeListener: () -> Unit
) : BaseCenterPopupView(mActivity), Retryable {
    private var binding: DialogNewSetupBinding? = null
    /**
     * Created on first use; shared by the list view, the item click listener and the update event
     * handler.
     */
    private val itemAdapter by lazy { SetupAdapter() }
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_new_setup
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowRedDotEvent(event: AppUpdateEvent?) {
        // The "latest version" toast is shown only when no update is available.
        if (mActivity.isDestroyed) return

        if (event != null) {
            if (!event.isUpdateAvailable) {
                ToastUtil.showToast("已是最新版本")
            }
            // Mark the upgrade entry (id 4) with the current update state
            itemAdapter.data.filter { it.id == 4 }.also {
                if (!it.isNullOrEmpty()) {
                    val item = it[0]
                    val index = itemAdapter.getItemPosition(item)
                    item.setHasUpdate(event.isUpdateAvailable)
                    // The same object is written back at its own position so the adapter redraws
                    // just that row.
                    this.itemAdapter.setData(index, item)
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding = DataBindingUtil.bind(popupImplView)
        if (binding != null) {
            binding!!.setDialog(this)
            binding!!.setClick(ClickHandler())
            // Both flags default to true when nothing is stored, so a first launch shows music and
            // voice on.
            KeyValueStore.let {
                binding!!.setMusicOn(it.getBoolean("KEY_OPEN_ANSWER_MUSIC", true))
                binding!!.setVoiceOn(it.getBoolean("KEY_OPEN_ANSWER_VOICE", true))
            }
        }
        // The adapter is attached before data is observed, and the observer is set up before
        // getData, so the list is ready for the request's result.
        setupRecyclerView()
        setupItemClick()
        observeSetupData()
        getData()
    }

    private fun getData() {
        mVm.requestSetupList()
    }

    override fun onRetry() {
        getData()
    }

    private fun setupRecyclerView() {
        binding?.let {
            it.recyclerView?.let { recyclerView ->
                recyclerView.layoutManager = LinearLayoutManager(mActivity)
                recyclerView.adapter = itemAdapter
            }
        }
    }

    private fun setupItemClick() {
        itemAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item = itemAdapter.getItem(position)
                val app = JlApp.getApp()
                // Set for every tapped entry before the id is checked, including id 4 and ids with
                // no branch.
                app.setOpeningInnerPage(true)
                if (item.id == 1) {
                    // A null url becomes an empty string; only this entry asks the page to show a
                    // close button.
                    openWebView(item.url ?: "", "客服反馈", "Login", true)
                } else if (item.id == 2) {
                    openWebView(
                        "https://legal.example/privacy/index.html?id=24",
                        "隐私政策",
                        "Login",
                        false
                    )
                } else if (item.id == 3) {
                    // Falls back to the built-in page when the config value is null or empty.
                    var userUrl = AppConfigModel.mAppConfigBean.user_agreement_url
                    if (userUrl == null || TextUtils.isEmpty(userUrl)) {
                            userUrl = "https://legal.example/user/index.html?id=24"
                    }
                    openWebView(userUrl, "用户协议", "Login", false)
                } else if (item.id == 4) {
                    onClickUpgradeListener.invoke()
                }
            }
        })
    }

    private fun observeSetupData() {
        mVm.setup.observe(this,
            Observer<Resource<SetupBean>> { resource ->
                binding?.setResource(resource)
                if (mActivity.isDestroyed) return@Observer
                // A resource without data stops here, and the ERROR and LOADING branches do
                // nothing, so the list keeps its previous entries.
                if (resource.data == null) return@Observer

                when (resource.status) {
                    Status.SUCCESS -> {
                        // Replaces the whole list with the server's entries.
                        itemAdapter.setNewData(resource.data?.lists)
                    }

                    Status.ERROR -> {

                    }

                    Status.LOADING -> {

                    }

                    else -> {}
                }
            })
    }

    /**
     * Packs the four values as extras under the keys Url, Title, Task and isShowClose; every
     * caller here passes Login as the task.
     */
    private fun openWebView(url: String, title: String, task: String, isShowClose: Boolean) {
        val startIntent = Intent(mActivity, WebViewActivity::class.java)
        val bundle = bundleOf(
            "Url" to url,
            "Title" to title,
            "Task" to task,
            "isShowClose" to isShowClose
        )
        startIntent.putExtras(bundle)
        mActivity.startActivity(startIntent)
    }

    inner class ClickHandler {
        fun onCloseClick() {
            dismiss()
        }

        fun onMusicToggleClick() {
            binding?.let {
                KeyValueStore.let { kv ->
                    val musicOn = kv.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)
                    it.setMusicOn(!musicOn)
                    kv.putBoolean("KEY_OPEN_ANSWER_MUSIC", !musicOn)
                    if (!musicOn) {
                        SoundPlayer.playMusic();
                    } else {
                        SoundPlayer.stopMusic();
                    }
                }
            }
        }

        fun onVoiceToggleClick() {
            binding?.let {
                KeyValueStore.let { kv ->
                    val voiceOn = kv.getBoolean("KEY_OPEN_ANSWER_VOICE", true)
                    it.setVoiceOn(!voiceOn)
                    kv.putBoolean("KEY_OPEN_ANSWER_VOICE", !voiceOn)
                }
            }
        }
    }
}
