// Stand-in for XPopup (com.lxj.xpopup, not served), called members only.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.leying.cymt.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;

import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * The asConfirm popup. Its layout (bindLayoutId, else xpopup_center_impl_confirm) holds the
 * TextViews tv_title, tv_content, tv_cancel and tv_confirm; empty texts keep the layout's own.
 * Either button dismisses the popup after calling its listener.
 */
public class ConfirmPopupView extends CenterPopupView {
    private final int bindLayoutId;
    private CharSequence title, content, cancelText, confirmText;
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;
    public boolean isHideCancel;

    public ConfirmPopupView(Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    public void setTexts(CharSequence title, CharSequence content, CharSequence cancelText, CharSequence confirmText) {
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    public void setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId != 0 ? bindLayoutId : R.layout.xpopup_center_impl_confirm;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        setText(R.id.tv_title, title);
        setText(R.id.tv_content, content);
        setText(R.id.tv_cancel, cancelText);
        setText(R.id.tv_confirm, confirmText);
        TextView cancel = findViewById(R.id.tv_cancel);
        cancel.setVisibility(isHideCancel ? View.GONE : View.VISIBLE);
        cancel.setOnClickListener(v -> {
            if (cancelListener != null) cancelListener.onCancel();
            dismiss();
        });
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // The confirm button always dismisses here, while XPopup's ConfirmPopupView dismisses
            // after onConfirm only when popupInfo.autoDismiss is set.
            if (confirmListener != null) confirmListener.onConfirm();
            dismiss();
        });
    }

    private void setText(int id, CharSequence text) {
        // An empty text keeps the layout's own text here, while XPopup hides tv_title when the
        // title is empty.
        if (!TextUtils.isEmpty(text)) ((TextView) findViewById(id)).setText(text);
    }
}
