// Stand-in for com.facebook.AccessToken (Facebook SDK, a sign-in service not rebuilt here): the
// token a login hands back. The stand-in token also holds the Facebook user that the stand-in
// Graph API returns for "/me" (see GraphRequest).
package com.facebook;

import android.os.Bundle;

public final class AccessToken {

    private static AccessToken currentAccessToken;

    private final String token;
    private final String userId;
    final Bundle user;

    /** user: the Graph user's "name", "email" and "picture" (a URL), all Strings. */
    public AccessToken(String token, String userId, Bundle user) {
        this.token = token;
        this.userId = userId;
        this.user = user;
    }

    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        currentAccessToken = accessToken;
    }

    public String getUserId() {
        return userId;
    }
}
