/*
 * Runs one level of an idiom fill-in puzzle: it loads a question through the view model, lays each
 * idiom's characters onto an 81-cell board, and offers the missing characters as shuffled keys.
 * Tapping a key writes its character into the selected blank cell, and tapping a filled blank puts
 * that key back. After each placement checkIdiomComplete marks solved idioms and moves the
 * selection to the next empty blank. Once every idiom that has blanks is solved, it submits the
 * answer and shows the result list, where an idiom's star button sends a collect request and then
 * toggles its collected flag locally.
 */
package com.garrilix.tool_cymt.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import com.example.library_mvvm.base.BaseDbFragment
import com.example.library_mvvm.utils.decoration.LinearSpacingItemDecoration
import com.garrilix.common.bean.ToolAnswerKeyBean
import com.garrilix.common.bean.ToolQuestionBean
import com.garrilix.tool_cymt.R
import com.garrilix.tool_cymt.adapter.ToolAnswerIdiomAdapter
import com.garrilix.tool_cymt.adapter.ToolAnswerIdiomKeyAdapter
import com.garrilix.tool_cymt.adapter.ToolAnswerResultAdapter
import com.garrilix.tool_cymt.databinding.FragmentToolIdiomClearBinding
import com.garrilix.tool_cymt.viewmodel.ToolIdiomClearViewModel
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DensityHelper
import unnamed.StatusBarPadder
import unnamed.StatusBarUtils
import unnamed.ToastUtil

@SuppressLint("NotifyDataSetChanged")
class ToolIdiomClearFragment :
    BaseDbFragment<ToolIdiomClearViewModel, FragmentToolIdiomClearBinding>() {

    /**
     * Both are sent as strings to refreshQuestion and submitAnswer; each loaded bean overwrites
     * questionsNum.
     */
    private var level = 1
    private var questionsNum = 1
    private var idiomList: List<ToolQuestionBean.Questions.Idiom>? = null
    /**
     * Set while a request started by loadDataOnce is pending, and cleared by both the question and
     * failure observers so that a later call can request again.
     */
    private var dataRequested: Boolean = false

    /**
     * Board cells indexed by grid id, 0 to 80; the same list is handed to answerIdiomAdapter, so
     * changes to a cell appear after a notify call.
     */
    private var gridList: MutableList<ToolQuestionBean.Questions.Idiom.Grid> = ArrayList<ToolQuestionBean.Questions.Idiom.Grid>()
    /**
     * One key per answer character. Once placed, a key has hide true and its id holds the id of
     * the cell it fills; returning it resets the id to -1.
     */
    private var answerKeyList: MutableList<ToolAnswerKeyBean> = ArrayList<ToolAnswerKeyBean>()
    private val answerIdiomAdapter: ToolAnswerIdiomAdapter by lazy {
        ToolAnswerIdiomAdapter()
    }
    private val answerKeyAdapter: ToolAnswerIdiomKeyAdapter by lazy {
        ToolAnswerIdiomKeyAdapter()
    }
    private val answerResultAdapter: ToolAnswerResultAdapter by lazy {
        ToolAnswerResultAdapter()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_tool_idiom_clear
    }

    /**
     * A call made while a request is still pending does nothing; initData calls requestQuestion
     * directly and does not set this flag.
     */
    fun loadDataOnce() {
        if (!dataRequested) {
            dataRequested = true
            requestQuestion()
        }
    }


    fun goBack() {
        mActivity.onBackPressed()
    }

    private fun initAdapter() {
        // Completed cells and cells that are not blanks ignore taps. An empty blank only becomes
        // the selected cell. A filled blank is selected and cleared, and the key linked to it by
        // id is shown again.
        answerIdiomAdapter.setOnItemClickListener { _, _, position ->
            val answer = answerIdiomAdapter.data[position]
            if (answer.complete) return@setOnItemClickListener
            if (!answer.space) return@setOnItemClickListener
            if (TextUtils.isEmpty(answer.idiom)) {
                selectGrid(answer.id)
                answerIdiomAdapter.notifyDataSetChanged()
                return@setOnItemClickListener
            }
            selectGrid(answer.id)
            answer.idiom = ""
            answerIdiomAdapter.notifyDataSetChanged()
            // Copies the now empty text into the idiom's own grid with this id, since
            // checkIdiomComplete reads idiom.grids.
            syncGridIdiom(answer)
            if (answerKeyList.isNullOrEmpty()) return@setOnItemClickListener
            answerKeyList.find { it.id == answer.id }?.apply {
                hide = false
                id = -1
            }
            answerKeyAdapter.notifyDataSetChanged()
        }
        answerKeyAdapter.setOnItemClickListener { _, _, position ->
            selectedKey = answerKeyAdapter.data[position]
            if (gridList.isNullOrEmpty()) return@setOnItemClickListener
            val key = selectedKey ?: return@setOnItemClickListener
            if (key.hide) return@setOnItemClickListener
            // On the main thread, so a second quick tap sees the cell the first one filled.
            GlobalScope.launch(Dispatchers.Main) {
                // selectGrid leaves at most one cell selected, so the first selected cell is the
                // target; if no cell is selected, the tap does nothing.
                val grid = gridList.firstOrNull { it.select } ?: return@launch
                // If the target already holds a character, the key that filled it is released
                // first, so each cell is linked to at most one hidden key.
                if (!TextUtils.isEmpty(grid.idiom) && !answerKeyList.isNullOrEmpty()) {
                    answerKeyList.find { it.id == grid.id }?.apply {
                        hide = false
                        id = -1
                    }
                    withContext(Dispatchers.Main) {
                        answerKeyAdapter.notifyDataSetChanged()
                    }
                }
                grid.idiom = key.answer_str
                withContext(Dispatchers.Main) {
                    // The adapter position can be the grid id because gridList is indexed by id.
                    answerIdiomAdapter.notifyItemChanged(grid.id)
                }
                key.hide = true
                // Links the key to the cell, so clearing that cell can find it and
                // checkIdiomComplete can compare the cell's text with its right key.
                key.id = grid.id
                withContext(Dispatchers.Main) {
                    answerKeyAdapter.notifyItemChanged(position)
                    syncGridIdiom(grid)
                    checkIdiomComplete()
                }
            }
        }
        // collectIdiomId remembers which idiom was starred, because starResult carries only a
        // success flag and refreshCollect must know which idiom to toggle.
        answerResultAdapter.addChildClickViewIds(R.id.starIdiomIv)
        answerResultAdapter.setOnItemChildClickListener { _, view, position ->
            val idiom = answerResultAdapter.data[position]
            if (view.id == R.id.starIdiomIv) {
                collectIdiomId = idiom.id
                mViewModel.starIdiom(idiom.id)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshCollect() {
        val list = idiomList
        if (list.isNullOrEmpty()) return
        GlobalScope.launch {
            // Toggles only the first idiom with a matching id: 0 becomes 1, and any other value
            // becomes 0. The result adapter holds these same idiom objects, so the refresh shows
            // the change.
            for (idiom in idiomList!!) {
                if (idiom.id != collectIdiomId) continue
                if (idiom.is_collection == 0) {
                    idiom.is_collection = 1
                } else {
                    idiom.is_collection = 0
                }
                break
            }
            withContext(Dispatchers.Main) {
                answerResultAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun initData() {
        val args = arguments
        if (args != null) {
            // Any missing key falls back to its default value, and level and questions_num both
            // default to 1.
            mViewModel.answerText.value = args.getString("title", "初窥门径")
            questionsNum = args.getInt("questions_num", 1)
            level = args.getInt("level", 1)
        }

        requestQuestion()
    }

    override fun createObserver() {
        // A null bean is ignored, but the pending flag is still cleared.
        mViewModel.question.observe(this) {
            dataRequested = false
            handleQuestionBean(it ?: return@observe)
        }

        mViewModel.failure.observe(this) {
            dataRequested = false
            ToastUtil.showToast(it.errMsg)
        }

        mViewModel.starResult.observe(this) {
            // A null result, or any value other than 1, shows the failure toast.
            if (it?.is_success == 1) {
                refreshCollect()
            } else {
                ToastUtil.showToast("收藏失败！")
            }
        }

    }

    private fun handleQuestionBean(bean: ToolQuestionBean) {
        // With no questions there is nothing to draw, so it leaves the screen.
        if (bean.questions == null) {
            ToastUtil.showToast("获取题目失败！")
            goBack()
            return
        }
        // Reset for each new question. showResult sets it to true after submission.
        mViewModel.success.value = false
        questionsNum = bean.questions_num
        mViewModel.title.value = "— 第" + bean.questions_num + "关 —"
        // The board is built before the keys, and both run in background coroutines that post
        // their lists to the adapters on the main thread.
        bean.questions?.let {
            showIdiomView(it)
            showKeyView(it)
        }
        showClearedIdioms(bean)
    }

    private fun showClearedIdioms(bean: ToolQuestionBean) {
        mViewModel.resultText.value = "第" + bean.questions_num + "关您消掉的成语"
        // Uses the same idiom list that showIdiomView stores in idiomList.
        bean.questions?.idiom?.let { answerResultAdapter.setList(it) }
    }

    override fun initView(bundle: Bundle?) {
        activity?.let {
            StatusBarUtils.makeStatusBarTransparent(it)
            // Pads the top container by the status bar height, because the status bar is made
            // transparent and would otherwise cover it.
            StatusBarPadder.applyTopPadding(mDatabind.flTranslucent, StatusBarUtils.getStatusBarHeight(it))
        }
        mDatabind.let {
            it.viewModel = mViewModel
            it.fragment = this
            it.answerRv.adapter = answerIdiomAdapter
            it.keyRv.adapter = answerKeyAdapter
            it.resultIdiomRv.addItemDecoration(
                LinearSpacingItemDecoration(
                    DensityHelper.dpToPx(15),
                    0,
                    false
                )
            )
            it.resultIdiomRv.adapter = answerResultAdapter
        }
        // Listeners are attached after the adapters exist; the lazy adapters are created on their
        // first use above.
        initAdapter()
    }


    private var selectedKey: ToolAnswerKeyBean? = null
    private var collectIdiomId = 0

    private fun showResult() {
        // handleQuestionBean sets this back to false when the next question loads.
        mViewModel.success.value = true
    }

    private fun requestQuestion() {
        mViewModel.refreshQuestion(level.toString(), questionsNum.toString())
    }

    private fun showKeyView(questions: ToolQuestionBean.Questions) {
        val answerStr = questions.answer_str
        // When the list is empty, the previous keys stay as they were.
        if (answerStr.isEmpty()) return
        GlobalScope.launch {
            answerKeyList.clear()
            // Each element becomes one key in the same order; the list is then shuffled so that
            // the key order does not match the answer order.
            for (keyText in answerStr) {
                val keyBean = ToolAnswerKeyBean()
                keyBean.answer_str = keyText
                answerKeyList.add(keyBean)
            }
            Collections.shuffle(answerKeyList)
            withContext(Dispatchers.Main) {
                answerKeyAdapter.setList(answerKeyList)
            }
        }
    }

    private fun showIdiomView(questions: ToolQuestionBean.Questions) {
        idiomList = questions.idiom
        if (idiomList.isNullOrEmpty()) return
        GlobalScope.launch {
            // The first load creates 81 empty cells, and later loads reset the existing cells with
            // resetBean.
            if (gridList.isEmpty()) {
                for (i in 0..80) {
                    gridList.add(ToolQuestionBean.Questions.Idiom.Grid())
                }
            } else {
                for (grid in gridList) grid.resetBean()
            }
            for (idiom in idiomList!!) {
                val chars = idiom.chars
                val grids = idiom.grids
                // Skips an idiom whose grids or chars are missing, or whose counts differ, so
                // chars[i] always matches grids[i].
                if (grids.isNullOrEmpty() || chars.isNullOrEmpty() || grids.size != chars.size) continue
                val gridSize = grids.size
                for (i in 0 until gridSize) {
                    val grid = grids[i]
                    // For chars [a,b,c,d] on cells 3,4,5,6 with cell 5 blank, cells 3, 4 and 6
                    // show their characters, and cell 5 shows "" with rightKey c.
                    grid.idiom = if (grid.space) "" else chars[i]
                    if (grid.space) {
                        grid.rightKey = chars[i]
                        idiom.hasSpace = true
                    }
                    // A cell shared by two idioms ends up holding the grid object of the later
                    // idiom.
                    gridList[grid.id] = grid
                }
            }
            // Selects the first blank by id order.
            for (grid in gridList) {
                if (grid.space) {
                    grid.select = true
                    break
                }
            }
            withContext(Dispatchers.Main) {
                answerIdiomAdapter.setList(gridList)
            }
        }
    }

    private fun selectGrid(id: Int) {
        gridList.forEach { grid ->
            grid.showAnim = true
            grid.select = grid.id == id
        }
    }

    private fun syncGridIdiom(target: ToolQuestionBean.Questions.Idiom.Grid) {
        val idioms = idiomList
        if (idioms.isNullOrEmpty()) return
        // Updates each idiom grid with the target's id, including cells shared by two idioms.
        idioms.forEach { idiom ->
            idiom.grids.forEach { grid ->
                if (grid.id == target.id) {
                    grid.idiom = target.idiom
                }
            }
        }
    }

    // Marks completed idioms, moves the selection and submits once every idiom with blanks is solved.
    private fun checkIdiomComplete() {
        val idioms = idiomList
        if (idioms.isNullOrEmpty()) return
        GlobalScope.launch {
            for (idiom in idiomList!!) {
                if (idiom.complete) continue
                val grids = idiom.grids
                var matched = false
                // matched stays true only if every blank holds its rightKey. An idiom with no
                // blanks never becomes complete here.
                for (grid in grids) {
                    if (!grid.space) continue
                    matched = !TextUtils.isEmpty(grid.idiom) && TextUtils.equals(grid.idiom, grid.rightKey)
                    if (!matched) break
                }
                idiom.complete = matched
                if (matched) {
                    if (!gridList.isNullOrEmpty()) {
                        // Marks this idiom's cells complete and stops their animation.
                        for (item in gridList) {
                            for (match in grids) {
                                if (match.id != item.id) continue
                                item.complete = true
                                item.showAnim = false
                            }
                        }
                        // Walks the board in id order, deselecting completed cells until it finds
                        // the first empty blank, which it selects and then stops.
                        for (item in gridList) {
                            if (item.complete) {
                                item.select = false
                            }
                            if (item.space && TextUtils.isEmpty(item.idiom)) {
                                item.select = true
                                break
                            }
                        }
                        withContext(Dispatchers.Main) {
                            answerIdiomAdapter.notifyDataSetChanged()
                        }
                    }
                    continue
                }
                if (!gridList.isNullOrEmpty()) {
                    var allCorrect = true
                    // Looks for the cell linked to the last key. The selection moves to the next
                    // empty blank only if that cell holds its right key or no key has been tapped;
                    // otherwise it stays on the wrong cell.
                    for (item in gridList) {
                        if (selectedKey == null) continue
                        if (selectedKey?.id == item.id && !TextUtils.equals(item.idiom, item.rightKey)) {
                            allCorrect = false
                            break
                        }
                    }
                    if (allCorrect) {
                        for (item in gridList) {
                            item.select = false
                        }
                        for (item in gridList) {
                            if (item.space && TextUtils.isEmpty(item.idiom)) {
                                item.select = true
                                break
                            }
                        }
                    }
                    withContext(Dispatchers.Main) {
                        answerIdiomAdapter.notifyDataSetChanged()
                    }
                }
            }
            var allCompleted = true
            // Idioms without blanks are ignored, so they never block completion.
            for (idiom in idiomList!!) {
                if (!idiom.complete && idiom.hasSpace) {
                    allCompleted = false
                    break
                }
            }
            if (!allCompleted) return@launch
            mViewModel.submitAnswer(level.toString(), questionsNum.toString())
            // Waits before showing the result, and skips it if the fragment is no longer valid by
            // then.
            delay(500)
            if (isFragmentInvalid()) return@launch
            withContext(Dispatchers.Main) {
                showResult()
            }
        }
    }
}
