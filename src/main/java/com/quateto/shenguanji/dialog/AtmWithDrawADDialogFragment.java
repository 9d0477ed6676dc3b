/*
 * Shows a full-width dialog anchored to the top that cannot be cancelled. It displays a cash
 * amount and a progress bar that fills over about 3.2 seconds, then reports completion.
 * showWithAmount stores the amount before showing so initViews can format it, and initViews then
 * starts the timer. Each tick advances the bar; onFinish fills it and calls finishWithdraw, which
 * notifies the OnConfirmListener and dismisses. Timer state lives in progressTimer and
 * isTimerRunning; cancelTimer resets both, and onDismiss also calls it, so the timer stops however
 * the dialog closes.
 */
package com.quateto.shenguanji.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quateto.shenguanji.R;

import java.lang.reflect.Field;

import unnamed.Logger;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class AtmWithDrawADDialogFragment extends DialogFragment {
    private String TAG="AtmWithDrawADDialogFragment";
    private String amount;
    private boolean isShowing;
    private ProgressBar progressBar;
    private CountDownTimer progressTimer;
    private OnConfirmListener listener;
    private boolean isTimerRunning;
    /**
     * Can be called repeatedly; once the timer is gone, later calls only log and clear the flag.
     */
    private void cancelTimer() {
        Logger.d(TAG, "cancelTimerOut");
        isTimerRunning = false;
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
    }

    private void startTimer() {
        // Returns early while a timer runs, so a repeated initViews does not restart the progress.
        if (isTimerRunning) {
            return;
        }
        cancelTimer();
        isTimerRunning = true;
        // Progress is 100 minus the remaining fraction in percent, truncated. With 2900 ms left,
        // 2900/3200 is 0.906, giving 90 and progress 10; with 200 ms left, 6.25 becomes 6 and
        // progress 94. onFinish then sets 100.
        progressTimer = new CountDownTimer(3200, 300) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Skips UI work once the host is finishing or the fragment is detached.
                if (isActivityGone()) {
                    return;
                }
                if (progressBar != null) {
                    progressBar.setProgress(100 - (int) (millisUntilFinished / 3200f * 100));
                }
            }

            @Override
            public void onFinish() {
                // This early return also skips finishWithdraw, so the listener is not called when
                // the host has already gone.
                if (isActivityGone()) {
                    return;
                }
                if (progressBar != null) {
                    progressBar.setProgress(100);
                }
                // Clears isTimerRunning before finishWithdraw, which calls cancelTimer again.
                cancelTimer();
                finishWithdraw();
            }
        };
        progressTimer.start();
    }

    /**
     * The order is flag cleared, timer stopped, listener notified, then dismissed; any exception
     * from dismissal is caught and printed.
     */
    private void finishWithdraw() {
        isShowing = false;
        cancelTimer();
        if (listener != null) {
            listener.onConfirm();
        }
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initViews(View view) {
        isShowing = true;
        TextView moneyText = view.findViewById(R.id.moneyTv);
        progressBar = view.findViewById(R.id.progress);
        TextView txDesTv = view.findViewById(R.id.txDesTv);
        txDesTv.setText("正在为您打款\n观看视频稍等片刻，马上到账");
        // If the dialog was shown through show rather than showWithAmount, amount is null and the
        // text reads "+null元现金".
        moneyText.setText("+" + amount + "元现金");
        startTimer();
    }


    public static AtmWithDrawADDialogFragment newInstance() {
        AtmWithDrawADDialogFragment fragment = new AtmWithDrawADDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private Activity activity;
    private Dialog dialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialog = getDialog();
        activity = getActivity();
        // Window setup needs both the dialog and the activity. It sets top gravity, full width, a
        // 0.8 dim, and transparent window and decor backgrounds.
        if (dialog != null && activity != null) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.TOP;
            window.setDimAmount(0.8f);
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.getDecorView().setBackgroundColor(0x0);
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        View view = inflater.inflate(R.layout.dialog_tx_guide_ad, container, false);
        initViews(view);
        // The back key is consumed and the dialog cannot be cancelled, so only the timer's
        // completion closes it.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false; //默认返回 false
                }
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Stops the timer so no tick or finish fires against a closed dialog.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        isShowing = false;
        cancelTimer();
    }


    /**
     * Removes this fragment in a committed transaction before the normal show; an exception from
     * either step falls back to showSafely.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            showSafely(manager, tag);
        }
    }

    // Sets DialogFragment's private show flags by reflection and adds the fragment allowing state loss
    public void showSafely(FragmentManager manager, String tag) {
        try {
            Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

        try {
            Field shown = DialogFragment.class.getDeclaredField("mShownByMe");
            shown.setAccessible(true);
            shown.set(this, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    /**
     * Also true before onCreateView has run, because activity is only captured there.
     */
    protected boolean isActivityGone() {
        return activity == null || activity.isDestroyed() || activity.isFinishing() || !isAdded() || isDetached();
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public boolean isShowing() {
        return isShowing;
    }


    /**
     * The amount must be set before show, because initViews reads it when the view is created.
     */
    public void showWithAmount(FragmentManager manager, String tag, String amount) {
        this.amount = amount;
        show(manager, tag);
    }
}
