/*
 * Posts idiom/topics with an empty parameter map, to be read as ToolSubjectPageBean, handing
 * ResultRequest.post the callback fixed at construction; each requestBanner call sends a new
 * request.
 */
package unnamed;

import com.garrilix.common.bean.ToolSubjectPageBean;
import com.garrilix.common.network.ResultRequest;

import java.util.HashMap;

/** Loads the topics of the topic banner. */
public class SubjectPresenter {
    private final ResultCallback<ToolSubjectPageBean> callback;

    public SubjectPresenter(ResultCallback<ToolSubjectPageBean> callback) {
        this.callback = callback;
    }

    public void requestBanner() {
        ResultRequest.post("idiom/topics", new HashMap<>(), ToolSubjectPageBean.class, callback);
    }
}
