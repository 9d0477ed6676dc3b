// Stand-in for XPopup (com.lxj.xpopup, not served), called members only.
package com.lxj.xpopup.interfaces;

/** Confirm button of the confirm popup; the app's own dialogs take it as their confirm callback too. */
public interface OnConfirmListener {
    void onConfirm();
}
