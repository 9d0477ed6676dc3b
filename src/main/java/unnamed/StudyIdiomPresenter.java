/*
 * Sends an idiom/study request for one app id and topic type, to be read as ToolStudyIdiomResult,
 * handing ResultRequest.post the callback fixed at construction. No state is kept between calls,
 * so each requestIdiom is a separate request.
 */
package unnamed;

import com.garrilix.common.bean.ToolStartIdioms;
import com.garrilix.common.network.ResultRequest;

import java.util.HashMap;
import java.util.Map;

/** Loads the next idiom of a topic to study. */
public class StudyIdiomPresenter {
    private final ResultCallback<ToolStartIdioms.ToolStudyIdiomResult> callback;

    public StudyIdiomPresenter(ResultCallback<ToolStartIdioms.ToolStudyIdiomResult> callback) {
        this.callback = callback;
    }

    public void requestIdiom(String appId, String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("app_id", appId);
        params.put("type", type);
        ResultRequest.post("idiom/study", params, ToolStartIdioms.ToolStudyIdiomResult.class, callback);
    }
}
