/*
 * Fetches one page of products for a sub-category and reports the result through three LiveData
 * fields the activity observes. A 200 response with items sets the products and then the page
 * count, and a 200 with no items sets nothing. A 401 sets sessionEnded, and a failed request posts
 * an empty list.
 */
package com.ellatia.app.ui.activities.subCategoriesProducts;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ellatia.app.data.network.NetworkUtil;
import com.ellatia.app.models.Product;
import com.ellatia.app.models.ProductsResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubCategoriesProductsViewModel extends ViewModel
{
    /**
     * Holds only the latest page; the activity does the accumulating.
     */
    public MutableLiveData<List<Product>> subSubCategoryProducts = new MutableLiveData<>();
    public MutableLiveData<Integer> pagesCount = new MutableLiveData<>();
    public MutableLiveData<Boolean> sessionEnded = new MutableLiveData<>();

    /**
     * Retrofit on Android runs these callbacks on the main thread, which is why setValue is used.
     */
    public void getSubCategoryProducts(int subCategoryId, int pageIndex, String language)
    {
        NetworkUtil.getRetrofitByToken("")
                .GetProductsUsingSubCategoryId(language, subCategoryId, pageIndex, 10)
                .enqueue(new Callback<ProductsResponse>()
                {
                    @Override
                    public void onResponse(@NonNull Call<ProductsResponse> call, @NonNull Response<ProductsResponse> response)
                    {
                        // Only status codes 200 and 401 are acted on.
                        if (response.code() == 200)
                        {
                            if (response.body().getItems() != null && response.body().getItems().size() != 0)
                            {
                                // Products are set before the page count, so while the activity
                                // handles this page its pagesCount still holds the previous
                                // response's value.
                                subSubCategoryProducts.setValue(response.body().getItems());
                                pagesCount.setValue(response.body().getPagesCount());
                            }
                        }
                        else if (response.code() == 401)
                        {
                            sessionEnded.setValue(true);
                        }
                    }

                    // A failed request posts an empty list, so the screen's loader and progress bar
                    // end.
                    @Override
                    public void onFailure(@NonNull Call<ProductsResponse> call, @NonNull Throwable t)
                    {
                        subSubCategoryProducts.setValue(new ArrayList<Product>());
                    }
                });
    }
}
