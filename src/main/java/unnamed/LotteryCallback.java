package unnamed;

import com.garrilix.common.bean.LotteryResultData;

/** How a draw ended once the wheel stopped. */
public interface LotteryCallback {
    void onWinPrize(LotteryResultData data);

    void onTryAgain();

    void onEncourage(LotteryResultData data);
}
