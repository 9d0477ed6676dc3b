/*
 * Posts an empty parameter map to idiom/banks, and ResultRequest hands the parsed bank list
 * directly to the caller's callback.
 */
package unnamed;

import com.garrilix.common.bean.ToolIdiomThesaurusPageBean;
import com.garrilix.common.network.ResultRequest;

import java.util.HashMap;

/** Loads the question banks to choose from. */
public class IdiomThesaurusPresenter {
    private final ResultCallback<ToolIdiomThesaurusPageBean.IdiomThesaurusResultBean> callback;

    public IdiomThesaurusPresenter(ResultCallback<ToolIdiomThesaurusPageBean.IdiomThesaurusResultBean> callback) {
        this.callback = callback;
    }

    public void load() {
        // Repeated calls all report to the one callback given at construction.
        ResultRequest.post("idiom/banks", new HashMap<>(), ToolIdiomThesaurusPageBean.IdiomThesaurusResultBean.class, callback);
    }
}
