/*
 * Shows a credited red packet's amount on the home card and tells an OnConfirmListener once the
 * user acknowledges it. show() stores the bean before showCard(), because bind() reads its money
 * without a null check.
 */
package com.quateto.shenguanji.dialog;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.garrilix.common.bean.RedPackageBean;

import com.lxj.xpopup.interfaces.OnConfirmListener;

/** Shows a red packet the server has credited to the balance. */
public class ShowRedPackDialogFragment extends HomeCardDialog {
    private OnConfirmListener listener;
    private RedPackageBean bean;

    public static ShowRedPackDialogFragment newInstance() {
        return new ShowRedPackDialogFragment();
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public void show(FragmentManager manager, String tag, RedPackageBean bean) {
        this.bean = bean;
        showCard(manager, tag);
    }

    @Override
    protected void bind() {
        // The card is not cancelable, so back and outside taps do nothing and the listener hears
        // only from the confirm button.
        setCancelable(false);
        title.setText("恭喜获得答题红包");
        extra.setText("+" + bean.getMoney() + "元");
        extra.setVisibility(View.VISIBLE);
        content.setText("已存入余额，满额即可提现");
        confirm.setText("开心收下");
    }

    @Override
    protected void onConfirmClick() {
        close();
        if (listener != null) {
            listener.onConfirm();
        }
    }
}
