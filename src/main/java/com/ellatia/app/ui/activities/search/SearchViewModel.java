package com.ellatia.app.ui.activities.search;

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

/**
 * Holds one page of search results. Retrofit delivers the callbacks on the main thread, so
 * setValue is used.
 */
public class SearchViewModel extends ViewModel {
    public MutableLiveData<List<Product>> searchProducts = new MutableLiveData<>();
    public MutableLiveData<Integer> pagesCount = new MutableLiveData<>();
    public MutableLiveData<Boolean> Error = new MutableLiveData<>();
    public MutableLiveData<Boolean> sessionEnded = new MutableLiveData<>();

    /**
     * Loads one page of 10 products matching searchTerms. An empty page still posts an empty list,
     * so a search with no match clears the previous results.
     */
    public void search(String searchTerms, int Page, String lang) {
        NetworkUtil.getRetrofitByToken("").search(lang, searchTerms, Page, 10).enqueue(new Callback<ProductsResponse>() {
            @Override
            public void onResponse(Call<ProductsResponse> call, Response<ProductsResponse> response) {
                if (response.code() == 200) {
                    if (response.body().getItems() == null || response.body().getItems().size() == 0) {
                        pagesCount.setValue(0);
                        searchProducts.setValue(new ArrayList<Product>());
                    } else {
                        // The count is set first, so the list observer already sees it.
                        pagesCount.setValue(response.body().getPagesCount());
                        searchProducts.setValue(response.body().getItems());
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
