/*
 * Every server call goes through post, which drops answers arriving after onDestroy. loadPage and
 * nextQuestion fetch classic/page, and bind fills the question, the options and the bottom bar.
 * answer posts classic/answer, and onAnswered rebinds at once on a wrong answer or after 800 ms on
 * a right one, with showReward deciding whether a dialog takes over. bind uses views from both
 * createPresenterView and createBottomView, and onCreate already starts a load, so both must be
 * called before that answer comes back. The answering flag blocks a second answer until the first
 * is settled, and adPaused holds interstitials until resumeAd.
 */
package unnamed;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.garrilix.common.bean.IdiomAnswerBean;
import com.garrilix.common.bean.IdiomPageBean;
import com.garrilix.common.bean.LiveInfoBean;
import com.garrilix.common.bean.UserUpgradeBean;
import com.garrilix.common.bean.WinningProbabilityBean;
import com.garrilix.common.event.TaskDoneEvent;
import com.garrilix.common.event.WxRequestCodes;
import com.garrilix.common.network.ResultRequest;
import com.google.gson.JsonObject;
import com.quateto.shenguanji.R;
import com.quateto.shenguanji.dialog.AtmWithDrawADDialogFragment;
import com.quateto.shenguanji.dialog.WithdrawalQualificationDialogFragment;
import com.quateto.shenguanji.widget.IdiomExaminationRecycerView;
import com.quateto.shenguanji.widget.TextProgressBar;

import org.greenrobot.eventbus.EventBus;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The classic answer page's logic: the question (an idiom with a character left out), the answer
 * and its reward, lives and coins, all from the server. It builds the question view and the
 * bottom bar (lives, coins, cash) and tells its IdiomView what to show. A right answer moves on to
 * the next question while a reward dialog holds the screen; a wrong one costs a life, and with
 * none left the page offers ways to get more.
 */
public class IdiomPresenter {
    private final FragmentActivity activity;
    private final IdiomView view;
    /**
     * Main-looper handler for the delayed step after a right answer; onDestroy clears it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView levelText;
    private TextView idiomText;
    private TextView resultText;
    private TextView explainButton;
    private TextView explainText;
    private TextView noLifeButton;
    private IdiomExaminationRecycerView optionsList;
    private TextProgressBar livesBar;
    private TextView livesText;
    private TextView coinsText;
    private TextView moneyText;
    /**
     * The question on show. It is null before the first load and after a failed one, which blocks
     * answering and arms the retry tap on the idiom text.
     */
    private IdiomPageBean page;
    private String explain;
    /**
     * Set while an answer is on its way or its right-answer delay is running; answer ignores taps
     * in the meantime.
     */
    private boolean answering;
    /** A reward dialog holds the screen: no interstitial until it resumes the ads. */
    private boolean adPaused;
    /**
     * Set by onDestroy; post checks it so that late answers are dropped.
     */
    private boolean destroyed;
    /**
     * Counts down to the next life. At most one runs at a time, because bindLives cancels the old
     * timer before starting another.
     */
    private CountDownTimer lifeTimer;

    public IdiomPresenter(FragmentActivity activity, IdiomView view) {
        this.activity = activity;
        this.view = view;
    }

    public void onCreate(Bundle savedInstanceState) {
        loadPage();
    }

    public View createPresenterView() {
        // Inflated with no parent; the caller adds the root to its own layout.
        View root = LayoutInflater.from(activity).inflate(R.layout.view_idiom_answer, null);
        levelText = root.findViewById(R.id.idiom_level);
        idiomText = root.findViewById(R.id.idiom_text);
        resultText = root.findViewById(R.id.idiom_result);
        explainButton = root.findViewById(R.id.idiom_explain_btn);
        explainText = root.findViewById(R.id.idiom_explain);
        noLifeButton = root.findViewById(R.id.idiom_no_life);
        optionsList = root.findViewById(R.id.idiom_options);
        // Each option tap goes to answer with the chosen text.
        optionsList.setOnClickItemAnswer(this::answer);
        // A page that failed to load is loaded again by a tap on its message.
        idiomText.setOnClickListener(v -> {
            if (page == null) {
                loadPage();
            }
        });
        // Hands the explanation stored by the last onAnswered to the view; it is null until an
        // answer has come back.
        explainButton.setOnClickListener(v -> view.setPendingText(explain));
        noLifeButton.setOnClickListener(v -> requestLifeInfo());
        return root;
    }

    public View createBottomView() {
        View bar = LayoutInflater.from(activity).inflate(R.layout.view_idiom_bottom, null);
        // Full width and pinned to the bottom, which takes effect only when the caller adds the
        // bar to a RelativeLayout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bar.setLayoutParams(params);
        livesBar = bar.findViewById(R.id.idiom_lives_bar);
        // The bar's label is made by setProgress; it must exist before the first draw.
        livesBar.setProgress(0);
        livesText = bar.findViewById(R.id.idiom_lives);
        coinsText = bar.findViewById(R.id.idiom_coins);
        moneyText = bar.findViewById(R.id.idiom_money);
        // With full lives there is nothing to add.
        bar.findViewById(R.id.idiom_add_life).setOnClickListener(v -> {
            // The bar's progress and max hold the lives and the maximum lives from the last
            // bindLives.
            if (livesBar.getProgress() < livesBar.getMax()) {
                requestLifeInfo();
            } else {
                ToastUtil.showToast("体力已满");
            }
        });
        return bar;
    }

    /**
     * Wraps ResultRequest.post so that both success and error are dropped after onDestroy. Every
     * request in this class goes through it.
     */
    private <T> void post(String path, Map<String, ?> params, Class<T> type, ResultCallback<T> callback) {
        ResultRequest.post(path, params, type, new ResultCallback<T>() {
            @Override
            public void onSuccess(T data, int code) {
                if (!destroyed) {
                    callback.onSuccess(data, code);
                }
            }

            @Override
            public void onError(String message, int code) {
                if (!destroyed) {
                    callback.onError(message, code);
                }
            }
        });
    }

    private void loadPage() {
        post("classic/page", Collections.emptyMap(), IdiomPageBean.class, new ResultCallback<IdiomPageBean>() {
            @Override
            public void onSuccess(IdiomPageBean data, int code) {
                bind(data);
                // The guide shows only on a page the server marks as first.
                if (data.isFirst()) {
                    view.showIdiomGuide();
                }
            }

            @Override
            public void onError(String message, int code) {
                // Clearing page makes answer ignore taps and arms the retry tap on the idiom text.
                page = null;
                idiomText.setText("加载失败，点击重试");
                ToastUtil.showToast(message);
            }
        });
    }

    private void bind(IdiomPageBean data) {
        page = data;
        levelText.setText("第" + data.getLevel() + "关");
        // Each "_" in the idiom marks the blank and is shown as a full-width question mark, e.g.
        // "一_两得" shows as "一？两得".
        idiomText.setText(data.getIdiom().replace("_", "？"));
        optionsList.setIdiomAnswerLists(data.getOptions());
        bindLives(data);
        // With no lives, the options hide and the no-life button shows.
        showNoLife(data.getLives().getLives() <= 0);
    }

    /** Lives, coins and cash; while lives are short, the time to the next one. */
    private void bindLives(IdiomPageBean data) {
        int lives = data.getLives().getLives();
        livesBar.setMax(data.getLives().getMax_lives());
        livesBar.setProgress(lives);
        // live_next is the number of seconds to the next life; 0 or less shows the lives as full
        // and starts no timer.
        livesText.setText(data.getLive_next() > 0 ? TimeFormatter.format(data.getLive_next()) + "后+1" : "体力已满");
        coinsText.setText("金币 " + data.getCoins());
        moneyText.setText("余额 " + data.getMoney() + "元");
        if (lifeTimer != null) {
            lifeTimer.cancel();
            lifeTimer = null;
        }
        if (data.getLive_next() > 0) {
            // Ticks each second from live_next seconds, e.g. 90 gives a 90 000 ms timer.
            lifeTimer = new CountDownTimer(data.getLive_next() * 1000L, 1000) {
                @Override
                public void onTick(long left) {
                    // Rounds the remaining milliseconds up to whole seconds: 89 001 ms shows as 90
                    // s, and the label reaches 1 s only in the last second.
                    livesText.setText(TimeFormatter.format((left + 999) / 1000) + "后+1");
                }

                @Override
                public void onFinish() {
                    lifeTimer = null;
                    // Passes the lives bean captured when this timer was made, not a fresh count.
                    view.onLiveUpdate(data.getLives());
                }
            };
            lifeTimer.start();
        }
    }

    private void showNoLife(boolean noLife) {
        optionsList.setVisibility(noLife ? View.GONE : View.VISIBLE);
        noLifeButton.setVisibility(noLife ? View.VISIBLE : View.GONE);
    }

    private void answer(String choice) {
        // One answer at a time, and none while no question is loaded.
        if (answering || page == null) {
            return;
        }
        // With no lives left, nothing is sent; the add-life offer comes instead.
        if (page.getLives().getLives() <= 0) {
            requestLifeInfo();
            return;
        }
        // Set before sending. Every path below clears it, the right-answer path only after its
        // delay.
        answering = true;
        Map<String, String> params = new HashMap<>();
        params.put("level", String.valueOf(page.getLevel()));
        params.put("answer", choice);
        post("classic/answer", params, IdiomAnswerBean.class, new ResultCallback<IdiomAnswerBean>() {
            @Override
            public void onSuccess(IdiomAnswerBean data, int code) {
                onAnswered(choice, data);
            }

            @Override
            public void onError(String message, int code) {
                answering = false;
                // Two error codes get their own handling: 4001 opens the life offer and 4003
                // reloads the page. Any other code shows the message.
                if (code == 4001) {
                    requestLifeInfo();
                } else if (code == 4003) {
                    loadPage();
                } else {
                    ToastUtil.showToast(message);
                }
            }
        });
    }

    private void onAnswered(String choice, IdiomAnswerBean data) {
        boolean right = data.isRight();
        resultText.setText(right ? "「" + choice + "」回答正确！金币+10" : "「" + choice + "」回答错误，体力-1");
        resultText.setTextColor(ContextCompat.getColor(activity, right ? R.color.home_green : R.color.home_red));
        explain = data.getExplain();
        explainButton.setVisibility(View.VISIBLE);
        explainText.setVisibility(View.GONE);
        // Task changes reach the rest of the app over EventBus. A reset posts CODE_TASK_THIRD with
        // no data; a finished task posts CODE_TASK_FIRST with it.
        if (data.isTasks_reset()) {
            EventBus.getDefault().post(new TaskDoneEvent(WxRequestCodes.CODE_TASK_THIRD, null));
        }
        if (data.getTask_done() != null) {
            EventBus.getDefault().post(new TaskDoneEvent(WxRequestCodes.CODE_TASK_FIRST, data.getTask_done()));
        }
        if (!right) {
            answering = false;
            // bind takes a page bean, so the answer bean is one too. It is bound at once as the
            // next question, with the lives left after the loss.
            bind(data);
            if (data.getLives().getLives() <= 0) {
                requestLifeInfo();
            }
            return;
        }
        // Worked out before the delay, so the interstitial check below knows whether this answer
        // opened a reward dialog.
        boolean reward = showReward(data);
        if (data.getTx_task() == 1) {
            view.showTxTask(true, 0);
        }
        // The right answer stays marked a moment before the next question comes.
        handler.postDelayed(() -> {
            answering = false;
            bind(data);
            // An interstitial comes only when the bound level is a multiple of 3, e.g. 3, 6 or 9,
            // and only when no reward dialog from this or an earlier answer still holds ads.
            if (!reward && !adPaused && data.getLevel() % 3 == 0) {
                view.showInterAd();
            }
        }, 800);
    }

    /** The reward this answer brought, if any; it holds the interstitials until resumed. */
    private boolean showReward(IdiomAnswerBean data) {
        // Only the first reward found is shown, in this order: level info, withdrawal draw, red
        // pack, random red pack. For example, an answer with both a red pack and a random one
        // shows only the red pack.
        if (data.getLevel_info() != null) {
            view.onLevelInfo(data.getLevel_info());
        } else if (data.getWithdrawal() != null) {
            showQualification(data.getWithdrawal());
        } else if (data.getRed_pack() != null) {
            view.showRedPack(data.getRed_pack());
        } else if (data.getRandom_red() > 0) {
            view.showRandomRedPack(data.getRandom_red(), data.isAuto_receive());
        } else {
            return false;
        }
        // Stays paused until resumeAd, which the draw's close, the tx task calls and the red-pack
        // receive call all reach.
        adPaused = true;
        return true;
    }

    /** A withdrawal draw: first the prompt to open it; opened, the page shows how it came out. */
    private void showQualification(WinningProbabilityBean draw) {
        WithdrawalQualificationDialogFragment dialog = new WithdrawalQualificationDialogFragment();
        dialog.setListener(new WithdrawalQualificationDialogFragment.OnQualificationListener() {
            @Override
            public void onClose() {
                // Closing the draw resumes ads and shows an interstitial at once.
                resumeAd(true);
            }

            @Override
            public void onOpen() {
                // Opening leaves adPaused set.
                view.showWithdrawalResult(draw);
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "WithdrawalQualification");
    }

    private void requestLifeInfo() {
        post("classic/life_info", Collections.emptyMap(), LiveInfoBean.class, new ResultCallback<LiveInfoBean>() {
            @Override
            public void onSuccess(LiveInfoBean data, int code) {
                view.showAddLife(data);
            }

            @Override
            public void onError(String message, int code) {
                ToastUtil.showToast(message);
            }
        });
    }

    /** The user turned the lives down: with none left, the question stays away until lives are taken. */
    public void hide() {
        // The bar's progress holds the lives count last bound.
        showNoLife(livesBar.getProgress() <= 0);
    }

    /**
     * Goes on after a life was got: through the dialog (the server has it already) or through a
     * video (the server hears of it here).
     */
    public void nextQuestion() {
        post("classic/page", Collections.emptyMap(), IdiomPageBean.class, new ResultCallback<IdiomPageBean>() {
            @Override
            public void onSuccess(IdiomPageBean data, int code) {
                // If lives are already there (the dialog path), the page is just bound. If there
                // are none yet (the video path), one life is claimed with way "ad" and the page is
                // reloaded.
                if (data.getLives().getLives() > 0) {
                    bind(data);
                    return;
                }
                post("classic/life/add", Collections.singletonMap("way", "ad"), JsonObject.class, new ResultCallback<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject added, int c) {
                        ToastUtil.showToast("体力+1");
                        loadPage();
                    }

                    @Override
                    public void onError(String message, int c) {
                        ToastUtil.showToast(message);
                        // If the claim fails, the no-life page from the first call is bound, so
                        // the options stay hidden.
                        bind(data);
                    }
                });
            }

            @Override
            public void onError(String message, int code) {
                ToastUtil.showToast(message);
            }
        });
    }

    public void showText(String text) {
        explainText.setText(text);
        explainText.setVisibility(View.VISIBLE);
        explainButton.setVisibility(View.GONE);
    }

    public void refreshContent() {
        loadPage();
    }

    public void refreshLive() {
        post("classic/life", Collections.emptyMap(), IdiomPageBean.class, new ResultCallback<IdiomPageBean>() {
            @Override
            public void onSuccess(IdiomPageBean data, int code) {
                // Before the first page is bound there is nothing to update.
                if (page == null) {
                    return;
                }
                bindLives(data);
                // Lives came back while the no-life button shows, so a full reload brings the
                // question back.
                if (data.getLives().getLives() > 0 && noLifeButton.getVisibility() == View.VISIBLE) {
                    loadPage();
                }
            }

            // A failed refresh is ignored, and the lives on show stay as they are.
            @Override
            public void onError(String message, int code) {
            }
        });
    }

    public void onRetryAfterLottery() {
        loadPage();
    }

    /**
     * The withdrawal task's dialog closed: when the task is done, the money is paid out (the
     * paying dialog runs first) and the home hears of it.
     */
    public void onTaskFinish() {
        post("classic/tx_task", Collections.emptyMap(), JsonObject.class, new ResultCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject task, int code) {
                // When the task is not done, the pause ends without an interstitial.
                if (!task.get("done").getAsBoolean()) {
                    resumeAd(false);
                    return;
                }
                AtmWithDrawADDialogFragment paying = AtmWithDrawADDialogFragment.newInstance();
                // finishTxTask runs once the paying dialog reports back through its listener.
                paying.setListener(() -> finishTxTask());
                paying.showWithAmount(activity.getSupportFragmentManager(), "AtmWithDrawAD", task.get("money").getAsString());
            }

            @Override
            public void onError(String message, int code) {
                resumeAd(false);
            }
        });
    }

    private void finishTxTask() {
        post("classic/tx_task/finish", Collections.emptyMap(), JsonObject.class, new ResultCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject task, int code) {
                // Only a done task is announced as CODE_TASK_SECOND, with the server's answer, and
                // triggers a reload; ads resume either way.
                if (task.get("done").getAsBoolean()) {
                    EventBus.getDefault().post(new TaskDoneEvent(WxRequestCodes.CODE_TASK_SECOND, task));
                    loadPage();
                }
                resumeAd(false);
            }

            @Override
            public void onError(String message, int code) {
                ToastUtil.showToast(message);
                resumeAd(false);
            }
        });
    }

    /** A reward dialog has gone: interstitials may come again, one now if showNow. */
    public void resumeAd(boolean showNow) {
        adPaused = false;
        if (showNow) {
            view.showInterAd();
        }
    }

    /**
     * Tells the server how an upgrade went. type "1" status "1": the user opened the level's
     * reward, and the server's upgrade goes to the page; type "2": how its payout ended.
     */
    public void reportTxStatus(String status, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("status", status);
        params.put("type", type);
        post("classic/tx_status", params, UserUpgradeBean.class, new ResultCallback<UserUpgradeBean>() {
            @Override
            public void onSuccess(UserUpgradeBean data, int code) {
                // Only type "1" with status "1" hands the upgrade to the view; every other pair
                // just reloads the page.
                if ("1".equals(type) && "1".equals(status)) {
                    view.onUpgradeResult(data);
                } else {
                    loadPage();
                }
            }

            @Override
            public void onError(String message, int code) {
                ToastUtil.showToast(message);
            }
        });
    }

    /** Takes the random red pack's coins. */
    public void receiveRedPack(String coins) {
        post("classic/red_pack/receive", Collections.singletonMap("coins", coins), IdiomPageBean.class, new ResultCallback<IdiomPageBean>() {
            @Override
            public void onSuccess(IdiomPageBean data, int code) {
                ToastUtil.showToast("红包已到账，金币+" + coins);
                // The answer is a page bean, but only the bottom bar is refreshed; the question
                // stays.
                bindLives(data);
                resumeAd(false);
            }

            @Override
            public void onError(String message, int code) {
                ToastUtil.showToast(message);
                resumeAd(false);
            }
        });
    }

    public void onPause() {
        // Stops the countdown while the page is away; onResume asks the server again, and
        // bindLives starts a new timer.
        if (lifeTimer != null) {
            lifeTimer.cancel();
            lifeTimer = null;
        }
    }

    /** Lives may have refilled while away. */
    public void onResume() {
        if (page != null) {
            refreshLive();
        }
    }

    public void onDestroy() {
        // Set first, so any answer already in flight is dropped by post.
        destroyed = true;
        onPause();
        // Removes the pending right-answer step, so it cannot bind after destroy.
        handler.removeCallbacksAndMessages(null);
    }
}
