package com.quateto.shenguanji.update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.garrilix.common.network.ResultRequest;
import com.google.gson.JsonObject;

import java.util.Collections;

import unnamed.AppVersion;
import unnamed.KeyValueStore;
import unnamed.ResultCallback;
import unnamed.ToastUtil;

/**
 * Asks the server for the newest version and offers it when it is newer than the installed one.
 * The start-up check (from "") keeps quiet about a version the user put off; a check the user
 * asked for (from "3") always offers it, or says the app is up to date.
 */
public class AppUpdateManager {
    private static final String KEY_IGNORED = "KEY_UPDATE_IGNORED_VERSION";

    private final Activity activity;
    private AlertDialog dialog;

    public AppUpdateManager(Activity activity) {
        this.activity = activity;
    }

    public void checkUpdate(String from) {
        ResultRequest.post("app/update", Collections.singletonMap("from", from), JsonObject.class, new ResultCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject data, int code) {
                onVersion(data, from);
            }

            @Override
            public void onError(String message, int code) {
                if ("3".equals(from)) {
                    ToastUtil.showToast(message);
                }
            }
        });
    }

    private void onVersion(JsonObject data, String from) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        int version = data.get("version_code").getAsInt();
        boolean quiet = !"3".equals(from);
        if (version <= AppVersion.getVersionCode()) {
            if (!quiet) {
                ToastUtil.showToast("已是最新版本");
            }
            return;
        }
        if ((quiet && KeyValueStore.INSTANCE.getInt(KEY_IGNORED, 0) == version) || (dialog != null && dialog.isShowing())) {
            return;
        }
        String url = data.get("url").getAsString();
        dialog = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + data.get("version_name").getAsString())
                .setMessage(data.get("content").getAsString())
                .setPositiveButton("立即更新", (d, w) -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))))
                .setNegativeButton("以后再说", (d, w) -> KeyValueStore.INSTANCE.putInt(KEY_IGNORED, version))
                .show();
    }
}
