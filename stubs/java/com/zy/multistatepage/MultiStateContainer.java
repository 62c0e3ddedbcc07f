// Stand-in for MultiStatePage (not served): a container that shows its target view or a state page in its place.
package com.zy.multistatepage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class MultiStateContainer extends FrameLayout {
    private View originTarget;

    public MultiStateContainer(Context context, View originTarget) {
        super(context);
        this.originTarget = originTarget;
    }

    public MultiStateContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Puts the target view into this container and shows it. */
    public void initialization() {
        if (originTarget != null && originTarget.getParent() == null) {
            addView(originTarget, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }
}
