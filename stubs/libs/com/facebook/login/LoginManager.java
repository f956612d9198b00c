// Stand-in for com.facebook.login.LoginManager (Facebook SDK, a sign-in service not rebuilt here).
// logInWithReadPermissions starts, for request code 64206, an Intent that no activity here answers;
// a test (or host) answers it: RESULT_OK with the Intent itself signs in the stand-in Facebook user
// its extras describe ("token", "id", "name", "email", "picture"; they may be changed before
// answering), RESULT_CANCELED cancels. The activity passes the result to its CallbackManager, as
// with the real SDK, which calls the registered FacebookCallback. logOut forgets the token.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {

    private static final int LOGIN_REQUEST_CODE = 64206;
    private static final LoginManager INSTANCE = new LoginManager();

    private LoginBehavior loginBehavior;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public LoginManager setLoginBehavior(LoginBehavior loginBehavior) {
        this.loginBehavior = loginBehavior;
        return this;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent("com.facebook.login.STAND_IN_LOGIN")
                .putExtra("loginBehavior", String.valueOf(loginBehavior))
                .putStringArrayListExtra("permissions", new ArrayList<>(permissions))
                .putExtra("token", "stub-facebook-token")
                .putExtra("id", "100000000000001")
                .putExtra("name", "Facebook User")
                .putExtra("email", "facebook.user@example.com")
                .putExtra("picture", "http://localhost/stub/facebook-user.png");
        activity.startActivityForResult(intent, LOGIN_REQUEST_CODE);
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(LOGIN_REQUEST_CODE,
                new CallbackManagerImpl.Callback() {
                    @Override
                    public boolean onActivityResult(int resultCode, Intent data) {
                        if (resultCode != Activity.RESULT_OK) {
                            callback.onCancel();
                        } else if (data == null || data.getStringExtra("token") == null) {
                            callback.onError(new FacebookException("The login result holds no access token"));
                        } else {
                            Bundle user = new Bundle();
                            user.putString("name", data.getStringExtra("name"));
                            user.putString("email", data.getStringExtra("email"));
                            user.putString("picture", data.getStringExtra("picture"));
                            AccessToken token = new AccessToken(data.getStringExtra("token"),
                                    data.getStringExtra("id"), user);
                            AccessToken.setCurrentAccessToken(token);
                            callback.onSuccess(new LoginResult(token));
                        }
                        return true;
                    }
                });
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
