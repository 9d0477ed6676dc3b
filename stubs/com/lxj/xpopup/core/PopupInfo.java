// Stand-in for XPopup (com.lxj.xpopup, not served), called members only.
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupAnimation;

/** The settings XPopup.Builder collects and hands to a popup in asCustom. */
public class PopupInfo {
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean isDestroyOnDismiss = false;
    /** Exact width in px of the popup content; 0 keeps the layout's own width. */
    public int popupWidth;
    /** Largest width in px of the popup content; 0 sets no limit. */
    public int maxWidth;
    public int shadowBgColor = 0x7F000000;
    public PopupAnimation popupAnimation;
}
