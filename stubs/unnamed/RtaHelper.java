// Stand-in for the ad SDK's RTA-target check (an outside service): the device is reported as
// checked at once, on the main thread, so the splash routes on.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.garrilix.common.bean.RtaIsTargetBean;

public class RtaHelper {

    private final ResultListener listener;

    public RtaHelper(ResultListener listener) {
        this.listener = listener;
    }

    public void start() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onRtaResult(new RtaIsTargetBean()));
    }
}
