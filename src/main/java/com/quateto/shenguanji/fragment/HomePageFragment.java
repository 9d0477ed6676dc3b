/*
 * Builds the home page's views in onCreateView, wires the page's buttons and then signs in. A
 * logged-in user goes straight to refreshBalance(); otherwise AppConfigModel is loaded and
 * ConfigListener continues from there. Server replies go through load(), which posts a request,
 * drops the reply once the fragment is invalid, and calls bind() to redraw the balance, WeChat
 * button, red packet entry and task rows from a HomePageBean kept in home. The public methods are
 * entry points for callers outside the page, and most of them end in refreshBalance(). The red
 * packet and guide taps are only posted to EventBus.
 */
package com.quateto.shenguanji.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.example.library_mvvm.ui.BaseReplaceFragmentActivity;
import com.garrilix.common.bean.AppConfigBean;
import com.garrilix.common.bean.HomePageBean;
import com.garrilix.common.bean.RtaIsTargetBean;
import com.garrilix.common.bean.WechatBean;
import com.garrilix.common.event.GuideFinishEvent;
import com.garrilix.common.event.LoginEvent;
import com.garrilix.common.event.NewUserRedPacketEvent;
import com.garrilix.common.event.WxRequestCodes;
import com.garrilix.common.network.ResultRequest;
import com.tencent.mm.opensdk.openapi.WXAPI;
import com.quateto.base.BaseFragment;
import com.quateto.market.fragment.ToolAdvExamFragment;
import com.quateto.market.fragment.ToolAndwerIdiomsFragment;
import com.quateto.market.fragment.ToolIdiomThesaurusFragment;
import com.quateto.market.fragment.ToolSubjectFragment;
import com.quateto.market.fragment.ToolUserFragment;
import com.quateto.market.fragment.ToolUserFragment2;
import com.quateto.mvvm.ui.activity.ToolUserMvvmActivity;
import com.quateto.mvvm.ui.fragment.ToolChallengeFragment;
import com.quateto.mvvm.ui.fragment.ToolChallengeLevelFragment;
import com.quateto.mvvm.ui.fragment.ToolDistinguishFragment;
import com.quateto.shenguanji.R;
import com.quateto.shenguanji.activity.LotteryActivity;
import com.quateto.shenguanji.dialog.AppSetDialog;
import com.quateto.shenguanji.widget.FloatingWidget;

import org.greenrobot.eventbus.EventBus;

import java.util.Collections;
import java.util.Map;

import unnamed.WechatLoginHelper;
import unnamed.AppConfigModel;
import unnamed.FailCallback;
import unnamed.KeyValueStore;
import unnamed.LoginChecker;
import unnamed.ResultCallback;
import unnamed.ResultListener;
import unnamed.SoundPlayer;
import unnamed.ToastUtil;

/**
 * The home page of HomeActivity: the user's cash and coins, the new-user red packet, WeChat
 * binding, today's tasks (from the server), the way into the classic answer page and the
 * settings. A user the server does not know yet (no config loaded) is signed in first by loading
 * the app's config. The first visit shows a guide over the page.
 */
public class HomePageFragment extends BaseFragment {
    /**
     * Preference key that records that the guide was finished; while it is false or absent, the
     * guide overlay is shown.
     */
    private static final String KEY_HOME_GUIDE = "KEY_HOME_GUIDE";

    private TextView moneyText;
    private TextView coinsText;
    private TextView statusText;
    private TextView redButton;
    private TextView classicButton;
    private TextView bindWxButton;
    private TextView guideView;
    private FloatingWidget floatingRed;
    private LinearLayout taskList;
    /**
     * The last page data from the server; it is null until the first successful load, which
     * onVisible() and openSettings() check.
     */
    private HomePageBean home;

    public static HomePageFragment newInstance() {
        return new HomePageFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home_page, container, false);
        moneyText = root.findViewById(R.id.home_money);
        coinsText = root.findViewById(R.id.home_coins);
        statusText = root.findViewById(R.id.home_status);
        redButton = root.findViewById(R.id.home_red);
        classicButton = root.findViewById(R.id.home_classic);
        bindWxButton = root.findViewById(R.id.home_bind_wx);
        guideView = root.findViewById(R.id.home_guide);
        taskList = root.findViewById(R.id.home_tasks);
        floatingRed = root.findViewById(R.id.home_float);
        // The floating packet and the red button both just post a NewUserRedPacketEvent; the page
        // itself does not open the packet.
        floatingRed.setOnClickListener(v -> EventBus.getDefault().post(new NewUserRedPacketEvent()));
        classicButton.setOnClickListener(v -> openClassic());
        redButton.setOnClickListener(v -> EventBus.getDefault().post(new NewUserRedPacketEvent()));
        bindWxButton.setOnClickListener(v -> requestWechat());
        root.findViewById(R.id.home_settings).setOnClickListener(v -> openSettings());
        // Tapping the status text retries sign-in after a failed config load, which is when
        // ConfigListener.onFail makes it visible.
        statusText.setOnClickListener(v -> signIn());
        guideView.setOnClickListener(v -> EventBus.getDefault().post(new GuideFinishEvent()));
        addMorePages(root.findViewById(R.id.home_more));
        // The guide stays until KEY_HOME_GUIDE is true; a fresh install reads the false default,
        // so the overlay is visible.
        guideView.setVisibility(KeyValueStore.INSTANCE.getBoolean(KEY_HOME_GUIDE, false) ? View.GONE : View.VISIBLE);
        // Sign-in runs each time the view is created, so a recreated view loads its data again.
        signIn();
        return root;
    }

    /** Loads the app's config when the user is not known yet, then the page. */
    private void signIn() {
        // The retry text is hidden before each attempt; onFail shows it again if the load fails.
        statusText.setVisibility(View.GONE);
        if (LoginChecker.isLoggedIn()) {
            refreshBalance();
            return;
        }
        // When the user is not logged in, loading the config signs them in, and ConfigListener
        // then either calls refreshBalance() or recreates the activity.
        new AppConfigModel(new ConfigListener()).load();
    }

    /** The app's other game and user pages, each opened in a page of its own. */
    private void addMorePages(LinearLayout more) {
        // Entry i calls openMore(i). Indices 0 to 8 open fragments, and index 9, the last title,
        // falls to openMore's default case and starts ToolUserMvvmActivity.
        String[] titles = {"闯关地图", "成语考试", "分辨字体", "成语词库", "成语答题", "高级关卡", "成语专题", "个人中心", "个人中心2", "个人中心3"};
        for (int i = 0; i < titles.length; i++) {
            TextView entry = new TextView(getContext());
            entry.setText(titles[i]);
            entry.setTextSize(16);
            entry.setTextColor(getResources().getColor(R.color.home_text, null));
            entry.setPadding(24, 24, 24, 24);
            // The index is copied into an effectively final local so the lambda can capture it.
            int page = i;
            entry.setOnClickListener(v -> openMore(page));
            more.addView(entry);
        }
    }

    private void openMore(int page) {
        Fragment fragment;
        switch (page) {
            case 0: fragment = new ToolChallengeLevelFragment(); break;
            case 1: fragment = new ToolChallengeFragment(); break;
            case 2: fragment = new ToolDistinguishFragment(); break;
            case 3: fragment = new ToolIdiomThesaurusFragment(); break;
            case 4: fragment = new ToolAndwerIdiomsFragment(); break;
            case 5: fragment = new ToolAdvExamFragment(); break;
            case 6: fragment = new ToolSubjectFragment(); break;
            case 7: fragment = new ToolUserFragment(); break;
            case 8: fragment = new ToolUserFragment2(); break;
            // Any page not listed above, here only index 9, starts an activity instead of a hosted
            // fragment, so it returns before start().
            default:
                startActivity(new Intent(getActivity(), ToolUserMvvmActivity.class));
                return;
        }
        BaseReplaceFragmentActivity.start(fragment, getActivity(), null);
    }

    private void openClassic() {
        // This undoes refreshHighlight(): the selection and the scale animation stop before the
        // answer page opens.
        classicButton.setSelected(false);
        classicButton.clearAnimation();
        BaseReplaceFragmentActivity.start(new AnswerIdiomFragment(), getActivity(), null);
    }

    /** WeChat's auth code, made into the user's openId by the server, comes back as a LoginEvent. */
    private void requestWechat() {
        // CODE_BIND_WX, turned into a string, goes with the auth request. An errCode of 0 goes on
        // to the server; any other value only shows a toast.
        WXAPI.create(getActivity(), WechatLoginHelper.WX_APP_ID).sendAuthReq("snsapi_userinfo", "" + WxRequestCodes.CODE_BIND_WX, (errCode, code, state) -> {
            if (errCode != 0) {
                ToastUtil.showToast("微信授权失败");
                return;
            }
            ResultRequest.post("login/wechat", Collections.singletonMap("code", code), WechatBean.class, new ResultCallback<WechatBean>() {
                @Override
                public void onSuccess(WechatBean data, int c) {
                    // The auth code, the server's openid and the state are carried away as a
                    // LoginEvent; nothing is bound at this point.
                    EventBus.getDefault().post(new LoginEvent(code, data.getOpenid(), state, null));
                }

                @Override
                public void onError(String message, int c) {
                    ToastUtil.showToast(message);
                }
            });
        });
    }

    private void openSettings() {
        AppSetDialog dialog = AppSetDialog.newInstance();
        // The toggle's own key (KEY_AUDIO_ON) is the dialog's; the music plays by KEY_OPEN_ANSWER_MUSIC.
        dialog.setListener(new unnamed.AudioToggleListener() {
            @Override
            public void onAudioOff() {
                // The stored flag and the running music are changed together, so the setting and
                // the sound agree.
                KeyValueStore.INSTANCE.putBoolean("KEY_OPEN_ANSWER_MUSIC", false);
                SoundPlayer.stopMusic();
            }

            @Override
            public void onAudioOn() {
                KeyValueStore.INSTANCE.putBoolean("KEY_OPEN_ANSWER_MUSIC", true);
                SoundPlayer.playMusic();
            }
        });
        // Before the first load home is null, so an empty feedback url is passed.
        dialog.showWithFeedbackUrl(getChildFragmentManager(), home == null ? "" : home.getFeedback_url(), "AppSetDialog");
    }

    /**
     * Shared by this page's server calls: each endpoint answers with a full HomePageBean, which
     * redraws the page. When done is not null, it is shown as the success toast.
     */
    private void load(String path, Map<String, ?> params, String done) {
        ResultRequest.post(path, params, HomePageBean.class, new ResultCallback<HomePageBean>() {
            @Override
            public void onSuccess(HomePageBean data, int code) {
                // A reply that arrives once isFragmentInvalid() is true is dropped, whether it is
                // a success or an error.
                if (isFragmentInvalid()) {
                    return;
                }
                bind(data);
                if (done != null) {
                    ToastUtil.showToast(done);
                }
            }

            @Override
            public void onError(String message, int code) {
                if (!isFragmentInvalid()) {
                    ToastUtil.showToast(message);
                }
            }
        });
    }

    private void bind(HomePageBean data) {
        // home is stored before refreshRedPacket() runs, because that method reads
        // home.isNew_red().
        home = data;
        moneyText.setText("余额 " + data.getMoney() + "元");
        coinsText.setText("金币 " + data.getCoins());
        bindWxButton.setVisibility(data.isWx_bind() ? View.GONE : View.VISIBLE);
        refreshRedPacket();
        // Rows are rebuilt from scratch on each bind, so repeated loads do not duplicate tasks.
        taskList.removeAllViews();
        for (HomePageBean.TaskBean task : data.getTasks()) {
            View row = LayoutInflater.from(getContext()).inflate(R.layout.item_home_task, taskList, false);
            ((TextView) row.findViewById(R.id.task_title)).setText(task.getTitle() + "  +" + task.getReward() + "金币");
            ((TextView) row.findViewById(R.id.task_progress)).setText(task.getProgress() + "/" + task.getTarget());
            TextView action = row.findViewById(R.id.task_action);
            // Status 0 shows the go-do label, 1 the claim label, and any other value the claimed
            // label; the background follows the same three cases.
            action.setText(task.getStatus() == 0 ? "去完成" : task.getStatus() == 1 ? "领取" : "已领取");
            action.setBackgroundResource(task.getStatus() == 0 ? R.drawable.home_bg_button
                    : task.getStatus() == 1 ? R.drawable.home_bg_button_on : R.drawable.home_bg_button_off);
            action.setOnClickListener(v -> onTaskAction(task));
            taskList.addView(row);
        }
    }

    private void onTaskAction(HomePageBean.TaskBean task) {
        // Claiming posts home/task/claim with the task's id, and the reply redraws the page. The
        // toast names the reward: for example, a reward of 50 gives a toast ending in +50.
        if (task.getStatus() == 1) {
            load("home/task/claim", Collections.singletonMap("task_id", task.getId()), "领取成功，金币+" + task.getReward());
        } else if (task.getStatus() == 0) {
            // Among unfinished tasks, id 3 opens LotteryActivity and every other id opens the
            // classic answer page; tasks with any other status do nothing.
            if (task.getId() == 3) {
                startActivity(new Intent(getActivity(), LotteryActivity.class));
            } else {
                openClassic();
            }
        }
    }

    /** Lights up the answer entry. */
    public void refreshHighlight() {
        // This can be called from outside the page before or after the view exists, so an invalid
        // fragment is left alone.
        if (isFragmentInvalid()) {
            return;
        }
        classicButton.setSelected(true);
        classicButton.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.btn_scale_anim));
    }

    public void bindWechat(String openId) {
        // The openId is posted to home/bind_wx, and the reply redraws the page through load() with
        // a success toast.
        load("home/bind_wx", Collections.singletonMap("open_id", openId), "微信绑定成功");
    }

    /** The guide has been gone through: it is not shown again, and the answer entry lights up. */
    public void onGuideFinished() {
        KeyValueStore.INSTANCE.putBoolean(KEY_HOME_GUIDE, true);
        // guideView is null before onCreateView, so this check lets the method run before the view
        // exists.
        if (guideView != null) {
            guideView.setVisibility(View.GONE);
        }
        refreshHighlight();
    }

    /** A task finished elsewhere (the answer page): its reward is here to claim. */
    public void handleTaskResult(Object result) {
        if (result instanceof HomePageBean.TaskBean) {
            ToastUtil.showToast("任务「" + ((HomePageBean.TaskBean) result).getTitle() + "」已完成，快去领取奖励");
        }
        // Any result, whether or not it is a task, reloads the page.
        refreshBalance();
    }

    /** The withdrawal task is done and paid. */
    public void showTaskDone() {
        ToastUtil.showToast("提现任务已完成，奖励已存入余额");
        refreshBalance();
    }

    /** A new day: today's tasks start over. */
    public void resetTasks() {
        ToastUtil.showToast("新的一天，每日任务已刷新");
        refreshBalance();
    }

    /** Back from another page (the answer page, the lottery): its coins and tasks may have moved on. */
    @Override
    public void onVisible() {
        // The page refreshes here only after a first successful load; before that, signIn() is
        // still in charge of loading.
        if (home != null) {
            refreshBalance();
        }
    }

    public void refreshBalance() {
        load("home/info", Collections.emptyMap(), null);
    }

    /** The new-user red packet's entry: there while the user is new and the packet untaken. */
    public void refreshRedPacket() {
        if (isFragmentInvalid()) {
            return;
        }
        AppConfigBean.UserDataBean user = AppConfigModel.config.getUserData();
        // The entry shows only when the config marks the user as new (isNew is 1), page data has
        // loaded, and the server still reports the packet as untaken.
        boolean show = user != null && user.getIsNew() == 1 && home != null && home.isNew_red();
        redButton.setVisibility(show ? View.VISIBLE : View.GONE);
        // While the packet waits, a red packet floats over the page too.
        if (show) {
            floatingRed.show();
            // The floater is sized to the activity's screen, given speed 5 and refreshed.
            floatingRed.initScreenSize(getActivity()).setSpeed(5).refresh();
        } else {
            floatingRed.hide();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The floater is hidden as the view is torn down, just as refreshRedPacket() hides it when
        // no packet is waiting.
        floatingRed.hide();
    }

    /** The config load's answer: the user is known, or the page says it could not sign in. */
    private class ConfigListener implements ResultListener, FailCallback {
        @Override
        public void onResult(int code, String data) {
            // The config may arrive after the page is gone; in that case nothing follows.
            if (isFragmentInvalid()) {
                return;
            }
            // HomeActivity checks the app's status as it is created: with a status only now known,
            // it is created again to check it.
            if (AppConfigModel.config.getApp_status() != 1) {
                requireActivity().recreate();
                return;
            }
            // With status 1 the activity stays, and the page loads its data.
            refreshBalance();
        }

        @Override
        public void onFail(int code, String msg) {
            if (!isFragmentInvalid()) {
                // The server's message is shown with a retry hint; tapping it calls signIn()
                // again.
                statusText.setText(msg + "，点击重试");
                statusText.setVisibility(View.VISIBLE);
            }
        }

        /**
         * This page does nothing with token or RTA results.
         */
        @Override
        public void onToken(String message) {
        }

        @Override
        public void onRtaResult(RtaIsTargetBean result) {
        }
    }
}
