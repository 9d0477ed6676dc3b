/*
 * Plays level 1 of the crossword page opened from the answer home, tapping keyboard cells and
 * reading board cells out of the two RecyclerViews. Guides are keyed in KeyValueStore, so tests
 * that don't check them mark KEY_ANSWER_GUIDE_2 or 3 as shown beforehand. Lives are seeded on the
 * server before the page opens, since the page reads and spends them when the level starts.
 */
package com.garrilix.answerqy.ui.fragment

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.answerqy.R
import com.garrilix.answerqy.ui.activity.AnswerHomeActivity
import com.garrilix.common.TestApp.*
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AppConfigModel
import unnamed.KeyValueStore

/** The crossword answer page, opened from the answer home's 开始答题 (level 1: 一心[一]意 / 心[想]事[成]). */
@RunWith(RobolectricTestRunner::class)
class AnswerQYFragmentTest {

    @Before
    fun setUp() {
        startServer().setFace(0)
        loadConfig()
        // Loaded twice, as the home tests' returning-user helper does, before the rta flag is set
        // on the loaded config.
        loadConfig()
        AppConfigModel.mAppConfigBean.isRta_is_tx = true
    }

    @After
    fun tearDown() = close()

    private fun openPage(): Activity {
        start(AnswerHomeActivity::class.java, null)
        tap("开始答题")
        val page = follow()!!
        // Both grids fill in asynchronously, so they are polled until each has child views.
        until("the board") {
            cells(page, R.id.answer_recycler_view).isNotEmpty() && cells(page, R.id.key_recycler_view).isNotEmpty()
        }
        return page
    }

    private fun cells(page: Activity, id: Int): List<View> {
        val list = page.findViewById<RecyclerView>(id)
        // Only the laid-out children: a cell the RecyclerView has not bound is not in the list.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * The id argument is an adapter position, matched through the cell's layout params. first
     * throws if that cell is not laid out.
     */
    private fun cell(page: Activity, id: Int) = cells(page, R.id.answer_recycler_view)
        .first { (it.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition == id }.findViewById<TextView>(R.id.idiomTv)

    /** Taps the key once it is on the keyboard, and lets the board be drawn again. */
    private fun key(page: Activity, text: String) {
        // A lambda, so the lookup is redone after each wait. Only a visible key with exactly this
        // text counts, so hidden keys are skipped.
        val key = {
            cells(page, R.id.key_recycler_view).firstOrNull {
                val tv = it.findViewById<TextView>(R.id.idiomKeyTv)
                tv.visibility == View.VISIBLE && tv.text.toString() == text
            }
        }
        until("key $text") { key() != null }
        key()!!.performClick()
        settle(100)
    }

    @Test
    fun solvingTheBoardIsReportedAndTheNextLevelOpens() {
        KeyValueStore.putBoolean("KEY_ANSWER_GUIDE_2", true)
        KeyValueStore.putBoolean("KEY_ANSWER_GUIDE_3", true)
        val page = openPage()
        assertEquals("第1关", page.findViewById<TextView>(R.id.tv_level).text)
        key(page, "一")
        key(page, "想")
        key(page, "成")
        until("the next level") { page.findViewById<TextView>(R.id.tv_level).text == "第2关" }
        // key does not clear toasts, so the latest toast is the level's reward.
        assertEquals("恭喜通过第1关，获得0.10元", toast())
        // The server's level has moved from 1 to 2.
        assertEquals(2, user().getInt("level", 0))
    }

    @Test
    fun eachGuideShowsOncePerInstall() {
        var page = openPage()
        tap("点这个字填入空格")
        // Board position 22 takes the guided 一.
        until("the guided key") { cell(page, 22).text.toString() == "一" }
        assertTrue(KeyValueStore.getBoolean("KEY_ANSWER_GUIDE_2", false))

        key(page, "天")
        tap("填错了，点一下格子可以清除")
        // 天 is wrong at position 30. Tapping the guide clears that cell and stores guide 3 as
        // shown.
        until("the wrong key cleared") { cell(page, 30).text.isEmpty() }
        assertTrue(KeyValueStore.getBoolean("KEY_ANSWER_GUIDE_3", false))
        key(page, "天")
        assertEquals("天", cell(page, 30).text.toString())
        assertNull(find("填错了，点一下格子可以清除"))

        page.finish()
        page = openPage()
        assertNull(find("点这个字填入空格"))
        // Guide 2 is not shown again, and every laid-out key is enabled.
        assertTrue(cells(page, R.id.key_recycler_view).all { it.isEnabled })
    }

    @Test
    fun theLastLifePlaysTheLevelItStarts() {
        user().state["lives"] = 1
        KeyValueStore.putBoolean("KEY_ANSWER_GUIDE_2", true)
        val page = openPage()
        assertTrue(cells(page, R.id.key_recycler_view).all { it.isEnabled })
        // One life before and none after: opening the level spent it. The default 1 keeps a
        // missing value from passing.
        assertEquals(0, user().getInt("lives", 1))
    }

    @Test
    fun withoutLivesTheKeysStayLockedUntilAVideo() {
        user().state["lives"] = 0
        KeyValueStore.putBoolean("KEY_ANSWER_GUIDE_2", true)
        val page = openPage()
        assertTrue(cells(page, R.id.key_recycler_view).none { it.isEnabled })
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.ll_life_over).visibility)
        until("the time to the next life") { page.findViewById<TextView>(R.id.tv_life_over).text.startsWith("体力不足，") }

        tap("看视频得体力")
        expectToast("成功领取体力")
        until("the keys") { cells(page, R.id.key_recycler_view).all { it.isEnabled } }
        assertEquals(View.GONE, page.findViewById<View>(R.id.ll_life_over).visibility)
        // 0 lives plus the video's 2, out of 5.
        assertEquals("体力 2/5", page.findViewById<TextView>(R.id.tv_lives).text)
    }
}
