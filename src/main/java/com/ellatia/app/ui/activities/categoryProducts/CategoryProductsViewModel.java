/*
 * Fetches categories and category product pages over Retrofit and passes the results to observers
 * through four LiveData fields. getCategories and getCategoriesByMainCategoryID both fill
 * Categories, so the later reply replaces the earlier one. getCategoryProducts and
 * getSortedProducts both fill categoryProducts and pagesCount, so whichever response arrives last
 * decides what observers see. Any of the four calls that gets a 401 sets sessionEnded to true. The
 * callbacks use setValue, which relies on Retrofit delivering its Android callbacks on the main
 * thread.
 */
package com.ellatia.app.ui.activities.categoryProducts;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ellatia.app.data.network.NetworkUtil;
import com.ellatia.app.models.CategoriesItem;
import com.ellatia.app.models.CategoriesResponse;
import com.ellatia.app.models.Product;
import com.ellatia.app.models.ProductsResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryProductsViewModel extends ViewModel {


    /**
     * Only a 200 reply with a non-empty item list updates this. An empty or null list, any other
     * status and a network failure all leave the previous value in place.
     */
    public MutableLiveData<List<CategoriesItem>> Categories = new MutableLiveData<>();

    public MutableLiveData<List<Product>> categoryProducts = new MutableLiveData<>();

    /**
     * This is set only together with a non-empty page, so after an empty page, an error or a
     * failure observers keep the last count.
     */
    public MutableLiveData<Integer> pagesCount = new MutableLiveData<>();


    // check if there is a current session
    public MutableLiveData<Boolean> sessionEnded = new MutableLiveData<>();


    /**
     * Sends the fixed arguments 0 and 500 with no caller-supplied paging. onFailure is empty, so a
     * network error produces no LiveData update at all.
     */
    public  void getCategories(String lang) {
        NetworkUtil.getRetrofitByToken("")
                .getCategoriesWithBanner(lang,0,500)
                .enqueue(new Callback<CategoriesResponse>() {
                    @Override
                    public void onResponse(Call<CategoriesResponse> call, Response<CategoriesResponse> response) {
                        if (response.code() == 200) {
                            if (response.body().getItems() != null && response.body().getItems().size() != 0) {
                                Categories.setValue(response.body().getItems());
                            }
                        } else if (response.code() == 401) {
                            sessionEnded.setValue(true);
                        }
                    }

                    @Override
                    public void onFailure(Call<CategoriesResponse> call, Throwable t) {

                    }
                });

    }

    /**
     * Handles the reply the same way as getCategories, but the request is narrowed by
     * mainCategoryID.
     */
    public  void getCategoriesByMainCategoryID(String lang, int mainCategoryID) {
        NetworkUtil.getRetrofitByToken("")
                .getCategoriesByMainCategoryWithBanner(lang,mainCategoryID,0,500)
                .enqueue(new Callback<CategoriesResponse>() {
                    @Override
                    public void onResponse(Call<CategoriesResponse> call, Response<CategoriesResponse> response) {
                        if (response.code() == 200) {
                            if (response.body().getItems() != null && response.body().getItems().size() != 0) {
                                Categories.setValue(response.body().getItems());
                            }
                        } else if (response.code() == 401) {
                            sessionEnded.setValue(true);
                        }
                    }

                    @Override
                    public void onFailure(Call<CategoriesResponse> call, Throwable t) {

                    }
                });

    }

    /**
     * Requests 10 products at the given offset. A 200 reply with items posts them along with their
     * pagesCount. A 200 reply with no items, any status other than 401, and a failure all post an
     * empty list, so observers get a value in every case except 401.
     */
    public void getCategoryProducts(int categoryId, int offset, String lang) {

        NetworkUtil.getRetrofitByToken("").getProductsByCategoryId(lang,categoryId,offset, 10).enqueue(new Callback<ProductsResponse>() {
            @Override
            public void onResponse(Call<ProductsResponse> call, Response<ProductsResponse> response) {
                if (response.code() == 200) {
                    if (response.body().getItems() == null || response.body().getItems().size() == 0) {
                        categoryProducts.setValue(new ArrayList<>());
                    } else {
                        categoryProducts.setValue(response.body().getItems());
                        pagesCount.setValue(response.body().getPagesCount());
                    }
                } else if (response.code() == 401) {
                    // On a 401 reply categoryProducts is not updated; only sessionEnded changes.
                    sessionEnded.setValue(true);
                } else {
                    categoryProducts.setValue(new ArrayList<Product>());
                }
            }

            // A failed request, like any other status, posts an empty list as an empty page does.
            @Override
            public void onFailure(Call<ProductsResponse> call, Throwable t) {
                categoryProducts.setValue(new ArrayList<Product>());
            }
        });
    }

    /**
     * Handles the reply exactly as getCategoryProducts does, only with a filtration request. For
     * example, categoryId 5, sortedType 2 and offset 3 send Index "3", Size "10", Categories "5"
     * and SortBy "2".
     */
    public void getSortedProducts(int categoryId, int sortedType, int offset, String lang){
        List<Integer> categoriesId = new ArrayList<Integer>();
        categoriesId.add(categoryId);

        // Every value is sent as a string, and the page size of 10 matches the one used by
        // getCategoryProducts.
        Map<String, String> searchCriteria = new HashMap<>();
        searchCriteria.put("Index",String.valueOf(offset));
        searchCriteria.put("Size",String.valueOf(10));
        searchCriteria.put("Categories",String.valueOf(categoryId));
        searchCriteria.put("SortBy",String.valueOf(sortedType));

        NetworkUtil.getRetrofitByToken("").GetProductsUsingFiltration(lang,searchCriteria).enqueue(new Callback<ProductsResponse>() {
            @Override
            public void onResponse(Call<ProductsResponse> call, Response<ProductsResponse> response) {
                if (response.code() == 200) {
                    if (response.body().getItems() == null || response.body().getItems().size() == 0) {
                        categoryProducts.setValue(new ArrayList<>());
                    } else {
                        categoryProducts.setValue(response.body().getItems());
                        pagesCount.setValue(response.body().getPagesCount());
                    }
                } else if (response.code() == 401) {
                    sessionEnded.setValue(true);
                } else {
                    categoryProducts.setValue(new ArrayList<Product>());
                }
            }

            // A failed request, like any other status, posts an empty list as an empty page does.
            @Override
            public void onFailure(Call<ProductsResponse> call, Throwable t) {
                categoryProducts.setValue(new ArrayList<Product>());
            }
        });

        }


}
