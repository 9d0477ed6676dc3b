package unnamed;

import android.content.Context;

import com.garrilix.common.bean.ToolUserPageBean;
import com.garrilix.common.network.NetworkClient;

import java.util.HashMap;

/** Loads the user page with its list of rows, answering in the NetworkCallback form. */
public class ListPresenter {
    private final NetworkClient.NetworkCallback callback;

    public ListPresenter(Context context, NetworkClient.NetworkCallback callback) {
        this.callback = callback;
    }

    public void refresh() {
        NetworkClient.request("user/page", new HashMap<>(), ToolUserPageBean.class, callback);
    }
}
