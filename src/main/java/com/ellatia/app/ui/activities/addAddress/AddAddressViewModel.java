/*
 * Runs the two address calls for AddAddressActivity and turns each response into LiveData signals.
 * getAddresses posts the list, and AddAddress posts success or the server's first error message.
 * Both post sessionEnded on a 401 and Error on a network failure. addAddressEnded closes the
 * loader: every listing response and every failed add posts it, while a successful add posts only
 * addAddressSuccess and leaves the closing to the list reload the activity then starts.
 */
package com.ellatia.app.ui.activities.addAddress;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ellatia.app.data.network.NetworkUtil;
import com.ellatia.app.models.AddAddressRequest;
import com.ellatia.app.models.AddOrderResponse;
import com.ellatia.app.models.Address;
import com.ellatia.app.models.addressesResponse;

import java.io.IOException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the saved addresses and adds a new one. Each LiveData is a one-way signal to
 * AddAddressActivity.
 */
public class AddAddressViewModel extends ViewModel {
    /**
     * Only true is ever posted, and the activity ignores the value; the post itself means a call
     * is over.
     */
    public MutableLiveData<Boolean> addAddressEnded = new MutableLiveData<>();
    public MutableLiveData<Boolean> addAddressSuccess = new MutableLiveData<>();
    /**
     * Generic-failure flag; only true is posted, on a network failure or an unexpected listing
     * status.
     */
    public MutableLiveData<Boolean> Error = new MutableLiveData<>();
    public MutableLiveData<String> apiError = new MutableLiveData<>();
    public MutableLiveData<List<Address>> AddressesList = new MutableLiveData<>();
    public MutableLiveData<Boolean> sessionEnded = new MutableLiveData<>();

    public void AddAddress(AddAddressRequest addressRequest, String Language) {
        // Retrofit delivers enqueue callbacks on the Android main thread, which lets them use
        // setValue rather than postValue.
        NetworkUtil.getRetrofitByToken("").AddAddress(Language, addressRequest).enqueue(new Callback<AddOrderResponse>() {
            @Override
            public void onResponse(Call<AddOrderResponse> call, Response<AddOrderResponse> response) {
                // Success leaves the loader to the reload that the activity starts.
                if (response.code() == 200 && response.body().isCreatedSuccessfully())
                    addAddressSuccess.setValue(true);
                else if (response.code() == 401)
                    sessionEnded.setValue(true);
                else {
                    addAddressEnded.setValue(true);
                    // Shows the first entry of "errorMessages": from the body of a 200 that
                    // reports no success, else from the error body.
                    if (response.code() == 200) {
                        List<String> messages = response.body().getErrorMessages();
                        if (messages != null && messages.size() > 0)
                            apiError.setValue(messages.get(0));
                        return;
                    }
                    try {
                        // Reads the error body as a JSON object with an errorMessages array. A
                        // body that is not JSON or lacks that key throws JSONException, which is
                        // only logged, so no message appears.
                        JSONArray jsonarray = new JSONObject(response.errorBody().string()).getJSONArray("errorMessages");
                        if (jsonarray.length() > 0)
                            apiError.setValue(jsonarray.get(0).toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<AddOrderResponse> call, Throwable t) {
                // Network failure: flag the generic error and end loading so the loader closes.
                Error.setValue(true);
                addAddressEnded.setValue(true);
            }
        });
    }

    public void getAddresses(String Language) {
        NetworkUtil.getRetrofitByToken("").getAddresses(Language).enqueue(new Callback<addressesResponse>() {
            @Override
            public void onResponse(Call<addressesResponse> call, Response<addressesResponse> response) {
                // Every response ends the loading state, whatever its code.
                addAddressEnded.setValue(true);
                // A 401 ends the session; any other non-200 status raises the generic error.
                if (response.code() == 200) {
                    // A null or empty list posts nothing, so the list shown stays.
                    if (response.body().getItems() != null && response.body().getItems().size() != 0)
                        AddressesList.setValue(response.body().getItems());
                } else if (response.code() == 401)
                    sessionEnded.setValue(true);
                else
                    Error.setValue(true);
            }

            @Override
            public void onFailure(Call<addressesResponse> call, Throwable t) {
                Error.setValue(true);
                addAddressEnded.setValue(true);
            }
        });
    }
}
