package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.garrilix.ad.msdk.presenter.AdPresenter;
import com.garrilix.common.bean.AnswerIdiomPageBean;
import com.garrilix.common.bean.AnswerIdiomToolBean;
import com.garrilix.common.network.NetworkClient;
import com.quateto.market.fragment.AnswerIdiomToolFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * The crossword's data: loads the next page of the level played (the one the level map opened, its
 * "type" extra, then the next as each is passed), and once a page is filled plays an ad and then
 * reports the page passed, the server answering whether the level is passed with it.
 */
public class AnswerIdiomHelper {
    private static final int AD_PAGE_PASSED = 1;

    private final FragmentActivity activity;
    private final AnswerIdiomToolFragment view;
    private int level;

    public AnswerIdiomHelper(FragmentActivity activity, AnswerIdiomToolFragment view) {
        this.activity = activity;
        this.view = view;
        level = Integer.parseInt(activity.getIntent().getStringExtra("type"));
    }

    public int getLevel() {
        return level;
    }

    public void loadPage() {
        NetworkClient.request("idiom/crossword", levelParams(), AnswerIdiomPageBean.class, new Reply() {
            @Override
            public void onResult(Object result, int errorCode, String className) {
                view.onPageLoaded((AnswerIdiomPageBean) result);
            }
        });
    }

    public void showAd() {
        AdPresenter ad = AdPresenter.create(activity);
        ad.setListener(this::reportPagePassed);
        ad.show(AD_PAGE_PASSED, "", "");
    }

    private void reportPagePassed() {
        NetworkClient.request("idiom/crossword/pass", levelParams(), AnswerIdiomToolBean.class, new Reply() {
            @Override
            public void onResult(Object result, int errorCode, String className) {
                if ("1".equals(((AnswerIdiomToolBean) result).getNum())) {
                    level++;
                }
                view.onToolResult((AnswerIdiomToolBean) result);
            }
        });
    }

    private Map<String, Object> levelParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("level", level);
        return params;
    }

    /** A refusal or a network failure goes to the page's error handling. */
    private abstract class Reply implements NetworkClient.NetworkCallback {
        @Override
        public void onStatus(boolean isError, int errorCode, String errorMessage) {
            if (isError) {
                view.onError(errorCode, errorMessage);
            }
        }
    }
}
