package com.quateto.market;

import static com.quateto.market.MarketTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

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

import server.StubServer;

/** Question banks, the idiom list and details, the quiz with its answer dialog, and the font quiz. */
@RunWith(RobolectricTestRunner.class)
public class QuestionBankTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Bundle cate(String id) {
        Bundle args = new Bundle();
        args.putString("cate_id", id);
        return args;
    }

    @Test
    public void chosenBankOpensItsIdioms() throws Exception {
        login();
        Activity banks = host(new ToolIdiomThesaurusFragment(), null);
        expect(banks, "初级词库");
        tap(root(banks), "中级词库");
        tap(root(banks), "开始闯关");
        Intent opened = nextStarted();
        assertEquals(ToolStartIdiomsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("2", opened.getStringExtra("cate_id"));
    }

    @Test
    public void banksNeedALogin() throws Exception {
        Activity banks = host(new ToolIdiomThesaurusFragment(), null);
        assertFalse(shows(banks, "初级词库"));
    }

    @Test
    public void idiomListShowsMeaningsAndOpensDetails() throws Exception {
        Activity list = start(ToolStartIdiomsActivity.class, cate("2"));
        expect(list, "守株待兔");
        assertEquals("比喻写文章或讲话时，在关键处用几句话点明实质，使内容生动有力。", text(list, R.id.answerLayTip));
        tap(root(list), "守株待兔");
        assertEquals("比喻死守狭隘经验，不知变通。", text(list, R.id.answerLayTip));

        tap(root(list), "查看详情");
        Intent opened = nextStarted();
        assertEquals(ToolStartIdiomsDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("守株待兔", new Gson().fromJson(opened.getStringExtra("IdiomDate"), ToolStartIdioms.ToolStartIdiomsBean.class).getName());
        Activity details = start(ToolStartIdiomsDetailsActivity.class, opened.getExtras());
        assertEquals("shǒu zhū dài tù", text(details, R.id.startidioms_details_pingyin));
        assertEquals("随机应变", text(details, R.id.startidioms_details_antonym));
    }

    @Test
    public void quizAnswersAreCheckedAndCountedOnTheAdvancedLevels() throws Exception {
        login();
        Activity quiz = host(new ToolAndwerIdiomsFragment(), cate("2"));
        expect(quiz, "第一题");
        tap(root(quiz), "画");
        tap(expectTop("回答正确"), "下一题");
        expect(quiz, "第二题");
        // 守株待兔 asks for its second character (株): 面 is wrong.
        tap(root(quiz), "面");
        expectTop("回答错误");

        Activity levels = host(new ToolAdvExamFragment(), null);
        until("the levels", () -> "2题".equals(text(levels, R.id.historyCountTv)));
        assertEquals("1题", text(levels, R.id.rightCountTv));
        assertTrue(shows(levels, "初出茅庐"));
        tap(root(levels), "开始答题");
        assertEquals(ToolStartIdiomsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void fontQuizMarksTheChoiceAndMovesOn() throws Exception {
        Activity entry = host(new ToolDistinguishFragment(), null);
        tap(root(entry), "开始分辨");
        Intent opened = nextStarted();
        assertEquals(ToolDistinguishActivity.class.getName(), opened.getComponent().getClassName());

        Activity quiz = start(ToolDistinguishActivity.class, opened.getExtras());
        until("the question", () -> "— 第1题 —".equals(text(quiz, R.id.answeridioms_title)));
        tap(root(quiz), "作");
        assertTrue(shows(quiz, "作"));
        settle(600);
        until("the next question", () -> "— 第2题 —".equals(text(quiz, R.id.answeridioms_title)));
        assertNull(nextStarted());
    }
}
