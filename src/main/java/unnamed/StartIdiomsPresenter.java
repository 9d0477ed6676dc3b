/*
 * Requests one bank's idioms from idiom/bank, keyed by cate_id, and reports back to the fragment:
 * an error status goes to showErrorMessage and a parsed result to showIdiomList.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.garrilix.common.bean.ToolStartIdioms;
import com.garrilix.common.network.NetworkClient;
import com.quateto.market.fragment.ToolStartIdiomsFragment;

import java.util.HashMap;
import java.util.Map;

/** Loads the idioms of a question bank into the idiom list. */
public class StartIdiomsPresenter {
    private final ToolStartIdiomsFragment view;

    public StartIdiomsPresenter(FragmentActivity activity, ToolStartIdiomsFragment view) {
        this.view = view;
    }

    public void requestIdioms(String cateId) {
        Map<String, Object> params = new HashMap<>();
        params.put("cate_id", cateId);
        NetworkClient.request("idiom/bank", params, ToolStartIdioms.ToolStartIdiomsResult.class, new NetworkClient.NetworkCallback() {
            @Override
            public void onStatus(boolean isError, int errorCode, String errorMessage) {
                // Non-error statuses are ignored here, since the data itself arrives through
                // onResult.
                if (isError) {
                    view.showErrorMessage(errorCode, errorMessage);
                }
            }

            @Override
            public void onResult(Object result, int errorCode, String className) {
                // The cast assumes the client parsed the result as the ToolStartIdiomsResult class
                // passed to request.
                view.showIdiomList((ToolStartIdioms.ToolStartIdiomsResult) result);
            }
        });
    }
}
