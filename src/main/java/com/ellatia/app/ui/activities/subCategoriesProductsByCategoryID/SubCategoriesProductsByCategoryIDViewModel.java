/*
 * Fetches a category's sub-categories and pages of its products through Retrofit and publishes the
 * results as LiveData for the activity. Each request is asynchronous. A code 200 with a non-empty
 * item list posts the items, 401 posts true to sessionEnded, and other codes or failures post
 * nothing. Products and pagesCount are posted together from the same response.
 */
package com.ellatia.app.ui.activities.subCategoriesProductsByCategoryID;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ellatia.app.data.network.NetworkUtil;
import com.ellatia.app.models.Product;
import com.ellatia.app.models.ProductsResponse;
import com.ellatia.app.models.SubCategoryDetails;
import com.ellatia.app.models.SubResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubCategoriesProductsByCategoryIDViewModel extends ViewModel {
    public MutableLiveData<List<SubCategoryDetails>> SubCategories = new MutableLiveData<>();
    public MutableLiveData<List<Product>> subCategoryProducts = new MutableLiveData<>();
    public MutableLiveData<Integer> pagesCount = new MutableLiveData<>();
    public MutableLiveData<Boolean> sessionEnded = new MutableLiveData<>();


    public void getSubCategories(String language, int id) {
        // Requests sub-categories for this language and category id with the fixed arguments 0 and
        // 500.
        NetworkUtil.getRetrofitByToken("").getSubCategories(language,id,0,500).enqueue(new Callback<SubResponse>() {
            @Override
            public void onResponse(Call<SubResponse> call, Response<SubResponse> response) {
                if (response.code() == 200) {
                    // Null or empty lists are not posted, so observers keep their previous value
                    // and are not called.
                    if (response.body().getItems() != null && response.body().getItems().size() != 0) {
                        SubCategories.setValue(response.body().getItems());
                    }
                } else if (response.code() == 401) {
                    // setValue runs on the main thread, because Retrofit delivers callbacks there
                    // on Android.
                    sessionEnded.setValue(true);
                }
            }

            @Override
            public void onFailure(Call<SubResponse> call, Throwable t) {
            }
        });

    }

    public void getSubCategoryProducts(int id, int index, String language) {
        // index is passed through as the page to fetch, with 10 as the final argument.
        NetworkUtil.getRetrofitByToken("").GetProductsUsingSubCategoryId(language, id, index, 10)
                .enqueue(new Callback<ProductsResponse>() {
                    @Override
                    public void onResponse(Call<ProductsResponse> call, Response<ProductsResponse> response) {
                        if (response.code() == 200) {
                            if (response.body().getItems() != null && response.body().getItems().size() != 0) {
                                subCategoryProducts.setValue(response.body().getItems());
                                // This is posted after the products, so the activity updates the
                                // grid before its page count changes.
                                pagesCount.setValue(response.body().getPagesCount());
                            }
                        } else if (response.code() == 401) {
                            sessionEnded.setValue(true);
                        }
                    }

                    @Override
                    public void onFailure(Call<ProductsResponse> call, Throwable t) {
                    }
                });

    }


}
