// Stand-in for the Facebook SDK's Graph API request: no Graph host can be reached here, so every
// request answers its callback, on the main thread, with an error response.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class GraphRequest {
    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    private final AccessToken accessToken;
    private final String graphPath;
    private final Bundle parameters;
    private final HttpMethod httpMethod;
    private final Callback callback;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters,
                        HttpMethod httpMethod, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.parameters = parameters == null ? new Bundle() : parameters;
        this.httpMethod = httpMethod == null ? HttpMethod.GET : httpMethod;
        this.callback = callback;
    }

    public String getGraphPath() {
        return graphPath;
    }

    public Bundle getParameters() {
        return parameters;
    }

    public HttpMethod getHttpMethod() {
        return httpMethod;
    }

    /**
     * Unlike the Facebook SDK, which sends the request and passes on the server's answer, this
     * stub sends nothing and always answers with a null body and an error.
     */
    public void executeAsync() {
        if (callback == null) return;
        GraphResponse response = new GraphResponse(this, null,
                new FacebookRequestError("Graph API is not reachable: " + httpMethod + " " + graphPath));
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(response));
    }

    @Override
    public String toString() {
        return "{Request: method: " + httpMethod + ", graphPath: " + graphPath + ", parameters: " + parameters + "}";
    }
}
