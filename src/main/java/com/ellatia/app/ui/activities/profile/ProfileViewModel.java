/*
 * Fetches the user's profile and publishes it through profileInfo, raising sessionEnded on HTTP
 * 401 for ProfileActivity to act on.
 */
package com.ellatia.app.ui.activities.profile;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ellatia.app.data.network.NetworkUtil;
import com.ellatia.app.models.ProfileResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileViewModel extends ViewModel {
    public MutableLiveData<ProfileResponse> profileInfo = new MutableLiveData<>();
    public MutableLiveData<Boolean> sessionEnded = new MutableLiveData<>();

    public void getProfile(String lang) {
        NetworkUtil.getRetrofitByToken("").getProfile(lang).enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                // Only 200 and 401 are handled; other codes and network failures post nothing, so
                // neither LiveData changes and observers receive no callback.
                if (response.code() == 200) profileInfo.setValue(response.body());
                else if (response.code() == 401){
                    sessionEnded.setValue(true);
                }
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {

            }
        });
    }
}
