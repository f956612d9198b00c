/*
 * Sends the reset as a map of three strings and reports the result through LiveData. Every
 * response or failure first posts ProcessEnded so the loader closes; after that, at most one of
 * ProcessSuccess, Error or apiError follows.
 */
package com.ellatia.app.ui.activities.changePassword;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ellatia.app.data.network.NetworkUtil;
import com.ellatia.app.models.ResetPasswordResponse;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sets a new password with the reset token that the SMS verification returned, and reports the
 * outcome through these LiveData fields, which ChangePasswordActivity observes.
 */
public class ChangePasswordViewModel extends ViewModel {

    /**
     * Only true is posted and its value is not read; the post marks the end of a call.
     */
    public MutableLiveData<Boolean> ProcessEnded = new MutableLiveData<>();
    public MutableLiveData<Boolean> ProcessSuccess = new MutableLiveData<>();
    public MutableLiveData<String> Error = new MutableLiveData<>();
    public MutableLiveData<String> apiError = new MutableLiveData<>();


    public void resetPassword(String phone, String resetPasswordToken, String password, String language) {
        // HashMap accepts null, so a missing phone or token is stored as null rather than failing
        // here.
        HashMap<String, String> body = new HashMap<>();
        body.put("phone", phone);
        body.put("resetPasswordToken", resetPasswordToken);
        body.put("newPassword", password);

        // No one is signed in yet, so the request carries no token.
        NetworkUtil.getRetrofit().ResetPassword(language, body).enqueue(new Callback<ResetPasswordResponse>() {
            @Override
            public void onResponse(Call<ResetPasswordResponse> call, Response<ResetPasswordResponse> response) {
                // Posted before the outcome so the loader closes whatever follows.
                ProcessEnded.setValue(true);
                if (response.code() == 200) {
                    if (response.body().getExcuteSuccessfully()) {
                        ProcessSuccess.setValue(true);
                    } else {
                        // A 200 that reports no success gets only the generic toast; its
                        // errorMessages are not read.
                        Error.setValue("0");
                    }
                } else {
                    try {
                        // The error body is read as JSON with an errorMessages array. A non-JSON
                        // body or a missing key is only logged, so the user sees nothing beyond
                        // the closed loader.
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
            public void onFailure(Call<ResetPasswordResponse> call, Throwable t) {
                ProcessEnded.setValue(true);
                // "0" tells the activity to show its generic error text.
                Error.setValue("0");
            }
        });
    }
}
