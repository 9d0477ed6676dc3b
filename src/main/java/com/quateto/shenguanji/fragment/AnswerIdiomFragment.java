/*
 * Runs the idiom-answering screen. onCreateView builds an IdiomPresenter with this fragment as its
 * IdiomView, adds the presenter's two views to the root layout, and registers the lottery and
 * permission launchers. The presenter then calls back through the IdiomView methods here to open
 * dialogs, ads and toasts. Main-thread EventBus events for login, user verify and continue send
 * work back to the presenter or to TxDTUpgradeHelper. Rewards held back behind an ad wait in
 * pendingCoins, pendingText and pendingUpgrade until the matching continue position or dialog
 * callback uses them.
 */
package com.quateto.shenguanji.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.quateto.base.BaseFragment;
import com.quateto.market.fragment.IdiomGuideDialogFragment;
import com.quateto.shenguanji.R;
import com.quateto.shenguanji.activity.LotteryActivity;
import com.quateto.shenguanji.dialog.OpenLevelDialogFragment;
import com.quateto.shenguanji.dialog.RandomRedPackDialogFragment;
import com.quateto.shenguanji.dialog.ShowRedPackDialogFragment;
import com.quateto.shenguanji.dialog.TxTaskDialogFragment;
import com.quateto.shenguanji.dialog.WithdrawalResultDialogFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.ad.msdk.presenter.AdPresenter;
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter;
import com.garrilix.answerqy.ui.dialog.AddLifeDialogFragment;
import com.garrilix.answerqy.ui.dialog.TakeMoneySuccessDialog;
import com.garrilix.answerqy.ui.dialog.WithdrawSuccessDialog;
import com.garrilix.common.app.JlApp;
import com.garrilix.common.bean.LevelBean;
import com.garrilix.common.bean.LiveBean;
import com.garrilix.common.bean.LiveInfoBean;
import com.garrilix.common.bean.RedPackageBean;
import com.garrilix.common.bean.UserUpgradeBean;
import com.garrilix.common.bean.UserWithdrawResultBean;
import com.garrilix.common.bean.WinningProbabilityBean;
import com.garrilix.common.event.UserVerifyEvent;
import com.garrilix.common.event.ContinueEvent;
import com.garrilix.common.event.LoginEvent;
import com.garrilix.common.event.WxRequestCodes;
import com.garrilix.common.helper.txauth.MessageAuthActivity;
import com.garrilix.common.helper.txauth.TxDTUpgradeHelper;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ConfigHelper;
import unnamed.SoundPlayer;
import unnamed.LoginChecker;
import unnamed.Logger;
import unnamed.IdiomView;
import unnamed.KeyValueStore;
import unnamed.DensityHelper;
import unnamed.SafeRunnable;
import unnamed.IdiomPresenter;
import unnamed.Analytics;
import unnamed.ToastUtil;
import unnamed.ThreadHelper;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class AnswerIdiomFragment extends BaseFragment implements IdiomView {

    /**
     * Each dialog field is created on first use and then reused, and most callers show it only
     * when it is not already showing, so repeated calls do not stack copies.
     */
    private AddLifeDialogFragment addLifeDialog;
    /**
     * Created by the first showAd call and kept for every later ad request.
     */
    private AdPresenter adHelper;
    private RandomRedPackDialogFragment randomRedPackDialog;
    private ShowRedPackDialogFragment redPackDialog;
    /**
     * Stays null until the take-money popup is confirmed, so the login-code, user-verify and
     * permission paths do nothing before that.
     */
    private TxDTUpgradeHelper txUpgradeHelper;
    private OpenLevelDialogFragment openLevelDialog;
    /**
     * Used both as the log tag and as the fragment-manager tag for most dialogs shown here.
     */
    private String fragmentTag = "AnswerFragment";
    private TxTaskDialogFragment txTaskDialog;
    IdiomGuideDialogFragment guideDialog;

    private View presenterView;
    private WithdrawalResultDialogFragment withdrawalResultDialog;
    private View bottomView;
    private FragmentActivity activity;
    private IdiomPresenter presenter;
    /**
     * Coins from the latest random red pack that have not been received yet; zero means none are
     * pending.
     */
    private int pendingCoins;
    /**
     * Text waiting for the CODE_TEXT continue event; it is reset to an empty string once shown.
     */
    private String pendingText;
    /**
     * Upgrade data kept from showUpgradeSuccess so that onTakeMoneyConfirmed can pass it to
     * startUpgrade later.
     */
    private UserUpgradeBean pendingUpgrade;

    /**
     * Both launchers are registered in onCreateView, which runs before the fragment is started, as
     * registerForActivityResult requires.
     */
    private ActivityResultLauncher<String> permissionLauncher;
    private ActivityResultLauncher<Intent> lotteryLauncher;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The host activity is captured once and used later as the context for the presenter, ads,
        // popups and intents.
        activity = getActivity();
        View rootView = inflater.inflate(R.layout.fragment_answer_layout, container, false);
        getArguments();
        presenter = new IdiomPresenter(activity,this);
        // The presenter gets the saved state before it is asked for its views.
        presenter.onCreate(savedInstanceState);
        bottomView = presenter.createBottomView();
        presenterView = presenter.createPresenterView();
        // The root of the inflated layout must be a RelativeLayout or these casts throw.
        // presenterView is added first, so bottomView is drawn above it.
        if (presenterView != null) {
            ((RelativeLayout) rootView).addView(presenterView);
        }
        if (bottomView != null) {
            ((RelativeLayout) rootView).addView(bottomView);
        }

        lotteryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onLotteryResult);
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                this::onPermissionResult);
        // A view event is tracked each time the view is created, not each time it is shown.
        Analytics.getInstance().trackEvent(JlApp.EVENT_GROUP, "classic_view");
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // it is already in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in onCreate. Events can still arrive after the view is
        // gone, which is why each handler checks isFragmentInvalid first.
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
        
        // Counts resumes of this screen in persistent storage. The default of 0 means the first
        // resume stores 1.
        KeyValueStore store = KeyValueStore.INSTANCE;
        int adOpenCount = store.getInt("KEY_CP_AD_OPEN_ANSWER2", 0);
        store.putInt("KEY_CP_AD_OPEN_ANSWER2", adOpenCount + 1);
    }

    /**
     * Runs on any return from LotteryActivity; the result code and data are not inspected.
     */
    private void onLotteryResult(ActivityResult result) {
        if (presenter != null && !isFragmentInvalid()) {
            presenter.onRetryAfterLottery();
        }
    }

    @Override
    public void initImmersionBar() {
        // Sets white status and navigation bars and switches the status bar to dark icons so they
        // show against the white.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor("#ffffff")
                .navigationBarColor("#ffffff")
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindWXEvent(LoginEvent event) {
        if (isFragmentInvalid()) {
            return;
        }
        // Only non-empty codes tagged for TxDTUpgradeHelper are passed on; every other LoginEvent
        // is ignored here.
        if (event != null && !TextUtils.isEmpty(event.getCode()) && TextUtils.equals("TxDTUpgradeHelper", event.getTag())) {
            if (txUpgradeHelper != null) {
                txUpgradeHelper.onWxCode(event.getCode());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserVerifyEvent(UserVerifyEvent event) {
        if (isFragmentInvalid()) {
            return;
        }
        if (event != null) {
            // CODE_TX_AUTH is the position that onTxResult puts into the MessageAuthActivity
            // intent, so this completes that auth round trip.
            if (event.getPosition() == WxRequestCodes.CODE_TX_AUTH) {
                if (txUpgradeHelper != null) {
                    txUpgradeHelper.onUserVerified();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContinueEvent(ContinueEvent event) {
        if (isFragmentInvalid()) {
            return;
        }
        if (event != null) {
            // Only type 5000 is handled. Its position picks the deferred action, and the positions
            // are the same WxRequestCodes values that showAd is called with in this class.
            if (event.getType() == 5000) {
                if (event.getPosition() == WxRequestCodes.CODE_NEXT) {
                    if (presenter != null) {
                        presenter.nextQuestion();
                    }
                } else {
                    if (event.getPosition() == WxRequestCodes.CODE_RED_PACK) {
                        sendPendingCoins();
                    } else {
                        if (event.getPosition() == WxRequestCodes.CODE_TASK) {
                            refreshAnswer();
                        } else {
                            if (event.getPosition() == WxRequestCodes.CODE_TEXT) {
                                if (presenter != null && !TextUtils.isEmpty(pendingText)) {
                                    presenter.showText(pendingText);
                                    // Clearing the text makes a repeated CODE_TEXT event a no-op,
                                    // because the empty check above then fails.
                                    pendingText = "";
                                }
                            } else {
                                if (event.getPosition() == WxRequestCodes.CODE_TX_AUTH) {
                                    if (presenter != null) {
                                        // Reports ("1","1") after the CODE_TX_AUTH ad, which
                                        // onLevelDialogResult starts when the level dialog returns
                                        // type 1.
                                        presenter.reportTxStatus("1", "1");
                                    }
                                }
                            }

                        }

                    }

                }
            }
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        Logger.d(fragmentTag, "---onVisible---");
        // Music is started on every visible transition; onInvisible only logs and does not stop
        // it.
        SoundPlayer.playMusic();
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        Logger.d(fragmentTag, "---onInvisible---");
    }

    @Override
    public void showIdiomGuide() {
        if (LoginChecker.canShowGuide()) {
            if (guideDialog == null) {
                guideDialog = IdiomGuideDialogFragment.newInstance();
            }
            if (!guideDialog.isDismissible()) {
                guideDialog.show(getChildFragmentManager(), fragmentTag);
            }
        }
    }

    @Override
    public void showInterAd() {
        if (isFragmentInvalid()) {
            return;
        }
        // Uses the shared interstitial presenter for this activity and the activity as the host
        // for the ad.
        InterFullSinglePresenter.Companion
                .getInstance(activity)
                .showAd(1004, activity);
    }

    @Override
    public void showWithdrawalResult(WinningProbabilityBean data) {
        if (isFragmentInvalid()) {
            return;
        }
        if (withdrawalResultDialog == null) {
            withdrawalResultDialog = WithdrawalResultDialogFragment.newInstance();
        }
        // The listener is set again on each call, so it reaches the current presenter. Type 1
        // opens the task dialog with no red pack and 0 coins; any other type, and closing, resume
        // ads.
        withdrawalResultDialog.setListener(new WithdrawalResultDialogFragment.OnResultListener() {
            @Override
            public void onOpen(int type) {
                if (type == 1) {
                    showTxTask(false, 0);
                } else {
                    if (presenter != null) {
                        presenter.resumeAd(true);
                    }
                }
            }

            @Override
            public void onClose() {
                if (presenter != null) {
                    presenter.resumeAd(true);
                }
            }

        });
        if (!withdrawalResultDialog.isDismissible()) {
            withdrawalResultDialog.showWinning(getChildFragmentManager(), fragmentTag, "", data);
        }
    }

    @Override
    public void showTxTask(boolean showRedPack, int targetCoins) {
        if (isFragmentInvalid()) {
            return;
        }
        if (!LoginChecker.canShowTxTask()) {
            return;
        }
        // The first call creates and shows the dialog. Later calls show it again only when it is
        // hidden. Either way the finish listener is set afterwards, and it reports to the
        // presenter through onTaskFinished.
        if (txTaskDialog == null) {
            txTaskDialog = TxTaskDialogFragment.newInstance();
            txTaskDialog.show(getChildFragmentManager(), "TxTaskDialog", true);
        } else {
            if (!txTaskDialog.isShowing()) {
                txTaskDialog.show(getChildFragmentManager(), "TxTaskDialog", true);
            }
        }
        txTaskDialog.setOnFinishListener(this::onTaskFinished);
    }

    @Override
    public void setPendingText(String content) {
        // The text is not shown now. It is stored, a CODE_TEXT ad is requested, and
        // onContinueEvent shows the text when that position comes back.
        pendingText = content;
        showAd(WxRequestCodes.CODE_TEXT);
    }

    @Override
    public void showRedPack(RedPackageBean data) {
        if (!LoginChecker.canShowRedPack()) {
            return;
        }
        if (redPackDialog == null) {
            redPackDialog = ShowRedPackDialogFragment.newInstance();
        }
        if (!redPackDialog.isShowing()) {
            redPackDialog.show(getChildFragmentManager(), fragmentTag, data);
        }
        // Confirming resumes ads at once. After 300 ms, and only while config flag 8 is off, an
        // interstitial is shown and the configured red-pack coins are stored under
        // KEY_CP_AD_PASS_RED.
        redPackDialog.setListener(new OnConfirmListener() {
            @Override
            public void onConfirm() {
                if (AnswerIdiomFragment.this.presenter != null) {
                    AnswerIdiomFragment.this.presenter.resumeAd(true);
                }
                ThreadHelper.postDelayed(new SafeRunnable() {
                    @Override
                    public void run() {
                        if (!ConfigHelper.isEnabled(8)) {
                            showInterAd();
                            KeyValueStore.INSTANCE.put("KEY_CP_AD_PASS_RED", ConfigHelper.getRedPackCoins());
                        }
                    }
                }, 300L);
            }
        });
    }

    @Override
    public void onLiveUpdate(LiveBean data) {
        // The live data passed in is not used; the presenter reloads its own state.
        if (presenter != null) {
            presenter.refreshLive();
        }
    }

    @Override
    public void onLevelInfo(LevelBean data) {
        showLevelDialog(data);
    }

    @Override
    public void onUpgradeResult(UserUpgradeBean data) {
        // data must be non-null. An up_type of "1" with money above 0 opens the take-money popup,
        // and money of 0 or less reports ("1","2"). Any other up_type only shows a toast.
        if ("1".equals(data.getUp_type())) {
            if (data.getMoney() > 0) {
                showUpgradeSuccess(data);
            } else {
                if (presenter != null) {
                    presenter.reportTxStatus("1", "2");
                }
            }
        } else {
            ToastUtil.showToast("升级成功！");
        }
    }

    @Override
    public void showRandomRedPack(int coins, boolean autoReceive) {
        if (!LoginChecker.canShowRandomRedPack()) {
            return;
        }

        if (isFragmentInvalid()) {
            return;
        }
        // The coins are held here so that a receive put off behind an ad can still send them when
        // the CODE_RED_PACK event comes back. For example, 50 becomes receiveRedPack("50") and then 0.
        pendingCoins = coins;
        if (randomRedPackDialog == null) {
            randomRedPackDialog = RandomRedPackDialogFragment.newInstance();
        }
        // onReceive sends the captured coins directly and clears pendingCoins, so a later
        // CODE_RED_PACK event finds zero and sends nothing twice.
        randomRedPackDialog.setListener(new RandomRedPackDialogFragment.OnResultListener() {
            @Override
            public void onReceive() {
                if (presenter != null) {
                    presenter.receiveRedPack(coins + "");
                    pendingCoins = 0;
                }
            }

            @Override
            public void onReceiveClick() {
                // Without autoReceive the coins wait for the CODE_RED_PACK ad's continue event.
                // With it, they are sent at once through sendPendingCoins.
                if (!autoReceive) {
                    showAd(WxRequestCodes.CODE_RED_PACK);
                } else {
                    sendPendingCoins();
                }
                Analytics.getInstance().trackEvent(JlApp.EVENT_GROUP, "classic_cghb_receviebtn_click");
            }
        });
        if (!randomRedPackDialog.isShowing()) {
            randomRedPackDialog.show(getChildFragmentManager(), fragmentTag, "闯关成功，获得现金红包", !autoReceive);
            Analytics.getInstance().trackEvent(JlApp.EVENT_GROUP, "classic_cghb_view");
        }
    }

    @Override
    public void showAddLife(LiveInfoBean liveInfoBean) {
        if (!LoginChecker.canAddLife()) {
            return;
        }
        // A status of 4 ends with the custom toast and no dialog.
        if (liveInfoBean.getStatus() == 4) {
            showToast("体力值不足");
            return;
        }
        if (addLifeDialog == null) {
            addLifeDialog = AddLifeDialogFragment.newInstance();
        }
        addLifeDialog.setListener(this::handleDialogAction);
        if (!addLifeDialog.isShowing()) {
            addLifeDialog.show(getChildFragmentManager(), fragmentTag, liveInfoBean);
        }
    }

    /**
     * Dialog action codes: 0 hides the presenter only while bottomView is visible; 1 moves to the
     * next question at once; 2 does so after a CODE_NEXT ad; 3 opens the lottery, whose return
     * calls onRetryAfterLottery. Any other value does nothing.
     */
    private void handleDialogAction(int type) {
        if (type == 0) {
            if (bottomView.getVisibility() == View.VISIBLE) {
                hidePresenter();
            }
            return;
        }

        if (type == 1) {
            if (presenter != null) {
                presenter.nextQuestion();
            }
            return;
        }

        if (type == 2) {
            showAd(WxRequestCodes.CODE_NEXT);
            return;
        }

        if (type == 3) {
            if (lotteryLauncher != null) {
                Intent intent = new Intent(activity, LotteryActivity.class);
                lotteryLauncher.launch(intent);
            }
        }
    }

    private void showLevelDialog(LevelBean levelBean) {
        if (!LoginChecker.canShowLevel()) {
            return;
        }
        if (openLevelDialog == null) {
            openLevelDialog = OpenLevelDialogFragment.newInstance();
        }
        if (!openLevelDialog.isShowing()) {
            openLevelDialog.show(getChildFragmentManager(), fragmentTag, levelBean);
        }
        // Set after showing and on every call, so the latest listener handles the result.
        openLevelDialog.setListener(this::onLevelDialogResult);
    }

    private void hidePresenter() {
        if (presenter != null) {
            presenter.hide();
        }
    }

    private void sendPendingCoins() {
        if (presenter != null) {
            // Zero means nothing is pending or the coins were already sent, so receiveRedPack is
            // skipped.
            if (pendingCoins != 0) {
                presenter.receiveRedPack(pendingCoins + "");
                pendingCoins = 0;
            }
        }
    }

    private void showUpgradeSuccess(UserUpgradeBean data) {
        if (isFragmentInvalid()) {
            return;
        }
        // Kept in a field because the popup callback receives only a Boolean, not the upgrade
        // data.
        pendingUpgrade = data;
        // Touching outside or pressing back does not close the popup, so the user must answer it,
        // and its width is capped at the screen width.
        XPopup.Builder builder = new XPopup.Builder(activity)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .ᆑ(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .ᙰ(false)
                .พ(false)
                .dismissOnBackPressed(false)
                .maxWidth(DensityHelper.getScreenWidth(activity));
        TakeMoneySuccessDialog dialog =
                new TakeMoneySuccessDialog(activity, data.getMoney() + "", this::onTakeMoneyConfirmed);
        builder.asCustom(dialog).show();
    }

    private void checkPhonePermission() {
        // When the permission is missing, startAuth runs later from onPermissionResult; when it is
        // already granted, startAuth runs at once.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            permissionLauncher.launch(Manifest.permission.READ_PHONE_STATE);
        } else {
            if (txUpgradeHelper != null) {
                txUpgradeHelper.startAuth();
            }
        }
    }

    /**
     * startAuth is called whether the permission was granted or refused.
     */
    private void onPermissionResult(Boolean granted) {
        if (txUpgradeHelper != null) {
            txUpgradeHelper.startAuth();
        }
    }

    private void showWithdrawSuccess(String money, int type, int coins) {
        // Like the upgrade popup, it cannot be dismissed by an outside touch or back. It is 40 dp
        // narrower than the screen and sits on a dimmed background.
        XPopup.Builder builder = new XPopup.Builder(activity)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .ᆑ(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .ᙰ(false)
                .พ(false)
                .dismissOnBackPressed(false)
                .maxWidth(DensityHelper.getScreenWidth(activity) - DensityHelper.dpToPx(activity, 40.0F))
                .shadowBgColor(Color.parseColor("#bb000000"));
        WithdrawSuccessDialog dialog =
                new WithdrawSuccessDialog(activity, money, type, coins, confirmed -> onWithdrawResult(type, confirmed));
        builder.asCustom(dialog).show();
    }

    /**
     * Returns Kotlin's Unit type so it can serve as a Kotlin function callback, and returns null.
     * Only type 3 triggers a report, and onTxResult always passes 3; the confirmed flag is
     * ignored.
     */
    private kotlin.Unit onWithdrawResult(int type, Boolean confirmed) {
        if (type == 3) {
            if (presenter != null) {
                presenter.reportTxStatus("1", "2");
            }
        }
        return null;
    }

    private kotlin.Unit onTakeMoneyConfirmed(Boolean confirmed) {
        // confirmed is unboxed here, so it must not be null. On confirm, the helper is created
        // once, its result listener is set again, and the stored upgrade is started; declining
        // reports ("0","2").
        if (confirmed) {
            if (txUpgradeHelper == null) {
                txUpgradeHelper = new TxDTUpgradeHelper(activity);
            }
            txUpgradeHelper.setResultListener((type, data) -> onTxResult(type, data));
            txUpgradeHelper.startUpgrade(pendingUpgrade);
        } else {
            if (presenter != null) {
                presenter.reportTxStatus("0", "2");
            }
        }
        return null;
    }

    /**
     * Type 1 with a withdraw bean shows success with type 3, so onWithdrawResult reports
     * ("1","2"). The coins flag is 0 when txType is 2 and 1 otherwise. Type 2 asks for the phone
     * permission before auth. Type 3 opens message auth tagged with CODE_TX_AUTH, the same code
     * onUserVerifyEvent matches.
     */
    private kotlin.Unit onTxResult(Integer type, Object result) {
        // The instanceof test also rejects a null result, so type 1 without a withdraw bean falls
        // through and nothing is shown.
        if (type == 1 && result instanceof UserWithdrawResultBean) {
            UserWithdrawResultBean withdrawResult = (UserWithdrawResultBean) result;
            showWithdrawSuccess(withdrawResult.getMoney() + "", 3, withdrawResult.getTxType() == 2 ? 0 : 1);
        } else if (type == 2) {
            checkPhonePermission();
        } else if (type == 3) {
            // Starting the activity needs a live fragment, so nothing is launched once the
            // fragment is invalid.
            if (!isFragmentInvalid()) {
                Intent intent = new Intent(activity, MessageAuthActivity.class);
                intent.putExtra("position", WxRequestCodes.CODE_TX_AUTH);
                startActivity(intent);
            }
        }
        return null;
    }

    /**
     * Finish callback for the task dialog; it only forwards to the presenter.
     */
    private void onTaskFinished() {
        if (presenter != null) {
            presenter.onTaskFinish();
        }
    }

    /**
     * Runs for the CODE_TASK continue position.
     */
    private void refreshAnswer() {
        if (presenter != null) {
            presenter.refreshContent();
        }
    }

    /**
     * Only type 1 acts. It requests a CODE_TX_AUTH ad, and that position's continue event reports
     * ("1","1").
     */
    private void onLevelDialogResult(int type) {
        if (type == 1) {
            showAd(WxRequestCodes.CODE_TX_AUTH);
        }
    }

    private void showToast(String message) {
        // The toast layout is inflated with no parent because it is handed to ToastUtil rather
        // than placed in a view tree.
        View toastView = LayoutInflater.from(activity).inflate(R.layout.view_toast_tips, null);
        ((TextView) toastView.findViewById(R.id.textView)).setText(message);
        ToastUtil.showView(activity, toastView);
    }

    /**
     * Callers pass a WxRequestCodes position that onContinueEvent also switches on. The helper is
     * reused, its listener is cleared after show, and postDelay is given 5000 and the activity.
     */
    private void showAd(int adType) {
        if (adHelper == null) {
            adHelper = AdPresenter.create(activity);
        }
        adHelper.show(adType, "", "");
        adHelper.setListener(null);
        adHelper.postDelay(5000, activity);
    }
}
