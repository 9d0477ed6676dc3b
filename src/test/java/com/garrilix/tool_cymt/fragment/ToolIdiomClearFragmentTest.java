/*
 * Plays one idiom level hosted in BaseReplaceFragmentActivity. The shell's 0/3 entry opens an
 * 81-cell crossword, keys are tapped by character until three idioms are cleared, the first
 * cleared idiom is starred, and continue loads level 2. A second test opens level 9, which has no
 * questions, and expects a return to the shell with a failure toast. The helpers look up the top
 * activity each time, so they follow whichever activity is in front.
 */
package com.garrilix.tool_cymt.fragment;

import static com.garrilix.common.TestApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.library_mvvm.ui.BaseReplaceFragmentActivity;
import com.garrilix.common.bean.ToolAnswerKeyBean;
import com.garrilix.common.bean.ToolQuestionBean;
import com.garrilix.tool_cymt.R;
import com.garrilix.tool_cymt.activity.ToolMainActivity;
import com.garrilix.tool_cymt.adapter.ToolAnswerIdiomAdapter;
import com.garrilix.tool_cymt.adapter.ToolAnswerIdiomKeyAdapter;
import com.garrilix.tool_cymt.adapter.ToolAnswerResultAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The idiom levels: a level's crossword, its keys, right and wrong answers, the result panel. */
@RunWith(RobolectricTestRunner.class)
public class ToolIdiomClearFragmentTest {
    @Before
    public void setUp() {
        startServer();
    }

    @After
    public void tearDown() {
        close();
    }

    private ToolIdiomClearFragment page() {
        // Takes the first fragment of the top activity, which must then be the level host.
        return (ToolIdiomClearFragment) ((FragmentActivity) top()).getSupportFragmentManager().getFragments().get(0);
    }

    private RecyclerView list(int id) {
        return top().findViewById(id);
    }

    /** Taps the shown key with this character. */
    private void tapKey(String ch) {
        RecyclerView keys = list(R.id.keyRv);
        ToolAnswerIdiomKeyAdapter adapter = (ToolAnswerIdiomKeyAdapter) keys.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ToolAnswerKeyBean key = adapter.getItem(i);
            // A used key stays in the list but is hidden, so only unhidden keys match; with
            // duplicate characters the first unused one is tapped.
            if (key.getAnswer_str().equals(ch) && !key.getHide()) {
                keys.findViewHolderForAdapterPosition(i).itemView.performClick();
                // The key turning hidden shows the tap was taken.
                until("the key used", key::getHide);
                return;
            }
        }
        throw new AssertionError("no key " + ch);
    }

    private ToolQuestionBean.Questions.Idiom.Grid cell(int id) {
        return ((ToolAnswerIdiomAdapter) list(R.id.answerRv).getAdapter()).getItem(id);
    }

    @Test
    public void aLevelsCrosswordIsSolvedKeyByKeyAndTheNextQuestionFollows() {
        start(ToolMainActivity.class, null);
        expect("0/3");
        tap("0/3");
        assertTrue(top() instanceof BaseReplaceFragmentActivity);
        until("the crossword", () -> list(R.id.answerRv).getAdapter().getItemCount() == 81);
        // Cell 22 starts selected, so the first key fills it.
        assertTrue(cell(22).getSelect());

        tapKey("三");
        assertEquals("三", cell(22).getIdiom());
        assertFalse(cell(22).getComplete());
        // Tapping a filled cell empties it again.
        list(R.id.answerRv).findViewHolderForAdapterPosition(22).itemView.performClick();
        settle(300);
        assertEquals("", cell(22).getIdiom());

        // These five keys clear the level; its result panel is the view with id failLayout and
        // lists three idioms.
        for (String ch : new String[]{"意", "花", "怒", "虎", "山"}) tapKey(ch);
        View results = top().findViewById(R.id.failLayout);
        until("the results", () -> results.getVisibility() == View.VISIBLE);
        ToolAnswerResultAdapter cleared = (ToolAnswerResultAdapter) list(R.id.resultIdiomRv).getAdapter();
        assertEquals(3, cleared.getItemCount());

        list(R.id.resultIdiomRv).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.starIdiomIv).performClick();
        // Starring the first cleared idiom sets its is_collection flag to 1.
        until("the star", () -> cleared.getItem(0).is_collection() == 1);

        top().findViewById(R.id.continueIv).performClick();
        // Continue moves on to the next level, which shows in the view model's title.
        until("level 2", () -> "— 第2关 —".equals(page().getMViewModel().getTitle().getValue()));
        until("the question", () -> top().findViewById(R.id.successLayout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aLevelWithoutQuestionsIsLeft() {
        FragmentActivity host = start(ToolMainActivity.class, null);
        Bundle args = new Bundle();
        // Level 9 has no questions, so the host closes, the shell returns and the toast reports
        // the failure.
        args.putInt("level", 9);
        BaseReplaceFragmentActivity.Companion.start(new ToolIdiomClearFragment(), host, args);
        settle(200);
        until("the shell", () -> top() instanceof ToolMainActivity);
        assertEquals("获取题目失败！", toast());
    }
}
