/*
 * Checks a phone number by SMS in two server steps. onCreate wires the send button to sendCode and
 * the submit button to verify. Both post through ResultRequest, whose answers come on the main
 * thread, so the callbacks touch views directly. A successful send starts a sixty-second countdown
 * that keeps the send button disabled, and onDestroy cancels that countdown.
 */
package com.garrilix.common.helper.txauth;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garrilix.common.R;
import com.garrilix.common.event.UserVerifyEvent;
import com.garrilix.common.network.ResultRequest;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import unnamed.ResultCallback;
import unnamed.ToastUtil;

/**
 * The SMS identity check: a code is sent to the phone number and checked by the server. Passing
 * posts UserVerifyEvent with the "position" the page started it with, and closes.
 */
public class MessageAuthActivity extends AppCompatActivity {
    private EditText phoneEdit;
    private EditText codeEdit;
    private TextView sendButton;
    /**
     * Null until a send succeeds; kept only so that onDestroy can cancel it.
     */
    private CountDownTimer resendTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_auth);
        phoneEdit = findViewById(R.id.auth_phone);
        codeEdit = findViewById(R.id.auth_code);
        sendButton = findViewById(R.id.auth_send);
        sendButton.setOnClickListener(v -> sendCode());
        findViewById(R.id.auth_submit).setOnClickListener(v -> verify());
    }

    private void sendCode() {
        // The number is trimmed but not checked here, so an empty one is still posted and the
        // outcome comes back through onSuccess or onError.
        String phone = phoneEdit.getText().toString().trim();
        ResultRequest.post("auth/sms/send", java.util.Collections.singletonMap("phone", phone), JsonObject.class,
                new ResultCallback<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject data, int code) {
                        ToastUtil.showToast("验证码已发送");
                        // The countdown starts only once the send succeeds, so after a failed send
                        // the button stays enabled for another try.
                        startResendTimer();
                    }

                    @Override
                    public void onError(String message, int code) {
                        ToastUtil.showToast(message);
                    }
                });
    }

    private void startResendTimer() {
        sendButton.setEnabled(false);
        resendTimer = new CountDownTimer(60_000, 1000) {
            @Override
            public void onTick(long left) {
                // Integer division drops the remainder, so with 59,400 ms left the button reads 59
                // followed by the suffix.
                sendButton.setText(left / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                sendButton.setEnabled(true);
                sendButton.setText("获取验证码");
            }
        }.start();
    }

    private void verify() {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phoneEdit.getText().toString().trim());
        params.put("code", codeEdit.getText().toString().trim());
        ResultRequest.post("auth/sms/verify", params, JsonObject.class, new ResultCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject data, int code) {
                ToastUtil.showToast("验证成功");
                // The "position" extra is 0 when the starting intent has none; the event goes out
                // before finish so the page that asked can match it to its own code.
                EventBus.getDefault().post(new UserVerifyEvent(getIntent().getIntExtra("position", 0)));
                finish();
            }

            @Override
            public void onError(String message, int code) {
                ToastUtil.showToast(message);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (resendTimer != null) {
            // Stops further ticks, so the timer no longer writes to the button of a destroyed
            // activity.
            resendTimer.cancel();
        }
    }
}
