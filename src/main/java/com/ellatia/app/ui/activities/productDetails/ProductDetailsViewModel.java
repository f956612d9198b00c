/*
 * Fetches a product's details and its recommended products over Retrofit, runs the favorite and
 * follow actions, and gives each result to the UI through its own MutableLiveData. Each public
 * method enqueues one asynchronous call, and its callback writes the outcome into the matching
 * field for observers to react to. An HTTP 401 on the details or recommendations call sets
 * sessionEnded to true instead of a result, so one observer can end the session for both. Retrofit
 * delivers these callbacks on Android's main thread, which is why setValue is used rather than
 * postValue.
 */
package com.ellatia.app.ui.activities.productDetails;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ellatia.app.data.network.NetworkUtil;
import com.ellatia.app.models.DeleteResponse;
import com.ellatia.app.models.LikeProductResponse;
import com.ellatia.app.models.Product;
import com.ellatia.app.models.ProductDetails;
import com.ellatia.app.models.ProductsResponse;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductDetailsViewModel extends ViewModel {

    /**
     * Holds the latest details, or null when a non-401 answer has no usable body, so observers
     * must accept null.
     */
    public MutableLiveData<ProductDetails> productsDetails = new MutableLiveData<>();
    public MutableLiveData<List<Product>> recommendedProducts = new MutableLiveData<>();
    public MutableLiveData<Boolean> addFavoriteSuccess = new MutableLiveData<>();
    public MutableLiveData<Boolean> deleteFavoriteSuccess = new MutableLiveData<>();
    public MutableLiveData<Boolean> followSuccess = new MutableLiveData<>();
    public MutableLiveData<Boolean> sessionEnded = new MutableLiveData<>();

    public void getProductDetails(int productId, String languageCode) {
        // Status is checked before the body: 200 with a body publishes it, 200 without a body or
        // any status other than 401 publishes null, and 401 sets only sessionEnded.
        NetworkUtil.getRetrofitByToken("").getProductDetails(languageCode, productId).enqueue(new Callback<ProductDetails>() {
            @Override
            public void onResponse(Call<ProductDetails> call, Response<ProductDetails> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        productsDetails.setValue(response.body());
                    } else
                        productsDetails.setValue(null);
                } else if (response.code() == 401) {
                    sessionEnded.setValue(true);
                } else
                    productsDetails.setValue(null);
            }

            // A transport failure posts nothing, so productsDetails keeps whatever value it last
            // held.
            @Override
            public void onFailure(Call<ProductDetails> call, Throwable t) {
            }
        });
    }

    public void getRecommendedProducts(int productId, String languageCode) {
        NetworkUtil.getRetrofitByToken("").getRecommendedProducts(languageCode, productId, 10).enqueue(new Callback<ProductsResponse>() {
            @Override
            public void onResponse(Call<ProductsResponse> call, Response<ProductsResponse> response) {
                if (response.code() == 200) {
                    // Only a non-empty list is published; a null body, null items or an empty list
                    // leave recommendedProducts unchanged, so observers never get an empty list
                    // from here.
                    if (response.body() != null && (response.body().getItems() != null) && response.body().getItems().size() != 0) {
                        recommendedProducts.setValue(response.body().getItems());
                    }
                } else if (response.code() == 401)
                    sessionEnded.setValue(true);
            }

            @Override
            public void onFailure(Call<ProductsResponse> call, Throwable t) {

            }
        });
    }

    public void addToFavorite(int productId, String languageCode) {
        HashMap<String, Object> map = new HashMap<>();
        // The product id goes into the request body under the key product_Id.
        map.put("product_Id", productId);
        NetworkUtil.getRetrofitByToken("").AddToFavorites(languageCode, map).enqueue(new Callback<LikeProductResponse>() {
            @Override
            public void onResponse(Call<LikeProductResponse> call, Response<LikeProductResponse> response) {
                // addFavoriteSuccess becomes true only for status 200 with a body whose success
                // flag is set; any other status, a missing body, a false flag or a transport
                // failure all report false.
                if (response.code() == 200) {
                    if (response.body() != null && response.body().isExcuteSuccessfully()) {
                        addFavoriteSuccess.setValue(true);
                    } else {
                        addFavoriteSuccess.setValue(false);
                    }
                } else {
                    addFavoriteSuccess.setValue(false);
                }
            }

            @Override
            public void onFailure(Call<LikeProductResponse> call, Throwable t) {
                addFavoriteSuccess.setValue(false);
            }
        });
    }

    public void deleteFavorite(int productId, String languageCode) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("product_Id", productId);
        NetworkUtil.getRetrofitByToken("").deleteFavorite(languageCode, map).enqueue(new Callback<DeleteResponse>() {
            @Override
            public void onResponse(Call<DeleteResponse> call, Response<DeleteResponse> response) {
                if (response.code() == 200) {
                    // Same rule as adding: true needs status 200, a body and a set success flag,
                    // and anything else, including a failed call, reports false.
                    if (response.body() != null && response.body().getExecuteSuccessfully()) {
                        deleteFavoriteSuccess.setValue(true);
                    } else {
                        deleteFavoriteSuccess.setValue(false);
                    }
                } else {
                    deleteFavoriteSuccess.setValue(false);
                }
            }

            @Override
            public void onFailure(Call<DeleteResponse> call, Throwable t) {
                deleteFavoriteSuccess.setValue(false);
            }
        });
    }

    public void followProduct(int ProductId, String languageCode) {
        // followSuccess becomes true as soon as the server answers with any status; only a
        // transport failure, in onFailure, reports false.
        NetworkUtil.getRetrofitByToken("").followProduct(languageCode, ProductId).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                followSuccess.setValue(true);
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                followSuccess.setValue(false);
            }
        });
    }
}
