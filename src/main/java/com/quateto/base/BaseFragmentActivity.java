package com.quateto.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Base of the app's activities: registers with AppManager and gives each screen its status bar
 * hook.
 */
public abstract class BaseFragmentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        initImmersionBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().removeActivity(this);
    }

    /** Sets the screen's status bar style (ImmersionBar); the default leaves the theme's. */
    protected void initImmersionBar() {
    }

    public boolean isActivityFinished() {
        return isFinishing() || isDestroyed();
    }

    /** Puts the fragment into the container in place of whatever it held. */
    public void loadRootFragment(Fragment fragment, int containerId) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }
}
