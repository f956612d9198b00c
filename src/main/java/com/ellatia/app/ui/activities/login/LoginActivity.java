/*
 * Checks for a saved signed-in user first; when there is one, it goes straight to MainActivity
 * without building the form. Otherwise it either validates email and password, or runs Facebook or
 * Google sign-in and passes the returned account to LoginViewModel.externalLogin. Both paths show
 * a loader through showLoader and wait for the view model's LiveData. The end of a request closes
 * the loader, success opens MainActivity in a cleared task, and errors appear as a toast or in
 * apiErrorTV. onActivityResult routes the Google result by its request code and gives every other
 * result to Facebook's callback manager.
 */
package com.ellatia.app.ui.activities.login;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.material.snackbar.Snackbar;
import com.ellatia.app.R;
import com.ellatia.app.data.local.SaveSharedPreference;
import com.ellatia.app.data.local.Session;
import com.ellatia.app.databinding.ActivityLoginBinding;
import com.ellatia.app.models.User;
import com.ellatia.app.ui.activities.forgotPassword.ForgotPasswordActivity;
import com.ellatia.app.ui.activities.main.MainActivity;
import com.ellatia.app.ui.activities.register.RegisterActivity;
import com.ellatia.app.ui.dialogs.DialogLoader;
import com.ellatia.app.utilities.Constant;
import com.ellatia.app.utilities.Validation;

import org.json.JSONObject;

import java.util.Arrays;

/**
 * The launcher. A user already signed in goes straight on to MainActivity; otherwise the screen
 * signs in with email and password, or with Facebook or Google, through LoginViewModel.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Request code that lets onActivityResult recognise the Google result.
     */
    private static final int GOOGLE_SIGN_IN = 9001;

    private LoginViewModel loginViewModel;
    private ActivityLoginBinding loginBinding;
    private DialogLoader dialogLoader;
    private FragmentManager fragmentManager;
    /**
     * Receives Facebook's activity results, which onActivityResult passes on to it.
     */
    private CallbackManager callbackManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved user with a token is signed in; the login form is skipped.
        User user = Session.getInstance().getCurrentUserData();
        // A user whose token is null or empty counts as signed out.
        if (user != null && !TextUtils.isEmpty(user.getToken())) {
            openMainActivity();
            // Skips the rest of onCreate, so no layout, view model or callbacks are set up for a
            // screen that is closing.
            return;
        }
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        Constant.changeLanguage(this);

        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        loginBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        loginBinding.setLifecycleOwner(this);
        // With a lifecycle owner, the layout's bindings to view-model LiveData update themselves.
        loginBinding.setLoginViewModel(loginViewModel);

        loginBinding.loginBtn.setOnClickListener(this);
        loginBinding.registerTV.setOnClickListener(this);
        loginBinding.forgotPasswordTV.setOnClickListener(this);
        loginBinding.facebookBtn.setOnClickListener(this);
        loginBinding.googleBtn.setOnClickListener(this);

        // Facebook hands its result back through onActivityResult; the "/me" request then gives
        // the account sent to the server.
        callbackManager = CallbackManager.Factory.create();
        // Registered once here; a tap on the Facebook button only starts the login, and the result
        // comes back through this callback.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        // A null object means the /me request gave no account, which gets the
                        // generic message.
                        if (object == null) {
                            Toast.makeText(LoginActivity.this, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // For {"picture":{"data":{"url":"u"}}} the URL is "u"; a missing picture
                        // or data object gives "".
                        JSONObject picture = object.optJSONObject("picture");
                        String pictureUrl = picture == null || picture.optJSONObject("data") == null ? ""
                                : picture.optJSONObject("data").optString("url");
                        // optString yields "" for a missing id, email or name, so a missing email
                        // reaches the server as "".
                        externalLogin("Facebook", object.optString("id"), object.optString("email"),
                                object.optString("name"), pictureUrl);
                    }
                });
                Bundle parameters = new Bundle();
                // picture.type(large) asks for the large picture in the same request.
                parameters.putString("fields", "id,name,email,picture.type(large)");
                request.setParameters(parameters);
                request.executeAsync();
            }

            // Cancelling leaves the form as it was and shows no message.
            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                Toast.makeText(LoginActivity.this, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
            }
        });

        // Every response and every failure of either login path posts here, so the loader
        // showLoader opened closes whatever the outcome.
        loginViewModel.LoginProcessEnded.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (dialogLoader.isAdded()) {
                    dialogLoader.dismiss();
                }
            }
        });

        loginViewModel.LoginSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only true moves on to MainActivity.
                if (aBoolean)
                    openMainActivity();
            }
        });

        // "0" marks a failed request and maps to the generic message; any other value is a server
        // message.
        loginViewModel.Error.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String Error) {
                if (Error.equals("0")) {
                    Toast.makeText(LoginActivity.this, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(LoginActivity.this, Error, Toast.LENGTH_SHORT).show();
                }
            }
        });

        loginViewModel.apiError.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String Error) {
                // Stays visible until showLoader clears it for the next attempt.
                loginBinding.apiErrorTV.setVisibility(View.VISIBLE);
                loginBinding.apiErrorTV.setText(Error + "");
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Login, register and forgot password act without the connection check here; only the
        // Facebook and Google buttons meet it, while loginProcess checks the connection itself.
        // Facebook asks for the email and public_profile permissions, and Google's requestEmail
        // makes the account carry the email.
        if (loginBinding.loginBtn.equals(v))
            loginProcess(v);
        else if (loginBinding.registerTV.equals(v))
            openRegisterActivity();
        else if (loginBinding.forgotPasswordTV.equals(v))
            startActivity(new Intent(this, ForgotPasswordActivity.class));
        else if (!Validation.isConnected(this))
            Snackbar.make(v, getResources().getString(R.string.pls_check_connection), Snackbar.LENGTH_LONG).show();
        else if (loginBinding.facebookBtn.equals(v))
            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email", "public_profile"));
        else if (loginBinding.googleBtn.equals(v))
            startActivityForResult(GoogleSignIn.getClient(this,
                    new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build())
                    .getSignInIntent(), GOOGLE_SIGN_IN);
    }

    /**
     * Register's own login link opens a new LoginActivity and finishes itself, so this one closes.
     */
    public void openRegisterActivity() {
        startActivity(new Intent(this, RegisterActivity.class));
        finish();
    }

    /**
     * Used both at launch for a saved user and after LoginSuccess.
     */
    public void openMainActivity() {
        Intent i = new Intent(this, MainActivity.class);
        // Clears the task, so Back from MainActivity cannot return to the login screen.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }

    /**
     * Checked as Register checks: connection first, then the first failing field gets an error and
     * focus.
     */
    public void loginProcess(View view) {
        // When offline, no field is checked and only a Snackbar anchored to the tapped view is
        // shown.
        if (Validation.isConnected(LoginActivity.this)) {
            if (TextUtils.isEmpty(loginBinding.emailET.getText().toString().trim())) {
                loginBinding.emailET.setError(getResources().getString(R.string.enterYourEmail));
                loginBinding.emailET.requestFocus();
            } else if (!Validation.isEmailValid(String.valueOf(loginBinding.emailET.getText()))) {
                loginBinding.emailET.setError(getResources().getString(R.string.enterValidEmail));
                loginBinding.emailET.requestFocus();
            } else if (TextUtils.isEmpty(loginBinding.passwordET.getText().toString().trim())) {
                loginBinding.passwordET.setError(getResources().getString(R.string.enterYourPassword));
                loginBinding.passwordET.requestFocus();
            } else {
                showLoader();
                // The email is sent trimmed, but the password goes as typed, so spaces in it
                // count.
                loginViewModel.login(loginBinding.emailET.getText().toString().trim(),
                        loginBinding.passwordET.getText().toString(),
                        SaveSharedPreference.getSelectedLanguage(getApplicationContext()));
            }
        } else {
            Snackbar.make(view, getResources().getString(R.string.pls_check_connection), Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * provider is the name sent to the server, "Facebook" or "Google" at the two call sites; photo
     * is "" when the provider gave none.
     */
    private void externalLogin(String provider, String providerKey, String email, String fullName, String photo) {
        showLoader();
        loginViewModel.externalLogin(provider, providerKey, email, fullName, photo,
                SaveSharedPreference.getSelectedLanguage(getApplicationContext()));
    }

    /**
     * Clears the last server error and shows a new loader, which the LoginProcessEnded observer
     * closes.
     */
    private void showLoader() {
        loginBinding.apiErrorTV.setText("");
        loginBinding.apiErrorTV.setVisibility(View.GONE);
        dialogLoader = new DialogLoader();
        fragmentManager = getSupportFragmentManager();
        // The fresh loader has never been added, so it is shown.
        if (!dialogLoader.isAdded()) {
            dialogLoader.show(fragmentManager, "Loader");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GOOGLE_SIGN_IN) {
            try {
                // getResult throws ApiException when sign-in was cancelled or failed, so
                // externalLogin runs only with an account.
                GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
                externalLogin("Google", account.getId(), account.getEmail(), account.getDisplayName(),
                        account.getPhotoUrl() == null ? "" : account.getPhotoUrl().toString());
            } catch (ApiException e) {
                // Cancelled or refused: the form stays as it was.
                e.printStackTrace();
            }
        } else {
            // Every other request code goes to Facebook, which then calls the FacebookCallback
            // registered in onCreate.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Any touch hides the keyboard while a view has focus; the event still goes on.
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The chosen language is applied again after the system reports a configuration change.
        Constant.changeLanguage(this);
    }
}
