// Stand-in for com.facebook.GraphResponse (Facebook SDK, a service not rebuilt here): the answer of
// the stand-in Graph API, a JSON object or null when the request has no answer.
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {

    private final JSONObject jsonObject;

    GraphResponse(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public JSONObject getJSONObject() {
        return jsonObject;
    }
}
