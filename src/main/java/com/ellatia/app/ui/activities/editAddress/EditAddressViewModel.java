/*
 * Runs the address requests for the edit screen and reports each outcome through LiveData fields
 * that the activity observes. getAddresses fills AddressesList, and deleteAddress sets
 * deleteAddressSuccess once the server reports that the delete ran. Both requests set
 * AddressProcessEnded on every reply or failure, then set sessionEnded on HTTP 401 or Error on a
 * failure or any other unexpected outcome. A successful delete of the address that Session holds
 * as current also clears it there.
 */
package com.ellatia.app.ui.activities.editAddress;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ellatia.app.data.local.Session;
import com.ellatia.app.data.network.NetworkUtil;
import com.ellatia.app.models.Address;
import com.ellatia.app.models.DeleteResponse;
import com.ellatia.app.models.addressesResponse;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditAddressViewModel extends ViewModel {

    public MutableLiveData<Boolean> AddressProcessEnded = new MutableLiveData<>();
    public MutableLiveData<Boolean> deleteAddressSuccess = new MutableLiveData<>();

    public MutableLiveData<Boolean> Error = new MutableLiveData<>();
    public MutableLiveData<Boolean> sessionEnded = new MutableLiveData<>();
    public MutableLiveData<List<Address>> AddressesList = new MutableLiveData<>();

    public void getAddresses(String language){

        // Retrofit on Android delivers these callbacks on the main thread, which setValue
        // requires.
        NetworkUtil.getRetrofitByToken("").getAddresses(language).enqueue(new Callback<addressesResponse>() {

            @Override
            public void onResponse(Call<addressesResponse> call, Response<addressesResponse> response) {

                // Set before the status checks, so the activity's loader closes whatever the
                // result turns out to be.
                AddressProcessEnded.setValue(true);

                if(response.code() == 200 )
                {
                    // A missing or empty item list leaves AddressesList unchanged, so no observer
                    // fires and no error is shown.
                    if(response.body().getItems() != null && response.body().getItems().size()   !=0 ){
                        AddressesList.setValue(response.body().getItems());
                    }

                }
                else if (response.code() == 401 )
                {
                    // HTTP 401 is handled apart from other errors so the activity can log the user
                    // out instead of showing a message.
                    sessionEnded.setValue(true);
                }
                else
                    Error.setValue(true);
            }

            @Override
            public void onFailure(Call<addressesResponse> call, Throwable t) {

                AddressProcessEnded.setValue(true);
                Error.setValue(true);
            }
        });
    }

    public void deleteAddress(final int addressID, String language){

        HashMap<String, Object> DeleteAddressModel = new HashMap<>();
        // The body carries a single key, for example {address_Id=12} for address 12.
        DeleteAddressModel.put("address_Id",addressID);

        NetworkUtil.getRetrofitByToken("").deleteAddress(language, DeleteAddressModel).enqueue(new Callback<DeleteResponse>() {
            @Override
            public void onResponse(Call<DeleteResponse> call, Response<DeleteResponse> response) {

                AddressProcessEnded.setValue(true);

                if (response.code() == 200) {

                    if (response.body().getExecuteSuccessfully()) {

                        // Clears the Session address only if it matches the deleted ID, so Session
                        // never keeps a deleted address; any other current address stays.
                        if(Session.getInstance().isThereSelectedAddress() && addressID == Session.getInstance().getCurrentAddress().getAddressID())
                            Session.getInstance().clearAddress();

                        // Posted last, after Session is updated, so the activity removes the row
                        // only once everything else is settled.
                        deleteAddressSuccess.setValue(true);
                    } else
                        Error.setValue(true);

                } else if (response.code() == 401) {
                    sessionEnded.setValue(true);

                } else {
                    Error.setValue(true);
                }

            }

            @Override
            public void onFailure(Call<DeleteResponse> call, Throwable t) {

                Error.setValue(true);
                AddressProcessEnded.setValue(true);
            }
        });
    }

}
