package unnamed;

import com.garrilix.common.bean.ToolSubjectPageBean;

import java.util.HashMap;

/** Loads the topics of the topic banner. */
public class SubjectPresenter {
    private final ResultCallback<ToolSubjectPageBean> callback;

    public SubjectPresenter(ResultCallback<ToolSubjectPageBean> callback) {
        this.callback = callback;
    }

    public void requestBanner() {
        ResultRequests.request("idiom/topics", new HashMap<>(), ToolSubjectPageBean.class, callback);
    }
}
