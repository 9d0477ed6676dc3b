package unnamed;

import com.garrilix.common.bean.RtaIsTargetBean;
import com.garrilix.common.network.NetworkClient;

import java.util.Collections;

/**
 * Asks the server whether the device user is an RTA target before the answer home opens; the
 * answer (null when the check failed) goes to the listener's onRtaResult.
 */
public class RtaHelper implements NetworkClient.NetworkCallback {

    private final ResultListener listener;

    public RtaHelper(ResultListener listener) {
        this.listener = listener;
    }

    public void start() {
        NetworkClient.request("answer/rta_target", Collections.emptyMap(), RtaIsTargetBean.class, this);
    }

    @Override
    public void onStatus(boolean isError, int errorCode, String errorMessage) {
        if (isError) {
            listener.onRtaResult(null);
        }
    }

    @Override
    public void onResult(Object result, int errorCode, String className) {
        listener.onRtaResult((RtaIsTargetBean) result);
    }
}
