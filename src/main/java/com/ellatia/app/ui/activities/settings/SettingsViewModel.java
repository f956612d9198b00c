/*
 * Sends a language change to the server and reports the result through five LiveData fields that
 * SettingsActivity observes. changeLanguage enqueues a Retrofit call. Each callback first sets
 * ProcessEnded, then sets one outcome: ProcessSuccess, apiError, Error with the value 2, or
 * sessionEnded for a 401.
 */
package com.ellatia.app.ui.activities.settings;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ellatia.app.data.network.NetworkUtil;
import com.ellatia.app.models.ResetPasswordResponse;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingsViewModel extends ViewModel {

    public MutableLiveData<Boolean> ProcessEnded;
    public MutableLiveData<Boolean> ProcessSuccess;
    /**
     * The only value set here is 2.
     */
    public MutableLiveData<Integer> Error;
    public MutableLiveData<Boolean> sessionEnded;
    public MutableLiveData<String> apiError;


    /**
     * All fields start empty, so observers receive nothing until a call completes.
     */
    public SettingsViewModel() {
        ProcessEnded = new MutableLiveData<>();
        ProcessSuccess = new MutableLiveData<>();
        Error = new MutableLiveData<Integer>();
        sessionEnded = new MutableLiveData<>();
        apiError = new MutableLiveData<>();
    }


    /**
     * The activity pairs the language with its id: "ar" with 0 and "en" with 1.
     */
    public void changeLanguage(String language, int languageId){

        Call<ResetPasswordResponse > call;

        call = NetworkUtil.getRetrofitByToken("").ChangeUserCurrentLanguage(language, languageId);
        call.enqueue(new Callback<ResetPasswordResponse>() {
            @Override
            public void onResponse(Call<ResetPasswordResponse> call, Response<ResetPasswordResponse> response) {
                // Set before the status is checked, so the loader closes on every response.
                ProcessEnded.setValue(true);

                if (response.code() == 200) {

                    // A 200 can still report failure; then the first entry of its body's
                    // "errorMessages" is shown, or without one the generic failure toast.
                    if (response.body().getExcuteSuccessfully()) {
                        ProcessSuccess.setValue(true);

                    } else {
                        try {
                            JSONArray jsonArray = new JSONArray(response.body().getErrorMessages());
                            // An empty array makes get(0) throw a JSONException, which is caught
                            // and turned into Error 2.
                            apiError.setValue(jsonArray.get(0).toString());

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Error.setValue(2);
                        }


                    }
                } else if (response.code() == 401) {
                    // A 401 sets only sessionEnded; no toast is raised.
                    sessionEnded.setValue(true);

                } else {
                    // For any other status, the first entry of "errorMessages" becomes apiError.
                    // If the body cannot be read or parsed, the error is logged and the generic
                    // failure toast is shown.
                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        JSONArray jsonArray = jsonObject.getJSONArray("errorMessages");
                        apiError.setValue(jsonArray.get(0).toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Error.setValue(2);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Error.setValue(2);
                    }

                }
            }

            @Override
            public void onFailure(Call<ResetPasswordResponse> call, Throwable t) {

                // A network failure or an unusable response closes the loader and shows the
                // generic failure toast.
                ProcessEnded.setValue(true);
                Error.setValue(2);


            }

        });



    }
}
