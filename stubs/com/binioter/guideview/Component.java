// Stand-in for GuideView (com.binioter.guideview, not served), called members only.
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

/**
 * A view placed by a guide next to its target: on the side given by getAnchor(), lined up with the
 * target by getFitPosition(), then moved by getXOffset()/getYOffset() (dp).
 */
public interface Component {
    int FIT_CENTER = 48;

    int ANCHOR_TOP = 2;
    int ANCHOR_BOTTOM = 4;

    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
