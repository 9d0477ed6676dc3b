/*
 * Shows a right-or-wrong verdict for an answer and hands control back through an
 * OnConfirmListener. The state and message travel in the fragment's arguments Bundle, which
 * showWithState() writes just before show(), so they survive the fragment being recreated;
 * initView() reads them back. viewReady follows the view's lifecycle: it is set in onViewCreated
 * and cleared in onDestroyView.
 */
package com.quateto.shenguanji.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.quateto.base.BaseDialogFragment;
import com.quateto.shenguanji.R;

import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Tells the user whether the answer was right (state 1) or wrong (state 2); its button goes on to
 * the next question through the confirm listener and closes the dialog.
 */
public class ToolAnswerDialog extends BaseDialogFragment {
    private static final String KEY_STATE = "state";
    private static final String KEY_MSG = "msg";

    private OnConfirmListener confirmListener;
    private boolean viewReady;

    public static ToolAnswerDialog newInstance() {
        ToolAnswerDialog dialog = new ToolAnswerDialog();
        // An empty Bundle is set here so that showWithState() can write into getArguments()
        // without a null check.
        dialog.setArguments(new Bundle());
        return dialog;
    }

    /** True while the dialog's view is up, so it is not shown twice. */
    public boolean isViewReady() {
        return viewReady;
    }

    public void showWithState(FragmentManager manager, String tag, int state, String msg) {
        getArguments().putInt(KEY_STATE, state);
        getArguments().putString(KEY_MSG, msg);
        show(manager, tag);
    }

    public void setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_tool_answer;
    }

    @Override
    protected void initView(View view) {
        // Any state other than 1 is shown as wrong, including a missing key, for which getInt
        // returns 0. For example, state 2 picks the wrong icon and the wrong title.
        boolean right = getArguments().getInt(KEY_STATE) == 1;
        String msg = getArguments().getString(KEY_MSG);
        ImageView icon = view.findViewById(R.id.answer_state_icon);
        TextView title = view.findViewById(R.id.answer_state_title);
        TextView content = view.findViewById(R.id.answer_state_msg);
        icon.setImageResource(right ? R.mipmap.icon_correct : R.mipmap.icon_wrong);
        title.setText(right ? "回答正确" : "回答错误");
        // A non-empty message wins; an empty or null one falls back to the default text for a
        // right or a wrong answer.
        content.setText(!TextUtils.isEmpty(msg) ? msg : right ? "太棒了，继续下一题吧！" : "再接再厉，看看下一题吧！");
        view.findViewById(R.id.answer_confirm).setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        });
        // The dialog is not cancelable, so it closes only through the confirm button, which also
        // fires the listener.
        setCancelable(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewReady = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewReady = false;
    }
}
