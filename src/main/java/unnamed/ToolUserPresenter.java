/*
 * Posts user/page with no parameters, to be read as ToolUserPageBean, through ResultRequest.post
 * with the callback fixed at construction; each loadData call sends one request.
 */
package unnamed;

import com.garrilix.common.bean.ToolUserPageBean;
import com.garrilix.common.network.ResultRequest;

import java.util.HashMap;

/** Loads the user page. */
public class ToolUserPresenter {
    private final ResultCallback<ToolUserPageBean> callback;

    public ToolUserPresenter(ResultCallback<ToolUserPageBean> callback) {
        this.callback = callback;
    }

    public void loadData() {
        ResultRequest.post("user/page", new HashMap<>(), ToolUserPageBean.class, callback);
    }
}
