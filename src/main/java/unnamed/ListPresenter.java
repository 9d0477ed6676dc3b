package unnamed;

import android.content.Context;

import com.garrilix.common.bean.ToolUserPageBean;
import com.garrilix.common.network.NetworkClient;

import java.util.Collections;

/** Loads the user page with its list of rows, answering in the NetworkCallback form. */
public class ListPresenter {
    private final NetworkClient.NetworkCallback callback;

    public ListPresenter(Context context, NetworkClient.NetworkCallback callback) {
        this.callback = callback;
    }

    public void refresh() {
        // this page's update button reads the update row, which the server sends when asked
        NetworkClient.request("user/page", Collections.singletonMap("update", 1), ToolUserPageBean.class, callback);
    }
}
