package com.quateto.shenguanji.dialog;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.garrilix.common.bean.ExitAppTipsBean;

import unnamed.DialogActionListener;

/**
 * Asks a user pressing back on the home to stay, with what is left to earn: staying confirms,
 * leaving cancels. A failed load shows the plain question.
 */
public class ExitAppTipsDialogFragment extends HomeCardDialog {
    private DialogActionListener listener;
    private ExitAppTipsBean bean;

    public static ExitAppTipsDialogFragment newInstance() {
        return new ExitAppTipsDialogFragment();
    }

    public void setActionListener(DialogActionListener listener) {
        this.listener = listener;
    }

    public void showWithBean(FragmentManager manager, String tag, ExitAppTipsBean bean) {
        this.bean = bean;
        showCard(manager, tag);
    }

    @Override
    protected void bind() {
        title.setText(bean == null ? "确定要退出吗？" : bean.getTitle());
        content.setText(bean == null ? "明天再来，还有更多红包等你领" : bean.getContent());
        confirm.setText("继续赚钱");
        cancel.setText("残忍退出");
        cancel.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onConfirmClick() {
        close();
        if (listener != null) {
            listener.onConfirm();
        }
    }

    @Override
    protected void onCancelClick() {
        close();
        if (listener != null) {
            listener.onCancel();
        }
    }
}
