/*
 * Checks the question bank screens against the stub server: the bank list fragment, the idiom list
 * and details activities, the quiz fragment with the counts it leaves on the advanced levels
 * fragment, and the font quiz. Each test follows one path, starting the next screen with the
 * extras that the previous screen put in its started Intent. cate() builds the arguments that
 * carry a bank's cate_id. banksNeedALogin leaves loadConfig() out, and the bank list then shows no
 * banks.
 */
package com.quateto.market;

import static com.garrilix.common.TestApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garrilix.common.bean.ToolStartIdioms;
import com.google.gson.Gson;
import com.leying.cymt.R;
import com.quateto.market.activity.ToolDistinguishActivity;
import com.quateto.market.activity.ToolStartIdiomsActivity;
import com.quateto.market.activity.ToolStartIdiomsDetailsActivity;
import com.quateto.market.fragment.ToolAdvExamFragment;
import com.quateto.market.fragment.ToolAndwerIdiomsFragment;
import com.quateto.market.fragment.ToolIdiomThesaurusFragment;
import com.quateto.mvvm.ui.fragment.ToolDistinguishFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Question banks, the idiom list and details, the quiz with its answer dialog, and the font quiz. */
@RunWith(RobolectricTestRunner.class)
public class QuestionBankTest {
    @Before
    public void setUp() {
        // Every test loads its lists, questions and user data from this server.
        startServer();
    }

    @After
    public void tearDown() {
        close();
    }

    /**
     * Arguments for a bank's screens: cate_id is the bank id as a string, such as "2", which the
     * first test gets for 中级词库.
     */
    private static Bundle cate(String id) {
        Bundle args = new Bundle();
        args.putString("cate_id", id);
        return args;
    }

    @Test
    public void chosenBankOpensItsIdioms() {
        loadConfig();
        Activity banks = host(new ToolIdiomThesaurusFragment(), null);
        expect("初级词库");
        // The bank is chosen first, so that 开始闯关 passes that bank's id, "2", on to the idiom list.
        tap("中级词库");
        tap("开始闯关");
        Intent opened = nextStarted();
        assertEquals(ToolStartIdiomsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("2", opened.getStringExtra("cate_id"));
    }

    @Test
    public void banksNeedALogin() {
        Activity banks = host(new ToolIdiomThesaurusFragment(), null);
        assertFalse(shows("初级词库"));
    }

    @Test
    public void idiomListShowsMeaningsAndOpensDetails() {
        Activity list = start(ToolStartIdiomsActivity.class, cate("2"));
        expect("守株待兔");
        // Before any tap, the tip shows the meaning of the list's first idiom; tapping 守株待兔
        // replaces it with that idiom's meaning.
        assertEquals("比喻写文章或讲话时，在关键处用几句话点明实质，使内容生动有力。", text(list, R.id.answerLayTip));
        tap("守株待兔");
        assertEquals("比喻死守狭隘经验，不知变通。", text(list, R.id.answerLayTip));

        tap("查看详情");
        Intent opened = nextStarted();
        assertEquals(ToolStartIdiomsDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // The details screen gets the idiom as a JSON string under IdiomDate, which is parsed back
        // into the bean here to check its name.
        assertEquals("守株待兔", new Gson().fromJson(opened.getStringExtra("IdiomDate"), ToolStartIdioms.ToolStartIdiomsBean.class).getName());
        // Starting the details screen with the same extras shows that idiom's pinyin and antonym.
        Activity details = start(ToolStartIdiomsDetailsActivity.class, opened.getExtras());
        assertEquals("shǒu zhū dài tù", text(details, R.id.startidioms_details_pingyin));
        assertEquals("随机应变", text(details, R.id.startidioms_details_antonym));
    }

    @Test
    public void quizAnswersAreCheckedAndCountedOnTheAdvancedLevels() {
        loadConfig();
        Activity quiz = host(new ToolAndwerIdiomsFragment(), cate("2"));
        expect("第一题");
        // 画 is the right answer to the first question, after which the page offers 下一题.
        tap("画");
        expect("回答正确");
        tap("下一题");
        expect("第二题");
        // 守株待兔 asks for its second character (株): 面 is wrong.
        tap("面");
        expect("回答错误");

        Activity levels = host(new ToolAdvExamFragment(), null);
        // The quiz left two answers, one of them right, so the levels page shows 2题 in total and
        // 1题 right.
        until("the levels", () -> "2题".equals(text(levels, R.id.historyCountTv)));
        assertEquals("1题", text(levels, R.id.rightCountTv));
        assertNotNull(find("初出茅庐"));
        tap("开始答题");
        assertEquals(ToolStartIdiomsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void fontQuizMarksTheChoiceAndMovesOn() {
        Activity entry = host(new ToolDistinguishFragment(), null);
        tap("开始分辨");
        Intent opened = nextStarted();
        assertEquals(ToolDistinguishActivity.class.getName(), opened.getComponent().getClassName());

        // The quiz is started with the entry's extras, and its title reads 第1题 until a choice is
        // made.
        Activity quiz = start(ToolDistinguishActivity.class, opened.getExtras());
        until("the question", () -> "— 第1题 —".equals(text(quiz, R.id.answeridioms_title)));
        tap("作");
        // The tapped character is still shown after the tap; after 600 ms the quiz moves on to
        // question 2 in the same activity.
        assertNotNull(find("作"));
        settle(600);
        until("the next question", () -> "— 第2题 —".equals(text(quiz, R.id.answeridioms_title)));
        // Moving on starts no other activity.
        assertNull(nextStarted());
    }
}
