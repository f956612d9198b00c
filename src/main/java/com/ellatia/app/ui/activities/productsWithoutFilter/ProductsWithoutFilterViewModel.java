/*
 * Fetches one page of products at a time from five listing requests and publishes each result to
 * its own LiveData, so a screen observes only the list it needs. Each method enqueues an
 * asynchronous Retrofit call for 10 items. On HTTP 200 with a non-empty item list, it sets both
 * its own list and the shared pagesCount. The low cost and offer methods hit the same offer-id
 * endpoint and differ only in which LiveData they fill. Because pagesCount and sessionEnded are
 * shared, running several requests at once leaves pagesCount set by whichever non-empty response
 * arrives last.
 */
package com.ellatia.app.ui.activities.productsWithoutFilter;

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

public class ProductsWithoutFilterViewModel extends ViewModel {
    /**
     * One LiveData per listing, so a screen that starts a single request observes only that list;
     * each holds the latest page only, not an accumulated list.
     */
    public MutableLiveData<List<Product>> hotDealsProducts = new MutableLiveData<>();
    public MutableLiveData<List<Product>> mostSellingProducts = new MutableLiveData<>();
    public MutableLiveData<List<Product>> lowCostsProducts = new MutableLiveData<>();
    public MutableLiveData<List<Product>> zeroCostsProducts = new MutableLiveData<>();
    public MutableLiveData<List<Product>> offerProducts = new MutableLiveData<>();

    /**
     * Total page count reported by the server, overwritten by every method on a non-empty 200; for
     * example, a hot deals page with pagesCount 7 followed by a zero cost page with pagesCount 3
     * leaves 3.
     */
    public MutableLiveData<Integer> pagesCount = new MutableLiveData<>();

    /**
     * Set to true by any of the five requests on HTTP 401; no method ever sets it back to false.
     */
    public MutableLiveData<Boolean> sessionEnded = new MutableLiveData<>();

    /**
     * Requests page `page` of the products under `offerId`, 10 per page, in the given language; a
     * 200 with 4 items and pagesCount 5 sets lowCostsProducts to those 4 items and pagesCount to
     * 5.
     */
    public void getLowCostProducts(int offerId, int page, String language) {
        NetworkUtil.getRetrofitByToken("").getProductsByOfferId(language, offerId, page, 10).enqueue(new Callback<ProductsResponse>() {
            @Override
            public void onResponse(Call<ProductsResponse> call, Response<ProductsResponse> response) {
                if (response.code() == 200) {
                    // A 200 whose items are null or empty changes neither LiveData, so observers
                    // get no callback for that page, unlike the error and failure paths, which
                    // post an empty list.
                    if (response.body().getItems() != null && response.body().getItems().size() != 0) {
                        lowCostsProducts.setValue(response.body().getItems());
                        pagesCount.setValue(response.body().getPagesCount());
                    }
                } else if (response.code() == 401) {
                    // Only 401 ends the session. Other non-200 codes post an empty list.
                    sessionEnded.setValue(true);
                } else {
                    lowCostsProducts.setValue(new ArrayList<Product>());
                }
            }

            // Network failures post an empty list too, so the screen's loader and progress bar
            // end as for an empty page.
            @Override
            public void onFailure(Call<ProductsResponse> call, Throwable t) {
                lowCostsProducts.setValue(new ArrayList<Product>());
            }
        });
    }

    /**
     * Same request as getLowCostProducts, with the same offer-id endpoint and page size, but
     * results land in offerProducts so the two listings can be observed separately.
     */
    public void getOfferProducts(int offerId, int page, String language) {
        NetworkUtil.getRetrofitByToken("").getProductsByOfferId(language, offerId, page, 10).enqueue(new Callback<ProductsResponse>() {
            @Override
            public void onResponse(Call<ProductsResponse> call, Response<ProductsResponse> response) {
                if (response.code() == 200) {
                    if (response.body().getItems() != null && response.body().getItems().size() != 0) {
                        offerProducts.setValue(response.body().getItems());
                        pagesCount.setValue(response.body().getPagesCount());
                    }
                } else if (response.code() == 401) {
                    sessionEnded.setValue(true);
                } else {
                    offerProducts.setValue(new ArrayList<Product>());
                }
            }

            @Override
            public void onFailure(Call<ProductsResponse> call, Throwable t) {
                offerProducts.setValue(new ArrayList<Product>());
            }
        });
    }

    /**
     * Zero cost, hot deals and most selling take no offer id. All of them request 10 items per
     * page.
     */
    public void getZeroCostProducts(int Page, String lang) {
        // Only the endpoint and the target LiveData differ from the offer-based methods; the
        // status handling is identical.
        NetworkUtil.getRetrofitByToken("").getZeroCostProducts(lang, Page, 10).enqueue(new Callback<ProductsResponse>() {
            @Override
            public void onResponse(Call<ProductsResponse> call, Response<ProductsResponse> response) {
                if (response.code() == 200) {
                    if (response.body().getItems() != null && response.body().getItems().size() != 0) {
                        zeroCostsProducts.setValue(response.body().getItems());
                        pagesCount.setValue(response.body().getPagesCount());
                    }
                } else if (response.code() == 401) {
                    sessionEnded.setValue(true);
                } else {
                    zeroCostsProducts.setValue(new ArrayList<Product>());
                }
            }

            @Override
            public void onFailure(Call<ProductsResponse> call, Throwable t) {
                zeroCostsProducts.setValue(new ArrayList<Product>());
            }
        });
    }

    /**
     * Fills hotDealsProducts, with the same 200, 401 and other-code handling as the other list
     * requests.
     */
    public void getHotDealsProducts(int Page, String lang) {
        NetworkUtil.getRetrofitByToken("").getHotDealsProducts(lang, Page, 10).enqueue(new Callback<ProductsResponse>() {
            @Override
            public void onResponse(Call<ProductsResponse> call, Response<ProductsResponse> response) {
                if (response.code() == 200) {
                    if (response.body().getItems() != null && response.body().getItems().size() != 0) {
                        hotDealsProducts.setValue(response.body().getItems());
                        pagesCount.setValue(response.body().getPagesCount());
                    }
                } else if (response.code() == 401) {
                    sessionEnded.setValue(true);
                } else {
                    hotDealsProducts.setValue(new ArrayList<Product>());
                }
            }

            @Override
            public void onFailure(Call<ProductsResponse> call, Throwable t) {
                hotDealsProducts.setValue(new ArrayList<Product>());
            }
        });
    }

    /**
     * Fills mostSellingProducts with the same handling; as with the others, calling it again
     * replaces the previous page rather than appending to it.
     */
    public void getMostSellingProducts(int Page, String lang) {
        NetworkUtil.getRetrofitByToken("").getMostSellingProducts(lang, Page, 10).enqueue(new Callback<ProductsResponse>() {
            @Override
            public void onResponse(Call<ProductsResponse> call, Response<ProductsResponse> response) {
                if (response.code() == 200) {
                    if (response.body().getItems() != null && response.body().getItems().size() != 0) {
                        mostSellingProducts.setValue(response.body().getItems());
                        pagesCount.setValue(response.body().getPagesCount());
                    }
                } else if (response.code() == 401) {
                    sessionEnded.setValue(true);
                } else {
                    mostSellingProducts.setValue(new ArrayList<Product>());
                }
            }

            @Override
            public void onFailure(Call<ProductsResponse> call, Throwable t) {
                mostSellingProducts.setValue(new ArrayList<Product>());
            }
        });
    }
}
