// Stand-in for com.facebook.CallbackManager (Facebook SDK, a sign-in service not rebuilt here): the
// activity hands it its results, and it passes the login result to LoginManager's callback.
package com.facebook;

import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}
