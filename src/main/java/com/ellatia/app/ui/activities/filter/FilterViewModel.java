package com.ellatia.app.ui.activities.filter;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ellatia.app.data.network.NetworkUtil;
import com.ellatia.app.models.GeneralItem;
import com.ellatia.app.models.GeneralResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the four lists of the filter screen: categories, brands, departments (main categories)
 * and sellers (markets). Each list posts whatever a 200 carries, null included, and null when the
 * request fails, so FilterActivity's observer always runs and closes its loader.
 */
public class FilterViewModel extends ViewModel {
    public MutableLiveData<List<GeneralItem>> categoriesList = new MutableLiveData<>();
    public MutableLiveData<List<GeneralItem>> brandsList = new MutableLiveData<>();
    public MutableLiveData<List<GeneralItem>> departmentsList = new MutableLiveData<>();
    public MutableLiveData<List<GeneralItem>> sellersList = new MutableLiveData<>();

    public MutableLiveData<Boolean> sessionEnded = new MutableLiveData<>();

    public void getCategories(String lang) {
        NetworkUtil.getRetrofitByToken("").getCategories(lang, 0, 500).enqueue(listCallback(categoriesList));
    }

    public void getBrands(String lang) {
        NetworkUtil.getRetrofitByToken("").GetBrands(lang, 0, 500).enqueue(listCallback(brandsList));
    }

    public void getMainCategories(String lang) {
        NetworkUtil.getRetrofitByToken("").getMainCategories(lang, 0, 500).enqueue(listCallback(departmentsList));
    }

    public void getMarkets(String lang) {
        NetworkUtil.getRetrofitByToken("").GetMarkets(lang, 0, 500).enqueue(listCallback(sellersList));
    }

    /**
     * A 401 ends the session and posts no list. Any other code or a failure posts null.
     */
    private Callback<GeneralResponse> listCallback(final MutableLiveData<List<GeneralItem>> target) {
        return new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                if (response.code() == 200) {
                    target.setValue(response.body().getItems());
                } else if (response.code() == 401) {
                    sessionEnded.setValue(true);
                } else {
                    target.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                target.setValue(null);
            }
        };
    }
}
