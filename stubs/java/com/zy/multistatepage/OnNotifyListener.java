// Stand-in for MultiStatePage (not served): told which state page a container has just shown.
package com.zy.multistatepage;

import app.state.view.StateViewFactory;

public interface OnNotifyListener<T extends StateViewFactory> {
    void onNotify(T multiState);
}
