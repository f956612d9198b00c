/*
 * Makes the payment network calls and publishes their outcomes through public LiveData fields that
 * the add-payment screen observes. AddPayment sends a new card. A 200 marked as created sets
 * addPaymentSuccess, a 401 sets sessionEnded, and anything else sets addPaymentEnded plus a server
 * message or the generic Error. getPayments fetches the saved list. addPaymentEnded serves as the
 * "request finished" signal for both calls. Retrofit delivers these callbacks on the main thread
 * on Android, which setValue requires.
 */
package com.ellatia.app.ui.activities.addPayment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ellatia.app.data.network.NetworkUtil;
import com.ellatia.app.models.AddOrderResponse;
import com.ellatia.app.models.AddPaymentRequest;
import com.ellatia.app.models.Payment;
import com.ellatia.app.models.PaymentsResponse;

import java.io.IOException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddPaymentViewModel extends ViewModel {
    public MutableLiveData<Boolean> addPaymentEnded= new MutableLiveData<>();
    public MutableLiveData<Boolean> addPaymentSuccess= new MutableLiveData<>();
    public MutableLiveData<Boolean> Error= new MutableLiveData<>();
    public MutableLiveData<String> apiError= new MutableLiveData<>();
    public MutableLiveData<List<Payment>> PaymentsList= new MutableLiveData<>();
    public MutableLiveData<Boolean> sessionEnded=new MutableLiveData<>();

    public void AddPayment(AddPaymentRequest paymentRequest,String Language)
    {
        Call<AddOrderResponse> addPaymentResponseCall= NetworkUtil.getRetrofitByToken("").AddPaymentMethod(Language,paymentRequest);
        addPaymentResponseCall.enqueue(new Callback<AddOrderResponse>() {
            @Override
            public void onResponse(Call<AddOrderResponse> call, Response<AddOrderResponse> response) {
                // Success needs both a 200 and the created flag; a 200 that is not marked created
                // falls to the error branch and reads its messages from the body.
                if (response.code() == 200 && response.body().isCreatedSuccessfully())
                    addPaymentSuccess.setValue(true);
                else if (response.code() == 401)
                    sessionEnded.setValue(true);
                else
                {
                    // Finished is signalled only on this path and on failure. After success the
                    // activity's list reload sets it instead.
                    addPaymentEnded.setValue(true);
                    JSONArray jsonarray = null;
                    try {
                        // Expects a JSON object with an "errorMessages" array (a 200 carries it in
                        // its body) and shows only its first entry. Without one, or on a parse or
                        // read failure, the generic error is shown.
                        jsonarray = response.code() == 200 ? new JSONArray(response.body().getErrorMessages())
                                : new JSONObject(response.errorBody().string()).getJSONArray("errorMessages");
                        // For messages ["Card invalid", "Expired"] only "Card invalid" is
                        // published; an empty array falls back to the generic error.
                        if (jsonarray !=null && jsonarray.length()>0) {
                            apiError.setValue(jsonarray.get(0).toString());
                        } else
                            Error.setValue(true);
                    } catch (JSONException e) {
                        Error.setValue(true);
                        e.printStackTrace();
                    } catch (IOException e){
                        Error.setValue(true);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<AddOrderResponse> call, Throwable t) {
                // A network failure gives the generic error and also ends the loader.
                Error.setValue(true);
                addPaymentEnded.setValue(true);
            }
        });

    }

    public void getPayments(String Language)
    {
        Call<PaymentsResponse> paymentsResponseCall= NetworkUtil.getRetrofitByToken("").getPayments(Language);
        paymentsResponseCall.enqueue(new Callback<PaymentsResponse>() {
            @Override
            public void onResponse(Call<PaymentsResponse> call, Response<PaymentsResponse> response) {
                // Set before checking the code, so the loader closes whatever the status.
                addPaymentEnded.setValue(true);
                if (response.code() == 200 )
                {
                    // A null or empty list is not published, so observers keep the previous list.
                    if (response.body().getItems()!=null && response.body().getItems().size()!=0)
                        PaymentsList.setValue(response.body().getItems());
                }
                else if (response.code() == 401)
                    sessionEnded.setValue(true);
                else
                    Error.setValue(true);
            }

            @Override
            public void onFailure(Call<PaymentsResponse> call, Throwable t) {
                Error.setValue(true);
                addPaymentEnded.setValue(true);
            }
        });
    }
}
