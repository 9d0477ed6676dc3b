package unnamed;

/** The new-user red packet's answer: its amount (yuan) and id, or the failure. */
public interface RedPacketCallback {
    void onSuccess(float gold, String did);

    void onError(String errMsg);
}
