/*
 * Holds the LiveData that OrderDetailsActivity observes and runs the two Retrofit calls that fetch
 * and cancel an order. Each call reports through these fields. A fetch posts the order body on
 * HTTP 200, and a cancel sets a true flag on 200. Either call sets sessionEnded on 401, and Error
 * on any other code or a network failure.
 */
package com.ellatia.app.ui.activities.orderDetails;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ellatia.app.data.network.NetworkUtil;
import com.ellatia.app.models.OrderDetailsResponse;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderDetailsviewModel extends ViewModel {
    /**
     * These flags are only ever set to true. LiveData still delivers every setValue to active
     * observers, even when the value is unchanged.
     */
    public MutableLiveData<Boolean> processEnded = new MutableLiveData<>();
    public MutableLiveData<Boolean> orderCanceled = new MutableLiveData<>();
    public MutableLiveData<Boolean> Error = new MutableLiveData<>();
    public MutableLiveData<OrderDetailsResponse> orderDetails = new MutableLiveData<>();
    public MutableLiveData<Boolean> sessionEnded = new MutableLiveData<>();


    public void getOrderDetails(int id,String currentLanguage){
        NetworkUtil.getRetrofitByToken("").getOrderDetails(currentLanguage,id).enqueue(new Callback<OrderDetailsResponse>() {
            @Override
            public void onResponse(Call<OrderDetailsResponse> call, Response<OrderDetailsResponse> response) {
                // processEnded is set before the outcome is checked, so the loader is dismissed
                // whatever the status code is.
                processEnded.setValue(true);
                if(response.code() == 200){
                    orderDetails.setValue(response.body());
                }else if(response.code() == 401){
                    sessionEnded.setValue(true);
                }
                else{
                    Error.setValue(true);
                }
            }

            @Override
            public void onFailure(Call<OrderDetailsResponse> call, Throwable t) {
                processEnded.setValue(true);
                Error.setValue(true);
            }
        });
    }


    public void cancelOrder(int orderID,String currentLanguage){
        // A response here does not set processEnded. After a 200, the activity's follow-up fetch
        // is what dismisses the loader.
        NetworkUtil.getRetrofitByToken("").cancelOrder(currentLanguage,orderID).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if(response.code() == 200) {
                    orderCanceled.setValue(true);
                }else if(response.code() == 401){
                    sessionEnded.setValue(true);
                }
                else{
                    Error.setValue(true);
                }
            }
            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // A network failure sets both flags, so the loader is dismissed and the error
                // toast is shown.
                processEnded.setValue(true);
                Error.setValue(true);
            }
        });
    }

}
