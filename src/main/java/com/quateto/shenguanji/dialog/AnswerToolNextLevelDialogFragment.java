/*
 * Shows a centered confirm/cancel dialog that cannot be cancelled, with the cancel button hidden
 * for the first two seconds. onCreateView styles the window, inflates the layout and calls
 * initViews. initViews wires both buttons to onClick and starts the countdown. onClick tells the
 * optional listener which button was pressed, then dismisses. Countdown state lives in
 * countDownTimer and isCountingDown, which cancelCountdown always resets together; isShowing is
 * set when views are built and cleared by dismissDialog and onDismiss.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quateto.shenguanji.R;

import java.lang.reflect.Field;

public class AnswerToolNextLevelDialogFragment extends DialogFragment implements View.OnClickListener {


    private boolean isShowing;
    private View cancelButton;
    //取消倒计时
    private CountDownTimer countDownTimer;
    //是否正在倒计时
    private boolean isCountingDown;
    public interface AnswerToolListener {
        void onConfirm();
        void onCancel();
    }
    private AnswerToolListener listener;
    public static AnswerToolNextLevelDialogFragment newInstance() {
        AnswerToolNextLevelDialogFragment fragment = new AnswerToolNextLevelDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stops the countdown first so its onFinish cannot touch the button after dismissal;
     * dismissAllowingStateLoss lets this run even after the host has saved its state.
     */
    private void dismissDialog() {
        cancelCountdown();
        dismissAllowingStateLoss();
        isShowing = false;
    }

    private void startCountdown() {
        // Needs cancelButton from initViews; the isCountingDown check keeps a second timer from
        // starting while one is running.
        if (cancelButton != null && !isCountingDown) {
            cancelCountdown();
            isCountingDown=true;
            cancelButton.setVisibility(View.INVISIBLE);
            // Runs 2000 ms with 1000 ms ticks, but onTick does nothing, so the only effect is that
            // the cancel button becomes visible again two seconds after start.
            countDownTimer = new CountDownTimer(2000, 1000) {
                public void onTick(long millisUntilFinished) {
                }
                public void onFinish() {
                    cancelButton.setVisibility(View.VISIBLE);
                    // Clears isCountingDown and drops the timer reference, so a later
                    // startCountdown can run again.
                    cancelCountdown();
                }
            };
            countDownTimer.start();
        }

    }

    private void initViews(View view) {
        isShowing = true;
        cancelButton = view.findViewById(R.id.tv_cancel);
        View confirmButton = view.findViewById(R.id.tv_confirm);
        TextView tvContent=view.findViewById(R.id.tv_content);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // Called last because startCountdown does nothing until cancelButton has been found.
        startCountdown();

    }

    private void cancelCountdown() {
        isCountingDown=false;

        if(countDownTimer!=null) {
            countDownTimer.cancel();
            countDownTimer=null;
        }
    }

    @Override
    public void onClick(View view) {
        // The listener is called before dismissal, and a click on any id, including one not
        // listed, still ends in dismissDialog.
        switch (view.getId()) {
            case R.id.tv_cancel:
                if(listener!=null){
                    listener.onCancel();
                }
                break;
            case R.id.tv_confirm:
                if(listener!=null){
                    listener.onConfirm();
                }
                break;
        }
        dismissDialog();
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
        this.activity=getActivity();
        // Window setup is skipped if either the dialog or the activity is missing; with both
        // cancel flags off, only the two buttons can close the dialog.
        if(dialog!=null&&activity!=null){
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        View view = inflater.inflate(R.layout.dialog_red_pack_answer, container, false);
        initViews(view);
        // Returning true consumes the back key, so it never closes this dialog; other keys fall
        // through to default handling.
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

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        isShowing = false;

    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Removes this fragment in a committed transaction before the normal show; an exception
        // from either step falls back to showSafely.
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.remove(this).commit();
            super.show(manager,tag);
        } catch (Exception e) {
            showSafely(manager, tag);
        }
    }


    // Sets DialogFragment's private show flags by reflection and adds the fragment allowing state loss
    public void showSafely(FragmentManager manager, String tag) {
        // Sets two private DialogFragment fields by name; a missing or inaccessible field only
        // prints a stack trace, and the fragment is still added with commitAllowingStateLoss.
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
     * Reports the field, which follows initViews and the dismiss paths, not a direct query of the
     * Dialog window.
     */
    public boolean isShowing() {
        return isShowing;
    }

    public void setListener(AnswerToolListener listener){
        this.listener=listener;
    }
}
