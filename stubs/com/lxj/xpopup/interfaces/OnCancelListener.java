// Stand-in for XPopup (com.lxj.xpopup, not served), called members only.
package com.lxj.xpopup.interfaces;

/** Cancel button of the confirm popup. */
public interface OnCancelListener {
    void onCancel();
}
