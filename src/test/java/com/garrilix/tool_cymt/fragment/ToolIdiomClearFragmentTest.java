package com.garrilix.tool_cymt.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.library_mvvm.ui.BaseReplaceFragmentActivity;
import com.garrilix.common.bean.ToolAnswerKeyBean;
import com.garrilix.common.bean.ToolQuestionBean;
import com.garrilix.tool_cymt.R;
import com.garrilix.tool_cymt.ToolTestApp;
import com.garrilix.tool_cymt.activity.ToolMainActivity;
import com.garrilix.tool_cymt.adapter.ToolAnswerIdiomAdapter;
import com.garrilix.tool_cymt.adapter.ToolAnswerIdiomKeyAdapter;
import com.garrilix.tool_cymt.adapter.ToolAnswerResultAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The idiom levels: a level's crossword, its keys, right and wrong answers, the result panel. */
@RunWith(RobolectricTestRunner.class)
public class ToolIdiomClearFragmentTest {
    private ToolTestApp app;

    @Before
    public void setUp() throws Exception {
        app = new ToolTestApp();
    }

    @After
    public void tearDown() {
        app.close();
    }

    private ToolIdiomClearFragment page() {
        return (ToolIdiomClearFragment) ((FragmentActivity) app.top()).getSupportFragmentManager().getFragments().get(0);
    }

    private RecyclerView list(int id) {
        return app.top().findViewById(id);
    }

    /** Taps the shown key with this character. */
    private void tapKey(String ch) throws Exception {
        RecyclerView keys = list(R.id.keyRv);
        ToolAnswerIdiomKeyAdapter adapter = (ToolAnswerIdiomKeyAdapter) keys.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ToolAnswerKeyBean key = adapter.getItem(i);
            if (key.getAnswer_str().equals(ch) && !key.getHide()) {
                keys.findViewHolderForAdapterPosition(i).itemView.performClick();
                app.until(() -> assertTrue(key.getHide()));
                return;
            }
        }
        throw new AssertionError("no key " + ch);
    }

    private ToolQuestionBean.Questions.Idiom.Grid cell(int id) {
        return ((ToolAnswerIdiomAdapter) list(R.id.answerRv).getAdapter()).getItem(id);
    }

    @Test
    public void aLevelsCrosswordIsSolvedKeyByKeyAndTheNextQuestionFollows() throws Exception {
        app.start(ToolMainActivity.class, new Intent());
        app.until(() -> assertNotNull(app.find("0/3")));
        app.tap("0/3");
        assertTrue(app.top() instanceof BaseReplaceFragmentActivity);
        app.until(() -> assertEquals(81, list(R.id.answerRv).getAdapter().getItemCount()));
        assertTrue(cell(22).getSelect());

        tapKey("三");
        assertEquals("三", cell(22).getIdiom());
        assertFalse(cell(22).getComplete());
        list(R.id.answerRv).findViewHolderForAdapterPosition(22).itemView.performClick();
        app.settle(300);
        assertEquals("", cell(22).getIdiom());

        for (String ch : new String[]{"意", "花", "怒", "虎", "山"}) tapKey(ch);
        View results = app.top().findViewById(R.id.failLayout);
        app.until(() -> assertEquals(View.VISIBLE, results.getVisibility()));
        ToolAnswerResultAdapter cleared = (ToolAnswerResultAdapter) list(R.id.resultIdiomRv).getAdapter();
        assertEquals(3, cleared.getItemCount());

        list(R.id.resultIdiomRv).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.starIdiomIv).performClick();
        app.until(() -> assertEquals(1, cleared.getItem(0).is_collection()));

        app.top().findViewById(R.id.continueIv).performClick();
        app.until(() -> assertEquals("— 第2关 —", page().getMViewModel().getTitle().getValue()));
        app.until(() -> assertEquals(View.VISIBLE, app.top().findViewById(R.id.successLayout).getVisibility()));
    }

    @Test
    public void aLevelWithoutQuestionsIsLeft() throws Exception {
        FragmentActivity host = app.start(ToolMainActivity.class, new Intent());
        Bundle args = new Bundle();
        args.putInt("level", 9);
        BaseReplaceFragmentActivity.Companion.start(new ToolIdiomClearFragment(), host, args);
        app.settle(200);
        app.until(() -> assertTrue(app.top() instanceof ToolMainActivity));
        assertEquals("获取题目失败！", ShadowToast.getTextOfLatestToast());
    }
}
