package unnamed;

import com.garrilix.common.bean.ToolUserPageBean;

import java.util.HashMap;

/** Loads the user page. */
public class ToolUserPresenter {
    private final ResultCallback<ToolUserPageBean> callback;

    public ToolUserPresenter(ResultCallback<ToolUserPageBean> callback) {
        this.callback = callback;
    }

    public void loadData() {
        ResultRequests.request("user/page", new HashMap<>(), ToolUserPageBean.class, callback);
    }
}
