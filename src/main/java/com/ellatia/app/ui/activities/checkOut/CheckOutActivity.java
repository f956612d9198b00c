/*
 * Runs the checkout screen: it shows the cart, saved addresses, payment options, balance and promo
 * state, then sends the order. onCreate wires the adapters and the LiveData observers on
 * CheckOutViewModel, then starts the fetches for visa availability, addresses, payments and
 * balance. Totals come back through orderPreviewDetails after orderPreview sends the cart, zone
 * and promo code. The cart, the selected-address flag, the current user and the promo are all read
 * from the Session singleton on each request rather than kept here. Address taps and the payment
 * radio buttons fill fields that checkoutProcess copies into the order request, and a successful
 * order returns to the main screen.
 */
package com.ellatia.app.ui.activities.checkOut;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.ellatia.app.R;
import com.ellatia.app.data.local.SaveSharedPreference;
import com.ellatia.app.data.local.Session;
import com.ellatia.app.databinding.ActivityCheckOutBinding;
import com.ellatia.app.models.AddOrderRequest;
import com.ellatia.app.models.Address;
import com.ellatia.app.models.CartItem;
import com.ellatia.app.models.CheckCodeResponse;
import com.ellatia.app.models.OrderPreviewDetails;
import com.ellatia.app.models.OrderPreviewRequest;
import com.ellatia.app.models.Payment;
import com.ellatia.app.models.PostOrderDetails;
import com.ellatia.app.models.PromoCode;
import com.ellatia.app.ui.activities.addAddress.AddAddressActivity;
import com.ellatia.app.ui.activities.addAddress.AddressAdapter;
import com.ellatia.app.ui.activities.addPayment.AddPaymentActivity;
import com.ellatia.app.ui.activities.main.MainActivity;
import com.ellatia.app.ui.dialogs.DialogLoader;
import com.ellatia.app.ui.fragments.cart.CartAdapter;
import com.ellatia.app.utilities.Constant;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CheckOutActivity extends AppCompatActivity {
    public Toolbar toolbar;
    TextView titleTV;

    private ActivityCheckOutBinding mBinding;
    private CheckOutViewModel mViewModel;

    AddressAdapter addressAdapter;
    /**
     * Replaced by the fetched list only when that list is non-empty, so it stays the empty list
     * from onCreate when the user has no addresses.
     */
    List<Address> AddressesList;

    List<CartItem> cartItemList;
    /**
     * Stays empty unless the payments fetch returns at least one card; the checkout button reads
     * its size to decide whether visa can be used.
     */
    List<Payment> paymentList;
    CartAdapter cartAdapter;


    /**
     * A new instance replaces this before each show, so dismissLoader acts on the most recently
     * shown loader.
     */
    private DialogLoader dialogLoader = new DialogLoader();
    private FragmentManager fragmentManager;

    /**
     * Set only by the address adapter's click handler and 0 until a tap; the checkout button
     * treats 0 as no address chosen.
     */
    int AddressId;
    String AddressStreet;
    String AddressBuilding;
    String AddressFloor;
    String AddressApartment;
    String AddressPhone;
    String AddressDescription;
    double AddressLatitude;
    double AddressLongitude;

    /**
     * Payment code set by the radio buttons: 0 cash (the default), 1 visa, 2 visa on delivery, 3
     * balance. checkoutProcess sends 0 to 2 as the payment way and handles 3 as a balance payment.
     */
    int selectedPaymentWay = 0;

    /**
     * Holds the last list from the view model; its length decides how the entries are read in the
     * observer below.
     */
    List<String> NotAvailableProduct = new ArrayList<>();

    int tax = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        Constant.changeLanguage(CheckOutActivity.this);
        setContentView(R.layout.activity_check_out);

        // The view model is obtained before the binding is built so that the binding can be handed
        // it two lines down.
        mViewModel = ViewModelProviders.of(CheckOutActivity.this).get(CheckOutViewModel.class);
        mBinding = DataBindingUtil.setContentView(CheckOutActivity.this, R.layout.activity_check_out);
        mBinding.setLifecycleOwner(CheckOutActivity.this);
        mBinding.setCheckOutViewModel(mViewModel);

        toolbar = findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow);

        titleTV = findViewById(R.id.titleTV);
        titleTV.setText(getResources().getString(R.string.CheckOut));

        AddressesList = new ArrayList<>();
        addressAdapter = new AddressAdapter(CheckOutActivity.this);
        mBinding.addressRecycler.setLayoutManager(new LinearLayoutManager(CheckOutActivity.this, RecyclerView.VERTICAL, false));
        mBinding.addressRecycler.setAdapter(addressAdapter);

        cartItemList = new ArrayList<>();
        paymentList = new ArrayList<>();
        cartAdapter = new CartAdapter(CheckOutActivity.this,false);
        mBinding.cartRecycler.setLayoutManager(new LinearLayoutManager(CheckOutActivity.this, RecyclerView.VERTICAL, false));
        mBinding.cartRecycler.setAdapter(cartAdapter);

        // When the session already holds a promo, the input is locked and the stored code is
        // checked again with the server. The checkCodeResponse observer then either restores the
        // applied label or drops the promo without a message.
        if(Session.getInstance().isTherePromoUsed()){
            mBinding.promoET.setEnabled(false);
            PromoCode promoCode = Session.getInstance().getCurrentPromoCode();
            mViewModel.checkPromoCode(promoCode.getPromoCode(), SaveSharedPreference.getSelectedLanguage(getApplicationContext()));
        }

        mViewModel.CheckVisaAvailable(SaveSharedPreference.getSelectedLanguage(getApplicationContext()));

        // Card payment, visa on delivery and the add-card button are shown or hidden together, so
        // no card option stays visible when the server reports visa as unavailable.
        mViewModel.isVisaAvailable.observe(CheckOutActivity.this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isAvailable) {
                if(isAvailable){
                    mBinding.addPayment.setVisibility(View.VISIBLE);
                    mBinding.visaLayout.setVisibility(View.VISIBLE);
                    mBinding.visaVerticalLine.setVisibility(View.VISIBLE);
                    mBinding.visaOnDeliveryLayout.setVisibility(View.VISIBLE);
                    mBinding.visaOnDeliveryVerticalLine.setVisibility(View.VISIBLE);
                }else{
                    mBinding.addPayment.setVisibility(View.GONE);
                    mBinding.visaLayout.setVisibility(View.GONE);
                    mBinding.visaVerticalLine.setVisibility(View.GONE);

                    mBinding.visaOnDeliveryLayout.setVisibility(View.GONE);
                    mBinding.visaOnDeliveryVerticalLine.setVisibility(View.GONE);
                }
            }
        });
        // These three requests run independently, and their results arrive through the observers
        // below in no fixed order.
        mViewModel.getAddresses(SaveSharedPreference.getSelectedLanguage(getApplicationContext()));
        mViewModel.getPayments(SaveSharedPreference.getSelectedLanguage(getApplicationContext()));
        mViewModel.getBalance(SaveSharedPreference.getSelectedLanguage(getApplicationContext()));

        // With an empty or null cart no totals are shown, and neither the preview nor the
        // saved-money request is sent, so no loader appears.
        cartItemList = Session.getInstance().getAllCartItem();
        if (cartItemList == null || cartItemList.size() == 0) {
        } else {
            cartAdapter.updateList(cartItemList);
            double totalPriceBeforeDeduction = Session.getInstance().getCartTotalPrice();
            int itemsCount = Session.getInstance().getCartItemsCount();
            mBinding.itemsCount.setText("" + itemsCount + " " + getResources().getString(R.string.Items));
            // DecimalFormat "##.##" keeps at most two fraction digits and drops trailing zeros,
            // e.g. 12.346 becomes "12.35" and 7.0 becomes "7".
            mBinding.totalPriceBeforeDiscount.setText(new DecimalFormat("##.##").format(totalPriceBeforeDeduction) + " " + getString(R.string.EGP));
            orderPreview();
            calculateSavedMoney();
        }

        // Closes the loader that orderPreview opened. The total and the delivery fee are shown as
        // the server returned them, not worked out from the cart here.
        mViewModel.orderPreviewDetails.observe(CheckOutActivity.this, new Observer<OrderPreviewDetails>() {
            @Override
            public void onChanged(OrderPreviewDetails orderPreviewDetails) {
                dismissLoader();
                mBinding.totalPrice.setText(new DecimalFormat("##.##").format(orderPreviewDetails.getTotal()) + " " + getString(R.string.EGP));
                mBinding.deliveryFeesTV.setText(new DecimalFormat("##.##").format(orderPreviewDetails.getDelivery()) + " " + getString(R.string.EGP));
            }
        });

        mViewModel.SavedMoney.observe(CheckOutActivity.this, new Observer<Double>() {
            @Override
            public void onChanged(Double SavedMoney) {
                mBinding.youSavedTV.setText(new DecimalFormat("##.##").format(SavedMoney) + " " + getString(R.string.EGP));
            }
        });

        // The balance option appears only for a balance above zero; zero or less hides it together
        // with its divider.
        mViewModel.userBalance.observe(CheckOutActivity.this, new Observer<Double>() {
            @Override
            public void onChanged(Double balance) {
                if(balance > 0){
                    mBinding.balanceVerticalLine.setVisibility(View.VISIBLE);
                    mBinding.balanceLayout.setVisibility(View.VISIBLE);
                    mBinding.balanceTV.setText(getString(R.string.yourBalance) + " ( " + balance + " " + getString(R.string.Point) + " )");
                }else{
                    mBinding.balanceVerticalLine.setVisibility(View.GONE);
                    mBinding.balanceLayout.setVisibility(View.GONE);
                }
            }
        });

        // A list longer than two entries is read as two integer ids and looked up with
        // getCartItemIndexByMarketId, and that item is marked not available. Otherwise only the
        // first entry is used as a product id, and that item is marked out of stock. An index of
        // -1 means no matching cart item, so nothing is marked.
        mViewModel.NotAvailableProduct.observe(CheckOutActivity.this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> notAvailableProduct) {
                dismissLoader();
                NotAvailableProduct = notAvailableProduct;
                int index = 0;
                if(NotAvailableProduct.size()>2){
                    index = Session.getInstance().getCartItemIndexByMarketId(Integer.parseInt(NotAvailableProduct.get(0)),Integer.parseInt(NotAvailableProduct.get(1)));
                    if(index!=-1){
                        cartAdapter.markItemAsNotAvailable(index);
                    }

                }else{
                    index = Session.getInstance().getCartItemIndex(Integer.parseInt(NotAvailableProduct.get(0)));
                    if(index!=-1){
                        cartAdapter.markItemAsOutOfStock(index);
                    }
                }
            }
        });

        // Logs out on any emitted value, without reading the Boolean.
        mViewModel.sessionEnded.observe(CheckOutActivity.this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean sessionEnded) {
                Session.getInstance().logoutAndGoToLogin(CheckOutActivity.this);
            }
        });
        mViewModel.ErrorText.observe(CheckOutActivity.this, new Observer<String>() {
            @Override
            public void onChanged(String errorTxt) {
                Toast.makeText(CheckOutActivity.this, "" + errorTxt, Toast.LENGTH_SHORT).show();
            }
        });
        // Server errors are shown inline in apiErrorTV and stay visible until checkoutProcess
        // clears them at the next order attempt.
        mViewModel.apiError.observe(CheckOutActivity.this, new Observer<String>() {
            @Override
            public void onChanged(String errorString) {
                mBinding.apiErrorTV.setVisibility(View.VISIBLE);
                mBinding.apiErrorTV.setText("" + errorString);
            }
        });
        mViewModel.processEnded.observe(CheckOutActivity.this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean processEnded) {
                dismissLoader();
            }
        });
        // Only a true value shows the generic message; false is ignored.
        mViewModel.Error.observe(CheckOutActivity.this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean Error) {
                if (Error) {
                    Toast.makeText(CheckOutActivity.this, "" + getResources().getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                }
            }
        });
        mViewModel.checkCodeResponse.observe(CheckOutActivity.this, new Observer<CheckCodeResponse>() {
            @Override
            public void onChanged(CheckCodeResponse checkCodeResponse) {
                // On success a PromoCode is built from the response and stored in the session, so
                // the next preview and order request pick up its code.
                if(checkCodeResponse.isPromoCodeFound()){
                    PromoCode promoCode = new PromoCode();
                    promoCode.setUserId(Session.getInstance().getCurrentUserData().getUserId());
                    promoCode.setDiscountPercent(checkCodeResponse.getDiscountPercent());
                    promoCode.setFreeDelivery(checkCodeResponse.isFreeDelivery());
                    // If a promo was already stored, its code is reused, because at startup the
                    // input was never filled with the raw code.
                    if(Session.getInstance().isTherePromoUsed()){
                        promoCode.setPromoCode(Session.getInstance().getCurrentPromoCode().getPromoCode());
                    }else{
                        promoCode.setPromoCode(mBinding.promoET.getText().toString());
                    }

                    Session.getInstance().save_Promo(promoCode);

                    String promoCodeEnabled = "";
                    // The discount part is built only for a non-zero discount. For example, code
                    // "X" at 10.0 gives "X - 10.0% " followed by the OFF text. Free delivery adds
                    // the shipping line, after the code alone when there is no discount.
                    if(promoCode.getDiscountPercent() != 0.0){
                        promoCodeEnabled = promoCode.getPromoCode() + " - " + checkCodeResponse.getDiscountPercent() + "%" + " " + getString(R.string.OFF);
                    }
                    if(promoCode.isFreeDelivery()){
                        promoCodeEnabled = (promoCodeEnabled.isEmpty() ? promoCode.getPromoCode() : promoCodeEnabled) + "\n" + getString(R.string.freeShipping);
                    }
                    // The input now shows the descriptive label instead of the code, is locked,
                    // and gets the green mark, and the apply button is hidden until the clear
                    // button restores it.
                    mBinding.promoET.setText(promoCodeEnabled);
                    Drawable image = getResources().getDrawable(R.drawable.ic_order_status_green);
                    mBinding.promoET.setCompoundDrawablesWithIntrinsicBounds(null, null, image, null);
                    mBinding.promoET.setEnabled(false);
                    mBinding.applyPromoBtn.setVisibility(View.GONE);
                    // A new preview is requested so that the totals reflect the discount or the
                    // free delivery.
                    orderPreview();
                }else{
                    // On a rejected code the input is unlocked. A stored promo that no longer
                    // checks out is cleared from the session without a message, while a newly
                    // typed code gets the invalid-code toast.
                    mBinding.promoET.setEnabled(true);
                    mBinding.promoET.setCompoundDrawables(null, null, null, null);
                    if(Session.getInstance().isTherePromoUsed()){
                        Session.getInstance().clearPromo();
                    }else{
                        Toast.makeText(CheckOutActivity.this, ""+getString(R.string.invalidPromoCode), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // The adapter always gets the new list, even when it is empty, so stale rows are replaced.
        mViewModel.AddressesList.observe(CheckOutActivity.this, new Observer<List<Address>>() {
            @Override
            public void onChanged(List<Address> addresses) {
                addressAdapter.updateList(addresses);
                if (addresses.size() > 0) {
                    AddressesList = addresses;
                    mBinding.addAddress.setVisibility(View.VISIBLE);
                } else {
                    // With no saved address the user must be able to add one from here.
                    mBinding.addAddress.setVisibility(View.VISIBLE);
                }
            }
        });
        // An empty result leaves the current list as it is, so paymentList keeps its earlier
        // contents.
        mViewModel.PaymentsList.observe(CheckOutActivity.this, new Observer<List<Payment>>() {
            @Override
            public void onChanged(List<Payment> paymentsList) {
                if (paymentsList.size() > 0) {
                    paymentList = paymentsList;
                }
            }
        });
        // Only a true value leads to the main screen; false leaves the user on checkout.
        mViewModel.SuccessfullyAddOrder.observe(CheckOutActivity.this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean sentPost) {
                if (sentPost) {
                    openMainActivity();
                }
            }
        });

        // Called by the cart adapter after a cart change. It repeats the startup refresh from the
        // session: count, pre-discount total, a new preview and the saved-money figure.
        cartAdapter.setOnClickHandler(new CartAdapter.OnClickHandler() {
            @Override
            public void onClickHandler() {
                double totalPriceBeforeDeduction = Session.getInstance().getCartTotalPrice();
                int itemsCount = Session.getInstance().getCartItemsCount();
                mBinding.itemsCount.setText("" + itemsCount + " " + getResources().getString(R.string.Items));
                mBinding.totalPriceBeforeDiscount.setText(new DecimalFormat("##.##").format(totalPriceBeforeDeduction) + " " + getString(R.string.EGP));
                orderPreview();
                calculateSavedMoney();
            }
        });

        // The tapped address is copied into fields here, and checkoutProcess later reads them when
        // it builds the order.
        addressAdapter.setOnClickHandler(new AddressAdapter.OnClickHandler() {
            @Override
            public void onClickHandler(int Id, String Street, String Building, String Floor, String Apartment, String Phone, String Description, double Latitude, double Longitude) {
                AddressId = Id;
                AddressStreet = Street;
                AddressBuilding = Building;
                AddressFloor = Floor;
                AddressApartment = Apartment;
                AddressPhone = Phone;
                AddressDescription = Description;
                AddressLatitude = Latitude;
                AddressLongitude = Longitude;
            }
        });

        mBinding.checkOutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int cartCount = Session.getInstance().getCartItemsCount();
                double totalPrice = Session.getInstance().getCartTotalPrice();
                // Checks run in order: non-empty cart with a positive total, then a selected
                // address in the session whose fields the address list has filled in, then, for
                // visa only, at least one saved card. Cash, visa on delivery and balance need no
                // card.
                if(cartCount == 0 || totalPrice <=0){
                    Snackbar.make(v, getString(R.string.addItemsFirst), Snackbar.LENGTH_LONG).show();
                } else{
                    if(!Session.getInstance().isThereSelectedAddress() || AddressId == 0){
                        Snackbar.make(v, getString(R.string.addYourAddress), Snackbar.LENGTH_LONG).show();
                    }else{
                        // Only the visa option needs a saved card; paymentList holds one only when
                        // the payments fetch returned a non-empty list.
                        if(mBinding.visaRB.isChecked() && paymentList.size() == 0){
                            Snackbar.make(v, getString(R.string.addYourCreditCard), Snackbar.LENGTH_LONG).show();
                        }else{
                            checkoutProcess(v);
                        }
                    }

                }
            }
        });

        // Each of the four handlers checks its own button, unchecks the other three and sets the
        // matching code, so exactly one option is checked after any tap.
        mBinding.cashRB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.cashRB.setChecked(true);
                mBinding.visaRB.setChecked(false);
                mBinding.visaOnDeliveryRB.setChecked(false);
                mBinding.yourBalanceRB.setChecked(false);
                selectedPaymentWay = 0;
            }
        });
        mBinding.visaRB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.cashRB.setChecked(false);
                mBinding.visaRB.setChecked(true);
                mBinding.visaOnDeliveryRB.setChecked(false);
                mBinding.yourBalanceRB.setChecked(false);
                selectedPaymentWay = 1;
            }
        });

        mBinding.visaOnDeliveryRB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.cashRB.setChecked(false);
                mBinding.visaRB.setChecked(false);
                mBinding.visaOnDeliveryRB.setChecked(true);
                mBinding.yourBalanceRB.setChecked(false);
                selectedPaymentWay = 2;
            }
        });

        mBinding.yourBalanceRB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.cashRB.setChecked(false);
                mBinding.visaRB.setChecked(false);
                mBinding.visaOnDeliveryRB.setChecked(false);
                mBinding.yourBalanceRB.setChecked(true);
                selectedPaymentWay = 3;
            }
        });

        // Opening the add-address screen finishes this one; see openAddAddressActivity.
        mBinding.addAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAddAddressActivity();
            }
        });
        mBinding.addPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAddPaymentActivity();
            }
        });

        // Blank or whitespace-only input gets a prompt. Otherwise a loader is shown and the input
        // is locked while the check is in flight, and the text is sent without trimming.
        mBinding.applyPromoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(mBinding.promoET.getText().toString().trim())){
                    Snackbar.make(v,getString(R.string.EnterYourCode), Snackbar.LENGTH_LONG).show();
                }else{
                    dismissLoader();
                    dialogLoader = new DialogLoader();
                    fragmentManager = getSupportFragmentManager();
                    if (!dialogLoader.isAdded()) {
                        dialogLoader.showNow(fragmentManager, "Loader");
                    }
                    mBinding.promoET.setEnabled(false);
                    mViewModel.checkPromoCode(mBinding.promoET.getText().toString(),SaveSharedPreference.getSelectedLanguage(getApplicationContext()));
                }
            }
        });

        // Clears the session promo and resets the input, icon and apply button. It then requests a
        // new preview so the totals no longer carry the discount.
        mBinding.clearPromo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Session.getInstance().clearPromo();
                mBinding.promoET.setEnabled(true);
                mBinding.applyPromoBtn.setVisibility(View.VISIBLE);
                mBinding.promoET.setText("");
                mBinding.promoET.setCompoundDrawables(null, null, null, null);
                orderPreview();
            }
        });

    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * finish is called after the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Any touch while a view has focus hides the keyboard first. The event is still passed on, so
     * taps still reach their targets.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }

    //    Open Activity Process
    public void openAddAddressActivity() {
        // Checkout is finished after the start, so it is not on the back stack. Getting back here
        // means creating it again, and onCreate then loads the addresses again.
        Intent intent = new Intent(CheckOutActivity.this, AddAddressActivity.class);
        startActivity(intent);
        finish();
    }
    public void openAddPaymentActivity() {
        // Unlike the address screen, this one leaves checkout on the back stack. onResume adds
        // nothing, and the payments are fetched only from onCreate.
        Intent intent = new Intent(CheckOutActivity.this, AddPaymentActivity.class);
        startActivity(intent);
    }
    public void checkoutProcess(View view) {
        // Any earlier server error is cleared before a new attempt, and the loader is replaced and
        // shown the same way orderPreview does it.
        mBinding.apiErrorTV.setText("");
        mBinding.apiErrorTV.setVisibility(View.GONE);
        dismissLoader();
        dialogLoader = new DialogLoader();
        fragmentManager = getSupportFragmentManager();
        if (!dialogLoader.isAdded()) {
            dialogLoader.showNow(fragmentManager, "Loader");
        }
        AddOrderRequest addOrderRequest = new AddOrderRequest();

        // A balance payment is sent as already paid with the balance flag and no payment way.
        // Codes 0 to 2 are sent unpaid with the code itself as the payment way.
        if(selectedPaymentWay == 3){
            addOrderRequest.setPaid(true);
            addOrderRequest.setPayWithUserBalance(true);
        }else{
            addOrderRequest.setPaid(false);
            addOrderRequest.setPaymentWay(selectedPaymentWay);
        }

        // The address comes from the fields the address adapter filled, not from the session,
        // which the checkout button checks only for the selected flag.
        addOrderRequest.setStreet(AddressStreet);
        addOrderRequest.setBuilding(AddressBuilding);
        addOrderRequest.setFloor(AddressFloor);
        addOrderRequest.setApartment(AddressApartment);
        addOrderRequest.setPhone(AddressPhone);
        addOrderRequest.setDescription(AddressDescription);
        addOrderRequest.setLatitude(AddressLatitude);
        addOrderRequest.setLongitude(AddressLongitude);
        // The zone comes from the current user in the session, the same source orderPreview uses,
        // so the order and its preview are priced for one zone.
        addOrderRequest.setZone_Id(Session.getInstance().getCurrentUserData().getZoneId());

        // With no promo in use, an empty string is sent rather than leaving the code unset.
        if(Session.getInstance().isTherePromoUsed()){
            addOrderRequest.setPromoCode(""+ Session.getInstance().getCurrentPromoCode().getPromoCode());
        }else{
            addOrderRequest.setPromoCode("");
        }

        // Each cart line becomes one detail with product id, quantity and market id. When the cart
        // is empty the details are never set on the request.
        List<PostOrderDetails> postOrderDetailsList = new ArrayList<>();
        List<CartItem> cart = Session.getInstance().getAllCartItem();
        if (cart == null || cart.size() == 0) {
        } else {
            for (int x = 0; x < cart.size(); x++) {
                PostOrderDetails postOrderDetails = new PostOrderDetails();
                postOrderDetails.setProduct_Id(cart.get(x).getProductId());
                postOrderDetails.setQuantity(cart.get(x).getProductQuantity());
                postOrderDetails.setMarket_Id(cart.get(x).getMarketId());
                postOrderDetailsList.add(postOrderDetails);
            }
            addOrderRequest.setPostOrderDetails(postOrderDetailsList);
        }
        // The result comes back through SuccessfullyAddOrder, apiError, ErrorText or processEnded,
        // which are observed in onCreate.
        mViewModel.addOrder(view, addOrderRequest, SaveSharedPreference.getSelectedLanguage(getApplicationContext()));
    }
    public void openMainActivity() {
        // The main screen opens after a 1000 ms delay on the main thread's Handler.
        new Handler().postDelayed(new Runnable() {
            public void run() {

                Intent intent = new Intent(CheckOutActivity.this, MainActivity.class);
                // NEW_TASK with CLEAR_TASK clears the task, so pressing back from the main screen
                // cannot return to this finished checkout.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        }, 1000);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Called again after each configuration change handled by this activity.
        Constant.changeLanguage(CheckOutActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void orderPreview(){
        // A fresh loader is created each time and replaces the field, the earlier one dismissed
        // first; it is shown at once, so dismissLoader always finds the one still shown.
        dismissLoader();
        dialogLoader = new DialogLoader();
        fragmentManager = getSupportFragmentManager();
        if (!dialogLoader.isAdded()) {
            dialogLoader.showNow(fragmentManager, "Loader");
        }
        // Builds the preview from the session at call time with the same zone, promo and cart
        // lines as an order, so the shown total matches what checkoutProcess would send.
        OrderPreviewRequest orderPreviewRequest = new OrderPreviewRequest();
        orderPreviewRequest.setZone_Id(Session.getInstance().getCurrentUserData().getZoneId());
        if(Session.getInstance().isTherePromoUsed()){
            orderPreviewRequest.setPromoCode(""+ Session.getInstance().getCurrentPromoCode().getPromoCode());
        }else{
            orderPreviewRequest.setPromoCode("");
        }

        List<PostOrderDetails> postOrderDetailsList = new ArrayList<>();
        List<CartItem> cart = Session.getInstance().getAllCartItem();
        if (cart == null || cart.size() == 0) {
        } else {
            for (int x = 0; x < cart.size(); x++) {
                PostOrderDetails postOrderDetails = new PostOrderDetails();
                postOrderDetails.setProduct_Id(cart.get(x).getProductId());
                postOrderDetails.setQuantity(cart.get(x).getProductQuantity());
                postOrderDetails.setMarket_Id(cart.get(x).getMarketId());
                postOrderDetailsList.add(postOrderDetails);
            }
            // With an empty cart the details list is not set, and the request carries only the
            // zone and the promo code.
            orderPreviewRequest.setPostOrderDetails(postOrderDetailsList);
        }
        // The answer reaches the orderPreviewDetails observer, which closes the loader opened
        // above.
        mViewModel.orderPreview(orderPreviewRequest, SaveSharedPreference.getSelectedLanguage(getApplicationContext()));
    }

    public void calculateSavedMoney(){
        // The cart is rebuilt into the same per-line details as the preview, and only these lines
        // are sent to compute the saving.
        List<PostOrderDetails> postOrderDetailsList = new ArrayList<>();
        List<CartItem> cart = Session.getInstance().getAllCartItem();
        if (cart == null || cart.size() == 0) {
        } else {
            for (int x = 0; x < cart.size(); x++) {
                PostOrderDetails postOrderDetails = new PostOrderDetails();
                postOrderDetails.setProduct_Id(cart.get(x).getProductId());
                postOrderDetails.setQuantity(cart.get(x).getProductQuantity());
                postOrderDetails.setMarket_Id(cart.get(x).getMarketId());
                postOrderDetailsList.add(postOrderDetails);
            }
            // The request is sent only for a non-empty cart. Otherwise youSavedTV keeps whatever
            // it last showed.
            mViewModel.CalculateOrderSavedMoney(SaveSharedPreference.getSelectedLanguage(getApplicationContext()),postOrderDetailsList);
        }

    }

    /**
     * The dismiss runs only while the dialog is still added.
     */
    public void dismissLoader(){
        // On the first call the field still holds the loader created with the field, which was
        // never shown, so this check makes that call do nothing.
        if (dialogLoader.isAdded()) {
            dialogLoader.dismiss();
        }
    }

}
