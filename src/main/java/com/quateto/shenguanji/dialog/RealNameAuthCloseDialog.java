package com.quateto.shenguanji.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.quateto.shenguanji.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Asked when the real-name form is closed: quitting the app (0) or going back to the form (1,
 * which closes this prompt).
 */
public class RealNameAuthCloseDialog extends CenterPopupView {

    private final Function1<Integer, Unit> choice;

    public RealNameAuthCloseDialog(@NonNull Context context, Function1<Integer, Unit> choice) {
        super(context);
        this.choice = choice;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_real_name_auth_close;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_real_name_quit).setOnClickListener(v -> choice.invoke(0));
        findViewById(R.id.tv_real_name_back).setOnClickListener(v -> {
            dismiss();
            choice.invoke(1);
        });
    }
}
