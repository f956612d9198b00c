package com.ellatia.app.ui.activities.login;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.messaging.FirebaseMessaging;
import com.ellatia.app.data.local.Session;
import com.ellatia.app.data.network.NetworkUtil;
import com.ellatia.app.models.ExternalLoginRequest;
import com.ellatia.app.models.LoginRequest;
import com.ellatia.app.models.LoginResponse;
import com.ellatia.app.models.User;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Signs in with email and password or with an account a provider (Facebook, Google) returned, and
 * reports the outcome through these four LiveData fields, which LoginActivity observes.
 */
public class LoginViewModel extends ViewModel {

    public MutableLiveData<Boolean> LoginProcessEnded = new MutableLiveData<>();
    public MutableLiveData<Boolean> LoginSuccess = new MutableLiveData<>();
    public MutableLiveData<String> Error = new MutableLiveData<>();
    public MutableLiveData<String> apiError = new MutableLiveData<>();


    public void login(String email, String pass, String language) {
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setEmail(email);
        loginRequest.setPassword(pass);

        NetworkUtil.getRetrofit().Login(language, loginRequest).enqueue(loginCallback(null));
    }

    /**
     * photo is the provider's picture URL; it is kept as the user's externalLoginProfilePic, shown
     * while the profile has no photo of its own.
     */
    public void externalLogin(String provider, String providerKey, String email, String fullName,
                              String photo, String language) {
        ExternalLoginRequest request = new ExternalLoginRequest();
        request.setProvider(provider);
        request.setProviderKey(providerKey);
        request.setEmail(email);
        request.setFullName(fullName);
        request.setPhoto(photo);

        NetworkUtil.getRetrofit().ExternalLogin(language, request).enqueue(loginCallback(photo == null ? "" : photo));
    }

    /**
     * externalLoginProfilePic is null for a password login, which marks the saved user as not
     * external.
     */
    private Callback<LoginResponse> loginCallback(final String externalLoginProfilePic) {
        return new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // Set first on every response, so the loader closes whatever the outcome.
                LoginProcessEnded.setValue(true);
                if (response.code() == 200) {
                    if (response.body().isLoginSuccessfully()) {
                        User user = new User();
                        user.setEmail(response.body().getEmail());
                        user.setToken(response.body().getToken());
                        user.setUserId(response.body().getUser_Id());
                        user.setExternalLogin(externalLoginProfilePic != null);
                        user.setExternalLoginProfilePic(externalLoginProfilePic);
                        // Saved before LoginSuccess is posted, and that post opens MainActivity.
                        Session.getInstance().save_user_data(user);
                        // The topic name is the user id returned by the server, as at register.
                        FirebaseMessaging.getInstance().subscribeToTopic(response.body().getUser_Id());

                        LoginSuccess.setValue(true);
                    } else {
                        Error.setValue("" + response.body().getErrorMessages().get(0));
                    }
                } else {
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        JSONArray errMsgs = jObjError.getJSONArray("errorMessages");
                        if (errMsgs != null && errMsgs.length() > 0) {
                            apiError.setValue(errMsgs.get(0).toString() + "");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                LoginProcessEnded.setValue(true);
                // "0" tells the activity to show its generic error text.
                Error.setValue("0");
            }
        };
    }
}
