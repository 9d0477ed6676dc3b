package com.garrilix.common.widget.wheelsurfview;

import android.animation.ValueAnimator;
import android.widget.ImageView;

/** A lottery wheel's events: the go button was tapped, the wheel turns, it stopped on a slot. */
public interface RotateListener {
    void rotating(ValueAnimator valueAnimator);

    void rotateBefore(ImageView goImg);

    void rotateEnd(int position, String des);
}
