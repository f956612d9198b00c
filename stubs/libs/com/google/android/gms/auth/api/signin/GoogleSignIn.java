// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn (Google Sign-In, a sign-in
// service not rebuilt here). getSignedInAccountFromIntent reads the account from the answered
// sign-in Intent (see GoogleSignInClient); without one it fails with status 12501 (cancelled).
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || data.getStringExtra("email") == null) {
            return Tasks.forException(new ApiException(new Status(12501, "Sign in cancelled")));
        }
        String photoUrl = data.getStringExtra("photoUrl");
        return Tasks.forResult(new GoogleSignInAccount(data.getStringExtra("id"), data.getStringExtra("email"),
                data.getStringExtra("displayName"), photoUrl == null ? null : Uri.parse(photoUrl)));
    }
}
