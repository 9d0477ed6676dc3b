package unnamed;

import com.garrilix.common.bean.RtaIsTargetBean;

/**
 * Results the splash waits for: the config load (onResult) and the RTA check (onRtaResult, or
 * onToken when the check answers with a token instead).
 */
public interface ResultListener {
    void onResult(int code, String data);

    void onToken(String message);

    void onRtaResult(RtaIsTargetBean result);
}
