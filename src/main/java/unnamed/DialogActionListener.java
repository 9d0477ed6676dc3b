package unnamed;

/** The two buttons of a confirm dialog. */
public interface DialogActionListener {
    void onConfirm();

    void onCancel();
}
