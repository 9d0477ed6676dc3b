/*
 * Drives a prize wheel screen: onCreateView inflates the layout, binds the wheel, rule text and
 * remaining-count label, then tells the page callback the view is ready. updatePageData loads the
 * daily limit, the user's used count and the rule tips; startLottery takes a server result, spins
 * the wheel to the slot for its type and lowers the shown remaining count. The wheel reports back
 * through RotateListener: rotateBefore marks a spin as running and notifies the page, and
 * rotateEnd hands the result to the lottery callback by type. The isRotating flag is shared across
 * these steps and is cleared 800 ms after a spin ends.
 */
package com.quateto.shenguanji.view;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quateto.shenguanji.R;
import com.garrilix.common.bean.LotteryPageData;
import com.garrilix.common.bean.LotteryResultData;
import com.garrilix.common.widget.wheelsurfview.RotateListener;
import com.garrilix.common.widget.wheelsurfview.WheelSurfView;

import unnamed.SafeRunnable;
import unnamed.LotteryCallback;
import unnamed.Logger;
import unnamed.PageCallback;
import unnamed.ThreadHelper;
import unnamed.ToastUtil;

public class CircleLotteryView implements View.OnClickListener, RotateListener {
    private RelativeLayout lotteryRootLayout;
    private View rootView;
    private WheelSurfView wheelSurfView;
    private TextView ruleTextView;
    private TextView residueTimesTextView;
    private Activity activity;
    private LotteryResultData resultData;
    private PageCallback pageCallback;
    private LotteryCallback lotteryCallback;
    /**
     * Set on the first rotateBefore of a spin and cleared by updatePageData, by startLottery when
     * no draws remain, or 800 ms after rotateEnd.
     */
    private boolean isRotating;
    private boolean hideBackButton;
    private boolean isVisible = true;
    /**
     * Daily draw limit from the page data; the remaining count shown is this minus userDrawCount,
     * floored at 0.
     */
    private int dayDrawCount;
    /**
     * Draws used, loaded by updatePageData and incremented locally on each startLottery.
     */
    private int userDrawCount;

    public CircleLotteryView(Activity activity, boolean hideBackButton, PageCallback pageCallback, LotteryCallback lotteryCallback) {
        this.activity = activity;
        this.hideBackButton = hideBackButton;
        this.pageCallback = pageCallback;
        this.lotteryCallback = lotteryCallback;
    }

    private void notifyRotateStart() {
        if (pageCallback == null) {
            return;
        }
        pageCallback.onRotateStart();
    }

    private void notifyViewReady() {
        if (pageCallback == null) {
            return;
        }
        pageCallback.onViewReady();
    }

    /**
     * Every UI-touching entry point checks this first so no view or toast work runs once the
     * activity is finishing or destroyed.
     */
    private boolean isActivityGone() {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * 绑定视图
     */
    private void bindViews() {
        // rootView must already be inflated, so this only works when called from onCreateView
        // after the inflate.
        wheelSurfView = rootView.findViewById(R.id.wheelSurfView);
        residueTimesTextView = rootView.findViewById(R.id.residue_times);
        LinearLayout backButton = rootView.findViewById(R.id.back);
        ruleTextView = rootView.findViewById(R.id.circleRuleTv);
        backButton.setOnClickListener(this);
        if (hideBackButton) {
            // The click listener stays attached; hiding only removes the button from the layout.
            backButton.setVisibility(View.GONE);
        }
        wheelSurfView.setRotateListener(this);
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override
    public void rotating(ValueAnimator valueAnimator) {
    }

    @Override
    public void rotateBefore(ImageView imageView) {
        // Repeated calls during one spin notify the page only once.
        if (isRotating) {
            return;
        }
        isRotating = true;
        notifyRotateStart();
    }

    @Override
    public void rotateEnd(int position, String des) {
        if (isActivityGone()) {
            return;
        }
        // Type 1 reports a prize, 2 a retry and 3 an encouragement; any other type, or a missing
        // callback, reports nothing.
        if (resultData != null) {
            if (lotteryCallback != null) {
                int type = resultData.getType();
                switch (type) {
                    case 1:
                        lotteryCallback.onWinPrize(resultData);
                        break;
                    case 2:
                        lotteryCallback.onTryAgain();
                        break;
                    case 3:
                        lotteryCallback.onEncourage(resultData);
                        break;
                }
            }
        }
        // isRotating stays true for 800 ms after the wheel stops, so rotateBefore cannot notify a
        // new spin during that delay.
        ThreadHelper.postDelayed(new SafeRunnable() {
            @Override
            public void run() {
                isRotating = false;
            }
        }, 800);
        Logger.d("CircleLotteryView", "rotateEnd  position = " + position);
    }

    /**
     * 开始抽奖
     */
    public void startLottery(LotteryResultData resultData) {
        if (isActivityGone()) {
            return;
        }
        if (resultData != null) {
            // Counted locally before the server sends fresh page data; with a daily limit of 5 and
            // 4 used, this makes 5 used and the label shows "(0次)".
            userDrawCount++;
            CircleLotteryView.this.resultData = resultData;
            int lotteryType = resultData.getType();
            // Maps the result type to the wheel slot the spin must land on.
            int rotateIndex = getRotateIndex(lotteryType);
            Logger.d("CircleLotteryView", "rotateBefore position = " + rotateIndex + " type " + lotteryType);
            wheelSurfView.startRotate(rotateIndex);
            //剩余抽奖次数
            int residue = dayDrawCount - userDrawCount;
            if (residue < 0) {
                residue = 0;
            }
            if (residue <= 0) {
                // With no draws left the flag is cleared as soon as the spin starts, instead of
                // waiting for rotateEnd.
                isRotating = false;
            }
            residueTimesTextView.setText("(" + residue + "次)");
        }
    }

    public void onShow() {
        isVisible = true;
        Logger.d("CircleLotteryView", "isVisible = " + isVisible);
    }

    public void onHide() {
        // Visibility is only cleared when the back button is hidden; otherwise isVisible stays
        // true.
        if (hideBackButton) {
            isVisible = false;
        }
        Logger.d("CircleLotteryView", "isVisible = " + isVisible);
    }

    public void onCreateView(Bundle savedInstanceState) {
        if (activity == null) {
            return;
        }
        // Inflated with no parent, so the caller must add getRootView() to its own container.
        rootView = LayoutInflater.from(activity).inflate(R.layout.view_circle_lottery, null);
        lotteryRootLayout = rootView.findViewById(R.id.lottery_root);
        bindViews();
        notifyViewReady();
    }

    public void onRequestError(String msg) {
        Logger.i("CircleLotteryView", msg);
        if (isActivityGone()) {
            return;
        }
        if (!TextUtils.isEmpty(msg)) {
            // Messages about used-up or finished draws are only logged; every other error,
            // including an empty one, shows the generic failure toast.
            if (msg.contains("用尽") || msg.contains("全部完成") || msg.contains("明日再来")) {
                return;
            }
        }
        ToastUtil.showToast("获取数据失败，请再试！");
    }

    public void onPause() {

    }

    public void onResume() {

    }

    /**
     * 更新页面数据
     */
    public void updatePageData(LotteryPageData pageData) {
        if (isActivityGone()) {
            return;
        }
        if (pageData != null) {
            // Fresh page data ends any spin lock, so the next rotateBefore will notify again.
            isRotating = false;
            dayDrawCount = pageData.getDay_draws_num();
            userDrawCount = pageData.getUser_draws_num();
            int residue = dayDrawCount - userDrawCount;
            if (residue < 0) {
                residue = 0;
            }
            String tips = pageData.getRotary_table_tips();
            if (!TextUtils.isEmpty(tips)) {
                // Tips are parsed as HTML; empty tips leave the existing rule text unchanged.
                ruleTextView.setText(Html.fromHtml(tips));
            }
            residueTimesTextView.setText("(" + residue + "次)");
        }
    }

    private int getRotateIndex(int lotteryType) {
        // Types 1 and 2 map to slots 1 and 2, type 3 maps to slot 8, and any other type falls back
        // to slot 1.
        int index = 1;
        switch (lotteryType) {
            case 1:
                index = 1;
                break;
            case 2:
                index = 2;
                break;
            case 3:
                index = 8;
                break;
        }
        return index;
    }

    public void onDestroy() {

    }

    public View getRootView() {
        // Returns null until onCreateView has inflated the layout.
        return lotteryRootLayout;
    }

    //提示次数用尽
    public void showNoMoreTimesToast() {
        if (isActivityGone()) {
            return;
        }
        ToastUtil.showToast("本日抽奖次数已用尽");
    }
}
