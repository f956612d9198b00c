/*
 * Sends the registration request through Retrofit and reports the outcome only through four
 * LiveData fields that RegisterActivity observes. Each reply or failure first posts
 * RegisterProcessEnded, then at most one of RegisterSuccess, Error or apiError. Error carries
 * either a server message or "0" for a generic failure.
 */
package com.ellatia.app.ui.activities.register;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.messaging.FirebaseMessaging;
import com.ellatia.app.data.local.Session;
import com.ellatia.app.data.network.NetworkUtil;
import com.ellatia.app.models.RegisterRequest;
import com.ellatia.app.models.RegisterResponse;
import com.ellatia.app.models.User;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterViewModel extends ViewModel {

    public MutableLiveData<Boolean> RegisterProcessEnded = new MutableLiveData<>();
    public MutableLiveData<Boolean> RegisterSuccess = new MutableLiveData<>();
    public MutableLiveData<String> Error = new MutableLiveData<>();
    public MutableLiveData<String> apiError = new MutableLiveData<>();


    public void registerUser(String fullName, String email, String phone, int zone, String pass, String language) {

        RegisterRequest registerRequest = new RegisterRequest();
        registerRequest.setFullName(fullName);
        registerRequest.setEmail(email);
        registerRequest.setPhone(phone);
        registerRequest.setZoneId(zone);
        registerRequest.setPassword(pass);


        // The language goes to the Register call apart from the body; enqueue runs the call off
        // the main thread, and Retrofit on Android delivers the callbacks on the main thread,
        // which setValue requires.
        Call<RegisterResponse> call = NetworkUtil.getRetrofit().Register(language, registerRequest);
        call.enqueue(new Callback<RegisterResponse>() {
            @Override
            public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                // Posted before anything else so the loader closes on every reply.
                RegisterProcessEnded.setValue(true);
                if (response.code() == 200) {
                    // A 200 reply can still refuse the registration, and this flag decides which
                    // way it goes.
                    if (response.body().getRegisterSuccessfully()) {
                        String token = response.body().getToken();
                        User user = new User();
                        user.setEmail(email);
                        user.setToken(token);
                        user.setUserId(response.body().getUser_Id());
                        // The session stores the email as typed plus the token and id from the
                        // reply, and the user id also names the push topic subscribed to.
                        // RegisterSuccess is set last, after the session is saved, because the
                        // activity opens MainActivity on it.
                        Session.getInstance().save_user_data(user);
                        FirebaseMessaging.getInstance().subscribeToTopic(response.body().getUser_Id());

                        RegisterSuccess.setValue(true);
                    } else {
                        Error.setValue("" + response.body().getErrorMessages().get(0));
                    }
                } else {
                    JSONObject jObjError = null;
                    try {
                        // Non-200 replies carry a JSON error body, and its first errorMessages
                        // entry is shown inline through apiError.
                        jObjError = new JSONObject(response.errorBody().string());
                        JSONArray errMsgs = jObjError.getJSONArray("errorMessages");
                        // If the error body can't be parsed, "0" goes to Error; if its list is
                        // empty, nothing is posted and only the loader closes.
                        if (errMsgs != null && errMsgs.length() > 0) {
                            apiError.setValue(errMsgs.get(0).toString() + "");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Error.setValue("0");
                    } catch (IOException e) {
                        e.printStackTrace();
                        Error.setValue("0");
                    }
                }
            }

            @Override
            public void onFailure(Call<RegisterResponse> call, Throwable t) {
                RegisterProcessEnded.setValue(true);
                // Network or conversion failures carry no server message, so the generic code is
                // posted.
                Error.setValue("0");
            }
        });


    }
}
