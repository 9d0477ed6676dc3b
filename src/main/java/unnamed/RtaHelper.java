package unnamed;

import com.garrilix.common.bean.RtaIsTargetBean;
import com.garrilix.common.network.NetworkClient;

/**
 * The RTA-target check before the answer home: asks the server whether this device is an RTA
 * target and reports to the listener, onRtaResult with the answer, or onToken with the refusal's
 * message, so the caller routes on either way.
 */
public class RtaHelper implements NetworkClient.NetworkCallback {
    private final ResultListener listener;

    public RtaHelper(ResultListener listener) {
        this.listener = listener;
    }

    public void start() {
        NetworkClient.request("answer/rta_target", new java.util.HashMap<>(), RtaIsTargetBean.class, this);
    }

    @Override
    public void onStatus(boolean isError, int errorCode, String errorMessage) {
        if (isError) {
            listener.onToken(errorMessage == null ? "" : errorMessage);
        }
    }

    @Override
    public void onResult(Object result, int errorCode, String errorMessage) {
        listener.onRtaResult((RtaIsTargetBean) result);
    }
}
