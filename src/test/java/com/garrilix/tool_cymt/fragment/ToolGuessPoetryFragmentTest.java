/*
 * Plays the guess-the-poem page from question 49 to the end of a round. The 48 requests sent
 * before the shell starts make the page open on question 49. Picks are made by tapping answer
 * characters, and the result dialog moves on only once user data is set. The fiftieth question
 * ends the challenge, and re-challenge and pull-to-refresh each start new questions. The helpers
 * read the page field, which is set once the tab is open.
 */
package com.garrilix.tool_cymt.fragment;

import static com.garrilix.common.TestApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.bean.AppConfigBean;
import com.garrilix.common.bean.ToolGuessPoetryBean;
import com.garrilix.common.network.NetworkClient;
import com.garrilix.tool_cymt.R;
import com.garrilix.tool_cymt.activity.ToolMainActivity;
import com.garrilix.tool_cymt.adapter.ToolPoetryAnswerAdapter;
import com.garrilix.tool_cymt.adapter.ToolPoetryQuestionAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import unnamed.AppConfigModel;

/** Guess the poem: picks, the result dialog and its login gate, the next question, passing the challenge. */
@RunWith(RobolectricTestRunner.class)
public class ToolGuessPoetryFragmentTest {
    /**
     * Root view of the guess-poetry fragment; null until the test opens that tab, so list, pick
     * and cell may only run after that.
     */
    private View page;

    @Before
    public void setUp() {
        startServer();
    }

    @After
    public void tearDown() {
        close();
    }

    private RecyclerView list(int id) {
        return page.findViewById(id);
    }

    private void pick(String ch) {
        ToolPoetryAnswerAdapter answers = (ToolPoetryAnswerAdapter) list(R.id.rv_answer).getAdapter();
        // Only the first position holding the character is tapped; a character not offered gives
        // -1 and no view holder.
        int at = answers.getData().indexOf(ch);
        list(R.id.rv_answer).findViewHolderForAdapterPosition(at).itemView.performClick();
        settle(200);
    }

    /**
     * The first cell with this text wins; an absent text fails the test with that text as its
     * message.
     */
    private ToolGuessPoetryBean.Result.Idiom cell(String text) {
        for (ToolGuessPoetryBean.Result.Idiom c : ((ToolPoetryQuestionAdapter) list(R.id.rv_question).getAdapter()).getData()) {
            if (text.equals(c.getText())) return c;
        }
        throw new AssertionError(text);
    }

    @Test
    public void blanksAreFilledTheDialogLeadsOnAndTheFiftiethQuestionPassesTheChallenge() {
        for (int i = 0; i < 48; i++) NetworkClient.execute("tool/poetry", Collections.emptyMap());
        ToolMainActivity shell = start(ToolMainActivity.class, null);
        tap("猜诗词");
        page = shell.getSupportFragmentManager().findFragmentByTag("f3").requireView();
        expect("— 第49题 —");

        pick("花");
        // Picking 花 first records it as the error text of the cell whose text is 前.
        assertEquals("花", cell("前").getErrorText());
        for (String ch : new String[]{"前", "地", "霜", "思"}) pick(ch);
        assertTrue(cell("思").isComplete());
        assertNotNull(find("恭喜您，答对啦！\n学习永无止境，继续挑战"));
        tap("下一题");
        settle(1000);
        // Without user data, the next-question tap leaves the dialog open.
        assertNotNull("logged out: the dialog stays", find("下一题"));

        // Giving the config model a user object lets the same tap go on to question 50.
        AppConfigModel.instance.user_data = new AppConfigBean.UserDataBean();
        tap("下一题");
        expect("— 第50题 —");
        for (String ch : new String[]{"日", "河", "里", "楼"}) pick(ch);
        assertNotNull(find("恭喜您挑战50题成功，您已通关！"));
        tap("退出");
        settle(500);
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_re_challenge).getVisibility());
        assertEquals(View.GONE, list(R.id.rv_answer).getVisibility());

        tap("再来一轮");
        // Re-challenging restarts at question 1 and shows the answer list again; the refresh that
        // follows moves to question 2.
        expect("— 第1题 —");
        assertEquals(View.VISIBLE, list(R.id.rv_answer).getVisibility());

        ((SmartRefreshLayout) page.findViewById(R.id.refresh_layout)).autoRefresh();
        expect("— 第2题 —");
    }
}
