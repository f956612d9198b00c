/*
 * Sends the current and new password in a map body, together with the language, and turns the
 * reply into LiveData posts that ChangePasswordUserActivity observes. Every outcome first posts
 * ProcessEnded, then at most one of ProcessSuccess, Error, sessionEnded or apiError.
 */
package com.ellatia.app.ui.activities.changePasswordUser;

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
 * Changes the signed-in user's password, and reports the outcome through these LiveData fields,
 * which ChangePasswordUserActivity observes.
 */
public class ChangePasswordUserViewModel extends ViewModel {

    /**
     * True once the request has finished, whatever its result.
     */
    public MutableLiveData<Boolean> ProcessEnded = new MutableLiveData<>();
    public MutableLiveData<Boolean> ProcessSuccess = new MutableLiveData<>();
    /**
     * Always "0" here, which marks a failure with no message of its own.
     */
    public MutableLiveData<String> Error = new MutableLiveData<>();
    public MutableLiveData<Boolean> sessionEnded = new MutableLiveData<>();
    public MutableLiveData<String> apiError = new MutableLiveData<>();


    public void changePassword(String currentPassword, String newPassword, String language) {
        HashMap<String, String> body = new HashMap<>();
        body.put("currentPassword", currentPassword);
        body.put("newPassword", newPassword);

        NetworkUtil.getRetrofitByToken("").EditPassword(language, body).enqueue(new Callback<ResetPasswordResponse>() {
            @Override
            public void onResponse(Call<ResetPasswordResponse> call, Response<ResetPasswordResponse> response) {
                // Retrofit delivers these callbacks on the Android main thread, so setValue is
                // allowed here.
                ProcessEnded.setValue(true);
                if (response.code() == 200) {
                    // A 200 can still report failure through this flag, and then only the generic
                    // error is posted.
                    if (response.body().getExcuteSuccessfully()) {
                        ProcessSuccess.setValue(true);
                    } else {
                        Error.setValue("0");
                    }
                } else if (response.code() == 401) {
                    sessionEnded.setValue(true);
                } else {
                    // A wrong current password comes back here, as the first "errorMessages" entry.
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        // For {"errorMessages":["A","B"]} only "A" is posted. An empty array posts
                        // nothing, and a body without the array or that cannot be read posts
                        // nothing beyond ProcessEnded.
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
                // A request that never got a usable reply lands here and gets the generic error.
                ProcessEnded.setValue(true);
                Error.setValue("0");
            }
        });
    }
}
