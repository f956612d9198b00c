/*
 * Requests the count of new low-cost offer products for a language and publishes it through
 * newLowCostOffers; a 401 reply sets sessionEnded instead.
 */
package com.ellatia.app.ui.fragments.cart;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ellatia.app.data.network.NetworkUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CartViewModel extends ViewModel {

    public MutableLiveData<Integer> newLowCostOffers = new MutableLiveData<>();
    public MutableLiveData<Boolean> sessionEnded = new MutableLiveData<>();

    public void getNewOffersCount(String currentLanguage) {

        Call<Integer> getOffersCountApi = NetworkUtil.getRetrofitByToken("")
                .GetNewLowCostOfferProductsCount(currentLanguage);

        getOffersCountApi.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {

                // Other status codes and network failures leave both LiveData values unchanged.
                // Retrofit on Android runs these callbacks on the main thread, which setValue
                // needs.
                if (response.code() == 200) {
                    newLowCostOffers.setValue(response.body());
                } else if (response.code() == 401) {

                    sessionEnded.setValue(true);
                }
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {

            }
        });
    }
}
