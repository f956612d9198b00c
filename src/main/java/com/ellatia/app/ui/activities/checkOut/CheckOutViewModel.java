/*
 * Runs the checkout screen's server calls. Each public method enqueues one asynchronous Retrofit
 * request built from NetworkUtil.getRetrofitByToken and reports the result only by setting one of
 * the public LiveData fields, which the screen observes. A 401 from any call sets sessionEnded.
 * Other results go to that method's own field or to the shared Error and apiError fields.
 * getAddresses, addOrder, checkPromoCode and orderPreview also set processEnded to close a loading
 * state. The code enforces no call order, and results arrive in whatever order the server answers.
 * setValue is used throughout, so the callbacks must run on the main thread, as Retrofit's Android
 * default does.
 */
package com.ellatia.app.ui.activities.checkOut;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ellatia.app.R;
import com.ellatia.app.data.local.Session;
import com.ellatia.app.data.network.NetworkUtil;
import com.ellatia.app.models.AddOrderRequest;
import com.ellatia.app.models.AddOrderResponse;
import com.ellatia.app.models.Address;
import com.ellatia.app.models.CheckCodeResponse;
import com.ellatia.app.models.OrderPreviewDetails;
import com.ellatia.app.models.OrderPreviewRequest;
import com.ellatia.app.models.OrderPreviewResponse;
import com.ellatia.app.models.Payment;
import com.ellatia.app.models.PaymentsResponse;
import com.ellatia.app.models.PostOrderDetails;
import com.ellatia.app.models.addressesResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps no state besides its LiveData fields. Each field holds only the latest value set, so an
 * observer that attaches later receives the last result, not each earlier one.
 */
public class CheckOutViewModel extends ViewModel {
public CheckOutViewModel() {}

/**
 * Set only from a 200 order preview, with the order taken from the response body.
 */
public MutableLiveData<OrderPreviewDetails> orderPreviewDetails = new MutableLiveData<>();
/**
 * Only ever set to true here; it marks the end of a loading state and is never reset to false by
 * this class.
 */
public MutableLiveData<Boolean> processEnded = new MutableLiveData<>();
/**
 * Generic failure flag, set on network failures, on unexpected status codes in the address and
 * payment calls, and whenever an error body cannot be read or parsed.
 */
public MutableLiveData<Boolean> Error = new MutableLiveData<>();
public MutableLiveData<List<Address>> AddressesList = new MutableLiveData<>();
public MutableLiveData<List<Payment>> PaymentsList = new MutableLiveData<>();
public MutableLiveData<Boolean> SuccessfullyAddOrder = new MutableLiveData<>();
public MutableLiveData<CheckCodeResponse> checkCodeResponse = new MutableLiveData<>();
public MutableLiveData <Boolean>  sessionEnded  = new MutableLiveData<>();
public MutableLiveData<String> ErrorText = new MutableLiveData<>();
/**
 * Holds the entries of a 400 error body in server order: text and quantity, plus a price when
 * orderPreview receives three or more entries.
 */
public MutableLiveData<List<String>> NotAvailableProduct = new MutableLiveData<>();
/**
 * Carries the first server error message when there is no product-availability case to report.
 */
public MutableLiveData<String> apiError = new MutableLiveData<>();
/**
 * The four fields from here on receive the raw body of a 200 response. A failed call leaves each
 * one at its previous value.
 */
public MutableLiveData<Double> SavedMoney = new MutableLiveData<>();
public MutableLiveData<Double> userBalance = new MutableLiveData<>();
public MutableLiveData<Integer> deliveryFees = new MutableLiveData<>();
public MutableLiveData<Boolean> isVisaAvailable = new MutableLiveData<>();

/**
 * processEnded is set before the status check, so the loader closes for every response. A 200 with
 * a null or empty item list leaves AddressesList unchanged and publishes no error.
 */
public void getAddresses(String language) {
    NetworkUtil.getRetrofitByToken("").getAddresses(language).enqueue(new Callback<addressesResponse>() {
        @Override
        public void onResponse(Call<addressesResponse> call, Response<addressesResponse> response) {
            processEnded.setValue(true);
            if (response.code() == 200) {
                if (response.body().getItems() != null && response.body().getItems().size() != 0) {
                    AddressesList.setValue(response.body().getItems());

                }
            } else if (response.code() == 401) {
                sessionEnded.setValue(true);

            } else {
                Error.setValue(true);
            }
        }

        @Override
        public void onFailure(Call<addressesResponse> call, Throwable t) {
            Error.setValue(true);
            processEnded.setValue(true);
        }
    });
}

/**
 * Unlike getAddresses, this method never touches processEnded, so it does not close the loading
 * state.
 */
public void getPayments(String language) {
    NetworkUtil.getRetrofitByToken("").getPayments(language).enqueue(new Callback<PaymentsResponse>() {
        @Override
        public void onResponse(Call<PaymentsResponse> call, Response<PaymentsResponse> response) {
            if (response.code() == 200) {
                if (response.body().getItems() != null && response.body().getItems().size() != 0) {
                    PaymentsList.setValue(response.body().getItems());


                }
            } else if (response.code() == 401) {
                sessionEnded.setValue(true);
            } else {
                Error.setValue(true);
            }


        }

        @Override
        public void onFailure(Call<PaymentsResponse> call, Throwable t) {
            // A network failure sets only Error; PaymentsList keeps whatever it held before.
            Error.setValue(true);


        }
    });

}

public void addOrder(View view,AddOrderRequest addOrderRequest,String language) {
        // The context is taken before the call is enqueued so the callback can still show Toasts;
        // the view serves only as that context source.
        final Context context = view.getContext();
    NetworkUtil.getRetrofitByToken("").AddOrder(language,addOrderRequest).enqueue(new Callback<AddOrderResponse>() {
        @Override
        public void onResponse(Call<AddOrderResponse> call, Response<AddOrderResponse> response) {
            processEnded.setValue(true);
            if (response.code() == 200) {
                // The cart and promo code are cleared in Session before SuccessfullyAddOrder is
                // published, so an observer reacting to success already finds both empty.
                if (response.body().isCreatedSuccessfully()) {
                    Session.getInstance().clearCart();
                    Session.getInstance().clearPromo();
                    Toast.makeText(context,context.getResources().getString(R.string.YourOrderAddedSuccessfully),Toast.LENGTH_SHORT).show();
                    SuccessfullyAddOrder.setValue(true);

                }else
                {
                    // Only the first server message is shown. Without one, the generic error is.
                    if (response.body().getErrorMessages() != null && response.body().getErrorMessages().size() > 0)
                        Toast.makeText(context, ""+response.body().getErrorMessages().get(0), Toast.LENGTH_SHORT).show();
                    else
                        Error.setValue(true);

                }
            } else if (response.code() == 401) {
                sessionEnded.setValue(true);

            } else if (response.code() == 400) {

                try {
                    // The error body is read as one string. An IOException from that read goes to
                    // the catch below, which sets Error.
                    String responseString = response.errorBody().string();
                    JSONObject jObjError = new JSONObject(responseString);
                    JSONArray errorMessages = jObjError.getJSONArray("errorMessages");
                    // Two or more messages are treated as an unavailable product, and only the
                    // first two are kept. For example, an array of text, quantity and a third
                    // entry yields a two-item list, and the third entry is dropped.
                    if (errorMessages.length() > 1) {


                        String message1Text = errorMessages.get(0).toString();
                        String message2QTY = errorMessages.get(1).toString();
                        List<String> message = new ArrayList<>();
                        message.add(message1Text);
                        message.add(message2QTY);
                        NotAvailableProduct.setValue(message);

                    }else {

                        // With an empty array, get(0) throws JSONException, which is caught below,
                        // where the generic error is published.
                        apiError.setValue(errorMessages.get(0).toString());

                    }
                } catch (JSONException e) {
                    Error.setValue(true);
                    e.printStackTrace();
                } catch (IOException e) {
                    Error.setValue(true);
                    e.printStackTrace();
                }

            } else {
                try {
                    String responseString = response.errorBody().string();
                    JSONObject jObjError = new JSONObject(responseString);
                    JSONArray errorMessages = jObjError.getJSONArray("errorMessages");
                    // For any other status code, only the first message is published. An empty
                    // array publishes nothing, and because processEnded is already true, the
                    // screen just stops loading.
                    if (errorMessages!=null&&errorMessages.length()>0)
                    {apiError.setValue(errorMessages.get(0).toString());}

                } catch (JSONException e) {
                    Error.setValue(true);
                    e.printStackTrace();
                } catch (IOException e) {
                    Error.setValue(true);
                    e.printStackTrace();
                }

            }
        }

        @Override
        public void onFailure(Call<AddOrderResponse> call, Throwable t) {
            Error.setValue(true);
            processEnded.setValue(true);


        }
    });
}

/**
 * A 200 body is passed on as it is, so the observer must decide from CheckCodeResponse whether the
 * code was accepted. Other status codes and network failures only end the loading state and
 * publish no error.
 */
public void checkPromoCode(String promoCode,String language) {
    NetworkUtil.getRetrofitByToken("").checkPromotionCode(language,promoCode).enqueue(new Callback<CheckCodeResponse>() {
        @Override
        public void onResponse(Call<CheckCodeResponse> call, Response<CheckCodeResponse> response) {
            processEnded.setValue(true);
            if (response.code() == 200) {
                checkCodeResponse.setValue(response.body());

            } else if (response.code() == 401) {
                sessionEnded.setValue(true);
            }
        }

        @Override
        public void onFailure(Call<CheckCodeResponse> call, Throwable t) {
            processEnded.setValue(true);

        }
    });
}

/**
 * Status codes other than 200 and 401, and network failures, are ignored silently, so SavedMoney
 * keeps its previous value and nothing tells the screen the calculation failed.
 */
public void CalculateOrderSavedMoney(String language,List<PostOrderDetails>orderDetails){
    NetworkUtil.getRetrofitByToken("").CalculateOrderSavedMoney(language,orderDetails).enqueue(new Callback<Double>() {
        @Override
        public void onResponse(Call<Double> call, Response<Double> response) {
            if (response.code()==200) {
                SavedMoney.setValue(response.body());
            } else if (response.code() == 401) {
                sessionEnded.setValue(true);
            }
        }

        @Override
        public void onFailure(Call<Double> call, Throwable t) {

        }
    });
}

/**
 * Failures and unexpected codes set nothing. An observer of isVisaAvailable therefore gets no
 * value at all unless the server answers 200 or 401.
 */
public void CheckVisaAvailable(String language){
    NetworkUtil.getRetrofitByToken("").CheckVisaAvailable(language).enqueue(new Callback<Boolean>() {
        @Override
        public void onResponse(Call<Boolean> call, Response<Boolean> response) {
            if (response.code()==200) {
                isVisaAvailable.setValue(response.body());
            } else if (response.code() == 401) {
                sessionEnded.setValue(true);
            }
        }

        @Override
        public void onFailure(Call<Boolean> call, Throwable t) {

        }
    });
}

/**
 * The request goes to the GetTaxs endpoint, and its Integer body is published as deliveryFees.
 * Failures are ignored silently, as in the other value lookups.
 */
public void getDeliveryFees(String language) {
    NetworkUtil.getRetrofitByToken("").GetTaxs(language).enqueue(new Callback<Integer>() {
        @Override
        public void onResponse(Call<Integer> call, Response<Integer> response) {
            if (response.code()==200){
                deliveryFees.setValue(response.body());
            }else if (response.code()==401){
                sessionEnded.setValue(true);
            }

        }

        @Override
        public void onFailure(Call<Integer> call, Throwable t) {

        }
    });
}

public void orderPreview(OrderPreviewRequest orderPreviewRequest,String language){
    NetworkUtil.getRetrofitByToken("").OrderPreview(language,orderPreviewRequest).enqueue(new Callback<OrderPreviewResponse>() {
        @Override
        public void onResponse(Call<OrderPreviewResponse> call, Response<OrderPreviewResponse> response) {
            // Every response ends the loading state, as a network failure does, so an error
            // message is not left under the loader.
            processEnded.setValue(true);
            if (response.code()==200){
                // Only the order inside the response is published; any other part of the body is
                // discarded.
                orderPreviewDetails.setValue(response.body().getOrder());
            }
            else if (response.code() == 401) {
                sessionEnded.setValue(true);
            } else if (response.code() == 400) {

                try {
                    String responseString = response.errorBody().string();
                    JSONObject jObjError = new JSONObject(responseString);
                    JSONArray errorMessages = jObjError.getJSONArray("errorMessages");
                    // The list size tells the observer which case applies. Three or more entries
                    // give text, quantity and price, and any fourth entry is dropped. Exactly two
                    // entries give text and quantity, as in addOrder.
                    if (errorMessages.length() > 2) {


                        String message1Text = errorMessages.get(0).toString();
                        String message2QTY = errorMessages.get(1).toString();
                        String message3Price = errorMessages.get(2).toString();
                        List<String> message = new ArrayList<>();

                        message.add(message1Text);
                        message.add(message2QTY);
                        message.add(message3Price);

                        NotAvailableProduct.setValue(message);

                    } else if (errorMessages.length() == 2) {
                        String message1Text = errorMessages.get(0).toString();
                        String message2QTY = errorMessages.get(1).toString();
                        List<String> message = new ArrayList<>();
                        message.add(message1Text);
                        message.add(message2QTY);
                        NotAvailableProduct.setValue(message);
                    } else {
                        // A single message goes to apiError. With an empty array, get(0) throws
                        // and the catch below publishes the generic error.
                        apiError.setValue(errorMessages.get(0).toString());

                    }


                } catch (JSONException e) {
                    Error.setValue(true);
                    e.printStackTrace();
                } catch (IOException e) {
                    Error.setValue(true);
                    e.printStackTrace();
                }

            } else {
                // For any other status code, the first message goes to apiError. An empty array
                // publishes nothing, and a body that is not JSON, or that has no errorMessages
                // array, sets Error instead.
                try {
                    String responseString = response.errorBody().string();
                    JSONObject jObjError = new JSONObject(responseString);
                    JSONArray errorMessages = jObjError.getJSONArray("errorMessages");
                    if (errorMessages!=null&&errorMessages.length()>0)
                    {apiError.setValue(errorMessages.get(0).toString());}

                } catch (JSONException e) {
                    Error.setValue(true);
                    e.printStackTrace();
                } catch (IOException e) {
                    Error.setValue(true);
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure(Call<OrderPreviewResponse> call, Throwable t) {
             Error.setValue(true);
             processEnded.setValue(true);
        }
    });

}

/**
 * Only a 200 or a 401 publishes anything. Failures leave userBalance as it was and do not end the
 * loading state.
 */
public void getBalance(String language){
    NetworkUtil.getRetrofitByToken("").GetBalance(language).enqueue(new Callback<Double>() {
        @Override
        public void onResponse(Call<Double> call, Response<Double> response) {
            if (response.code()==200){
                userBalance.setValue(response.body());
            }
            else if (response.code() == 401) {
                sessionEnded.setValue(true);

            }
        }

        @Override
        public void onFailure(Call<Double> call, Throwable t) {

        }
    });
}

}
