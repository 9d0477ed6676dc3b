package unnamed;

/** The settings' sound switch. */
public interface AudioToggleListener {
    void onAudioOff();

    void onAudioOn();
}
