/*
 * Runs a quiz. onCreateView builds a DistinguishPresenter with this fragment as its
 * NetworkCallback and requests a question for cateId, and onResult routes each reply by its class
 * name. A ToolDistinguishResult fills the answer list and the four-cell grid and bumps the
 * question counter, while a ToolAnswerIdiomsbBean opens the answer dialog. Tapping an answer marks
 * it right or wrong against currentBean and requests the next question 500 ms later; confirming
 * the dialog also requests one. showDistinguishResult must have set currentBean before any answer
 * is tapped, since onAnswerSelected reads it without a check.
 */
package com.quateto.market.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.quateto.base.BaseFragment;
import com.quateto.shenguanji.dialog.ToolAnswerDialog;
import com.quateto.shenguanji.widget.DistinguishRecycerView;
import com.quateto.shenguanji.widget.FontDistinguishGridView;
import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.common.bean.ItemStringBean;
import com.garrilix.common.bean.ToolAnswerIdiomsbBean;
import com.garrilix.common.bean.ToolidiomAnswer.ToolDistinguishResult;
import com.garrilix.common.network.NetworkClient;
import com.leying.cymt.R;

import java.util.ArrayList;

import com.lxj.xpopup.interfaces.OnConfirmListener;
import unnamed.DistinguishPresenter;
import unnamed.LoginChecker;
import unnamed.SafeRunnable;
import unnamed.ThreadHelper;

/**
 * 分辨字体页面
 */
public class ToolStartDistinguishFragment extends BaseFragment implements DistinguishRecycerView.OnAnswerClickListener, NetworkClient.NetworkCallback {
    /**
     * Category sent with every request. It comes from the "cate_id" argument, with "1" when that
     * key is missing, and stays null when the fragment has no arguments at all.
     */
    private String cateId;
    /**
     * Created on first need and reused for every later dialog.
     */
    private ToolAnswerDialog answerDialog;
    private DistinguishPresenter distinguishPresenter;
    /**
     * The question now on screen; a tapped answer is compared against its right value.
     */
    private ToolDistinguishResult.ToolDistinguishBean currentBean;
    /**
     * Tag under which the answer dialog is shown in the child fragment manager.
     */
    private String tag = getClass().getName();
    private FragmentActivity activity;
    /**
     * Counts the questions shown so far; showDistinguishResult bumps it before writing the title,
     * so the first question reads 第1题.
     */
    int questionNumber = 0;

    DistinguishRecycerView recyclerView;
    ImageView backButton;
    TextView titleText;
    FontDistinguishGridView gridView;

    /**
     * True once the cached activity is missing, finishing or destroyed, or this fragment is no
     * longer attached; the delayed next-question task checks it because it can fire after the user
     * has left.
     */
    private boolean isInvalid() {
        return activity == null || activity.isFinishing() || activity.isDestroyed() ||
                !isAdded() || isDetached();
    }

    private void showAnswerDialog(final int state, String message) {
        // Nothing is shown when the user is not logged in.
        if (LoginChecker.isLoggedIn()) {
            if (answerDialog == null) {
                answerDialog = ToolAnswerDialog.newInstance();
            }
            // Shows only while isViewReady is false; otherwise the dialog keeps the state and
            // message it was first shown with.
            if (!answerDialog.isViewReady()) {
                answerDialog.showWithState(getChildFragmentManager(), tag, state, message);
            }
            // The listener is set on every call, so confirming always triggers a fresh question
            // request.
            answerDialog.setConfirmListener(new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    loadData();
                }
            });
        }
    }

    private void initViews(View view) {
        recyclerView = view.findViewById(R.id.answeridioms_recyclerView);
        backButton = view.findViewById(R.id.answerid_back);
        titleText = view.findViewById(R.id.answeridioms_title);
        gridView = view.findViewById(R.id.answeridioms_grid);

        // Tapped answers arrive in onAnswerSelected.
        recyclerView.setOnClickItemAnswer(this);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    private void loadData() {
        // No request is made before onCreateView has built the presenter.
        if (distinguishPresenter != null) {
            distinguishPresenter.requestDistinguish(cateId);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        View view = inflater.inflate(R.layout.fragment_tool_distinguish_answer, container, false);

        // The presenter must exist before loadData runs below, or the first request would be
        // skipped.
        distinguishPresenter = new DistinguishPresenter(activity, this);
        if (getArguments() != null) {
            cateId = getArguments().getString("cate_id", "1");
        }
        initViews(view);
        loadData();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStatus(boolean isError, int errorCode, String errorMessage) {
        // Every status callback, error or not, re-registers the answer listener; the error values
        // are not used here.
        recyclerView.setOnClickItemAnswer(this);
    }

    @Override
    public void onAnswerSelected(View view, ItemStringBean itemStringBean) {
        // The grid is told which answer was chosen before the correctness check.
        gridView.setFontDateSelect(itemStringBean);

        // Find the views within the selected item view
        TextView answerText = view.findViewById(R.id.idiom_answer);
        ImageView answerIcon = view.findViewById(R.id.idiom_answer_righticon);

        // Exact equals against the right answer, so any difference in spacing or characters counts
        // as wrong.
        boolean isCorrect = itemStringBean.getFontStr().equals(currentBean.getRight());
        if (isCorrect) {
            answerIcon.setVisibility(View.VISIBLE);
            answerIcon.setImageResource(R.mipmap.icon_correct);
            answerText.setBackgroundResource(R.drawable.bg_shape_568990_oval_7);
            gridView.setFontDateBg("对");
        } else {
            answerIcon.setVisibility(View.VISIBLE);
            answerText.setBackgroundResource(R.drawable.bg_shape_c96547_oval_7);
            answerIcon.setImageResource(R.mipmap.icon_wrong);
            gridView.setFontDateBg("错");
        }

        // The same text color is used for right and wrong answers; only the background and icon
        // differ.
        answerText.setTextColor(Color.parseColor("#FBEFD1"));

        // Load the next question after a delay regardless of whether the answer is correct
        if (distinguishPresenter != null) {
            ThreadHelper.postDelayed(new SafeRunnable() {
                @Override
                public void run() {
                    // Runs 500 ms later, when the fragment may be gone, so it returns instead of
                    // touching views.
                    if (isInvalid()) return;
                    loadData();
                    // Clears the 对/错 marking set above by returning the grid to its default
                    // background.
                    gridView.setFontDateBg("默认");
                }
            }, 500);
        }
    }

    @Override
    public void onResult(Object result, int errorCode, String className) {
        // Re-registered on every result, as in onStatus.
        recyclerView.setOnClickItemAnswer(this);

        // className carries the class name of the result, and that name decides how result is
        // cast. A result that matches neither name is ignored.
        if (className.equals(ToolDistinguishResult.class.getName())) {
            ToolDistinguishResult distinguishResult = (ToolDistinguishResult) result;
            if (distinguishResult != null) {
                showDistinguishResult(distinguishResult);
            }
        }
        // Checked as a separate if; because the two class names differ, at most one branch runs
        // for a reply.
        if (className.equals(ToolAnswerIdiomsbBean.class.getName())) {
            ToolAnswerIdiomsbBean answerBean = (ToolAnswerIdiomsbBean) result;
            if (answerBean != null) {
                handleIdiomAnswer(answerBean);
            }
        }
    }

    /**
     * A true flag opens the dialog in state 1 and a false flag in state 2, both with an empty
     * message.
     */
    public void handleIdiomAnswer(ToolAnswerIdiomsbBean answerBean) {
        if (isFragmentInvalid() || answerBean == null) return;
        if (answerBean.getFlag()) {
            showAnswerDialog(1, "");
        } else {
            showAnswerDialog(2, "");
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor("#5A8E83")
                .navigationBarColor("#5A8E83")
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    public void showDistinguishResult(ToolDistinguishResult distinguishResult) {
        // Returns without changing anything while the fragment is invalid or any of the three
        // views is missing.
        if (isFragmentInvalid() || distinguishResult == null || recyclerView == null || titleText == null || gridView == null)
            return;
        currentBean = distinguishResult.getList();
        ArrayList<ItemStringBean> answerList = new ArrayList<>();
        // Each answer string becomes an unselected item, in the order received.
        for (String answer : currentBean.getAnswer_str()) {
            answerList.add(new ItemStringBean(answer, false));
        }
        recyclerView.setIdiomAnswerLists(answerList);

        ArrayList<ItemStringBean> fontList = new ArrayList<>();
        // The grid always gets exactly four cells, word1 to word4 in order.
        fontList.add(new ItemStringBean(currentBean.getWord1(), false));
        fontList.add(new ItemStringBean(currentBean.getWord2(), false));
        fontList.add(new ItemStringBean(currentBean.getWord3(), false));
        fontList.add(new ItemStringBean(currentBean.getWord4(), false));
        gridView.setFontDateList(fontList);

        questionNumber++;
        // For example, the third result shown gives "— 第3题 —".
        titleText.setText("— 第" + questionNumber + "题 —");
    }
}
