// Stand-in for XPopup (com.lxj.xpopup, not served), called members only.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lxj.xpopup.enums.PopupAnimation;

/**
 * A popup over the whole activity: this view is the shadow and fills a transparent full-screen
 * dialog (which brings the back key); the layout of getImplLayoutId() sits in a container on it.
 * Hooks: onCreate, beforeShow (before every show), onShow, onDismiss, onDestroy; subclasses may
 * override dismiss as their dismiss hook, as every dismissal goes through it. The popup is a LifecycleOwner: created with its content, resumed while shown,
 * stopped when dismissed, destroyed when dismissed with isDestroyOnDismiss or when its activity
 * is destroyed (a later show builds the content anew).
 */
public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    public PopupInfo popupInfo = new PopupInfo();
    int gravity = Gravity.CENTER;
    private LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private FrameLayout container;
    private View popupImplView;
    private Dialog dialog;
    private boolean created;
    private boolean watchingHost;

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    public View getPopupImplView() {
        return popupImplView;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public boolean isShow() {
        return dialog != null;
    }

    public BasePopupView show() {
        if (dialog != null) return this;
        if (!created) create();
        beforeShow();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(popupInfo.popupWidth > 0 ? popupInfo.popupWidth
                : gravity == Gravity.BOTTOM ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, gravity);
        container.setLayoutParams(lp);
        setBackgroundColor(popupInfo.shadowBgColor);
        dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setCancelable(popupInfo.dismissOnBackPressed);
        dialog.setOnCancelListener(d -> dismiss());
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        dialog.setContentView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dialog.show();
        if (popupInfo.popupAnimation == PopupAnimation.ScaleAlphaFromCenter) {
            container.setAlpha(0f);
            container.setScaleX(0.85f);
            container.setScaleY(0.85f);
            container.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(200).start();
        }
        watchHost();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        onShow();
        return this;
    }

    public void dismiss() {
        if (dialog == null) return;
        Dialog shown = dialog;
        dialog = null;
        shown.dismiss();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        onDismiss();
        if (popupInfo.isDestroyOnDismiss) destroy();
    }

    protected void onCreate() {
    }

    protected void beforeShow() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    protected void onDestroy() {
    }

    private void create() {
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) lifecycle = new LifecycleRegistry(this);
        if (container == null) {
            container = new FrameLayout(getContext()) {
                @Override
                protected void onMeasure(int widthSpec, int heightSpec) {
                    int max = popupInfo.maxWidth;
                    if (max > 0 && MeasureSpec.getSize(widthSpec) > max) {
                        widthSpec = MeasureSpec.makeMeasureSpec(max, MeasureSpec.getMode(widthSpec));
                    }
                    super.onMeasure(widthSpec, heightSpec);
                }
            };
            // taps on the content are not taps outside
            container.setClickable(true);
            addView(container);
            setOnClickListener(v -> {
                if (popupInfo.dismissOnTouchOutside) dismiss();
            });
        }
        container.removeAllViews();
        popupImplView = null;
        if (getImplLayoutId() != 0) {
            popupImplView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), container, false);
            // the content sits in the middle of its container, as XPopup places it
            ((FrameLayout.LayoutParams) popupImplView.getLayoutParams()).gravity = Gravity.CENTER;
            container.addView(popupImplView);
        }
        created = true;
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        onCreate();
    }

    private void destroy() {
        if (!created) return;
        created = false;
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        onDestroy();
    }

    private void watchHost() {
        if (watchingHost || !(getContext() instanceof LifecycleOwner)) return;
        watchingHost = true;
        ((LifecycleOwner) getContext()).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event != Lifecycle.Event.ON_DESTROY) return;
            dismiss();
            destroy();
        });
    }
}
