/*
 * A full-screen result dialog that shows either a win or a fail layout. showWinning stores the
 * WinningProbabilityBean and sets isWinner from its flag before showing, so initView and onResume
 * can read both. initView binds the views and, for a winner with a bean, starts a per-second
 * countdown from getX_time. onResume then switches the content for a loss and fills in the money
 * and duration. The countdown, a close click or an open click all end in dismissAndCancelTimer.
 * The dismissible flag is true from initView until dismissal and is exposed through isDismissible.
 */
package com.quateto.shenguanji.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.quateto.base.BaseDialogFragment;
import com.quateto.shenguanji.R;
import com.garrilix.ad.msdk.presenter.AdPresenter;
import com.garrilix.common.bean.WinningProbabilityBean;

import java.lang.reflect.Field;

import unnamed.Logger;
import unnamed.TimeFormatter;

public class WithdrawalResultDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    private String TAG = "RandomRedPackDialogFragment";

    private View closeView;
    LottieAnimationView lottieBg;
    View openLayout;
    /**
     * Defaults to true, so without showWinning the win layout is shown but no countdown starts.
     */
    private boolean isWinner = true;
    WinningProbabilityBean winningBean;
    private Activity activity;
    private OnResultListener listener;
    private CountDownTimer countDownTimer;
    /**
     * Decremented on each tick; the displayed value is taken before the decrement.
     */
    private int remainingSeconds;
    /**
     * Guard that stops startCountDown from running a second timer.
     */
    private boolean timerRunning;
    private boolean dismissible;

    private ImageView topImage;
    private ImageView centerImage;
    private LinearLayout centerTextLayout1;
    private LinearLayout centerTextLayout4;
    private LinearLayout centerTextLayout6;
    private TextView centerText2;
    private TextView centerText3;
    private TextView timeText;
    private TextView btnText;
    private TextView moneyText;

    private void startCountDown() {
        // A running countdown is kept as is; cancelTimer clears this flag so a new one can start.
        if (timerRunning) {
            return;
        }
        cancelTimer();
        timerRunning = true;
        // The total duration is remainingSeconds in milliseconds, ticking each second. With 3
        // seconds, the first tick shows the time for 3, then for 2, and onFinish fires at about 3
        // s.
        countDownTimer = new CountDownTimer(remainingSeconds * 1000, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The UI write is skipped once the activity is finishing, but the count still goes
                // down.
                if (!isActivityFinished() && timeText != null) {
                    timeText.setText(TimeFormatter.format(remainingSeconds));
                }
                remainingSeconds--;
            }

            @Override
            public void onFinish() {
                // If the activity is already finished, the timer ends silently, without onClose or
                // dismissal.
                if (isActivityFinished()) {
                    return;
                }
                if (timeText != null) {
                    timeText.setText("00:00");
                }
                // Expiry is reported as onClose, the same as tapping the close button.
                if (listener != null) {
                    listener.onClose();
                }
                dismissAndCancelTimer();
            }
        };
        countDownTimer.start();
    }

    private void cancelTimer() {
        Logger.d(TAG, "cancelTimerOut");
        timerRunning = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void dismissAndCancelTimer() {
        cancelTimer();
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared after the dismiss attempt, so isDismissible reports false even if the dismiss
        // threw.
        dismissible = false;
    }

    public static WithdrawalResultDialogFragment newInstance() {
        WithdrawalResultDialogFragment fragment = new WithdrawalResultDialogFragment();
        Bundle args = new Bundle();
        // The arguments bundle is empty.
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    public static String formatDuration(int seconds) {
        // Splits the value into hours, minutes and seconds and omits zero parts. For 3725: hours
        // 1, leaving 125; minutes 2, leaving 5; result "1小时2分5秒". For 3600 the result is "1小时".
        // Zero or any negative input gives an empty string, because integer division truncates
        // toward zero.
        int hours = seconds / 3600;
        int remainingSeconds = seconds - (hours * 3600);
        int minutes = remainingSeconds / 60;
        remainingSeconds -= (minutes * 60);
        StringBuffer time = new StringBuffer();
        if (hours > 0) {
            time.append(hours + "小时");
        }
        if (minutes > 0) {
            time.append(minutes + "分");
        }
        if (remainingSeconds > 0) {
            time.append(remainingSeconds + "秒");
        }
        return time.toString();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.closeIv:
                if (listener != null) {
                    listener.onClose();
                }
                dismissAndCancelTimer();
                break;
            case R.id.openLay:
                if (listener != null) {
                    // Passes 1 for a win and 0 for a loss.
                    listener.onOpen(isWinner ? 1 : 0);
                }
                dismissAndCancelTimer();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_withdrawal_qualification_result;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Covers every dismissal path, including back or outside taps, so the countdown never
        // outlives the dialog.
        dismissible = false;
        cancelTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Relies on the views bound in initView. This runs on every resume, re-applying the layout
        // for the stored result.
        if (isWinner) {
            topImage.setImageResource(R.mipmap.pic_title_gongxi);
            centerImage.setImageResource(R.mipmap.pic_tixian1);
        } else {
            centerTextLayout1.setVisibility(View.INVISIBLE);
            centerText2.setVisibility(View.INVISIBLE);

            centerTextLayout6.setVisibility(View.INVISIBLE);
            centerTextLayout4.setVisibility(View.VISIBLE);

            centerText3.setVisibility(View.VISIBLE);

            topImage.setImageResource(R.mipmap.pic_title_gongxi_fails);
            centerImage.setImageResource(R.mipmap.pic_tixian2);
            btnText.setText("继续玩");
            // Losers get no button pulse and no Lottie background.
            openLayout.setAnimation(null);
            lottieBg.cancelAnimation();
            lottieBg.setVisibility(View.INVISIBLE);
        }

        // With no bean, the money and time texts keep their layout values. This duration text is
        // replaced by the countdown format on the next tick.
        if (winningBean != null) {
            moneyText.setText(winningBean.getMoney() + "");
            timeText.setText(formatDuration(winningBean.getX_time()) + "");
        }
    }


    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            showByReflection(manager, tag);
        }
    }

    public void showWinning(@NonNull FragmentManager manager, @Nullable String tag, String text, WinningProbabilityBean winningBean) {
        this.winningBean = winningBean;
        // winningBean and its flag must be non-null. Only "1" counts as a win.
        this.isWinner = winningBean.getFlag().equals("1");
        this.show(manager, tag);
    }

    public void setListener(OnResultListener listener) {
        this.listener = listener;
    }


    @Override
    protected void initView(View view) {
        activity = getActivity();
        Dialog dialog = getDialog();
        if (dialog != null) {
            fullScreen = true;
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT; //使背景横向填满全屏
                params.height = WindowManager.LayoutParams.MATCH_PARENT;    // 使背景纵向填满全屏
                params.gravity = Gravity.TOP; //使背景靠上显示
                //设置屏幕透明度
                window.setDimAmount(0.7f);
                window.setAttributes(params);
            }
            setFullScreen(true);
        }
        // Marks the dialog as dismissible from the moment its view exists.
        dismissible = true;

        closeView = view.findViewById(R.id.closeIv);

        topImage = view.findViewById(R.id.withdrawal_qualification_top);
        centerImage = view.findViewById(R.id.withdrawal_qualification_CenterImg);
        centerTextLayout1 = view.findViewById(R.id.withdrawal_qualification_CenterText);
        centerText2 = view.findViewById(R.id.withdrawal_qualification_CenterText2);
        centerText3 = view.findViewById(R.id.withdrawal_qualification_CenterText3);
        centerTextLayout4 = view.findViewById(R.id.withdrawal_qualification_CenterText4);
        timeText = view.findViewById(R.id.withdrawal_qualification_time);
        btnText = view.findViewById(R.id.withdrawal_qualification_btn_text);
        moneyText = view.findViewById(R.id.withdrawal_qualification_CenterMoney);
        centerTextLayout6 = view.findViewById(R.id.withdrawal_qualification_CenterText6);
        openLayout = view.findViewById(R.id.openLay);
        closeView.setOnClickListener(this);
        openLayout.setOnClickListener(this);
        lottieBg = view.findViewById(R.id.dialog_qualification_dialogLay_Bg);
        lottieBg.loop(true);
        lottieBg.playAnimation();
        closeView.setVisibility(View.VISIBLE);

        // Only winners with a bean get a countdown, so a losing result stays open until a button
        // is tapped.
        if (winningBean != null && isWinner) {
            remainingSeconds = winningBean.getX_time();
            startCountDown();
        }

        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.btn_scale_anim);
        openLayout.setAnimation(animation);
        AdPresenter.getInstance(activity).preload();
    }

    /**
     * 使用反射的方法解决重复show的问题
     */
    @Override
    public void showByReflection(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            Field dismissed =
                    androidx.fragment.app.DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            Field shown =
                    androidx.fragment.app.DialogFragment.class.getDeclaredField("mShownByMe");
            shown.setAccessible(true);
            shown.set(this, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public boolean isDismissible() {
        return dismissible;
    }

    /**
     * onOpen receives 1 after a win and 0 after a loss.
     */
    public interface OnResultListener {/**
     * 关闭弹窗
     */
        void onClose();

        /**
         * 打开奖励
         */
        void onOpen(int flag);
    }

}
