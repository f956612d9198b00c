/*
 * Loads the home screen's data from the backend and publishes each result on its own
 * MutableLiveData for the UI to observe. Each public method enqueues one asynchronous Retrofit
 * call, and the callback moves the result into the matching field. A 401 reply from any request
 * except ChangeZone sets the shared sessionEnded flag, so one observer can handle an expired
 * session. Network failures leave the data fields untouched, except in ChangeZone, which always
 * posts an outcome. getProfile also rebuilds the User stored in Session before it signals success.
 */
package com.ellatia.app.ui.fragments.home;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ellatia.app.data.local.Session;
import com.ellatia.app.data.network.NetworkUtil;
import com.ellatia.app.models.GeneralItem;
import com.ellatia.app.models.GeneralResponse;
import com.ellatia.app.models.Product;
import com.ellatia.app.models.ProductsResponse;
import com.ellatia.app.models.ProfileResponse;
import com.ellatia.app.models.User;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeViewModel extends ViewModel {
    /**
     * Holds the slider banners. It receives a value only when the server returns a non-empty list,
     * so observers are never handed an empty slider.
     */
    public MutableLiveData<List<GeneralItem>> SliderList = new MutableLiveData<>();
    public MutableLiveData<List<GeneralItem>> Categories = new MutableLiveData<>();
    public MutableLiveData<List<GeneralItem>> homeOffers = new MutableLiveData<>();
    public MutableLiveData<GeneralItem> lowCostBanner = new MutableLiveData<>();
    public MutableLiveData<List<Product>> lowCostsProducts = new MutableLiveData<>();
    public MutableLiveData<List<Product>> zeroCostsProducts = new MutableLiveData<>();
    public MutableLiveData<List<Product>> hotDealsProducts = new MutableLiveData<>();
    public MutableLiveData<List<Product>> mostSellingProducts = new MutableLiveData<>();
    /**
     * This is only ever set to true, and only after Session already holds the refreshed user.
     */
    public MutableLiveData<Boolean> getProfileSuccess = new MutableLiveData<>();
    /**
     * Every ChangeZone call ends with either true or false here, whether the request succeeds,
     * fails or cannot be sent.
     */
    public MutableLiveData<Boolean> zoneChangedSuccessfully = new MutableLiveData<>();
    public MutableLiveData<Integer> newLowCostOffers = new MutableLiveData<>();
    /**
     * This flag is shared by every request except ChangeZone, and each of them sets it to true on
     * an HTTP 401. Several requests that expire together can therefore set it more than once.
     */
    public MutableLiveData<Boolean> sessionEnded = new MutableLiveData<>();

    public void getSlider(String language) {

        Log.i("profileIDTest","getSlider()");

        // Retrofit on Android runs these callbacks on the main thread, which is why setValue
        // rather than postValue is used throughout.
        NetworkUtil.getRetrofitByToken("").getSlider(language, 0, 50).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                if (response.code() == 200) {
                    // A null or empty list skips the update, so observers keep the previous value
                    // or are never notified. Codes other than 200 and 401 are ignored.
                    if (response.body().getItems() != null && response.body().getItems().size() != 0)
                        SliderList.setValue(response.body().getItems());
                } else if (response.code() == 401) {
                    sessionEnded.setValue(true);
                }
            }

            // A failure in the transport or in parsing is dropped without changing any LiveData.
            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
            }
        });
    }

    public void getCategories(String language) {
        NetworkUtil.getRetrofitByToken("").getCategories(language, 0, 100).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                if (response.code() == 200) {
                    // Unlike the other list loaders, an empty or null category list is posted as a
                    // new empty list, so observers always get a value on a 200 reply.
                    if (response.body().getItems() != null && response.body().getItems().size() != 0)
                        Categories.setValue(response.body().getItems());
                    else {
                        Categories.setValue(new ArrayList<>());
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

    public void getBrands(String language) {
        NetworkUtil.getRetrofitByToken("").GetBrands(language, 0, 100).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                if (response.code() == 200) {
                    if (response.body().getItems() != null && response.body().getItems().size() != 0)
                        Categories.setValue(response.body().getItems());
                } else if (response.code() == 401) {
                    sessionEnded.setValue(true);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
            }
        });
    }

    public void getHomeOffers(String language) {
        NetworkUtil.getRetrofitByToken("").getHomeOffers(language, 0, 100).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                if (response.code() == 200) {
                    // The same rule holds here: only a non-empty offers list replaces the current
                    // value.
                    if (response.body().getItems() != null && response.body().getItems().size() != 0)
                        homeOffers.setValue(response.body().getItems());
                } else if (response.code() == 401) {
                    sessionEnded.setValue(true);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
            }
        });
    }

    public void getLowCostBanner(String language) {
        // This request returns a single item rather than a list, so the only guard is a null check
        // on the body.
        NetworkUtil.getRetrofitByToken("").GetLowCostOffer(language).enqueue(new Callback<GeneralItem>() {
            @Override
            public void onResponse(Call<GeneralItem> call, Response<GeneralItem> response) {
                if (response.code() == 200) {
                    if (response.body() != null)
                        lowCostBanner.setValue(response.body());
                } else if (response.code() == 401) {
                    sessionEnded.setValue(true);
                }

            }

            @Override
            public void onFailure(Call<GeneralItem> call, Throwable t) {

            }
        });
    }

    public void getZeroCostProducts(String language) {
        // The three product loaders below follow one pattern, and each fills its own list only
        // when the reply carries at least one product.
        NetworkUtil.getRetrofitByToken("").getZeroCostProducts(language, 0, 10).enqueue(new Callback<ProductsResponse>() {
            @Override
            public void onResponse(Call<ProductsResponse> call, Response<ProductsResponse> response) {
                if (response.code() == 200) {
                    if (response.body().getItems() != null && response.body().getItems().size() != 0)
                        zeroCostsProducts.setValue(response.body().getItems());
                } else if (response.code() == 401) {
                    sessionEnded.setValue(true);
                }
            }

            @Override
            public void onFailure(Call<ProductsResponse> call, Throwable t) {
            }
        });
    }

    public void getHotDealsProducts(String language) {
        NetworkUtil.getRetrofitByToken("").getHotDealsProducts(language, 0, 10).enqueue(new Callback<ProductsResponse>() {
            @Override
            public void onResponse(Call<ProductsResponse> call, Response<ProductsResponse> response) {
                if (response.code() == 200) {
                    if (response.body().getItems() != null && response.body().getItems().size() != 0)
                        hotDealsProducts.setValue(response.body().getItems());
                } else if (response.code() == 401) {
                    sessionEnded.setValue(true);
                }
            }

            @Override
            public void onFailure(Call<ProductsResponse> call, Throwable t) {
            }
        });
    }

    public void getMostSellingProducts(String language) {
        NetworkUtil.getRetrofitByToken("").getMostSellingProducts(language, 0, 10).enqueue(new Callback<ProductsResponse>() {
            @Override
            public void onResponse(Call<ProductsResponse> call, Response<ProductsResponse> response) {
                if (response.code() == 200) {
                    if (response.body().getItems() != null && response.body().getItems().size() != 0)
                        mostSellingProducts.setValue(response.body().getItems());
                } else if (response.code() == 401) {
                    sessionEnded.setValue(true);
                }
            }

            @Override
            public void onFailure(Call<ProductsResponse> call, Throwable t) {
            }
        });
    }

    public void getProfile(String language) {
        NetworkUtil.getRetrofitByToken("").getProfile(language).enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {

                Log.i("profileIDTest","onResponse");

                // On a 200 reply with a null body, nothing is stored and getProfileSuccess is not
                // set.
                if (response.code() == 200) {
                    if (response.body() != null) {

                        Log.i("testZone", "home view model zoneId: " + response.body().getZoneId());
                        Log.i("testZone", "home view model zoneName: " + response.body().getZoneName());

                        // A fresh User is built from the reply's id, email, name, phone, photo and
                        // zone. It replaces the stored user as a whole, not field by field.
                        User user = new User();
                        user.setUserId(response.body().getId());
                        user.setEmail(response.body().getEmail());
                        user.setUserFullName(response.body().getFullName());
                        user.setPhone(response.body().getPhone());
                        user.setPhoto(response.body().getPhoto());
                        user.setZoneId(response.body().getZoneId());
                        user.setZoneName(response.body().getZoneName());
                        // The external-login flag comes from the user already in Session rather
                        // than from the reply, so refreshing the profile keeps the way the user
                        // signed in.
                        if (Session.getInstance().getCurrentUserData().isExternalLogin()) {
                            user.setExternalLogin(true);
                        } else
                            user.setExternalLogin(false);
                        // The Session is updated before success is signalled, so an observer
                        // reacting to getProfileSuccess reads the new user data.
                        Session.getInstance().updateUser(user);

                        getProfileSuccess.setValue(true);
                    }
                } else if (response.code() == 401) {
                    sessionEnded.setValue(true);
                }
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {

            }
        });
    }

    public void ChangeZone(String language, int zoneId) {
        NetworkUtil.getRetrofitByToken("").ChangeZone(language, zoneId).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // Any code other than 200, including 401, counts as failure here, and sessionEnded
                // is not touched.
                if (response.code() == 200)
                    zoneChangedSuccessfully.setValue(true);
                else
                    zoneChangedSuccessfully.setValue(false);
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                zoneChangedSuccessfully.setValue(false);
            }
        });
    }

    public void getNewOffersCount(String language) {
        NetworkUtil.getRetrofitByToken("").GetNewLowCostOfferProductsCount(language).enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                if (response.code() == 200) {
                    // The body is posted exactly as it came, with no check for an empty list as in
                    // the loaders above.
                    newLowCostOffers.setValue(response.body());
                } else if (response.code() == 401) {
                    sessionEnded.setValue(true);
                }

            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {

            }
        });
    }

}
