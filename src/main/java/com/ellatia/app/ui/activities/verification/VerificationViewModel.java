/*
 * Sends the phone, SMS id and code to the verify endpoint through Retrofit and reports the outcome
 * through four LiveData fields that VerificationActivity observes. Each callback sets ProcessEnded
 * first. A 200 response whose body has status true goes to responseData; any other response sets
 * apiError to "", and a transport failure sets Error to 2.
 */
package com.ellatia.app.ui.activities.verification;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ellatia.app.data.network.NetworkUtil;
import com.ellatia.app.models.CheckVerifyCodeResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerificationViewModel extends ViewModel {
    public MutableLiveData<Boolean> ProcessEnded = new MutableLiveData<>();
    public MutableLiveData<Integer> Error = new MutableLiveData<>();
    public MutableLiveData<CheckVerifyCodeResponse> responseData = new MutableLiveData<>();
    public MutableLiveData<String> apiError = new MutableLiveData<>();

    public VerificationViewModel() {
    }

    public void CheckVerifyCode(String phone, int code, String smsId, String lang) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("phone", phone);
        body.put("smsId", smsId);
        body.put("code", code);

        // enqueue runs the call off the main thread, and Retrofit on Android delivers these
        // callbacks on the main thread, which is why setValue rather than postValue can be used.
        NetworkUtil.getRetrofit().CheckVerifyCode(lang, body).enqueue(new Callback<CheckVerifyCodeResponse>() {
            @Override
            public void onResponse(Call<CheckVerifyCodeResponse> call, Response<CheckVerifyCodeResponse> response) {
                // Set before the outcome so the loader is dismissed before navigation or an error
                // message.
                ProcessEnded.setValue(true);
                if (response.code() == 200) {
                    if (response.body().isStatus()) {
                        responseData.setValue(response.body());

                    } else {
                        apiError.setValue("");
                    }
                }else {
                    apiError.setValue("");
                }

            }

            @Override
            public void onFailure(Call<CheckVerifyCodeResponse> call, Throwable t) {
                ProcessEnded.setValue(true);
                Error.setValue(2);
            }
        });
    }

}
