/*
 * Runs the payment requests for the edit screen and reports each outcome through LiveData fields
 * that the activity observes. getPayments fills PaymentList, and deletePayment sets
 * deletePaymentSuccess once the server reports that the delete ran. Both requests set
 * PaymentProcessEnded on every reply or failure, then set sessionEnded on HTTP 401 or Error on a
 * failure or any other unexpected outcome. Retrofit delivers the callbacks on the main thread,
 * which setValue requires.
 */
package com.ellatia.app.ui.activities.editPayment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ellatia.app.data.network.NetworkUtil;
import com.ellatia.app.models.LikeProductResponse;
import com.ellatia.app.models.Payment;
import com.ellatia.app.models.PaymentsResponse;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditPaymentViewModel extends ViewModel {

    public MutableLiveData<Boolean> PaymentProcessEnded = new MutableLiveData<>();
    public MutableLiveData<Boolean> deletePaymentSuccess = new MutableLiveData<>();

    public MutableLiveData<Boolean> Error = new MutableLiveData<>();
    public MutableLiveData<List<Payment>> PaymentList = new MutableLiveData<>();
    public MutableLiveData<Boolean> sessionEnded = new MutableLiveData<>();

    public void getPayments(String language){

        NetworkUtil.getRetrofitByToken("").getPayments(language).enqueue(new Callback<PaymentsResponse>() {
            @Override
            public void onResponse(Call<PaymentsResponse> call, Response<PaymentsResponse> response) {


                // Set before the status checks, so the activity's loader closes whatever the
                // result turns out to be.
                PaymentProcessEnded.setValue(true);

                if(response.code() == 200 )
                {
                    // A missing or empty item list leaves PaymentList unchanged, so no observer
                    // fires and no error is shown.
                    if(response.body().getItems() != null && response.body().getItems().size()   !=0 ){
                        PaymentList.setValue(response.body().getItems());
                    }

                }
                else if (response.code() == 401 )
                {
                    // HTTP 401 is handled apart from other errors so the activity can log the user
                    // out instead of showing a message.
                    sessionEnded.setValue(true);
                }
                else
                    Error.setValue(true);
            }

            @Override
            public void onFailure(Call<PaymentsResponse> call, Throwable t) {
                PaymentProcessEnded.setValue(true);
                Error.setValue(true);
            }
        });
    }

    public void deletePayment(int id, String language){

        HashMap<String, Object> deletePaymentModel = new HashMap<>();
        // The body carries a single key, for example {id=7} for payment 7.
        deletePaymentModel.put("id",id);

        NetworkUtil.getRetrofitByToken("").deletePayment(language, deletePaymentModel).enqueue(new Callback<LikeProductResponse>() {
            @Override
            public void onResponse(Call<LikeProductResponse> call, Response<LikeProductResponse> response) {

                PaymentProcessEnded.setValue(true);

                if (response.code() == 200) {

                    // A 200 reply can still report that the delete did not run, and that case is
                    // treated as an error.
                    if (response.body().isExcuteSuccessfully()) {

                        deletePaymentSuccess.setValue(true);
                    } else
                        Error.setValue(true);

                } else if (response.code() == 401) {
                    sessionEnded.setValue(true);

                } else {
                    Error.setValue(true);
                }

            }

            @Override
            public void onFailure(Call<LikeProductResponse> call, Throwable t) {

                // On a network failure Error is posted before PaymentProcessEnded, so the toast is
                // queued before the loader closes.
                Error.setValue(true);
                PaymentProcessEnded.setValue(true);
            }
        });
    }

}
