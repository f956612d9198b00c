/*
 * Fetches brands and a brand's product pages with Retrofit and publishes the results through four
 * LiveData fields that the activity observes. Both requests are enqueued asynchronously. Retrofit
 * on Android delivers callbacks on the main thread, which setValue requires. A 401 reply posts
 * sessionEnded instead of data.
 */
package com.ellatia.app.ui.activities.brandProducts;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ellatia.app.data.network.NetworkUtil;
import com.ellatia.app.models.GeneralItem;
import com.ellatia.app.models.GeneralResponse;
import com.ellatia.app.models.Product;
import com.ellatia.app.models.ProductsResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BrandsProductsViewModel extends ViewModel {
    /**
     * Posted only when a reply holds at least one brand, so an empty reply or a failure leaves the
     * strip unchanged.
     */
    public MutableLiveData<List<GeneralItem>> Brands;
    public MutableLiveData<List<Product>> brandProducts;
    public MutableLiveData<Integer> pagesCount;
    public MutableLiveData<Boolean> sessionEnded;



    public BrandsProductsViewModel() {
        Brands = new MutableLiveData<>();
        brandProducts = new MutableLiveData<>();
        pagesCount = new MutableLiveData<>();
        sessionEnded = new MutableLiveData<>();

    }

    public void getBrands(String language) {
        NetworkUtil.getRetrofitByToken("").GetBrands(language,0,500).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                if (response.code() == 200) {
                    // A 200 reply is assumed to have a body; getItems is checked for null and for
                    // zero size before posting.
                    if (response.body().getItems() != null && response.body().getItems().size() != 0) {
                        Brands.setValue(response.body().getItems());

                    }
                } else if (response.code() == 401) {
                    sessionEnded.setValue(true);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {

            }
        });
    }

    public void getBrandProducts(int brandId, int page, String language) {
        NetworkUtil.getRetrofitByToken("").getProductsUsingBrandId(language,brandId,page, 10).enqueue(new Callback<ProductsResponse>() {
            @Override
            public void onResponse(Call<ProductsResponse> call, Response<ProductsResponse> response) {
                if (response.code() == 200) {
                    // pagesCount is posted only with a non-empty page, so the activity keeps its
                    // previous count after an empty one.
                    if (response.body().getItems() != null && response.body().getItems().size() != 0) {
                        brandProducts.setValue(response.body().getItems());
                        pagesCount.setValue(response.body().getPagesCount());
                    } else {
                        // An empty list is still posted so the activity hides its progress bar and
                        // closes the loader.
                        brandProducts.setValue(new ArrayList<>());
                    }
                } else if (response.code() == 401) {
                    sessionEnded.setValue(true);
                } else {
                    brandProducts.setValue(new ArrayList<Product>());
                }
            }

            // A failed request, like any other status, posts an empty list as an empty page does.
            @Override
            public void onFailure(Call<ProductsResponse> call, Throwable t) {
                brandProducts.setValue(new ArrayList<Product>());
            }
        });
    }

}
