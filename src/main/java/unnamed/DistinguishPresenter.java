/*
 * Posts the category id as cate_id to idiom/distinguish, asking for a ToolDistinguishResult. The
 * caller's NetworkCallback is handed straight to NetworkClient, so status and result both reach it
 * unchanged.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.garrilix.common.bean.ToolidiomAnswer;
import com.garrilix.common.network.NetworkClient;

import java.util.HashMap;
import java.util.Map;

/** Loads the next font-distinguish question, answering in the NetworkCallback form. */
public class DistinguishPresenter {
    private final NetworkClient.NetworkCallback callback;

    public DistinguishPresenter(FragmentActivity activity, NetworkClient.NetworkCallback callback) {
        this.callback = callback;
    }

    public void requestDistinguish(String cateId) {
        Map<String, Object> params = new HashMap<>();
        params.put("cate_id", cateId);
        NetworkClient.request("idiom/distinguish", params, ToolidiomAnswer.ToolDistinguishResult.class, callback);
    }
}
