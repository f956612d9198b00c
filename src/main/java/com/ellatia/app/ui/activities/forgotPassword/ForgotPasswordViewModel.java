/*
 * Sends the phone number for a password reset and reports the outcome through LiveData. It posts
 * the response when it carries an SMS id and the server's error text when a 200 reply lacks one.
 * Any other status or a failed call posts error code 2.
 */
package com.ellatia.app.ui.activities.forgotPassword;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ellatia.app.data.network.NetworkUtil;
import com.ellatia.app.models.ForgotPasswordResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordViewModel extends ViewModel {

    // forgot Process Ended
    public MutableLiveData<Boolean> ForgotProcessEnded = new MutableLiveData<>();

    // Return Success When forgot
    public MutableLiveData<Boolean> forgotPasswordSuccess = new MutableLiveData<>();

    // Return Error When forgot
    public MutableLiveData<Integer> Error = new MutableLiveData<>();

    // Return Error Text When forgot api return error text
    public MutableLiveData<String> errorText = new MutableLiveData<>();

    // Return Success when forgot and make data models
    public MutableLiveData<ForgotPasswordResponse> responseData = new MutableLiveData<>();

    public void forgotPassword(String phone, String language) {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);

        NetworkUtil.getRetrofit().ForgotPassword(language, map)
                .enqueue(new Callback<ForgotPasswordResponse>() {
                    @Override
                    public void onResponse(Call<ForgotPasswordResponse> call, Response<ForgotPasswordResponse> response) {
                        // Posted first in both callbacks, so the activity dismisses its loader
                        // before it shows any result or error.
                        ForgotProcessEnded.setValue(true);
                        if(response.code() == 200) {
                            // A 200 reply without an SMS id is reported through its error text
                            // instead of as a response.
                            if(response.body().getSmsid() != null)
                                responseData.setValue(response.body());
                            else
                                errorText.setValue(response.body().getError());
                        } else {
                            // Every status other than 200 maps to the same code 2 as a network
                            // failure.
                            Error.setValue(2);
                        }
                    }

                    @Override
                    public void onFailure(Call<ForgotPasswordResponse> call, Throwable t) {
                        ForgotProcessEnded.setValue(true);
                        Error.setValue(2);
                    }
                });
    }
}
