package com.quateto.shenguanji.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.quateto.shenguanji.R;

import unnamed.KeyValueStore;

/**
 * First launch: the user agreement and privacy terms. Agreeing is kept (KEY_SHOW_GUIDE false, so
 * later launches skip this page) and the splash runs again to load the config and route on;
 * refusing leaves the app.
 */
public class AgreementActivity extends FragmentActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        findViewById(R.id.tv_agree).setOnClickListener(v -> {
            KeyValueStore.instance.putBoolean("KEY_SHOW_GUIDE", false);
            Intent intent = new Intent(this, HomeSplashActivity.class);
            intent.putExtras(getIntent());
            startActivity(intent);
            overridePendingTransition(0, 0);
            finish();
        });
        findViewById(R.id.tv_refuse).setOnClickListener(v -> finish());
    }
}
