/*
 * Runs the launch screen: a handler-driven progress bar ticks toward 100 while app config loads,
 * and then the screen chooses between a splash ad and direct navigation. Config results arrive
 * through onResult and onFail, which may show the real-name dialog, start the splash ad and
 * preload feed and full-screen ads, or retry the load. The screen leaves through navigateToMain
 * when progress reaches 100 or the ad is dismissed. The flags adRequested, retryPending,
 * accountCancelled and realNameDialogShowing are shared by these callbacks and decide which step
 * runs next.
 */
package com.quateto.shenguanji.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.quateto.base.AppManager;
import com.quateto.base.BaseFragmentActivity;
import com.quateto.shenguanji.R;
import com.quateto.shenguanji.dialog.RealNameAuthCloseDialog;
import com.quateto.shenguanji.dialog.RealNameAuthDialog;
import com.quateto.shenguanji.viewmodel.RealNameAuthViewModel;
import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.ad.msdk.presenter.FeedAdNativeSinglePresenter;
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter;
import com.garrilix.ad.msdk.presenter.SplashAdPresenter;
import com.garrilix.common.app.JlApp;
import com.garrilix.common.bean.AppConfigBean;
import com.garrilix.common.bean.RtaIsTargetBean;
import com.garrilix.tool_cymt.activity.ToolMainActivity;
import com.garrilix.tool_cymt.activity.ToolXiaoMiMainActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import kotlin.Unit;

import unnamed.MessageHandler;
import unnamed.SoundPlayer;
import unnamed.ResultListener;
import kotlin.jvm.functions.Function3;
import unnamed.FailCallback;
import unnamed.KeyValueStore;
import unnamed.AppConfigModel;
import unnamed.DensityHelper;
import kotlin.jvm.functions.Function1;
import unnamed.Analytics;
import unnamed.ToastUtil;
import unnamed.BuildInfo;
import unnamed.RouteNavigator;
import unnamed.ThreadHelper;
import unnamed.SafeRunnable;
import unnamed.RtaHelper;
import unnamed.DismissListener;

public class HomeSplashActivity extends BaseFragmentActivity implements MessageHandler.Listener, ResultListener, FailCallback, DismissListener {

    private String tag = "DT-HomeSplashPresenter";


    private RelativeLayout bottomLayout;
    private TextView desText;

    private FrameLayout adContainer;
    private SplashAdPresenter adPresenter;
    private AppConfigModel splashHelper;
    private RelativeLayout progressLayout;

    private MessageHandler handler = new MessageHandler(this);
    /**
     * Current percent shown on the bar; only updateProgress advances it, and handleMsg passes it
     * back in on each tick.
     */
    private int progress;
    /**
     * Delay in ms before the next tick; updateProgress recomputes it, and real-name success reuses
     * the last value to restart ticking.
     */
    private int intervalTime = 100;

    private ProgressBar progressBar;
    /**
     * Set when a failed config load is retried; requestSplashAd clears it once instead of
     * navigating, so the retry's result decides what happens next.
     */
    private boolean retryPending;
    private TextView uidText;
    /**
     * Read from KEY_SHOW_GUIDE in onCreate, default true; while true, navigateToMain always opens
     * AgreementActivity.
     */
    private boolean showGuide;
    private BasePopupView popupView;

    private ImageView adBottomImage;
    private TextView skipText;
    /**
     * Set by the 11005 failure branch; navigateToMain does nothing while it is true, so the screen
     * stays until all activities are finished.
     */
    private boolean accountCancelled;
    private RtaHelper rtaHelper;
    /**
     * True once the splash ad load has started; later config results then navigate instead of
     * requesting the ad again.
     */
    private boolean adRequested;

    /**
     * Jumps the bar to 100, hides it and clears every pending tick, so updateProgress stops
     * running; onFinishProgress also calls it.
     */
    private void finishProgress() {
        if (isActivityFinished()) return;
        if (desText != null && progressBar != null && progressLayout != null) {
            desText.setText("正在为你努力加载 100%");
            progressBar.setProgress(100);
            progressLayout.setVisibility(View.GONE);
            handler.removeCallbacksAndMessages(null);
        }

    }

    /**
     * True only when user data exists and both sign-in flags in the shared config are on;
     * navigateToAnswerHome uses it to decide whether the login page can be shown.
     */
    private boolean hasSignInConfig() {
        return AppConfigModel.instance.getUserData() != null
            && AppConfigModel.instance.isIs_show_zfb_sign_in()
            && AppConfigModel.instance.isIs_show_wechat_sign_in();

    }

    /**
     * Passes this activity, which implements the result and failure callbacks; retryCount is not
     * read here.
     */
    private void loadSplashData(int retryCount) {
        splashHelper = new AppConfigModel(this);
        splashHelper.load();
    }

    private void routeAfterSplash() {
        if (AppConfigModel.instance.isRta_is_tx() || rtaHelper == null) {
            // TX users, or no RTA helper, skip the RTA check
            navigateToAnswerHome();
        } else {
            rtaHelper.start();
        }
    }

    /**
     * VIP users get no ad preloads.
     */
    private void loadAds() {
        JlApp app = JlApp.getInstance();
        boolean isVip = app.isVip();
        if (!isVip) {
            FeedAdNativeSinglePresenter.Companion.load(HomeSplashActivity.this);
            InterFullSinglePresenter.Companion.load(HomeSplashActivity.this);
        }
    }

    /**
     * Choice 0 finishes the screen and ends the process; any other choice returns without action
     * here.
     */
    private void showExitDialog() {
        XPopup.Builder builder = new XPopup.Builder(this);
        builder.dismissOnTouchOutside(false);
        builder.dismissOnBackPressed(false);
        RealNameAuthCloseDialog dialog = new RealNameAuthCloseDialog(this, new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer choice) {
                if (choice == 0) {
                    HomeSplashActivity.this.finish();
                    System.exit(0);
                }
                return null;
            }
        });
        builder.asCustom(dialog);
        dialog.show();
    }

    /**
     * Advances by a parity-based step. From 0: 0 is even so +5 gives 5, and every later value is
     * odd, so +4 gives 9, 13 and so on up to 81; above 80 it moves by 1 per tick.
     */
    private void updateProgress(int progress) {
        if (isActivityFinished()) return;
        if (desText == null || progressBar == null || progressLayout == null) {
            return;
        }

        this.progress = progress;
        if (this.progress <= 80) {
            if (progress % 2 == 0) {
                this.progress = this.progress + 5;
            } else {
                this.progress = this.progress + 4;
            }
        } else {
            this.progress = this.progress + 1;
        }


        // Reaching 100 stops ticking and navigates, so the bar itself can trigger navigation even
        // if no ad has been shown.
        if (this.progress >= 100) {
            finishProgress();
            navigateToMain();
        } else {
            int enterPage = KeyValueStore.instance.getInt("KEY_TO_MAIN_ACTIVITY", 1);
            String enterHint = enterPage == 1 ? "正在为你努力加载" : "正在为你加载成语题库" + this.progress + "%";
            progressLayout.setVisibility(View.VISIBLE);
            desText.setText(enterHint);
            progressBar.setProgress(this.progress);
            // The progress slows down the closer it gets to 100
            if (this.progress < 10) {
                intervalTime = 80;
            } else if (this.progress < 30) {
                intervalTime = 100;
            } else if (this.progress < 60) {
                intervalTime = 100;
            } else if (this.progress < 85) {
                intervalTime = 100;
            } else if (this.progress < 87) {
                intervalTime = 500;
            } else if (this.progress < 89) {
                intervalTime = 1000;
            } else if (this.progress < 93) {
                intervalTime = 3000;
            } else if (this.progress < 96) {
                intervalTime = 3000;
            } else if (this.progress < 99) {
                // Progress 99 matches no branch, so it keeps the 10000 ms set at 98 before the
                // final tick to 100.
                intervalTime = 10000;
            }
            // While the real-name dialog is open, the tick chain stops here without scheduling;
            // its onSuccess sends the next tick.
            if (realNameDialogShowing) {
                return;
            }
            handler.sendEmptyMessageDelayed(1002, intervalTime);
        }
    }

    /**
     * Opens AgreementActivity when the guide is pending; for enter page 1 it opens one of two tool
     * main screens depending on the device check; for any other value it goes through
     * routeAfterSplash.
     */
    private void navigateToMain() {
        int enterPage = KeyValueStore.instance.getInt("KEY_TO_MAIN_ACTIVITY", 1);
        if (!isActivityFinished() && !accountCancelled) {
            if (showGuide) {
                Intent intent = new Intent(HomeSplashActivity.this, AgreementActivity.class);
                intent.putExtras(new Bundle());
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
            } else if (enterPage == 1) {
                Intent intent;
                JlApp app = JlApp.appContext;
                boolean isXiaomi = app.isXiaomiDevice();
                if (isXiaomi) {
                    intent = new Intent(this, ToolXiaoMiMainActivity.class);
                } else {
                    intent = new Intent(this, ToolMainActivity.class);
                }
                // Forwards the launch extras so the main screen receives whatever started this
                // activity.
                if (getIntent() != null && getIntent().getExtras() != null) {
                    intent.putExtras(getIntent().getExtras());
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
            } else {
                routeAfterSplash();
            }
        }
    }

    /**
     * Shows the uid for 450 ms and then hides it; onResult and onResume both call it.
     */
    private void refreshUid() {
        if (uidText != null) {
            uidText.setVisibility(View.VISIBLE);
            BuildInfo buildInfo = BuildInfo.getInstance();
            uidText.setText(buildInfo.getUid());
        }
        ThreadHelper.postDelayed(new SafeRunnable() {
            @Override
            public void run() {
                if (uidText != null) {
                    uidText.setVisibility(View.GONE);
                }
            }
        }, 450);
    }

    /**
     * Sets the flag before showing the dialog so that a tick already queued stops rescheduling.
     */
    private void showRealNameDialog() {
        realNameDialogShowing = true;
        XPopup.Builder builder = new XPopup.Builder(this);
        builder.dismissOnTouchOutside(false);
        builder.dismissOnBackPressed(false);
        RealNameAuthDialog dialog = new RealNameAuthDialog(this,
                new Function3<Integer, String, String, Unit>() {
                    @Override
                    public Unit invoke(Integer action, String name, String idCard) {
                        // Action 0 means the user declined and gets the exit confirmation; action
                        // 1 submits the entered name and id.
                        if (action == 0) {
                            showExitDialog();
                        } else if (action == 1) {
                            if (realNameViewModel == null) {
                                realNameViewModel = new RealNameAuthViewModel();
                            }
                            realNameViewModel.submit(name, idCard, new RealNameAuthViewModel.Callback() {
                                @Override
                                public void onSuccess() {
                                    // Clearing is_show_real keeps checkRealNameRequired from
                                    // reopening the dialog on a later config result.
                                    AppConfigModel.instance.setIs_show_real(0);
                                    popupView.dismiss();
                                    realNameDialogShowing = false;
                                    // Starts the ad only if it was never started, then restarts
                                    // the tick chain that the open dialog paused.
                                    if (!adRequested) {
                                        requestSplashAd();
                                        loadAds();
                                    }
                                    accountCancelled = false;
                                    handler.sendEmptyMessageDelayed(1002, intervalTime);
                                }

                                @Override
                                public void onError() {
                                }
                            });
                        }
                        return null;
                    }
                });
        builder.asCustom(dialog);
        dialog.show();
        // Stored so onSuccess can dismiss the dialog it was created from.
        this.popupView = dialog;
    }

    /**
     * With enter page 1 and the store switch off, or enter page 0 and the flow switch off, there
     * is no ad and it navigates. Otherwise a guest with page 0 finishes, and anyone else starts
     * the ad; its dismissal comes back through onAdDismiss.
     */
    private void requestSplashAd() {
        int enterPage = KeyValueStore.instance.getInt("KEY_TO_MAIN_ACTIVITY", 1);
        boolean isStoreKpSwitch = AppConfigModel.instance.isStoreKpSwitch();
        boolean isXxlKpSwitch = AppConfigModel.instance.isXxlKpSwitch();
        if (enterPage == 1 && !isStoreKpSwitch) {
            // A retry is in flight, so the flag is used up here instead of navigating; the retry's
            // onResult or onFail will call this again.
            if (retryPending) {
                retryPending = false;
            } else {
                navigateToMain();
            }
        } else if (enterPage == 0 && !isXxlKpSwitch) {
            navigateToMain();
        } else {
            if (enterPage == 0 && JlApp.getInstance().isGuest()) {
                finish();
            } else if (adPresenter != null) {
                adRequested = true;
                JlApp.getInstance().setAdLoading(true);
                adPresenter.loadAd();
                Analytics.getInstance().trackEvent(JlApp.getInstance().getApplicationContext(), "count_splash_load");
            }
        }
    }

    @Override
    public void onAdDismiss() {
        navigateToMain();
    }

    private RealNameAuthViewModel realNameViewModel;
    private boolean realNameDialogShowing = false;

    /**
     * Returns true when the dialog was shown, so callers stop their own flow and let the dialog's
     * success path continue it.
     */
    private boolean checkRealNameRequired() {
        if (AppConfigModel.instance.getIs_show_real() == 1) {
            showRealNameDialog();
            return true;
        }
        return false;
    }


    @Override
    public void handleMsg(Message msg) {
        Log.e(tag, "msg = " + msg.what + " INTERVAL_TIME = " + intervalTime);
        if (msg.what == 1002) {
            updateProgress(progress);
        }
    }

    /**
     * Sets up a full-screen window, binds views, starts ticking and creates the ad presenter, then
     * gates the flow on real name, guide and VIP. Only a non-VIP user past the guide triggers the
     * config load; the others navigate at once.
     */
    @SuppressLint("StringFormatInvalid")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.home_splash_activity);
        rtaHelper = new RtaHelper(this);
        bottomLayout = findViewById(R.id.bottom_lay);
        adContainer = this.findViewById(R.id.ad_splash_content);
        desText = findViewById(R.id.desTv);
        uidText = findViewById(R.id.uid);
        skipText = findViewById(R.id.skip_tv);
        progressBar = findViewById(R.id.progress);
        progressLayout = findViewById(R.id.progressLay);
        adBottomImage = findViewById(R.id.iv_splash_ad_bottom);
        progressBar.setMax(100);
        // The first tick is queued before the real-name check; if the dialog opens, that tick
        // shows 5% and then stops on the dialog flag.
        handler.sendEmptyMessage(1002);
        KeyValueStore kv = KeyValueStore.instance;
        showGuide = kv.getBoolean("KEY_SHOW_GUIDE", true);
        failCount = 0;
        adPresenter = new SplashAdPresenter(HomeSplashActivity.this, adContainer, bottomLayout, this, skipText);
        if (checkRealNameRequired()) return;
        if (!showGuide) {
            JlApp app = JlApp.getInstance();
            if (!app.isVip()) {
                // Enter pages other than 1 restyle the screen: the bottom image depends on the
                // device check, and the bar becomes 275 by 31.5 dp with a 14 or 22 dp top margin.
                int enterPage = kv.getInt("KEY_TO_MAIN_ACTIVITY", 1);
                if (enterPage != 1) {
                    JlApp appContext = JlApp.appContext;
                    boolean isOppo = appContext.isOppoDevice();
                    adBottomImage.setImageResource(isOppo ? R.mipmap.splash_bottom_flow_oppo : R.mipmap.splash_logo);
                    ImageView bgImage = findViewById(R.id.image_bg);
                    bgImage.setImageResource(R.mipmap.bg_start);
                    desText.setTextColor(getColor(R.color.color_5F3301));
                    desText.setTextSize(16f);
                    desText.setText("正在为你加载成语题库" + 0 + "%");
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
                    params.width = DensityHelper.dpToPx(this, 275f);
                    params.height = DensityHelper.dpToPx(this, 31.5f);
                    params.topMargin = DensityHelper.dpToPx(this, isOppo ? 14f : 22f);
                    progressBar.setLayoutParams(params);
                    Drawable loadingDrawable = AppCompatResources.getDrawable(HomeSplashActivity.this, R.drawable.bg_flow_start_loading_progressbar);
                    progressBar.setProgressDrawable(loadingDrawable);
                }
                SoundPlayer.pauseMusic();
                Analytics.getInstance().trackEvent(JlApp.getInstance().getApplicationContext(), "count_splash");
                loadSplashData(1);
            } else {
                navigateToMain();
            }
        } else {
            navigateToMain();
        }
    }


    @Override
    protected void initImmersionBar() {
        ImmersionBar barHelper = ImmersionBar.with(this);
        barHelper.reset();
        barHelper.fitsSystemWindows(true);
        barHelper.statusBarColor("#ffffff");
        barHelper.navigationBarColor("#ffffff");
        barHelper.init();
    }


    /**
     * Counted in onFail and reset in onCreate; generic failures are retried only while it is below
     * 3, so the third failure gets no reload.
     */
    private int failCount;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending ticks so none reach a destroyed activity, then drops the handler
        // reference.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }


    /**
     * The login page is chosen only when sign-in is configured, the login page was not shown
     * before, the user is new and has a non-empty money value; otherwise answer home opens with
     * the launch extras.
     */
    public void navigateToAnswerHome() {
        AppConfigBean.UserDataBean userData = AppConfigModel.instance.getUserData();
        KeyValueStore kv = KeyValueStore.instance;

        if (hasSignInConfig() && !kv.getBoolean("KEY_IS_JUMP_LOGIN_PAGE", false) && userData != null && userData.getIsNew() == 1 && !TextUtils.isEmpty(userData.getMoney())) {
            RouteNavigator.navigate("/b_answer_qy/LoginActivity", null);
        } else {
            RouteNavigator.navigate("/b_answer_qy/AnswerHomeActivity", getIntent().getExtras());
        }
        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    public void onResult(int code, String data) {
        if (isActivityFinished()) return;
        AppConfigBean.UserDataBean userData = AppConfigModel.instance.user_data;
        KeyValueStore kv = KeyValueStore.instance;
        String oldUid = kv.getString("KEY_LAST_UID", "");
        String newUid = BuildInfo.getInstance().getUid();
        // A new user or a changed uid resets the one-time guide flags
        if (userData != null && userData.getIsNew() == 1 && TextUtils.isEmpty(oldUid) || !TextUtils.equals(newUid, oldUid)) {
            kv.putString("KEY_LAST_UID", newUid);
            kv.putBoolean("KEY_IS_JUMP_LOGIN_PAGE", false);
            kv.putBoolean("KEY_ANSWER_HOME_GUIDE", false);
            kv.putBoolean("KEY_ANSWER_SIGNUP_GUIDE", false);
        }
        refreshUid();
        if (!adRequested) {
            // The real-name check comes first so neither ads nor navigation happen before the
            // dialog is passed.
            if (checkRealNameRequired()) return;
            requestSplashAd();
            loadAds();
        } else {
            navigateToMain();
        }
        // A successful result clears the account-cancelled state so navigateToMain works again.
        accountCancelled = false;
    }

    @Override
    public void onFail(int code, String msg) {
        if (isActivityFinished()) return;
        failCount++;
        if (code == 11005) {
            accountCancelled = true;
            if (TextUtils.isEmpty(msg)) {
                ToastUtil.showToast("您已成功注销账号，感谢您的使用！");
            } else {
                ToastUtil.showToast(msg);
            }
            ThreadHelper.postDelayed(new SafeRunnable() {
                @Override
                public void run() {
                    if (isActivityFinished()) return;
                    // Checked again after the delay because the activity may have finished
                    // meanwhile.
                    AppManager.getInstance().finishAllActivities();
                }
            }, 1000);
            return;
        } else if (code == 11006) {
            if (!TextUtils.isEmpty(msg)) {
                ToastUtil.showToast(msg);
            }
            AppManager.getInstance().finishAllActivities();
            return;
        } else if (code == 11007) {
            if (!TextUtils.isEmpty(msg)) {
                ToastUtil.showToast(msg);
            }
            AppManager.getInstance().finishAllActivities();
            return;
        } else if (code == 11003) {
            BuildInfo buildInfo = BuildInfo.getInstance();
            buildInfo.reset();
            retryPending = true;
            loadSplashData(2);
        } else if (failCount < 3) {
            retryPending = true;
            loadSplashData(3);
        }
        // After a reload is scheduled, retryPending makes requestSplashAd skip navigating for
        // enter page 1 with the store switch off, so the screen waits for the retry.
        if (!adRequested) {
            requestSplashAd();
            loadAds();
        } else {
            navigateToMain();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Back and home presses are consumed, so the user cannot leave the splash screen this way.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The ad presenter follows the activity lifecycle through pause, resume and stop.
        if (adPresenter != null) {
            adPresenter.pause();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adPresenter != null) {
            adPresenter.resume();
        }
        // Recreated if missing so routeAfterSplash can still use it after a resume.
        if (rtaHelper == null) rtaHelper = new RtaHelper(this);
        KeyValueStore kv = KeyValueStore.instance;
        int enterPage = kv.getInt("KEY_TO_MAIN_ACTIVITY", 1);
        if (enterPage != 1) {
            Analytics.getInstance().trackEvent(JlApp.appContext, "launchpg_view");
        }
        refreshUid();
    }


    @Override
    protected void onStop() {
        super.onStop();
        if (adPresenter != null) {
            adPresenter.stop();
        }

    }

    @Override
    public void onToken(@NonNull String message) {
        if (isActivityFinished()) return;
        navigateToAnswerHome();
    }

    @Override
    public void onFinishProgress() {
        finishProgress();
    }

    @Override
    public void onRtaResult(@Nullable RtaIsTargetBean result) {
        if (isActivityFinished()) return;
        navigateToAnswerHome();
    }

}
