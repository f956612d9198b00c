// Stand-in for com.facebook.GraphRequest (Facebook SDK, a service not rebuilt here). No request
// leaves the machine: GET "/me" answers with the token's user ({"id","name","email",
// "picture":{"data":{"url"}}}); DELETE "/me/permissions" answers {"success":true}; anything else,
// or no token, answers null. executeAsync calls the callback on the main looper.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unlike the SDK, nothing goes over the network, and executeAsync returns nothing instead of a
 * task.
 */
public class GraphRequest {

    private final AccessToken accessToken;
    private final String graphPath;
    private final HttpMethod httpMethod;
    private final Callback callback;
    private Bundle parameters;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters,
                        HttpMethod httpMethod, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.parameters = parameters;
        this.httpMethod = httpMethod == null ? HttpMethod.GET : httpMethod;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, final GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, "me", null, HttpMethod.GET, new Callback() {
            @Override
            public void onCompleted(GraphResponse response) {
                if (callback != null) {
                    callback.onCompleted(response.getJSONObject(), response);
                }
            }
        });
    }

    /**
     * Stored but never read, so a "fields" parameter does not narrow the answer as the Graph API
     * would.
     */
    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        final GraphResponse response = new GraphResponse(answer());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onCompleted(response);
                }
            }
        });
    }

    private JSONObject answer() {
        String path = graphPath == null ? "" : graphPath.replaceAll("^/+|/+$", "");
        if (accessToken == null) {
            return null;
        }
        try {
            if (httpMethod == HttpMethod.GET && path.equals("me")) {
                Bundle user = accessToken.user == null ? new Bundle() : accessToken.user;
                return new JSONObject()
                        .put("id", accessToken.getUserId())
                        .put("name", user.getString("name", ""))
                        .put("email", user.getString("email", ""))
                        .put("picture", new JSONObject().put("data",
                                new JSONObject().put("url", user.getString("picture", ""))));
            }
            if (httpMethod == HttpMethod.DELETE && path.equals("me/permissions")) {
                return new JSONObject().put("success", true);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // Where the SDK would report an error in the response, this stub gives only a null object.
        return null;
    }

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
