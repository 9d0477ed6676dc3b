package com.quateto.market;

import static com.garrilix.common.TestApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.leying.cymt.R;
import com.quateto.mvvm.ui.activity.ToolStartChallengeActivity;
import com.quateto.mvvm.ui.fragment.ToolChallengeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.BuildInfo;
import unnamed.KeyValueStore;

/** The exam home and the exam: tiles into answer slots, right and wrong, a passed round. */
@RunWith(RobolectricTestRunner.class)
public class ExamTest {
    @Before
    public void setUp() {
        startServer();
    }

    @After
    public void tearDown() {
        close();
    }

    @Test
    public void examHomeShowsTheCountsAndOpensAnExam() {
        KeyValueStore.INSTANCE.putInt("CHALLENGE_HISTORY_NUM", 2);
        KeyValueStore.INSTANCE.putInt("CHALLENGE_QUESTION_NUM", 5);
        Activity home = host(new ToolChallengeFragment(), null);
        assertNotNull(find("2场"));
        assertNotNull(find("5题"));
        expect("成语达人" + BuildInfo.getInstance().getUid());

        tap("中级考试");
        Intent opened = nextStarted();
        assertEquals(ToolStartChallengeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("中级考试", opened.getStringExtra("title"));
        assertEquals("2", opened.getStringExtra("type"));
    }

    /** Taps the shown tile with this character that is not yet in the answer. */
    private static void pick(Activity exam, String word) {
        TextView tile = find(exam.findViewById(R.id.rvAnswerWord), word);
        if (tile == null) throw new AssertionError("no tile " + word);
        tap(tile);
    }

    private static String slot(Activity exam, int i) {
        RecyclerView slots = exam.findViewById(R.id.rvEnterAnswer);
        return ((TextView) slots.getChildAt(i).findViewById(R.id.tvEnterAnswer)).getText().toString();
    }

    @Test
    public void rightAnswersFillTheSlotsWrongOnesClearAndFourPassTheExam() {
        Bundle extras = new Bundle();
        extras.putString("title", "初级考试");
        extras.putString("type", "1");
        Activity exam = start(ToolStartChallengeActivity.class, extras);
        until("the exam", () -> ((RecyclerView) exam.findViewById(R.id.rvAnswerWord)).getAdapter().getItemCount() == 16);
        assertEquals(4, ((RecyclerView) exam.findViewById(R.id.rvEnterAnswer)).getAdapter().getItemCount());
        assertNotNull(find("第1题"));
        assertNotNull(find("比喻非常顺利，没有任何阻碍。"));

        // A wrong answer is cleared half a second later and its tiles can be picked again; a tile
        // tapped before then is not taken, and the answer begun after the clear is kept.
        for (String w : new String[]{"山", "清", "水", "秀"}) pick(exam, w);
        pick(exam, "一");
        until("the wrong answer to clear", () -> slot(exam, 0).isEmpty());
        assertEquals(0, KeyValueStore.INSTANCE.getInt("CHALLENGE_QUESTION_NUM", 0));
        pick(exam, "一");
        settle(1000);
        assertEquals("一", slot(exam, 0));

        String[][] round = {{"帆", "风", "顺"}, {"山", "清", "水", "秀"}, {"春", "暖", "花", "开"}, {"五", "湖", "四", "海"}};
        for (int i = 0; i < 3; i++) {
            for (String w : round[i]) pick(exam, w);
        }
        assertEquals("一帆风顺", slot(exam, 0));
        assertEquals(3, KeyValueStore.INSTANCE.getInt("CHALLENGE_QUESTION_NUM", 0));
        for (String w : round[3]) pick(exam, w);

        expect("考试通过");
        assertEquals(1, KeyValueStore.INSTANCE.getInt("CHALLENGE_HISTORY_NUM", 0));
        tap("继续考试");
        // A new round: the next four idioms, the round number moved on.
        expect("第2题");
        assertEquals(16, ((RecyclerView) exam.findViewById(R.id.rvAnswerWord)).getAdapter().getItemCount());
        assertNotNull(find("比喻写文章或讲话时，在关键处用几句话点明实质，使内容生动有力。"));
    }
}
