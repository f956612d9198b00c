// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient (Google Sign-In, a sign-in
// service not rebuilt here). getSignInIntent() is an Intent that no activity here answers: the
// caller starts it for a result and a test (or host) answers it, RESULT_OK with the Intent itself
// (its extras "id", "email", "displayName", "photoUrl" are the stand-in account, and may
// be changed before answering) or RESULT_CANCELED without data. Signing out succeeds.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {

    private static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    GoogleSignInClient() {
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN)
                .putExtra("id", "104857600000000000001")
                .putExtra("email", "google.user@example.com")
                .putExtra("displayName", "Google User")
                .putExtra("photoUrl", "http://localhost/stub/google-user.png");
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
