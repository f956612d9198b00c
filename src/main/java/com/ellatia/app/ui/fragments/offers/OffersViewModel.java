package com.ellatia.app.ui.fragments.offers;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ellatia.app.data.network.NetworkUtil;
import com.ellatia.app.models.GeneralItem;
import com.ellatia.app.models.Product;
import com.ellatia.app.models.ProductsResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the offers tab's data: the low-cost offer (banner and id) and its products, one page at a
 * time. Retrofit delivers the callbacks on the main thread, so setValue is used.
 */
public class OffersViewModel extends ViewModel {
    public MutableLiveData<GeneralItem> lowCostBanner = new MutableLiveData<>();
    public MutableLiveData<List<Product>> offerProducts = new MutableLiveData<>();
    public MutableLiveData<Integer> pagesCount = new MutableLiveData<>();
    /**
     * Set when a request fails, so the screen can close its loader.
     */
    public MutableLiveData<Boolean> Error = new MutableLiveData<>();
    public MutableLiveData<Boolean> sessionEnded = new MutableLiveData<>();

    public void getLowCostBanner(String lang) {
        NetworkUtil.getRetrofitByToken("").GetLowCostOffer(lang).enqueue(new Callback<GeneralItem>() {
            @Override
            public void onResponse(Call<GeneralItem> call, Response<GeneralItem> response) {
                if (response.code() == 200) {
                    // No body means there is no low-cost offer now: an empty list closes the
                    // loader.
                    if (response.body() != null)
                        lowCostBanner.setValue(response.body());
                    else
                        offerProducts.setValue(new ArrayList<Product>());
                } else if (response.code() == 401) {
                    sessionEnded.setValue(true);
                } else {
                    Error.setValue(true);
                }
            }

            @Override
            public void onFailure(Call<GeneralItem> call, Throwable t) {
                Error.setValue(true);
            }
        });
    }

    /**
     * Loads one page of 10 products of the offer. An empty page still posts an empty list, so
     * observers can close the loader.
     */
    public void getOfferProducts(int offerId, int Page, String lang) {
        NetworkUtil.getRetrofitByToken("").getProductsByOfferId(lang, offerId, Page, 10).enqueue(new Callback<ProductsResponse>() {
            @Override
            public void onResponse(Call<ProductsResponse> call, Response<ProductsResponse> response) {
                if (response.code() == 200) {
                    if (response.body().getItems() == null || response.body().getItems().size() == 0) {
                        offerProducts.setValue(new ArrayList<Product>());
                    } else {
                        pagesCount.setValue(response.body().getPagesCount());
                        offerProducts.setValue(response.body().getItems());
                    }
                } else if (response.code() == 401) {
                    sessionEnded.setValue(true);
                } else {
                    Error.setValue(true);
                }
            }

            @Override
            public void onFailure(Call<ProductsResponse> call, Throwable t) {
                Error.setValue(true);
            }
        });
    }
}
