/*
 * Hosts the home page fragment and routes app-wide events into it. onCreate shows the fragment,
 * checks the configured app status, schedules an update check, starts music and a shared service,
 * and registers for EventBus events, which onDestroy undoes before trimming the cache. Each
 * main-thread subscriber first checks that the activity is not finished and that the fragment
 * exists, then calls one fragment method. Back presses either exit after a second press or load
 * exit tips and show them in a dialog, depending on a feature flag.
 */
package com.quateto.shenguanji.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.quateto.base.AppManager;
import com.quateto.base.BaseFragmentActivity;
import com.quateto.shenguanji.R;
import com.quateto.shenguanji.dialog.ExitAppTipsDialogFragment;
import com.quateto.shenguanji.dialog.StopAppServiceDialogFragment;
import com.quateto.shenguanji.fragment.HomePageFragment;
import com.quateto.shenguanji.model.ExitAppTipsLoader;
import com.quateto.shenguanji.model.RedPacketRequest;
import com.quateto.shenguanji.update.AppUpdateManager;
import com.garrilix.common.app.JlApp;
import com.garrilix.common.bean.AppConfigBean;
import com.garrilix.common.bean.ExitAppTipsBean;
import com.garrilix.common.event.AppUpdateEvent;
import com.garrilix.common.event.GuideFinishEvent;
import com.garrilix.common.event.LoginEvent;
import com.garrilix.common.event.NewUserRedPacketEvent;
import com.garrilix.common.event.TaskDoneEvent;
import com.garrilix.common.event.WxRequestCodes;
import com.garrilix.common.web.WebViewActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppConfigModel;
import unnamed.AppUtils;
import unnamed.BuildInfo;
import unnamed.CacheUtils;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import unnamed.SafeRunnable;
import unnamed.DialogActionListener;
import unnamed.KeyValueStore;
import unnamed.LoginChecker;
import unnamed.Logger;
import unnamed.RedPacketCallback;
import unnamed.ResultCallback;
import unnamed.ServiceManager;
import unnamed.SoundPlayer;
import unnamed.ToastUtil;
import unnamed.ThreadHelper;

public class HomeActivity extends BaseFragmentActivity {
    private AppUpdateManager appUpdateManager;
    private ExitAppTipsDialogFragment exitAppTipsDialog;
    private ExitAppTipsLoader exitAppTipsLoader;
    private HomePageFragment homePageFragment;
    /**
     * Time of the last back press that showed the exit toast; starts at 0, so the first press
     * always shows the toast.
     */
    private long lastBackPressTime;
    /**
     * Last tips bean passed to showExitAppTips, possibly null; the dialog's confirm handler reads
     * it when the user confirms.
     */
    private ExitAppTipsBean tips;
    private String logTag = "DT-HomeActivity";

    /**
     * Ends every activity that AppManager tracks, not just this one, and stops the background
     * music started in onCreate.
     */
    private void exitApp() {
        AppManager.getInstance().finishAllActivities();
        SoundPlayer.stopMusic();
    }

    private void initPlaceholder() {
    }

    /**
     * Defers initUpdateApp by 2000; the from value is forwarded unchanged, "" from onCreate and
     * "3" from onAppUpdateEvent.
     */
    private void postUpdateCheck(final String from) {
        ThreadHelper.postDelayed(new SafeRunnable() {
            @Override // unnamed.SafeRunnable
            public void run() {
                HomeActivity.this.initUpdateApp(from);
            }
        }, 2000L);
    }

    /**
     * The bean is stored before the finished check, so it is kept even when no dialog appears.
     * Users who are not logged in get no dialog and nothing else here responds to the back press.
     */
    private void showExitAppTips(ExitAppTipsBean exitAppTipsBean) {
        this.tips = exitAppTipsBean;
        if (isActivityFinished()) {
            return;
        }
        if (LoginChecker.isLoggedIn()) {
            if (this.exitAppTipsDialog == null) {
                this.exitAppTipsDialog = ExitAppTipsDialogFragment.newInstance();
            }
            // The listener is set again on each call, so a reused dialog always acts on the
            // current tips field.
            this.exitAppTipsDialog.setActionListener(new DialogActionListener() {
                @Override // unnamed.DialogActionListener
                public void onCancel() {
                    HomeActivity.this.exitApp();
                }

                @Override // unnamed.DialogActionListener
                public void onConfirm() {
                    // Refreshes the highlight only when tips exist, isIs_hige() is true and the
                    // fragment is present; otherwise confirming just closes.
                    if (HomeActivity.this.tips == null || !HomeActivity.this.tips.isIs_hige() || HomeActivity.this.homePageFragment == null) {
                        return;
                    }
                    HomeActivity.this.homePageFragment.refreshHighlight();
                }
            });
            // Avoids showing the dialog twice when back is pressed while it is already open;
            // today's date is then not written again.
            if (this.exitAppTipsDialog.isShowing()) {
                return;
            }
            // Today's date is saved under KEY_EXIT_APP_TIPS just before each display.
            KeyValueStore.defaultStore.putString("KEY_EXIT_APP_TIPS", AppUtils.getTodayDate());
            this.exitAppTipsDialog.showWithBean(getSupportFragmentManager(), this.logTag, this.tips);
        }
    }

    private void initUpdateApp(String from) {
        Logger.i(this.logTag, "initUpdateApp ");
        if (isActivityFinished()) {
            return;
        }
        // The update manager is created lazily once and reused by later checks from either caller.
        if (this.appUpdateManager == null) {
            this.appUpdateManager = new AppUpdateManager(this);
        }
        this.appUpdateManager.checkUpdate(from);
    }

    @Override // android.app.Activity
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10000 is handled; it takes the same path as a GuideFinishEvent from
        // the bus.
        if (requestCode != 10000) {
            return;
        }
        onGuideFinishEvent(new GuideFinishEvent());
        Logger.d("GUIDE_DEBUG", "onActivityResult end --");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppUpdateEvent(AppUpdateEvent appUpdateEvent) {
        if (!isActivityFinished() && appUpdateEvent != null && appUpdateEvent.isUpdateAvailable()) {
            postUpdateCheck("3");
        }
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        // When feature 11 is off, the exit dialog path is used. Otherwise two presses within 2000
        // ms exit: a press at 10000 ms stores that time, and a press at 11500 ms gives 1500, which
        // is not above 2000, so exitApp runs.
        if (!AppUtils.isFeatureEnabled(11)) {
            requestExitAppTips();
        } else if (System.currentTimeMillis() - this.lastBackPressTime > 2000) {
            ToastUtil.showToast(getString(R.string.exit_app) + "成语密探");
            this.lastBackPressTime = System.currentTimeMillis();
        } else {
            exitApp();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindWxEvent(LoginEvent loginEvent) {
        // The event's request code is a string, so the integer bind code is turned into a string
        // for comparison. An empty openId is ignored.
        if (!isActivityFinished() && loginEvent != null && this.homePageFragment != null && !TextUtils.isEmpty(loginEvent.getOpenId()) && TextUtils.equals(loginEvent.getRequestCode(), "" + WxRequestCodes.CODE_BIND_WX)) {
            this.homePageFragment.bindWechat(loginEvent.getOpenId());
        }
    }

    @Override // com.quateto.base.BaseFragmentActivity, androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, androidx.core.app.ComponentActivity, android.app.Activity
    protected void onCreate(Bundle bundle) {
        // Order matters: the fragment must exist before checkAppStatus may finish the activity or
        // subscribers may reach it. Registration here is paired with unregister in onDestroy.
        super.onCreate(bundle);
        setContentView(R.layout.activity_fragment);
        showHomePage();
        checkAppStatus();
        postUpdateCheck("");
        SoundPlayer.playMusic();
        EventBus.getDefault().register(this);
        ServiceManager.getInstance().start();
        initPlaceholder();
    }

    @Override // com.quateto.base.BaseFragmentActivity, androidx.fragment.app.FragmentActivity, android.app.Activity
    protected void onDestroy() {
        // The service, bus registration and cache trim are undone here in reverse order of setup.
        super.onDestroy();
        ServiceManager.getInstance().stop();
        EventBus.getDefault().unregister(this);
        trimCache();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuideFinishEvent(GuideFinishEvent guideFinishEvent) {
        if (!isActivityFinished() && guideFinishEvent != null && this.homePageFragment != null) {
            this.homePageFragment.onGuideFinished();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewUserRedPacketEvent(NewUserRedPacketEvent newUserRedPacketEvent) {
        if (isActivityFinished()) {
            return;
        }
        if (newUserRedPacketEvent != null) {
            // The request's success callback checks again whether the activity is finished, in
            // case it finishes before the callback runs.
            new RedPacketRequest(new RedPacketCallback() {
                @Override // unnamed.RedPacketCallback
                public void onError(String errMsg) {
                    Logger.w(HomeActivity.this.logTag, "errMsg = " + errMsg);
                }

                @Override // unnamed.RedPacketCallback
                public void onSuccess(float gold, String did) {
                    Logger.w(HomeActivity.this.logTag, "gold = " + gold + " did = " + did);
                    if (HomeActivity.this.isActivityFinished()) {
                        return;
                    }
                    // The shared config's user is marked as not new (0) only when both config and
                    // user data exist, then the fragment's balance is refreshed.
                    AppConfigBean appConfigBean = AppConfigModel.config;
                    if (appConfigBean != null && appConfigBean.getUserData() != null) {
                        AppConfigModel.config.getUserData().setIsNew(0);
                    }
                    if (HomeActivity.this.homePageFragment != null) {
                        HomeActivity.this.homePageFragment.refreshBalance();
                    }
                }
            }).execute();
            // The red packet view is refreshed right after execute() is called, without waiting
            // for the request's result.
            if (this.homePageFragment != null) {
                this.homePageFragment.refreshRedPacket();
            }
        }
    }

    @Override // com.quateto.base.BaseFragmentActivity, android.app.Activity
    protected void onResume() {
        super.onResume();
        // Clears the app-wide paused flag each time this screen comes back to the front.
        JlApp.getInstance().setPaused(false);
    }

    @Override // com.quateto.base.BaseFragmentActivity, android.app.Activity
    protected void onStop() {
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskDoneEvent(TaskDoneEvent taskDoneEvent) {
        if (!isActivityFinished() && taskDoneEvent != null && this.homePageFragment != null) {
            // Each of the three task codes maps to one fragment action; any other task type is
            // ignored.
            if (taskDoneEvent.getTaskType() == WxRequestCodes.CODE_TASK_FIRST) {
                this.homePageFragment.handleTaskResult(taskDoneEvent.getTaskResult());
            } else if (taskDoneEvent.getTaskType() == WxRequestCodes.CODE_TASK_SECOND) {
                this.homePageFragment.showTaskDone();
            } else if (taskDoneEvent.getTaskType() == WxRequestCodes.CODE_TASK_THIRD) {
                this.homePageFragment.resetTasks();
            }
        }
    }

    private void requestExitAppTips() {
        // One loader and callback are kept and reused; each back press triggers a new load for the
        // build's channel.
        if (this.exitAppTipsLoader == null) {
            this.exitAppTipsLoader = new ExitAppTipsLoader(new ResultCallback<ExitAppTipsBean>() {
                @Override // unnamed.ResultCallback
                public void onSuccess(ExitAppTipsBean exitAppTipsBean, int code) {
                    HomeActivity.this.showExitAppTips(exitAppTipsBean);
                }

                @Override // unnamed.ResultCallback
                public void onError(String message, int code) {
                    // On error, showExitAppTips gets null, so the dialog can still open, but
                    // confirming will not refresh the highlight.
                    HomeActivity.this.showExitAppTips(null);
                }
            });
        }
        this.exitAppTipsLoader.load(BuildInfo.getInstance().getChannel());
    }

    private void checkAppStatus() {
        // Status 2 shows a dialog that keeps the app running. Status 3 opens the stop URL in a web
        // view and closes this screen. Any other status does nothing. Both branches require a
        // non-empty stop URL before showing anything.
        if (AppConfigModel.config.getApp_status() == 2) {
            String app_stop_url = AppConfigModel.config.getApp_stop_url();
            if (!TextUtils.isEmpty(app_stop_url)) {
                StopAppServiceDialogFragment stopDialog = StopAppServiceDialogFragment.newInstance();
                // The dialog is shown only if its view is not yet ready. The confirm listener is
                // attached afterwards either way.
                if (!stopDialog.isViewReady()) {
                    stopDialog.showWithContent(getSupportFragmentManager(), this.logTag, app_stop_url);
                }
                stopDialog.setConfirmListener(new OnConfirmListener() {
                    @Override // com.lxj.xpopup.interfaces.OnConfirmListener
                    public void onConfirm() {
                        // Confirm closes this screen only if the status is 3 when the user taps,
                        // which means the config changed after the check that chose this branch.
                        if (AppConfigModel.config.getApp_status() == 3) {
                            HomeActivity.this.finish();
                        }
                    }
                });
            }
        } else if (AppConfigModel.config.getApp_status() == 3) {
            String app_stop_url = AppConfigModel.config.getApp_stop_url();
            if (!TextUtils.isEmpty(app_stop_url)) {
                Intent intent = new Intent(this, WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("Url", app_stop_url);
                bundle.putString("Title", "");
                bundle.putString("Task", "H5");
                intent.putExtras(bundle);
                startActivity(intent);
            }
            // Runs even when the URL is empty, so status 3 always closes this screen.
            finish();
        }
    }

    private void showHomePage() {
        // The fragment is created once and kept in a field because the event handlers call it
        // directly.
        if (this.homePageFragment == null) {
            this.homePageFragment = HomePageFragment.newInstance();
        }
        loadRootFragment(this.homePageFragment, R.id.content);
    }

    private void trimCache() {
        try {
            int cacheSize = CacheUtils.getCacheSize(this);
            Logger.d(this.logTag, "cache==" + cacheSize);
            // The cache is cleared only when its reported size is above 120, in whatever unit
            // getCacheSize returns. The size is logged again after clearing.
            if (cacheSize > 120) {
                CacheUtils.clearCache(this);
                Logger.d(this.logTag, "cache==" + CacheUtils.getCacheSize(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
