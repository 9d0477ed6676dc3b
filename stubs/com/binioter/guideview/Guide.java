// Stand-in for GuideView (com.binioter.guideview, not served), called members only.
package com.binioter.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A mask over the activity with the target left clear and the components placed around it. A tap
 * on the mask dismisses it when autoDismiss is on. The stand-in always takes the target's place in
 * the window, so setShouldCheckLocInWindow changes nothing.
 */
public class Guide {
    private final GuideBuilder builder;
    private MaskView mask;

    Guide(GuideBuilder builder) {
        this.builder = builder;
    }

    public void setShouldCheckLocInWindow(boolean shouldCheckLocInWindow) {
    }

    public void show(Activity activity) {
        if (mask != null) return;
        mask = new MaskView(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : builder.components) {
            mask.addView(component.getView(inflater), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(mask,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.listener != null) builder.listener.onShown();
    }

    public void dismiss() {
        if (mask == null) return;
        ((ViewGroup) mask.getParent()).removeView(mask);
        mask = null;
        if (builder.listener != null) builder.listener.onDismiss();
    }

    private class MaskView extends FrameLayout {
        private final RectF target = new RectF();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        MaskView(Context context) {
            super(context);
            setWillNotDraw(false);
            paint.setColor(Color.argb(builder.alpha, 0, 0, 0));
            setOnClickListener(v -> {
                if (builder.autoDismiss) dismiss();
            });
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            if (builder.targetView != null) {
                int[] at = new int[2];
                int[] me = new int[2];
                builder.targetView.getLocationInWindow(at);
                getLocationInWindow(me);
                target.set(at[0] - me[0], at[1] - me[1], at[0] - me[0] + builder.targetView.getWidth(),
                        at[1] - me[1] + builder.targetView.getHeight());
            }
            float dp = getResources().getDisplayMetrics().density;
            for (int i = 0; i < getChildCount(); i++) {
                Component component = builder.components.get(i);
                View child = getChildAt(i);
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                int fit = component.getFitPosition();
                float x = fit == Component.FIT_CENTER ? target.centerX() - w / 2f : target.left;
                float y = component.getAnchor() == Component.ANCHOR_TOP ? target.top - h : target.bottom;
                int l = Math.round(x + component.getXOffset() * dp);
                int t = Math.round(y + component.getYOffset() * dp);
                child.layout(l, t, l + w, t + h);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            path.addRoundRect(target, builder.corner, builder.corner, Path.Direction.CW);
            canvas.drawPath(path, paint);
        }
    }
}
