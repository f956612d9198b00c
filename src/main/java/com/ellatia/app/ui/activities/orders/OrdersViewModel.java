/*
 * Fetches the orders for a language and reports the outcome through four public LiveData fields
 * that the activity observes. getOrders enqueues one request. Each reply or failure first sets
 * ProcessEnded, then sets one of the other fields based on the status code: the list on 200,
 * SessionEnded on 401, Error otherwise. A 200 reply always yields a non-null list, an empty one
 * when the body has no items. setValue is legal here because Retrofit on Android runs callbacks on
 * the main thread.
 */
package com.ellatia.app.ui.activities.orders;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ellatia.app.data.network.NetworkUtil;
import com.ellatia.app.models.Order;
import com.ellatia.app.models.OrdersResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrdersViewModel extends ViewModel {
    public MutableLiveData<Boolean> ProcessEnded = new MutableLiveData<>();
    public MutableLiveData<Boolean> Error = new MutableLiveData<>();
    public MutableLiveData<List<Order>> ordersList = new MutableLiveData<>();
    public MutableLiveData<Boolean> SessionEnded = new MutableLiveData<>();

    public void getOrders(String language) {
        Call<OrdersResponse> ordersCall = NetworkUtil.getRetrofitByToken("").getOrders(language, 0, 500);
        ordersCall.enqueue(new Callback<OrdersResponse>() {
            @Override
            public void onResponse(Call<OrdersResponse> call, Response<OrdersResponse> response) {
                // Set first so the loader closes whatever the outcome.
                ProcessEnded.setValue(true);
                if (response.code() == 200) {
                    if (response.body().getItems() != null && response.body().getItems().size() != 0) {
                        ordersList.setValue(response.body().getItems());
                    }else {
                        ordersList.setValue(new ArrayList<>());
                    }
                } else if (response.code() == 401) {
                    // A 401 reports session expiry alone, not an error.
                    SessionEnded.setValue(true);
                } else {
                    Error.setValue(true);
                }
            }

            @Override
            public void onFailure(Call<OrdersResponse> call, Throwable t) {
                ProcessEnded.setValue(true);
                Error.setValue(true);
            }
        });
    }


}
