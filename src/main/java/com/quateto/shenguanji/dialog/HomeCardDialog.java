package com.quateto.shenguanji.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.quateto.base.BaseDialogFragment;
import com.quateto.shenguanji.R;

/**
 * The home's card dialogs (layout dialog_home_card): a title, an amount, a line of text, a
 * confirm button and an optional cancel link. Each dialog fills the card in bind() and answers its
 * buttons; isShowing holds from show until the dialog is gone.
 */
public abstract class HomeCardDialog extends BaseDialogFragment {
    protected TextView title;
    protected TextView extra;
    protected TextView content;
    protected TextView confirm;
    protected TextView cancel;
    private boolean showing;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_home_card;
    }

    @Override
    protected void initView(View view) {
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        title = view.findViewById(R.id.dialog_title);
        extra = view.findViewById(R.id.dialog_extra);
        content = view.findViewById(R.id.dialog_content);
        confirm = view.findViewById(R.id.dialog_confirm);
        cancel = view.findViewById(R.id.dialog_cancel);
        confirm.setOnClickListener(v -> onConfirmClick());
        cancel.setOnClickListener(v -> onCancelClick());
        bind();
    }

    /** Fills the card. */
    protected abstract void bind();

    protected abstract void onConfirmClick();

    protected void onCancelClick() {
        close();
    }

    protected void showCard(@NonNull FragmentManager manager, String tag) {
        if (isAdded()) {
            return;
        }
        showing = true;
        show(manager, tag);
    }

    protected void close() {
        showing = false;
        dismissAllowingStateLoss();
    }

    public boolean isShowing() {
        return showing;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        showing = false;
    }
}
