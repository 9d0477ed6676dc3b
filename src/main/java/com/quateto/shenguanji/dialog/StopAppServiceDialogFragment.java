/*
 * Displays a notice page from the server in a WebView inside a non-cancelable dialog and reports
 * the user's acknowledgement to an OnConfirmListener. showWithContent() is the way to show it,
 * since it stores the url that initView() loads once the view exists. Unlike the home card
 * dialogs, it extends BaseDialogFragment directly with a layout of its own.
 */
package com.quateto.shenguanji.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentManager;

import com.quateto.base.BaseDialogFragment;
import com.quateto.shenguanji.R;

import com.lxj.xpopup.interfaces.OnConfirmListener;

/** The notice of a stopped service: the server's notice page, closed only by its button. */
public class StopAppServiceDialogFragment extends BaseDialogFragment {
    private OnConfirmListener listener;
    private String url;

    public static StopAppServiceDialogFragment newInstance() {
        return new StopAppServiceDialogFragment();
    }

    /** True once the dialog's view is built. */
    public boolean isViewReady() {
        // This reads the fragment's view, so it is false before creation and false again once the
        // view is destroyed.
        return getView() != null;
    }

    public void setConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public void showWithContent(FragmentManager manager, String tag, String url) {
        this.url = url;
        show(manager, tag);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_stop_app_service;
    }

    @Override
    protected void initView(View view) {
        setCancelable(false);
        Dialog dialog = getDialog();
        // A transparent window background lets the layout's own shape show in place of the default
        // dialog frame.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        ((WebView) view.findViewById(R.id.stop_web)).loadUrl(url);
        view.findViewById(R.id.stop_confirm).setOnClickListener(v -> {
            // Dismissing with state loss allowed avoids an exception when the tap lands after the
            // host has saved its state.
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }
}
