// Stand-in for XPopup (com.lxj.xpopup, not served), called members only.
package com.lxj.xpopup.enums;

/** How a popup enters; the stand-in animates ScaleAlphaFromCenter and shows the others at once. */
public enum PopupAnimation {
    ScaleAlphaFromCenter
}
