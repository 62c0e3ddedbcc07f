/*
 * Pairs a Tencent IM group application with an integer state that callers can change, inside a
 * Serializable holder.
 */
package app.group;

import com.tencent.imsdk.v2.V2TIMGroupApplication;

import java.io.Serializable;

public final class GroupApplicationHolder implements Serializable {
    private V2TIMGroupApplication application;
    /**
     * Defaults to 0 until setState is called; only callers give its values meaning.
     */
    private int state;

    public GroupApplicationHolder(V2TIMGroupApplication application) {
        this.application = application;
    }

    public final V2TIMGroupApplication getApplication() {
        return application;
    }

    public final int getState() {
        return state;
    }

    public final void setState(int state) {
        this.state = state;
    }
}
