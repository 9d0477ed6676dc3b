package com.quateto.shenguanji.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quateto.shenguanji.R;

/**
 * A row of a settings-like list: a text on the left, an optional text on the right, and a divider
 * line at the bottom.
 */
public class BarView extends RelativeLayout {
    private final TextView leftText;
    private final TextView rightText;
    private final View line;

    public BarView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_bar, this, true);
        leftText = findViewById(R.id.bar_left);
        rightText = findViewById(R.id.bar_right);
        line = findViewById(R.id.bar_line);
    }

    public void setLeftText(String text) {
        leftText.setText(text);
    }

    public TextView getRightTextView() {
        return rightText;
    }

    public void setLine(boolean show) {
        line.setVisibility(show ? VISIBLE : GONE);
    }
}
