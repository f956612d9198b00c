/*
 * Loads the favorites list and removes single favorites over the network, reporting through
 * LiveData that FavoritesActivity observes. Both requests post true to favoritesProcessEnded when
 * they end, plus a result. A 200 gives the list or a delete success, a 401 gives sessionEnded, and
 * any other status or a network failure gives Error.
 */
package com.ellatia.app.ui.activities.favorites;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ellatia.app.data.network.NetworkUtil;
import com.ellatia.app.models.FavoritesResponse;
import com.ellatia.app.models.LikeProductResponse;
import com.ellatia.app.models.Product;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavoritesViewModel extends ViewModel {

    public MutableLiveData<Boolean> favoritesProcessEnded = new MutableLiveData<>();
    public MutableLiveData<Boolean> deleteFavoriteSuccess = new MutableLiveData<>();
    /**
     * Posted true on any status other than 200 or 401, on a false success flag, or on a network
     * failure; it is never posted false.
     */
    public MutableLiveData<Boolean> Error = new MutableLiveData<>();
    public MutableLiveData<Boolean> sessionEnded = new MutableLiveData<>();
    /**
     * getFavorites never posts null here, because missing or empty items become an empty
     * ArrayList.
     */
    public MutableLiveData<List<Product>> favoritesList = new MutableLiveData<>();

    public void getFavorites(String languageCode) {
        // The language code and the fixed arguments 0 and 500 are passed to getFavorites
        // unchanged.
        Call<FavoritesResponse> makeRequest = NetworkUtil.getRetrofitByToken("").getFavorites(languageCode, 0, 500);
        makeRequest.enqueue(new Callback<FavoritesResponse>() {
            @Override
            public void onResponse(Call<FavoritesResponse> call, Response<FavoritesResponse> response) {
                favoritesProcessEnded.setValue(true);
                if (response.code() == 200) {
                    // Null items and empty items both map to an empty list, so the observer can
                    // call size() without a null check.
                    if (response.body().getItems() != null && response.body().getItems().size() != 0) {
                        favoritesList.setValue(response.body().getItems());

                    } else {
                        favoritesList.setValue(new ArrayList<>());
                    }
                } else if (response.code() == 401) {
                    sessionEnded.setValue(true);
                } else {
                    Error.setValue(true);
                }
            }

            @Override
            public void onFailure(Call<FavoritesResponse> call, Throwable t) {
                favoritesProcessEnded.setValue(true);
                Error.setValue(true);
            }
        });
    }

    /**
     * The removal is sent through AddToFavorites with a body holding only the key "product_Id".
     * The outcome is read from the response's isExcuteSuccessfully flag.
     */
    public void deleteFavorite(int productId, String languageCode) {
        HashMap<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("product_Id", productId);

        // make request
        Call<LikeProductResponse> makeRequest = NetworkUtil.getRetrofitByToken("").AddToFavorites(languageCode, objectHashMap);
        makeRequest.enqueue(new Callback<LikeProductResponse>() {
            @Override
            public void onResponse(@NonNull Call<LikeProductResponse> call, @NonNull Response<LikeProductResponse> response) {
                favoritesProcessEnded.setValue(true);
                if (response.code() == 200) {
                    // A 200 whose flag is false counts as an error, and deleteFavoriteSuccess is
                    // not posted, so the row stays in the list.
                    if (response.body().isExcuteSuccessfully()) {
                        deleteFavoriteSuccess.setValue(true);
                    } else {
                        Error.setValue(true);
                    }
                } else if (response.code() == 401) {
                    sessionEnded.setValue(true);
                } else {
                    Error.setValue(true);
                }
            }

            @Override
            public void onFailure(@NonNull Call<LikeProductResponse> call, @NonNull Throwable t) {
                // On a network failure, Error is posted before favoritesProcessEnded, the reverse
                // of the order on the response paths.
                Error.setValue(true);
                favoritesProcessEnded.setValue(true);
            }
        });
    }

}
