/*
 * Holds live-data flags for the main screen and sends a request to change the user's current
 * language on the server. A 401 from that request sets sessionEnded to true for an observer to
 * react to; no other outcome changes any state here.
 */
package com.ellatia.app.ui.activities.main;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ellatia.app.data.network.NetworkUtil;
import com.ellatia.app.models.ResetPasswordResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainViewModel extends ViewModel {

    public MutableLiveData<Boolean> getProfileSuccess = new MutableLiveData<>();
    public MutableLiveData<Boolean> sessionEnded = new MutableLiveData<>();

    public void changeLanguage(String language, int languageId) {
        // Language code and id are passed straight to the request, which runs asynchronously with
        // its callback on the main thread, so setValue can be used directly.
        Call<ResetPasswordResponse> call = NetworkUtil.getRetrofitByToken("").ChangeUserCurrentLanguage(language, languageId);
        call.enqueue(new Callback<ResetPasswordResponse>() {
            @Override
            public void onResponse(Call<ResetPasswordResponse> call, Response<ResetPasswordResponse> response) {
                if (response.code() == 200) {
                    boolean excuteSuccessfully = response.body().getExcuteSuccessfully();
                } else if (response.code() == 401) {
                    sessionEnded.setValue(true);
                }
            }

            @Override
            public void onFailure(Call<ResetPasswordResponse> call, Throwable error) {
            }
        });
    }

}
