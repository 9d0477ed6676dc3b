package unnamed;

import com.garrilix.common.bean.LevelBean;
import com.garrilix.common.bean.LiveBean;
import com.garrilix.common.bean.LiveInfoBean;
import com.garrilix.common.bean.RedPackageBean;
import com.garrilix.common.bean.UserUpgradeBean;
import com.garrilix.common.bean.WinningProbabilityBean;

/** What the classic answer page (IdiomPresenter's page) shows on the presenter's word. */
public interface IdiomView {
    void showIdiomGuide();

    void showInterAd();

    /** Text to show once a video has been watched. */
    void setPendingText(String content);

    void showWithdrawalResult(WinningProbabilityBean data);

    void showTxTask(boolean showRedPack, int targetCoins);

    void showRedPack(RedPackageBean data);

    void showRandomRedPack(int coins, boolean autoReceive);

    void showAddLife(LiveInfoBean liveInfoBean);

    /** A life has refilled. */
    void onLiveUpdate(LiveBean data);

    void onLevelInfo(LevelBean data);

    void onUpgradeResult(UserUpgradeBean data);
}
