/*
 * A full-screen dimmed dialog that offers two choices, close or open. Tapping either one first
 * notifies the optional OnQualificationListener and then dismisses the dialog. initView sizes the
 * window, starts a looping Lottie animation and a scale animation on the open button, and asks
 * AdPresenter to preload. show first removes this fragment from the manager and then shows it
 * normally; if that throws, it falls back to showByReflection, which adds the fragment with a
 * state-loss-tolerant commit.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.quateto.base.BaseDialogFragment;
import com.quateto.shenguanji.R;
import com.garrilix.ad.msdk.presenter.AdPresenter;

import java.lang.reflect.Field;

import unnamed.Logger;

public class WithdrawalQualificationDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    private String TAG = "RandomRedPackDialogFragment";

    private View closeView;
    private Activity activity;
    private OnQualificationListener listener;
    private CountDownTimer timer;

    /**
     * 关闭弹窗
     */
    private void dismissDialog() {
        // Stops any timer before dismissing. dismissAllowingStateLoss still works after the host
        // has saved its state, and any other exception is only printed, so a late click cannot
        // crash.
        cancelTimer();
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void cancelTimer() {
        Logger.d(TAG, "cancelTimerOut");
        // The timer is nulled after cancelling, so repeated calls do nothing.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onClick(View view) {
        // The listener is told before dismissal. With no listener set, either button just closes
        // the dialog.
        switch (view.getId()) {
            case R.id.closeIv:
                if (listener != null) {
                    listener.onClose();
                }
                dismissDialog();
                break;
            case R.id.openLay:
                if (listener != null) {
                    listener.onOpen();
                }
                dismissDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_withdrawal_qualification;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }


    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Removing first means an instance the manager already holds is not added twice. If
            // the commit or show throws (for example, after state was saved), the reflective path
            // takes over.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            showByReflection(manager, tag);
        }
    }

    @Override
    protected void initView(View view) {
        activity = getActivity();
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog; the window setup is then
        // skipped and only the views are wired.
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
        closeView = view.findViewById(R.id.closeIv);
        View openLayout = view.findViewById(R.id.openLay);
        LottieAnimationView lottieBg = view.findViewById(R.id.openIv);
        lottieBg.loop(true);
        lottieBg.playAnimation();
        closeView.setOnClickListener(this);
        openLayout.setOnClickListener(this);
        closeView.setVisibility(View.VISIBLE);
        // The animation is attached with setAnimation rather than started, so it runs when openLay
        // is next drawn.
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.btn_scale_anim);
        openLayout.setAnimation(animation);
        // An ad preload is requested each time the view is built.
        AdPresenter.getInstance(activity).preload();
    }

    /**
     * 使用反射的方法解决重复show的问题
     */
    @Override
    public void showByReflection(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // These writes set the same DialogFragment flags that show sets. If a field is
            // missing, the error is only printed and the fragment is still added.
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
        // This commit is allowed after onSaveInstanceState, unlike the commit inside show.
        ft.commitAllowingStateLoss();
    }


    /**
     * Replaces any earlier listener; null turns off the callbacks.
     */
    public void setListener(OnQualificationListener listener) {
        this.listener = listener;
    }

    public interface OnQualificationListener {/**
     * 关闭弹窗
     */
        void onClose();

        /**
         * 打开奖励
         */
        void onOpen();
    }

}
