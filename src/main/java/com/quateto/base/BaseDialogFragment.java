package com.quateto.base;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Base of the app's dialogs: inflates getLayoutId() and hands the view to initView, where the
 * dialog already exists.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    /** The dialog's window fills the screen (see setFullScreen). */
    protected boolean fullScreen;

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog sizes its window when shown, so the full-screen size is applied again here.
        setFullScreen(fullScreen);
    }

    /** With true, the window fills the screen with no frame or background of its own. */
    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        Dialog dialog = getDialog();
        if (!fullScreen || dialog == null || dialog.getWindow() == null) {
            return;
        }
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /** Shows the dialog even after the host saved its state. */
    public void showByReflection(@NonNull FragmentManager manager, @Nullable String tag) {
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    /** True while the dialog is on screen and can be dismissed. */
    public boolean isDismissible() {
        Dialog dialog = getDialog();
        return dialog != null && dialog.isShowing();
    }

    public boolean isActivityFinished() {
        Activity activity = getActivity();
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
