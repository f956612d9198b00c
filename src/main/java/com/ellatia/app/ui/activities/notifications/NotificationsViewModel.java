/*
 * Requests one page of ten notifications per call through Retrofit's asynchronous enqueue and
 * reports the outcome through LiveData. A 200 with items posts the items and the page count, a 200
 * without items posts null, and a 401 posts true to sessionEnded. Other status codes and network
 * failures post nothing. setValue is used because Retrofit on Android runs these callbacks on the
 * main thread.
 */
package com.ellatia.app.ui.activities.notifications;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ellatia.app.data.network.NetworkUtil;
import com.ellatia.app.models.Notification;
import com.ellatia.app.models.NotificationsResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationsViewModel extends ViewModel {
    public MutableLiveData<List<Notification>> Notifications = new MutableLiveData<>();
    public MutableLiveData<Integer> pagesCount = new MutableLiveData<>();
    public MutableLiveData<Boolean> sessionEnded = new MutableLiveData<>();

    public void getNotifications(int pageIndex, String language) {
        Call<NotificationsResponse> call;
        call = NetworkUtil.getRetrofitByToken("").getNotifications(language, pageIndex, 10);

        call.enqueue(new Callback<NotificationsResponse>() {
            @Override
            public void onResponse(Call<NotificationsResponse> call, Response<NotificationsResponse> response) {


                if (response.code() == 200) {
                    // A null item list and an empty one both post null, giving the activity a
                    // single "no items" signal.
                    if (response.body().getItems() != null && response.body().getItems().size() != 0) {
                        Notifications.setValue(response.body().getItems());
                        // Set after the items, so the items observer runs while the page count
                        // still holds its previous value.
                        pagesCount.setValue(response.body().getPagesCount());

                    } else
                        Notifications.setValue(null);

                }else if (response.code() == 401) {

                    sessionEnded.setValue(true);
                }
            }


            @Override
            public void onFailure(Call<NotificationsResponse> call, Throwable t) {

            }
        });
    }
}
