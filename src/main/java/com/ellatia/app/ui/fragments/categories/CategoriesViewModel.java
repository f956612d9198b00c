/*
 * Fetches the main categories, the categories under one main category, and the new low-cost offers
 * count, each asynchronously, and hands results to the fragment through LiveData fields. The two
 * category calls set ProcessEnded on every reply and failure, before any data, so the screen can
 * drop its loader even when no list is published. The offers call does not touch ProcessEnded. A
 * 401 on any call sets sessionEnded and publishes no data.
 */
package com.ellatia.app.ui.fragments.categories;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ellatia.app.data.network.NetworkUtil;
import com.ellatia.app.models.GeneralItem;
import com.ellatia.app.models.GeneralResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoriesViewModel extends ViewModel {

    public MutableLiveData<List<GeneralItem>> mainCategoriesList = new MutableLiveData<>();
    public MutableLiveData<List<GeneralItem>> categoriesList = new MutableLiveData<>();
    public MutableLiveData<Integer> newLowCostOffers = new MutableLiveData<>();
    public MutableLiveData<Boolean> ProcessEnded = new MutableLiveData<>();
    public MutableLiveData<Boolean> sessionEnded = new MutableLiveData<>();

    public void getMainCategories(String currentLanguage) {

        Call<GeneralResponse> getCategoriesApi = NetworkUtil.getRetrofitByToken("").getMainCategories(
                currentLanguage, 0 ,500);

        getCategoriesApi.enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {

                // Set before the status check so that every reply, whatever its code, ends the
                // loading state.
                ProcessEnded.setValue(true);

                if (response.code() == 200 ) {

                    // Unlike getCategories, an empty or missing item list publishes nothing here,
                    // so observers keep the previous main categories.
                    if (response.body().getItems() != null && response.body().getItems().size()!=0){
                        mainCategoriesList.setValue(response.body().getItems());
                    }
                } else if (response.code() == 401) {

                    sessionEnded.setValue(true);
                }
            }

            // Network failures only end the loading state; no list or error value is published.
            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {

                ProcessEnded.setValue(true);
            }
        });
    }


    public void getCategories(int categoryId, String currentLanguage) {

        Call<GeneralResponse> getCategoriesApi = NetworkUtil.getRetrofitByToken("").getCategoriesByMainCategory(
                currentLanguage,categoryId, 0 ,500);

        getCategoriesApi.enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {

                ProcessEnded.setValue(true);

                if (response.code() == 200 ) {

                    // An empty reply posts null so the observer clears the category rows instead
                    // of keeping those of the previously chosen main category.
                    if (response.body().getItems() != null && response.body().getItems().size()!=0){
                        categoriesList.setValue(response.body().getItems());
                    } else {
                        categoriesList.setValue(null);
                    }
                } else if (response.code() == 401) {

                    sessionEnded.setValue(true);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {

                ProcessEnded.setValue(true);
            }
        });
    }


    public void getNewOffersCount(String currentLanguage) {

        Call<Integer> getOffersCountApi = NetworkUtil.getRetrofitByToken("")
                .GetNewLowCostOfferProductsCount(currentLanguage);

        getOffersCountApi.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {

                // Other status codes and failures leave newLowCostOffers unchanged, so the badge
                // keeps its last count.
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
