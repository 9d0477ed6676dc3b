package com.quateto.shenguanji.dialog;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentManager;

/**
 * The red pack a passed level may bring. With a video to watch first, only the button takes it;
 * without, the button takes it at once and the dialog takes it by itself after 3 s.
 */
public class RandomRedPackDialogFragment extends HomeCardDialog {
    private OnResultListener listener;
    private String titleText;
    private boolean withAd;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoReceive = () -> {
        if (isShowing()) {
            close();
            if (listener != null) {
                listener.onReceive();
            }
        }
    };

    public static RandomRedPackDialogFragment newInstance() {
        return new RandomRedPackDialogFragment();
    }

    public void setListener(OnResultListener listener) {
        this.listener = listener;
    }

    public void show(FragmentManager manager, String tag, String title, boolean withAd) {
        this.titleText = title;
        this.withAd = withAd;
        showCard(manager, tag);
    }

    @Override
    protected void bind() {
        setCancelable(false);
        title.setText(titleText);
        extra.setText("现金红包");
        extra.setVisibility(View.VISIBLE);
        confirm.setText(withAd ? "看视频领取" : "立即领取");
        if (withAd) {
            content.setText("观看一段视频，红包立即到账");
        } else {
            content.setText("3秒后自动领取");
            handler.postDelayed(autoReceive, 3000);
        }
    }

    @Override
    protected void onConfirmClick() {
        handler.removeCallbacks(autoReceive);
        close();
        if (listener != null) {
            listener.onReceiveClick();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacks(autoReceive);
    }

    public interface OnResultListener {
        /** Taken without a tap. */
        void onReceive();

        /** The receive button was tapped. */
        void onReceiveClick();
    }
}
