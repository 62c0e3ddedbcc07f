// Stand-in for MultiStatePage (not served): a container that shows its target view, with a state page laid over it.
package com.zy.multistatepage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.state.view.StateViewFactory;

import java.util.HashMap;
import java.util.Map;

public class MultiStateContainer extends FrameLayout {
    private View originTarget;
    private final Map<Class<?>, StateViewFactory> states = new HashMap<>();
    private final Map<StateViewFactory, View> stateViews = new HashMap<>();
    private View currentStateView;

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

    /**
     * Shows the page of the state class over the content (which stays beneath it), in place of the
     * page shown before. Each class gets one state, made with its no-argument constructor, and one
     * view, made and bound on first show; the listener then gets the state.
     */
    @SuppressWarnings("unchecked")
    public <T extends StateViewFactory> void show(Class<T> clazz, OnNotifyListener<T> listener) {
        T state = (T) states.get(clazz);
        if (state == null) {
            try {
                state = clazz.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + clazz.getName(), e);
            }
            states.put(clazz, state);
        }
        View view = stateViews.get(state);
        if (view == null) {
            view = state.createView(getContext(), LayoutInflater.from(getContext()), this);
            stateViews.put(state, view);
            state.release(view);
        }
        if (currentStateView != view) {
            if (currentStateView != null) {
                removeView(currentStateView);
            }
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            currentStateView = view;
        }
        if (listener != null) {
            listener.onNotify(state);
        }
    }
}
