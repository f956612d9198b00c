/*
 * Turns the activity's filter choices into a query map and requests one page of ten products
 * through NetworkUtil. The outcome reaches the activity only through the three LiveData fields
 * below, which the activity observes.
 */
package com.ellatia.app.ui.activities.filterResult;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ellatia.app.data.network.NetworkUtil;
import com.ellatia.app.models.Product;
import com.ellatia.app.models.ProductsResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs the filtered products request and reports through LiveData: a non-empty item list on
 * success, null when there are no items or the request failed, and sessionEnded on a 401.
 */
public class FilterResultViewModel extends ViewModel {

    /**
     * Holds the last page posted; the activity treats null as no items for the page it requested.
     */
    public MutableLiveData<List<Product>> ResultProducts = new MutableLiveData<>();
    /**
     * Set only alongside a non-empty list, from the page count in the response.
     */
    public MutableLiveData<Integer> pagesCount = new MutableLiveData<>();
    public MutableLiveData<Boolean> sessionEnded = new MutableLiveData<>();

    /**
     * An empty id list adds no key to the map; index selects the page, and language is passed as
     * its own argument.
     */
    public void getFilterResult(List<String> selectedCategoriesIds,
                                List<String> selectedBrandsIds,
                                List<String> selectedDepartmentsIds,
                                List<String> selectedSellersIds,
                                int lowPrice,
                                int highPrice,
                                int sortFlag,
                                int index,
                                String language) {
        Map<String,String> map = new HashMap<>();

        for(int i = 0; i < selectedCategoriesIds.size(); i++) {
            // The value is built up across iterations: ids 4, 9, 12 give "4", then "4,9", then
            // "4,9,12". The i == 0 case starts a fresh value, so no leading comma appears.
            map.put("Categories", (i == 0 ? "" : map.get("Categories") + ",") + selectedCategoriesIds.get(i));
        }

        for(int i = 0; i < selectedBrandsIds.size(); i++) {
            map.put("Brands", (i == 0 ? "" : map.get("Brands") + ",") + selectedBrandsIds.get(i));
        }

        for(int i = 0; i < selectedDepartmentsIds.size(); i++) {
            map.put("MainCategories", (i == 0 ? "" : map.get("MainCategories") + ",") + selectedDepartmentsIds.get(i));
        }

        for(int i = 0; i < selectedSellersIds.size(); i++) {
            map.put("Markets", (i == 0 ? "" : map.get("Markets") + ",") + selectedSellersIds.get(i));
        }

        map.put("Index", String.valueOf(index));
        // The page size is fixed at 10 items.
        map.put("Size", String.valueOf(10));

        // Sort order, 3 means no sorting
        if (sortFlag != 3) {
            map.put("SortBy", String.valueOf(sortFlag));
        }

        // Price Range
        if (lowPrice != -1) {
            // -1 is the no-bound marker for either price.
            map.put("LowPrice", String.valueOf(lowPrice));
        }

        if (highPrice != -1) {
            map.put("HighPrice", String.valueOf(highPrice));
        }

        NetworkUtil.getRetrofitByToken("").GetProductsUsingFiltration(language,map)
                .enqueue(new Callback<ProductsResponse>() {
                    @Override
                    public void onResponse(Call<ProductsResponse> call, Response<ProductsResponse> response) {

                        if (response.code() == 200) {
                            // An empty item list is reported as null, the same way as a failure,
                            // so observers never receive an empty list.
                            if (response.body().getItems() != null && response.body().getItems().size() != 0) {
                                // The list is posted before the page count, so the activity
                                // handles the new page while it still holds the earlier count.
                                ResultProducts.setValue(response.body().getItems());
                                pagesCount.setValue(response.body().getPagesCount());
                            } else {
                                ResultProducts.setValue(null);
                            }
                        } else if (response.code() == 401) {
                            // Only sessionEnded is posted here, so ResultProducts keeps its last
                            // value.
                            sessionEnded.setValue(true);
                        } else {
                            // Any other status code posts null, as no items do.
                            ResultProducts.setValue(null);
                        }

                    }

                    @Override
                    public void onFailure(Call<ProductsResponse> call, Throwable t) {
                        // A failed call posts null, which the activity handles like an empty page.
                        ResultProducts.setValue(null);
                    }
                });
    }

}
