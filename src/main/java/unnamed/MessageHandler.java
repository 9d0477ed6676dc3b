package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

/** A main-thread Handler that hands each message to its listener. */
public class MessageHandler extends Handler {

    public interface Listener {
        void handleMsg(Message msg);
    }

    private final Listener listener;

    public MessageHandler(Listener listener) {
        super(Looper.getMainLooper());
        this.listener = listener;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        listener.handleMsg(msg);
    }
}
