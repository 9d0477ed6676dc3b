// Stand-in for GuideView (com.binioter.guideview, not served), called members only.
package com.binioter.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects a guide's target, mask and components. Shrunk names: ᙷ setAlpha (mask alpha 0-255),
 * ଔ setOnVisibilityChangedListener, ᚡ setAutoDismiss, ٳ setHighTargetCorner (px).
 */
public class GuideBuilder {
    View targetView;
    int alpha = 150;
    boolean autoDismiss = true;
    int corner;
    u111c listener;
    final List<Component> components = new ArrayList<>();

    /**
     * OnVisibilityChangedListener: onShown and onDismiss. ႁ and ᄜ are two more callbacks whose event
     * is not known (their one implementer leaves them empty); the stand-in does not call them.
     */
    public interface u111c {
        void onShown();

        void onDismiss();

        void ႁ();

        void ᄜ();
    }

    public GuideBuilder setTargetView(View targetView) {
        this.targetView = targetView;
        return this;
    }

    public GuideBuilder ᙷ(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public GuideBuilder ଔ(u111c listener) {
        this.listener = listener;
        return this;
    }

    public GuideBuilder ᚡ(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    public GuideBuilder ٳ(int corner) {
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
