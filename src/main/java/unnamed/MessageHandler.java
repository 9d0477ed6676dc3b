/*
 * Forwards every message this Handler receives to the single Listener given at construction.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** A main-thread Handler that passes each message to its listener. */
public class MessageHandler extends Handler {

    public interface Listener {
        void handleMsg(Message msg);
    }

    private final Listener listener;

    public MessageHandler(Listener listener) {
        // Because the Handler is bound to the main looper, handleMsg runs on the UI thread
        // whichever thread sent the message.
        super(Looper.getMainLooper());
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        listener.handleMsg(msg);
    }
}
