/*
 * Shows a level-up card built from a LevelBean and reports the user's choice to an
 * OnResultListener as an int. show() stores the bean before showCard(), so bind() can read it when
 * the card's view is built. Both buttons go through finish(), which closes the card before the
 * listener hears the result.
 */
package com.quateto.shenguanji.dialog;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.garrilix.common.bean.LevelBean;

/** A new level reached: its title and the cash it unlocks; result 1 takes it, 0 gives it up. */
public class OpenLevelDialogFragment extends HomeCardDialog {
    private OnResultListener listener;
    private LevelBean bean;

    public static OpenLevelDialogFragment newInstance() {
        return new OpenLevelDialogFragment();
    }

    public void setListener(OnResultListener listener) {
        this.listener = listener;
    }

    /**
     * The bean must be set before showing, since bind() reads it without a null check.
     */
    public void show(FragmentManager manager, String tag, LevelBean bean) {
        this.bean = bean;
        showCard(manager, tag);
    }

    @Override
    protected void bind() {
        // The card is not cancelable, so back and outside taps cannot end it without a result;
        // only the two buttons do.
        setCancelable(false);
        title.setText("恭喜升到第" + bean.getLevel() + "级");
        extra.setText(bean.getTitle());
        extra.setVisibility(View.VISIBLE);
        content.setText("升级奖励" + bean.getMoney() + "元现金，看视频立即领取");
        confirm.setText("看视频领取");
        cancel.setText("放弃奖励");
        cancel.setVisibility(View.VISIBLE);
    }

    private void finish(int result) {
        close();
        if (listener != null) {
            listener.onResult(result);
        }
    }

    @Override
    protected void onConfirmClick() {
        finish(1);
    }

    @Override
    protected void onCancelClick() {
        finish(0);
    }

    public interface OnResultListener {
        void onResult(int result);
    }
}
