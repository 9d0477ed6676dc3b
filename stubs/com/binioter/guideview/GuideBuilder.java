// Stand-in for GuideView (com.binioter.guideview, not served), called members only.
package com.binioter.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Collects a guide's target, mask (alpha 0-255, corner in px) and components. */
public class GuideBuilder {
    View targetView;
    int alpha = 150;
    boolean autoDismiss = true;
    int corner;
    OnVisibilityChangedListener listener;
    final List<Component> components = new ArrayList<>();

    /**
     * onShown and onDismiss. ႁ and ᄜ (shrunk names) are two more callbacks whose event is not known (their one implementer leaves them empty); the stand-in does not call them.
     */
    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();

        void ႁ();

        void ᄜ();
    }

    public GuideBuilder setTargetView(View targetView) {
        this.targetView = targetView;
        return this;
    }

    public GuideBuilder setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        this.listener = listener;
        return this;
    }

    public GuideBuilder setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    public GuideBuilder setHighTargetCorner(int corner) {
        this.corner = corner;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        components.add(component);
        return this;
    }

    public Guide createGuide() {
        return new Guide(this);
    }
}
