/*
 * Runs an idiom challenge: each requested idiom is split into its four words, all of them shown
 * shuffled as tiles in a four-column grid, and tapping tiles spells an answer into the current
 * slot of a two-column grid. lazyLoadData requests the challenge, the createObserver observer
 * stores the idioms and fills the lists, and each tap goes through the click listener into
 * enterAnswer, which judges the slot once it holds four characters. currentIndex, selectedIndices
 * and the lists are shared by the listener, enterAnswer and the delayed reset, all on the main
 * thread. After four correct answers a new challenge is requested.
 */
package com.quateto.mvvm.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.quateto.mvvm.ui.adapter.ToolChallengeAnswerWordAdapter
import com.quateto.mvvm.ui.adapter.ToolChallengeEnterAnswerAdapter
import com.quateto.mvvm.ui.dialog.ToolStartChallengeSuccessDialog
import com.quateto.mvvm.viewmodel.ToolStartChallengeViewModel
import com.quateto.shenguanji.databinding.FragmentToolStartChallengeBinding
import com.example.library_mvvm.base.BaseDbFragment
import com.garrilix.common.bean.ChallengeAnswerWordList
import com.garrilix.common.bean.ChallengeEnterAnswerList
import com.garrilix.common.bean.ToolStartChallengeBean
import com.leying.cymt.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.KeyValueStore
import com.garrilix.tool_cymt.ext.initRecyclerView
import unnamed.BuildInfo

class ToolStartChallengeFragment :
    BaseDbFragment<ToolStartChallengeViewModel, FragmentToolStartChallengeBinding>() {
    /**
     * Idioms of the current challenge; null until the first result arrives, and updateTitle and
     * initChallengeLists do nothing while it is null.
     */
    private var idioms: List<ToolStartChallengeBean.Result.Idiom>? = null
    /**
     * Scratch flag from the tap listener's scan: true when the tapped tile index is already in
     * selectedIndices.
     */
    private var wordSelected = false
    /**
     * Slot being answered; it indexes enterAnswers, correctAnswers and idioms together and wraps
     * to 0 after the fourth correct answer.
     */
    private var currentIndex = 0
    private val answerWordAdapter by lazy { ToolChallengeAnswerWordAdapter() }
    private val enterAnswerWordAdapter by lazy { ToolChallengeEnterAnswerAdapter() }
    /**
     * Candidate tiles, four per idiom; a solved tile keeps its position but has its word blanked.
     */
    private var answerWords: MutableList<ChallengeAnswerWordList> = mutableListOf()
    /**
     * One slot per idiom, in idiom order, holding the characters entered so far.
     */
    private var enterAnswers: MutableList<ChallengeEnterAnswerList> = mutableListOf()
    private var correctAnswers: MutableList<String> = mutableListOf()
    /**
     * Tile positions used in the current slot, so a tile cannot be entered twice in one answer.
     */
    private var selectedIndices: MutableList<Int> = mutableListOf()
    /**
     * Question number shown in the title; it rises by one per finished round.
     */
    private var questionNum = 1
    override fun createObserver() {
        super.createObserver()
        // Each result replaces idioms and appends its data to the lists.
        mViewModel.challengeResult.observe(viewLifecycleOwner) {
            idioms = it.idiom
            initChallengeLists()
        }

    }

    /**
     * The status text is the definition of the idiom at currentIndex.
     */
    private fun updateTitle() {
        mViewModel.challengeTitle.value = getString(R.string.challenge_title_num, questionNum.toString())
        idioms?.let {
            mViewModel.challengeStatus.value = it[currentIndex].shiyi
        }
    }

    /**
     * Example: two idioms give two names in correctAnswers, eight tiles and two empty slots.
     */
    private fun initChallengeLists() {
        idioms?.let { idiomList ->
            updateTitle()
            for (i in idiomList.indices) {
                correctAnswers.add(idiomList[i].name)
                answerWords.add(ChallengeAnswerWordList(idiomList[i].word1))
                answerWords.add(ChallengeAnswerWordList(idiomList[i].word2))
                answerWords.add(ChallengeAnswerWordList(idiomList[i].word3))
                answerWords.add(ChallengeAnswerWordList(idiomList[i].word4))

                enterAnswers.add(ChallengeEnterAnswerList())
                //空的
            }
            enterAnswerWordAdapter.setNewData(enterAnswers)
            // shuffled returns a new list, so answerWords is reassigned before reaching the
            // adapter; tap indices then refer to this shuffled order.
            answerWords = answerWords.shuffled().toMutableList()
            answerWordAdapter.setNewData(answerWords)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = BackClickHandler()
        mDatabind.vm = mViewModel

        // GridLayoutManager extends LinearLayoutManager, which is why it fits this declared type.
        val enterAnswerLayoutManager: LinearLayoutManager =
            GridLayoutManager(context, 2).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
        mDatabind.rvEnterAnswer.initRecyclerView(
            enterAnswerLayoutManager,
            enterAnswerWordAdapter,
            false
        )
        val answerWordLayoutManager: LinearLayoutManager =
            GridLayoutManager(context, 4).apply {
                orientation = LinearLayoutManager.VERTICAL
            }

        mDatabind.rvAnswerWord.initRecyclerView(
            answerWordLayoutManager,
            answerWordAdapter,
            false
        )
        // A first tap skips the scan; otherwise the loop leaves wordSelected true only when the
        // index was found, and repeated taps enter nothing although enterNow is still set.
        answerWordAdapter.setOnItemClickListener { _, _, index ->
            // While a wrong answer waits for its reset, taps are ignored.
            if (enterAnswers[currentIndex].answerWrong) return@setOnItemClickListener
            answerWords[index].enterNow = true
            if (selectedIndices.size > 0) {
                for (i in 0 until selectedIndices.size) {
                    if (selectedIndices[i] == index) {
                        wordSelected = true
                        break
                    } else {
                        wordSelected = false
                    }
                }
                if (!wordSelected) {
                    selectedIndices.add(index)
                    enterAnswer(answerWordAdapter.data[index].word)
                }
            } else {
                selectedIndices.add(index)
                enterAnswer(answerWordAdapter.data[index].word)
            }
        }

        // The caller's "title" and "type" arguments fill the tip and level id.
        arguments?.let {
            mViewModel.challengeTip.value = it.getString("title")
            mViewModel.levelId.value = it.getString("type")

        }

    }
    @SuppressLint("StringFormatMatches", "NotifyDataSetChanged")
    //刷新列表需要用notifyDataSetChanged
    private fun enterAnswer(value: String) {
        enterAnswers[currentIndex].word += value
        updateTitle()
        // Example: tiles A, B, C, D give "ABCD", which is compared with
        // correctAnswers[currentIndex]; any other four-character entry counts as wrong.
        if (enterAnswers[currentIndex].word.length >= 4) {
            if (enterAnswers[currentIndex].word == correctAnswers[currentIndex]) {
                enterAnswers[currentIndex].answerRight = true
                //enter_answer是正确的，index要加1，说明答案正确了
                currentIndex++
                KeyValueStore.putInt(
                    "CHALLENGE_QUESTION_NUM",
                    KeyValueStore.getInt(
                        "CHALLENGE_QUESTION_NUM",
                        0
                    ) + 1
                )
                // The tiles just used are marked right and blanked, then the selection is cleared
                // so the next slot starts empty.
                for (i in 0 until selectedIndices.size) {
                    answerWords[selectedIndices[i]].enterRight = true
                    answerWords[selectedIndices[i]].word = ""
                }
                selectedIndices.clear()
                // Four correct answers end the round whatever the idiom count; the state is reset,
                // the next challenge is requested and its observer refills the lists, a finished
                // round is counted under CHALLENGE_HISTORY_NUM and the success dialog opens.
                if (currentIndex >= 4) {
                    currentIndex = 0
                    selectedIndices.clear()
                    correctAnswers.clear()
                    enterAnswerWordAdapter.data.clear()
                    answerWordAdapter.data.clear()
                    questionNum++
                    mViewModel.requestChallenge(BuildInfo.getInstance().getUid())
                    KeyValueStore.putInt(
                        "CHALLENGE_HISTORY_NUM",
                        KeyValueStore.getInt(
                            "CHALLENGE_HISTORY_NUM",
                            0
                        ) + 1
                    )
                    activity?.let {
                        ToolStartChallengeSuccessDialog(it, "考试通过", "太棒啦，恭喜你，本场考试已通过！") {
                        }.show()
                    }
                } else {
                    // Moves the shown definition to the next idiom.
                    updateTitle()
                }
            } else {
                //不相等的，不一样的
                enterAnswers[currentIndex].answerWrong = true

                //答错后等待500ms，清空当前输入并恢复候选字状态
                GlobalScope.launch(Dispatchers.Main) {
                    // During these 500 ms the tap listener ignores taps; afterwards the slot is
                    // emptied and every tile's enterNow flag cleared, unless isFragmentInvalid
                    // reports true.
                    delay(500)
                    if (!isFragmentInvalid()) {
                        enterAnswers[currentIndex].word = ""
                        enterAnswers[currentIndex].answerWrong = false
                        selectedIndices.clear()
                        for (i in answerWords.indices) {
                            answerWords[i].enterNow = false
                        }
                        // The lists are reset on the main thread, where the taps change them too.
                        withContext(Dispatchers.Main) {
                            enterAnswerWordAdapter.notifyDataSetChanged()
                            answerWordAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
        // Redraws after every tap, so the entered character shows at once.
        enterAnswerWordAdapter.notifyDataSetChanged()
        answerWordAdapter.notifyDataSetChanged()
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // The result comes back through challengeResult in createObserver.
        mViewModel.requestChallenge(BuildInfo.getInstance().getUid())
    }

    override fun layoutId():Int = R.layout.fragment_tool_start_challenge

    /**
     * Bound to the layout as click; closeActivity finishes the host activity.
     */
    inner class BackClickHandler {
        fun closeActivity() {
            activity?.finish()
        }
    }
}
