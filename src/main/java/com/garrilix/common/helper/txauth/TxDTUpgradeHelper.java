/*
 * Drives one cash-out through the server's prerequisites. startUpgrade stores the upgrade and
 * calls withdraw, and the server's answer either reports success or sends the flow on to a phone
 * check, an SMS check or a WeChat bind. startAuth, onWxCode and onUserVerified are the re-entry
 * points the page calls once a step is done. Each of them retries withdraw with the stored
 * upgrade, so startUpgrade must run before them. Results reach the page only through report.
 */
package com.garrilix.common.helper.txauth;

import android.Manifest;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.garrilix.common.bean.UserUpgradeBean;
import com.garrilix.common.bean.UserWithdrawResultBean;
import com.garrilix.common.network.ResultRequest;
import com.garrilix.common.event.LoginEvent;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.openapi.WXAPI;

import org.greenrobot.eventbus.EventBus;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import unnamed.WechatLoginHelper;
import unnamed.ResultCallback;
import unnamed.ToastUtil;

/**
 * Pays an upgrade's cash out to WeChat. The server asks first for the user's identity and a bound
 * WeChat: results go to the listener as (type, data): 1 paid (UserWithdrawResultBean), 2 the
 * identity is needed (the page asks for the phone permission, then calls startAuth), 3 the
 * identity must come by SMS (MessageAuthActivity). WeChat is asked for a code here, and the page
 * hands it back through onWxCode.
 */
public class TxDTUpgradeHelper {
    private static final String TAG = "TxDTUpgradeHelper";

    private final FragmentActivity activity;
    /**
     * Kotlin's (Int, Any?) -> Unit function type, so a Kotlin lambda fits here; while it is null,
     * report drops every result.
     */
    private Function2<Integer, Object, Unit> resultListener;
    /**
     * Set by startUpgrade. Each withdraw reads its money, and onUserVerified treats null as no
     * upgrade started.
     */
    private UserUpgradeBean upgrade;

    public TxDTUpgradeHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    public void setResultListener(Function2<Integer, Object, Unit> resultListener) {
        this.resultListener = resultListener;
    }

    public void startUpgrade(UserUpgradeBean upgrade) {
        this.upgrade = upgrade;
        withdraw();
    }

    private void withdraw() {
        ResultRequest.post("classic/upgrade/withdraw", Collections.singletonMap("money", upgrade.getMoney()),
                UserWithdrawResultBean.class, new ResultCallback<UserWithdrawResultBean>() {
                    @Override
                    public void onSuccess(UserWithdrawResultBean result, int code) {
                        report(1, result);
                    }

                    @Override
                    public void onError(String message, int code) {
                        // Only 5001 and 5002 lead on: 5001 is reported as type 2 and 5002 asks
                        // WeChat for a code. Any other code, NetworkClient's -1 among them, just
                        // shows the message.
                        if (code == 5001) {
                            report(2, null);
                        } else if (code == 5002) {
                            requestWxCode();
                        } else {
                            ToastUtil.showToast(message);
                        }
                    }
                });
    }

    /** Asks WeChat for an auth code; it comes back as a LoginEvent tagged for this helper. */
    private void requestWxCode() {
        // TAG goes out as the request state and comes back as state, which becomes the
        // LoginEvent's tag so the page can pick out this helper's answer; openId and requestCode
        // stay null.
        WXAPI.create(activity, WechatLoginHelper.WX_APP_ID).sendAuthReq("snsapi_userinfo", TAG, (errCode, code, state) -> {
            if (errCode == 0) {
                EventBus.getDefault().post(new LoginEvent(code, null, null, state));
            } else {
                ToastUtil.showToast("微信授权失败");
            }
        });
    }

    /** One-tap identity check by this phone's own number; without one, the SMS check. */
    public void startAuth() {
        // Null covers a missing permission, a SecurityException and an empty number; in each case
        // type 3 is reported without any request.
        String phone = lineNumber();
        if (phone == null) {
            report(3, null);
            return;
        }
        ResultRequest.post("classic/upgrade/phone_auth", Collections.singletonMap("phone", phone), JsonObject.class,
                new ResultCallback<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject data, int code) {
                        withdraw();
                    }

                    @Override
                    public void onError(String message, int code) {
                        // Any failure of the one-tap check, a network failure included, falls back
                        // to the SMS check.
                        report(3, null);
                    }
                });
    }

    private String lineNumber() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        try {
            String number = activity.getSystemService(TelephonyManager.class).getLine1Number();
            // The ^ anchor strips the prefix only at the start, so "+8612345678901" becomes
            // "12345678901"; a number without the prefix is unchanged.
            return TextUtils.isEmpty(number) ? null : number.replaceFirst("^\\+86", "");
        } catch (SecurityException e) {
            return null;
        }
    }

    public void onWxCode(String code) {
        // Sends the WeChat code to the server to bind the account, then tries the withdrawal
        // again; a failed bind only shows its message.
        ResultRequest.post("classic/upgrade/bind_wx", Collections.singletonMap("code", code), JsonObject.class,
                new ResultCallback<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject data, int c) {
                        withdraw();
                    }

                    @Override
                    public void onError(String message, int c) {
                        ToastUtil.showToast(message);
                    }
                });
    }

    public void onUserVerified() {
        if (upgrade != null) {
            withdraw();
        }
    }

    private void report(int type, Object data) {
        // Answers arrive on the main thread after the request returns, by which time the page may
        // be closing; in that case the listener is skipped.
        if (resultListener != null && !activity.isFinishing() && !activity.isDestroyed()) {
            resultListener.invoke(type, data);
        }
    }
}
