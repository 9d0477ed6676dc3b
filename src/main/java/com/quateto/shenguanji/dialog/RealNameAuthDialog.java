package com.quateto.shenguanji.dialog;

import android.content.Context;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.quateto.shenguanji.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The real-name form: name and resident id. Its action gets 0 when the user closes it, 1 with the
 * name and id when the user submits; the caller dismisses it once the check has passed.
 */
public class RealNameAuthDialog extends CenterPopupView {

    private final Function3<Integer, String, String, Unit> action;

    public RealNameAuthDialog(@NonNull Context context, Function3<Integer, String, String, Unit> action) {
        super(context);
        this.action = action;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_real_name_auth;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        EditText name = findViewById(R.id.et_real_name);
        EditText idCard = findViewById(R.id.et_id_card);
        findViewById(R.id.tv_real_name_close).setOnClickListener(v -> action.invoke(0, "", ""));
        findViewById(R.id.tv_real_name_submit).setOnClickListener(v ->
                action.invoke(1, name.getText().toString().trim(), idCard.getText().toString().trim()));
    }
}
