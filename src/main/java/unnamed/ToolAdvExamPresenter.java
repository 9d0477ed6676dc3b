/*
 * Posts exam/adv with the channel as its one parameter, to be read as ToolAdvExamBean, and hands
 * ResultRequest.post the callback fixed at construction.
 */
package unnamed;

import com.garrilix.common.bean.ToolAdvExamBean;
import com.garrilix.common.network.ResultRequest;

import java.util.HashMap;
import java.util.Map;

/** Loads the advanced-level overview: the user's level, answer counts and the levels. */
public class ToolAdvExamPresenter {
    private final ResultCallback<ToolAdvExamBean> callback;

    public ToolAdvExamPresenter(ResultCallback<ToolAdvExamBean> callback) {
        this.callback = callback;
    }

    /**
     * The channel goes into the map as given, null included, since a HashMap takes null values.
     */
    public void load(String channel) {
        Map<String, Object> params = new HashMap<>();
        params.put("channel", channel);
        ResultRequest.post("exam/adv", params, ToolAdvExamBean.class, callback);
    }
}
