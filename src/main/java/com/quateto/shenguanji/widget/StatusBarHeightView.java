/*
 * Sizes itself from the system status bar height. An XML mode attribute chooses the behaviour.
 * Mode 0 makes the view exactly status-bar tall. Mode 1 keeps normal measuring but pads the top by
 * that height, and any other value does neither.
 */
package com.quateto.shenguanji.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.quateto.shenguanji.R;

public class StatusBarHeightView extends LinearLayout {

    /**
     * In pixels; it stays 0 when the system dimension is not found.
     */
    private int	statusBarHeight;

    /**
     * Read from XML; 0 when the attribute is absent.
     */
    private int							mode;


    public StatusBarHeightView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initStatusBarHeight(attrs);
    }

    private void initStatusBarHeight(@Nullable AttributeSet attrs) {
        //获取status_bar_height资源的ID
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Below API 19 the height is forced to 0, so mode 0 collapses to no height and mode 1 adds
        // no padding.
        if (Build.VERSION.SDK_INT >= 19) {
            if (resourceId > 0) {
                //根据资源ID获取响应的尺寸值
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
        } else {
            statusBarHeight = 0;
        }
        if(attrs != null){
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.Base_StatusBarHeightView);
            // Reads the first attribute of the styleable and falls back to 0.
            mode=a.getInt(0, 0);
            a.recycle();
        }

        if(mode==1){
            // Only the top padding changes; the other three sides are kept.
            setPadding( getPaddingLeft(),statusBarHeight, getPaddingRight(), getPaddingBottom());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {


        if(mode==0){
            // The height ignores the spec and the children, while the width follows the spec as
            // usual.
            setMeasuredDimension(getDefaultSize( getSuggestedMinimumWidth(), widthMeasureSpec), statusBarHeight);
        }else{
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }
}
