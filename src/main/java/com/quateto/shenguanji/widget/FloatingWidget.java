/*
 * Moves an image view around the screen so it bounces off the edges. Once a caller has set the
 * screen size with initScreenSize, refresh starts the first moveStep. moveStep shifts the view's
 * right and bottom edges by stepSize, turns around at the screen bounds, and writes the new
 * position into RelativeLayout margins. It then starts a Timer whose task posts moveStep back to
 * the main thread every intervalMs, so the view keeps moving. hide sets isHidden, and the next
 * tick stops the timer; show clears the flag so a later refresh can start again.
 */
package com.quateto.shenguanji.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.Logger;

public class FloatingWidget extends AppCompatImageView {

    /**
     * Bound to the main looper so moveStep, which changes layout, runs on the UI thread even
     * though the Timer fires on its own thread.
     */
    private final Handler handler;
    private Timer timer;

    private int screenWidth;
    private int screenHeight;

    private int measuredWidth;
    private int measuredHeight;

    /**
     * Horizontal direction: true means the right edge moves toward measuredWidth, false means
     * toward screenWidth.
     */
    private boolean movingRight = false;

    /**
     * Vertical direction: true means the bottom edge moves toward measuredHeight, false means
     * toward screenHeight.
     */
    private boolean movingDown = false;

    /**
     * 这个值越小，视图的移速越快
     */
    private int intervalMs = 10;


    /**
     * 这个值越大，视图的移速越快
     */
    private int stepSize = 2;

    private boolean isTimerRunning;
    /**
     * Set by moveStep and cleared by hide, so refresh only starts movement once per show.
     */
    private boolean isShown;
    /**
     * Checked at the start of each moveStep so a hidden widget stops its own timer on the next
     * tick.
     */
    private boolean isHidden;


    public FloatingWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingWidget(final Context context, final AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        handler = new Handler(Looper.getMainLooper());
        // Starts hidden; the first moveStep makes it visible.
        setVisibility(GONE);
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 获取宽和高的模式，以及测量值
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Without an exact size the view defaults to 100 by 64 dp, and these sizes also set the
        // bounce limits in moveStep.
        if (widthMode == MeasureSpec.EXACTLY) {
            measuredWidth = widthSize;
        } else {
            measuredWidth = dpToPx(100);
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            measuredHeight = heightSize;
        } else {
            measuredHeight = dpToPx(64);
        }

        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * 视图移动速度
     *
     * @param speedRatio 值越大，移动速度越快
     */
    public FloatingWidget setSpeed(final int speedRatio) {
        // Multiplies the current interval, so a ratio of 10 keeps 10 ms and a ratio of 1 gives 100
        // ms. The value is read only when the timer starts, and show or hide reset it to 10.
        intervalMs = intervalMs * (11 - speedRatio);
        return this;
    }

    public FloatingWidget initScreenSize(final Activity activity) {
        if (activity == null) {
            return this;
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = activity.getWindowManager();
        if (null == windowManager) {
            return this;
        }
        Display display = windowManager.getDefaultDisplay();
        if (display == null) {
            return this;
        }
        // Until this runs, both sizes are 0 and moveStep only lays the view out at the top-left
        // corner.
        display.getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        return this;
    }

    public void refresh() {
        // Once moving, further calls do nothing. hide() clears isShown.
        if (isShown) {
            return;
        }
        moveStep();
    }


    public void stopTimer() {
        isTimerRunning = false;
        if (timer != null) {
            timer.cancel();
            // The Timer is discarded after cancel, so startMoving builds a new one next time.
            timer.purge();
            timer = null;
        }
    }

    public void hide() {
        // Also undoes any setSpeed scaling.
        intervalMs = 10;
        isHidden = true;
        isShown = false;
        setVisibility(GONE);
        stopTimer();
    }

    private void moveStep() {
        if (isHidden) {
            setVisibility(GONE);
            isShown = false;
            stopTimer();
            return;
        }
        setVisibility(VISIBLE);
        isShown = true;
        // With no screen size the view is pinned at the origin, but the timer still starts and
        // keeps calling this method.
        if (screenHeight == 0 || screenWidth == 0) {
            layout(0, 0, measuredWidth, measuredHeight);
        } else {
            // Current right and bottom edges are the starting point; e.g. with right 400, step 2
            // and screen width 1080, moving right gives 402.
            int left = getRight();
            int top = getBottom();
            int right;
            int bottom;
            if (movingRight) {
                // Bouncing happens when the right edge would pass measuredWidth, which means the
                // left edge would cross 0; the edge is clamped there and the direction flips.
                if ((left - stepSize) < measuredWidth) {
                    right = measuredWidth;
                    movingRight = false;
                } else {
                    right = (left - stepSize);
                }
            } else {
                if ((left + stepSize) > screenWidth) {
                    right = screenWidth;
                    movingRight = true;
                } else {
                    right = (left + stepSize);
                }
            }

            if (movingDown) {
                if ((top - stepSize) < measuredHeight) {
                    bottom = measuredHeight;
                    movingDown = false;
                } else {
                    bottom = (top - stepSize);
                }
            } else {
                if ((top + stepSize) > screenHeight) {
                    bottom = screenHeight;
                    movingDown = true;
                } else {
                    bottom = (top + stepSize);
                }
            }

            // Margins place the top-left corner, so they are the new right and bottom minus the
            // view size.
            int leftMargin = right - measuredWidth;
            int topMargin = bottom - measuredHeight;
            try {
                // The cast assumes a RelativeLayout parent; any exception hides the widget and
                // stops the timer.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.setMargins(leftMargin, topMargin, 0, 0);
                    setLayoutParams(layoutParams);
                }
            } catch (Exception e) {
                hide();
                e.printStackTrace();
            }
        }

        startMoving();
    }

    /**
     * 开始移动
     */
    private void startMoving() {
        // Guard against stacking timers, since every moveStep calls this method.
        if (isTimerRunning) {
            return;
        }
        Logger.i("FloatingWidget", "countdown== startTime");
        isTimerRunning = true;
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.post(new Runnable() {

                        @Override
                        public void run() {
                            moveStep();
                        }
                    });
                }
            }
        };
        // Starts immediately and repeats at a fixed delay using the intervalMs value at this
        // moment.
        timer.schedule(timerTask, 0l, intervalMs);
    }

    /**
     * dp转px
     */
    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // e.g. 100 dp at a density of 3.0 gives 300 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, displayMetrics);
    }

    public void show() {
        // Only clears the hidden state and speed; refresh must be called to start movement.
        intervalMs = 10;
        isHidden = false;
    }
}
