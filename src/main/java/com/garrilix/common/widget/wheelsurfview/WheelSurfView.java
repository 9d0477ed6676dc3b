/*
 * Draws an eight-slot prize wheel with a round button stacked in its centre, and spins it onto a
 * slot the caller picks. A tap only reaches the listener's rotateBefore, and only while no spin
 * runs; the caller then calls startRotate, which animates the wheel's rotation for three seconds,
 * reports each frame through rotating and, at the end, reports the slot number and its label
 * through rotateEnd. The rotating flag, shared by the tap handler and startRotate, keeps a second
 * spin from starting until the first ends.
 */
package com.garrilix.common.widget.wheelsurfview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A lottery wheel of eight slots (slot 1 at the top, counted clockwise) with a go button in the
 * middle. The button only tells the listener (rotateBefore); the caller decides the slot and calls
 * startRotate, and the wheel turns five rounds onto it and reports rotateEnd.
 */
public class WheelSurfView extends FrameLayout {
    /**
     * Slot labels in clockwise order from the top; their count sets each slot's angle (360 / 8 =
     * 45 degrees) in both drawing and spinning.
     */
    private static final String[] SLOTS = {"体力+2", "再来一次", "金币+50", "体力+5", "现金红包", "金币+100", "体力+1", "金币+10"};
    /**
     * Slots alternate these two fills by index parity.
     */
    private static final int[] COLORS = {0xFFFFD36B, 0xFFFFF1D0};

    private final Wheel wheel;
    private final ImageView goButton;
    private RotateListener rotateListener;
    private boolean rotating;

    public WheelSurfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wheel = new Wheel(context);
        addView(wheel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // 72dp in pixels, e.g. 216 px at density 3, shared by the button and its label.
        int size = (int) (72 * getResources().getDisplayMetrics().density);
        goButton = new ImageView(context);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(0xFFE8453C);
        goButton.setImageDrawable(circle);
        addView(goButton, new LayoutParams(size, size, Gravity.CENTER));
        TextView label = new TextView(context);
        label.setText("抽奖");
        label.setTextColor(Color.WHITE);
        label.setTextSize(18);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(size, size, Gravity.CENTER));
        // The label lies over the button at the same size and takes the taps, so it passes them on
        // to the button's handler.
        label.setOnClickListener(v -> goButton.performClick());
        goButton.setOnClickListener(v -> {
            if (!rotating && rotateListener != null) {
                rotateListener.rotateBefore(goButton);
            }
        });
    }

    public void setRotateListener(RotateListener rotateListener) {
        this.rotateListener = rotateListener;
    }

    /** Turns the wheel onto slot position (1-8). */
    public void startRotate(int position) {
        if (rotating) {
            return;
        }
        rotating = true;
        float slot = 360f / SLOTS.length;
        // Starting from the current angle reduced below 360 keeps each spin between four and six
        // rounds, whatever the wheel turned before.
        float from = wheel.getRotation() % 360;
        // Slot n is centred at (n - 1) * slot clockwise from the top; the wheel turns back by that.
        float to = 360 * 5 + (360 - (position - 1) * slot) % 360;
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(3000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> {
            wheel.setRotation((float) a.getAnimatedValue());
            if (rotateListener != null) {
                rotateListener.rotating(a);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Cleared before rotateEnd so the listener may start the next spin from inside
                // that callback. A position outside 1 to 8 still spins, and then SLOTS[position -
                // 1] throws ArrayIndexOutOfBoundsException here.
                rotating = false;
                if (rotateListener != null) {
                    rotateListener.rotateEnd(position, SLOTS[position - 1]);
                }
            }
        });
        animator.start();
    }

    /** The wheel's face: coloured slots with their names. */
    private static class Wheel extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF oval = new RectF();

        Wheel(Context context) {
            super(context);
            paint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float size = Math.min(getWidth(), getHeight());
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            oval.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
            float slot = 360f / SLOTS.length;
            paint.setTextSize(size / 16);
            for (int i = 0; i < SLOTS.length; i++) {
                paint.setColor(COLORS[i % 2]);
                // Slot i spans around -90 + i * slot (the top, then clockwise).
                canvas.drawArc(oval, -90 + i * slot - slot / 2, slot, true, paint);
                paint.setColor(0xFF843219);
                canvas.save();
                canvas.rotate(i * slot, cx, cy);
                canvas.drawText(SLOTS[i], cx, cy - size * 0.36f, paint);
                canvas.restore();
            }
        }
    }
}
