/*
 * Shows the server's withdrawal-task progress on the home card. bind() fills in placeholder text,
 * posts classic/tx_task, and rewrites the card when the reply arrives; confirm only closes the
 * card. Because onDismiss() calls the finish listener, every way the dialog closes reaches
 * onFinish(): the button, and also back or an outside tap when the dialog is cancelable.
 */
package com.quateto.shenguanji.dialog;

import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.garrilix.common.network.ResultRequest;
import com.google.gson.JsonObject;

import java.util.Collections;

import unnamed.ResultCallback;

/**
 * The withdrawal task a won draw opens, as the server counts it: how many right answers are
 * left before the money can be taken. However it closes, the finish listener hears of it.
 */
public class TxTaskDialogFragment extends HomeCardDialog {
    private OnFinishListener listener;

    public static TxTaskDialogFragment newInstance() {
        return new TxTaskDialogFragment();
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }

    public void show(FragmentManager manager, String tag, boolean cancelable) {
        // Cancelability is set before showing, so a cancelable task can be closed with back or an
        // outside tap and still reaches onFinish through onDismiss.
        setCancelable(cancelable);
        showCard(manager, tag);
    }

    @Override
    protected void bind() {
        title.setText("提现任务");
        content.setText("加载中…");
        confirm.setText("继续答题");
        ResultRequest.post("classic/tx_task", Collections.emptyMap(), JsonObject.class, new ResultCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject task, int code) {
                // The reply can arrive after the dialog has closed; with no view left, the reply
                // is dropped rather than written into the card.
                if (getView() == null) {
                    return;
                }
                boolean done = task.get("done").getAsBoolean();
                extra.setText(task.get("money").getAsString() + "元");
                extra.setVisibility(View.VISIBLE);
                int target = task.get("target").getAsInt();
                int progress = task.get("progress").getAsInt();
                // For example, target 5 and progress 3 give the line asking for 2 more right
                // answers, followed by (3/5).
                content.setText(done ? "任务已完成，点击立即提现" : "再答对" + (target - progress) + "题即可提现（" + progress + "/" + target + "）");
                confirm.setText(done ? "立即提现" : "继续答题");
            }

            @Override
            public void onError(String message, int code) {
                // On failure the server's message replaces the loading text, and the button keeps
                // its continue label.
                if (getView() != null) {
                    content.setText(message);
                }
            }
        });
    }

    @Override
    protected void onConfirmClick() {
        close();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onFinish();
        }
    }

    public interface OnFinishListener {
        void onFinish();
    }
}
