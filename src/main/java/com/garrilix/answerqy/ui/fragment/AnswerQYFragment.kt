package com.garrilix.answerqy.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.library_mvvm.base.BaseDbFragment
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.answerqy.R
import com.garrilix.answerqy.databinding.FragmentAnswerQyBinding
import com.garrilix.answerqy.ui.adapter.AnswerIdiomAdapter
import com.garrilix.answerqy.ui.adapter.AnswerIdiomKeyAdapter
import com.garrilix.answerqy.viewmodel.AnswerHomeViewModel
import com.garrilix.common.bean.AnswerKeyBean
import com.garrilix.common.bean.AnswerQuestionBean
import com.garrilix.common.bean.IdiomCharsBean
import com.garrilix.common.network.RequestCallbacks
import com.garrilix.common.network.ViewModelRequest
import com.quateto.mvvm.model.RequestFailModel
import kotlinx.coroutines.launch
import unnamed.KeyValueStore
import unnamed.SoundPlayer
import unnamed.ToastUtil

/**
 * 答题页: the idiom crossword of the answer face. A 9x9 board whose blanks are filled from the
 * keyboard below it, the level strip above, and the lives: at 0 lives the keys stay locked until a
 * video brings lives back. A solved board is reported and the next level loads.
 */
@SuppressLint("NotifyDataSetChanged", "SetTextI18n")
class AnswerQYFragment : BaseDbFragment<AnswerHomeViewModel, FragmentAnswerQyBinding>() {

    private var question: AnswerQuestionBean? = null
    private var selectedGrid: IdiomCharsBean.GridsBean? = null
    private var reviveUsed = false
    private val gridList: MutableList<IdiomCharsBean.GridsBean> = ArrayList()
    private val answerList: MutableList<AnswerKeyBean> = ArrayList()
    private val failure = MutableLiveData<RequestFailModel>()

    val answerIdiomAdapter: AnswerIdiomAdapter by lazy { AnswerIdiomAdapterFactory.invoke() }
    private val answerKeyAdapter: AnswerIdiomKeyAdapter by lazy { AnswerIdiomKeyAdapterFactory.invoke() }
    private val levelAdapter by lazy { AnswerLevelAdapterFactory.invoke() }

    /** The board's cells by id (0-80). */
    val grids: List<IdiomCharsBean.GridsBean>
        get() = gridList

    override fun layoutId(): Int = R.layout.fragment_answer_qy

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.answerRecyclerView.layoutManager = GridLayoutManager(context, 9)
        mDatabind.answerRecyclerView.adapter = answerIdiomAdapter
        mDatabind.keyRecyclerView.layoutManager = GridLayoutManager(context, 6)
        mDatabind.keyRecyclerView.adapter = answerKeyAdapter
        mDatabind.levelRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mDatabind.levelRecyclerView.adapter = levelAdapter
        answerIdiomAdapter.setOnItemClickListener(IdiomItemClickListener(answerIdiomAdapter, this))
        answerKeyAdapter.setOnItemClickListener(IdiomKeyClickListener(answerKeyAdapter, this))
        mDatabind.tvGetLife.setOnClickListener { watchVideoForLife() }
    }

    override fun initData() {
        requestQuestion()
    }

    // The background music plays while the page is in view (the settings' music switch holds it off)
    override fun onResume() {
        super.onResume()
        SoundPlayer.playMusic()
    }

    override fun onPause() {
        super.onPause()
        SoundPlayer.stopMusic()
    }

    override fun createObserver() {
        failure.observe(this, ErrorToastObserver)
        mViewModel.answerResult.observe(this) {
            if (it == null) {
                ToastUtil.showToast("提交失败，请重试")
                return@observe
            }
            ToastUtil.showToast("${it.msg ?: "闯关成功"}，获得${it.money}元")
            requestQuestion()
        }
        // 体力不足: the time to the next life
        mViewModel.lifeEnergy.observe(this) {
            val seconds = it?.next_live_time ?: 0
            mDatabind.tvLifeOver.text = if (seconds > 0) "体力不足，${seconds / 60}分${seconds % 60}秒后恢复1点" else "体力不足"
        }
        mViewModel.answerLife.observe(this) {
            if (it == null) return@observe
            reviveUsed = true
            ToastUtil.showToast("成功领取体力")
            requestQuestion()
        }
    }

    private fun requestQuestion() {
        ViewModelRequest.create(mViewModel).answerQuestion(RequestCallbacks(onSuccess = {
            showQuestion(it)
        }, onError = {
            failure.value = it
        }))
    }

    private fun showQuestion(bean: AnswerQuestionBean) {
        question = bean
        selectedGrid = null
        val lives = bean.live?.lives ?: 0
        mDatabind.tvLevel.text = "第${bean.cgInfo?.level ?: 1}关"
        mDatabind.tvLives.text = "体力 $lives/${bean.live?.max_lives ?: 0}"
        levelAdapter.setList(bean.cgInfo?.levels)
        bean.idiom?.forEach { it.isComplete = false }
        answerList.clear()
        fillKeyList(this, bean.answer_str ?: emptyList())
        val locked = lives == 0 && !hasReviveUsed() && (bean.cgInfo?.partTime ?: 0) <= 0
        // 答题提示引导只出现一次. With the guide the keys are bound once, by showAnswerTipsGuide:
        // a binding before it could move the guided key's holder to another key.
        val guide = !locked && !KeyValueStore.store.getBoolean("KEY_ANSWER_GUIDE_2", false)
        if (!guide) answerKeyAdapter.setNewData(answerList)
        mDatabind.llLifeOver.visibility = if (locked) View.VISIBLE else View.GONE
        if (locked) mViewModel.requestLifeOver()
        lifecycleScope.launch {
            showIdiomView(this@AnswerQYFragment)
            if (guide) showAnswerTipsGuide(this@AnswerQYFragment)
        }
    }

    private fun watchVideoForLife() {
        val presenter = AdPresenter.create(requireActivity())
        // the server's refusal (no free videos left) is toasted as the page's other failures
        presenter.setListener {
            ViewModelRequest.create(mViewModel).addLife(RequestCallbacks(onSuccess = {
                mViewModel.answerLife.value = it
            }, onError = {
                failure.value = it
            }))
        }
        presenter.show(23000, "", "")
    }

    fun getQuestion(): AnswerQuestionBean? = question

    fun hasReviveUsed(): Boolean = reviveUsed

    fun getAnswerList(): MutableList<AnswerKeyBean> = answerList

    fun getKeyAdapter(): AnswerIdiomKeyAdapter = answerKeyAdapter

    fun getIdiomAdapter(): AnswerIdiomAdapter = answerIdiomAdapter

    fun getIdiomList(): List<IdiomCharsBean>? = question?.idiom

    fun getGridList(): MutableList<IdiomCharsBean.GridsBean> = gridList

    fun getSelectedGrid(): IdiomCharsBean.GridsBean? = selectedGrid

    fun setSelectedGrid(grid: IdiomCharsBean.GridsBean) {
        selectedGrid = grid
    }

    fun selectGrid(id: Int) {
        for (grid in gridList) {
            grid.isSelect = grid.id == id && grid.isSpace
            if (grid.isSelect) selectedGrid = grid
        }
    }

    /** A blank's character changed: every idiom's cell of the same id takes it. */
    fun onGridFilled(target: IdiomCharsBean.GridsBean) {
        getIdiomList()?.forEach { idiom ->
            idiom.getGrids()?.forEach { if (it.id == target.id) it.idiom = target.idiom }
        }
    }

    /** A blank got its right character: the selection moves to the first empty blank. */
    fun onGridCompleted(target: IdiomCharsBean.GridsBean) {
        onGridFilled(target)
        val next = gridList.firstOrNull { it.isSpace && TextUtils.isEmpty(it.idiom) }
        if (next != null) selectGrid(next.id)
    }

    /** Marks the idioms whose blanks all hold their right keys; a solved board is reported. */
    fun checkIdiomComplete() {
        val idioms = getIdiomList() ?: return
        for (idiom in idioms) {
            if (idiom.isComplete) continue
            val cells = idiom.getGrids()?.map { gridList[it.id] } ?: continue
            if (cells.all { !it.isSpace || (!TextUtils.isEmpty(it.idiom) && it.idiom == it.rightKey) }) {
                idiom.isComplete = true
                cells.forEach { it.isComplete = true; it.isSelect = false }
                playIdiomCompleteSound()
            }
        }
        answerIdiomAdapter.notifyDataSetChanged()
        if (allSpacesCorrect() && filterEndCheck(gridList)) {
            mViewModel.requestAnswerResult()
        }
    }

    fun refreshKeyView() {
        answerKeyAdapter.notifyDataSetChanged()
    }
}
