/*
 * Shows a cancelable settings dialog with the user ID and actions to copy it, toggle sound, open
 * the feedback, privacy policy or user agreement pages in WebViewActivity, or close. onCreateView
 * styles the window and calls initViews. initViews binds every control to onClick and paints the
 * sound button from the stored KEY_AUDIO_ON flag. onClick runs the action for each id and, except
 * for the sound toggle, dismisses afterwards. The sound setting lives in KeyValueStore and
 * defaults to on; toggleAudio flips it, repaints the button and notifies the optional
 * AudioToggleListener.
 */
package com.quateto.shenguanji.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quateto.shenguanji.R;
import com.garrilix.common.app.CommonApp;
import com.garrilix.common.web.WebViewActivity;
import com.garrilix.common.widget.StrokeTextView;

import java.lang.reflect.Field;

import unnamed.AudioToggleListener;
import unnamed.KeyValueStore;
import unnamed.AppConfigModel;
import unnamed.ToastUtil;
import unnamed.BuildInfo;

public class AppSetDialog extends DialogFragment implements View.OnClickListener {

    private boolean isShowing;
    /**
     * Assigned only by showWithFeedbackUrl and read only in openFeedback; if the dialog was shown
     * through show directly, the "Url" extra is null.
     */
    private  String feedbackUrl;
    private TextView audioSwitch;
    /**
     * Puts the user ID from BuildInfo on the system clipboard as plain text, then shows a toast
     * that includes the copied ID.
     */
    private void copyUserId() {
        String uid = BuildInfo.getInstance().getUserId();
        ClipboardManager cm = (ClipboardManager) CommonApp.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cm.setPrimaryClip(ClipData.newPlainText("Label",  uid));
        ToastUtil.showToast("已经复制用户ID:" + uid);
    }

    /**
     * setBounds is required because setCompoundDrawables uses each drawable's existing bounds;
     * getActivity() means this only works while the fragment is attached.
     */
    private void updateAudioText(boolean isOn) {
        if (isOn) {
            audioSwitch.setText("声音：开");
            Drawable top = getActivity().getResources().getDrawable(R.mipmap.icon_voiceon_set);
            top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
            audioSwitch.setCompoundDrawables(null, top, null, null);
        } else {
            audioSwitch.setText("声音：关");
            Drawable top = getActivity().getResources().getDrawable(R.mipmap.icon_voiceoff_set);
            top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
            audioSwitch.setCompoundDrawables(null, top, null, null);
        }

    }

    public static AppSetDialog newInstance() {
        AppSetDialog fragment = new AppSetDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private AudioToggleListener listener;

    private void toggleAudio() {
        // Uses the same default of true as initViews, so with nothing stored yet the first tap
        // turns sound off. The store is written before the label and listener are updated.
        if (KeyValueStore.INSTANCE.getBoolean("KEY_AUDIO_ON", true)) {
            KeyValueStore.INSTANCE.putBoolean("KEY_AUDIO_ON", false);
            updateAudioText(false);
            if (listener != null) {
                listener.onAudioOff();
            }
        } else {
            KeyValueStore.INSTANCE.putBoolean("KEY_AUDIO_ON", true);
            updateAudioText(true);
            if (listener != null) {
                listener.onAudioOn();
            }
        }
    }

    private Activity activity;

    /**
     * Returns early when the host or fragment is gone, since activity is the Intent context and
     * startActivity needs an attached fragment.
     */
    private void openPrivacyPolicy() {
        if (isActivityGone()) {
            return;
        }
        Intent intent = new Intent(activity, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("Url", "https://app-legal.example/xieyi/yinsi/index.html?id=24");
        bundle.putString("Title", "隐私政策");
        bundle.putString("Task", "Login");
        // The extras "Url", "Title", "Task" and "isShowClose" are the keys this class passes to
        // WebViewActivity; the user agreement page sends the same set.
        bundle.putBoolean("isShowClose", false);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private boolean isActivityGone() {
        // Also true when onCreateView has not run yet, because activity is only captured there.
        return activity == null || activity.isDestroyed() || activity.isFinishing() || !isAdded() || isDetached();
    }

    private void openUserAgreement() {
        if (isActivityGone()) {
            return;
        }
        String url=AppConfigModel.config.getUser_agreement_url();
        // A configured agreement address wins; a null or empty value falls back to the built-in
        // address.
        if(TextUtils.isEmpty(url)){
            url = "https://app-legal.example/xieyi/sdyonghu/index.html?id=24";
        }
        Intent intent = new Intent(activity, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("Url",url);
        bundle.putString("Title", "用户协议");
        bundle.putString("Task", "Login");
        bundle.putBoolean("isShowClose", false);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void initViews(View view) {
        isShowing = true;
        TextView myId = view.findViewById(R.id.uid);
        TextView copyId = view.findViewById(R.id.copy_uid);
        ImageView closeBtn = view.findViewById(R.id.close_btn);
        TextView feedBack = view.findViewById(R.id.feed_back);
        StrokeTextView privacy = view.findViewById(R.id.privacy);
        audioSwitch = view.findViewById(R.id.audio_switch);
        StrokeTextView protocol = view.findViewById(R.id.protocol);

        copyId.setOnClickListener(this);
        feedBack.setOnClickListener(this);
        closeBtn.setOnClickListener(this);
        privacy.setOnClickListener(this);
        protocol.setOnClickListener(this);
        audioSwitch.setOnClickListener(this);
        // Reads the same key and default as toggleAudio, so the initial label matches what the
        // first tap will flip.
        updateAudioText(KeyValueStore.INSTANCE.getBoolean("KEY_AUDIO_ON", true));
        myId.setText("用户ID: " + BuildInfo.getInstance().getUserId());
    }

    private void openFeedback() {
        // Marks an inner page as opening in CommonApp before launching; unlike the policy pages,
        // it sends no isShowClose extra and skips the isActivityGone check.
        CommonApp.getInstance().setOpeningInnerPage(true);
        Intent intent = new Intent(activity, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("Url", feedbackUrl);
        bundle.putString("Task", "Login");
        bundle.putString("Title", "用户反馈");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // Copy, feedback, privacy and agreement run their action and then dismiss; audio_switch
        // leaves the dialog open so the new label stays visible.
        switch (view.getId()) {
            case R.id.copy_uid:
                copyUserId();
                dismissDialog();
                break;
            case R.id.feed_back:
                openFeedback();
                dismissDialog();
                break;
            case R.id.close_btn:
                dismissDialog();
                break;
            case R.id.privacy:
                openPrivacyPolicy();
                dismissDialog();
                break;
            case R.id.audio_switch:
                toggleAudio();
                break;
            case R.id.protocol:
                openUserAgreement();
                dismissDialog();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        this.activity = getActivity();
        // Here outside touches and the back key both close the dialog.
        if (dialog != null && activity != null) {
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        View view = inflater.inflate(R.layout.dialog_new_set, container, false);
        initViews(view);
        // The back key goes through dismissDialog so isShowing is cleared along with the close,
        // and the event is consumed.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismissDialog();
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
        // Clears isShowing on every close path, including an outside touch that bypasses
        // dismissDialog.
        super.onDismiss(dialog);
        isShowing = false;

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

    public boolean isShowing() {
        return isShowing;
    }

    /**
     * Assigning the URL after show still works, because feedbackUrl is read only when the feedback
     * control is clicked.
     */
    public void showWithFeedbackUrl(FragmentManager manager, String url, String tag) {
        show(manager, tag);
        feedbackUrl = url;
    }
    /**
     * Clears the flag before dismissing; any exception from dismissAllowingStateLoss is caught and
     * printed.
     */
    public void dismissDialog() {
        this.isShowing = false;
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void setListener(AudioToggleListener listener) {
        this.listener = listener;
    }
}
