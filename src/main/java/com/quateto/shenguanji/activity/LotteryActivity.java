package com.quateto.shenguanji.activity;

import android.os.Bundle;

import com.garrilix.common.bean.LotteryPageData;
import com.garrilix.common.bean.LotteryResultData;
import com.garrilix.common.network.ResultRequest;
import com.quateto.base.BaseFragmentActivity;
import com.quateto.shenguanji.view.CircleLotteryView;

import java.util.Collections;

import unnamed.LotteryCallback;
import unnamed.PageCallback;
import unnamed.ResultCallback;
import unnamed.ToastUtil;

/**
 * The lucky-draw page (CircleLotteryView): the day's draws and rules from the server; a tap on the
 * wheel asks the server for a draw, the wheel turns onto it, and the outcome is told. Lives won
 * are the server's, so the page that opened this one reloads them when it comes back.
 */
public class LotteryActivity extends BaseFragmentActivity implements PageCallback, LotteryCallback {
    private CircleLotteryView lotteryView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lotteryView = new CircleLotteryView(this, false, this, this);
        lotteryView.onCreateView(savedInstanceState);
        loadPage();
    }

    @Override
    public void onViewReady() {
        setContentView(lotteryView.getRootView());
    }

    private void loadPage() {
        ResultRequest.post("lottery/page", Collections.emptyMap(), LotteryPageData.class, new ResultCallback<LotteryPageData>() {
            @Override
            public void onSuccess(LotteryPageData data, int code) {
                lotteryView.updatePageData(data);
            }

            @Override
            public void onError(String message, int code) {
                lotteryView.onRequestError(message);
            }
        });
    }

    @Override
    public void onRotateStart() {
        ResultRequest.post("lottery/draw", Collections.emptyMap(), LotteryResultData.class, new ResultCallback<LotteryResultData>() {
            @Override
            public void onSuccess(LotteryResultData data, int code) {
                lotteryView.startLottery(data);
            }

            @Override
            public void onError(String message, int code) {
                lotteryView.onRequestError(message);
                if (message != null && message.contains("用尽")) {
                    lotteryView.showNoMoreTimesToast();
                }
                // The page data clears the wheel's busy flag, so the next tap can draw again.
                loadPage();
            }
        });
    }

    @Override
    public void onWinPrize(LotteryResultData data) {
        ToastUtil.showToast("恭喜抽中" + data.getPrize());
        setResult(RESULT_OK);
        loadPage();
    }

    @Override
    public void onTryAgain() {
        ToastUtil.showToast("再来一次，本次不消耗抽奖次数");
        loadPage();
    }

    @Override
    public void onEncourage(LotteryResultData data) {
        ToastUtil.showToast("获得" + data.getPrize() + "，明天再来");
        loadPage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        lotteryView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        lotteryView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        lotteryView.onDestroy();
    }
}
