/*
 * Lets the user request a password reset code by phone number. A tap on the send button checks the
 * connection and checks that the phone field is not blank. It then shows a loader that cannot be
 * cancelled and passes the phone number to ForgotPasswordViewModel. The view model's LiveData
 * drive the rest: ForgotProcessEnded closes the loader, and responseData opens
 * VerificationActivity with the phone number and SMS id. Error and errorText report failures, as a
 * toast or as text under the form.
 */
package com.ellatia.app.ui.activities.forgotPassword;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.snackbar.Snackbar;
import com.ellatia.app.R;
import com.ellatia.app.data.local.SaveSharedPreference;
import com.ellatia.app.databinding.ActivityForgotPasswordBinding;
import com.ellatia.app.models.ForgotPasswordResponse;
import com.ellatia.app.ui.activities.verification.VerificationActivity;
import com.ellatia.app.ui.dialogs.DialogLoader;
import com.ellatia.app.utilities.Constant;
import com.ellatia.app.utilities.Validation;

public class ForgotPasswordActivity extends AppCompatActivity implements View.OnClickListener {

    // View
    private ActivityForgotPasswordBinding mBinding;

    // ViewModel
    private ForgotPasswordViewModel mViewModel;

    // Toolbar
    public Toolbar toolbar;

    // Dialog Preparing
    private DialogLoader dialogLoader;
    private FragmentManager fragmentManager;

    /**
     * Replaced by each successful response; openVerificationActivity reads the SMS id from it.
     */
    ForgotPasswordResponse responseData;
    /**
     * The phone number last sent, kept so that it can be passed to VerificationActivity along with
     * the SMS id.
     */
    String phone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        Constant.changeLanguage(this);

        // Initialize viewModel to apply MVVM Design Pattern
        mViewModel = ViewModelProviders.of(this).get(ForgotPasswordViewModel.class);
        // initialize binding
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password);
        // set this for dataBinding lifecycle related
        mBinding.setLifecycleOwner(this);
        // pass viewModel reference to mBinding
        mBinding.setForgotPasswordViewModel(mViewModel);

        // Toolbar Part
        toolbar = findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow);

        // A placeholder, so the field is not null before any response arrives.
        responseData = new ForgotPasswordResponse();
        mBinding.sendBtn.setOnClickListener(this);

        mViewModel.ForgotProcessEnded.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // dialogLoader stays null until the first send, which is why it is checked for
                // null here.
                if (dialogLoader != null && dialogLoader.isAdded()) {
                    dialogLoader.dismiss();
                }
            }
        });

        mViewModel.responseData.observe(this, new Observer<ForgotPasswordResponse>() {
            @Override
            public void onChanged(ForgotPasswordResponse responsedata) {
                responseData = responsedata;
                // A posted response always carries an SMS id, so the verification screen opens
                // immediately.
                openVerificationActivity();
            }
        });

        mViewModel.Error.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer i) {
                // The posted number is not used; every error value shows the same message.
                Toast.makeText(ForgotPasswordActivity.this, "" + getResources().getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
            }
        });

        mViewModel.errorText.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // This text is cleared and hidden again when the next send starts.
                mBinding.apiErrorTV.setVisibility(View.VISIBLE);
                mBinding.apiErrorTV.setText("" + s);
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Only the send button registers this listener.
        if(mBinding.sendBtn.equals(v))
            forgotPasswordProcess(v);
    }

    public void openVerificationActivity() {
        Intent intent = new Intent(ForgotPasswordActivity.this,VerificationActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("smsId", responseData.getSmsid());
        startActivity(intent);
    }

    public void forgotPasswordProcess(View v) {
        // The connection is checked before the field; with no connection, nothing is validated or
        // sent.
        if (Validation.isConnected(ForgotPasswordActivity.this)) {
            // Input made only of whitespace counts as empty.
            if (TextUtils.isEmpty(mBinding.mobileET.getText().toString().trim())) {
                mBinding.mobileET.setError(getResources().getString(R.string.enterYourPhone));
                mBinding.mobileET.requestFocus();
            } else {
                // Clears any server error shown by an earlier attempt.
                mBinding.apiErrorTV.setText("");
                mBinding.apiErrorTV.setVisibility(View.GONE);

                // A new loader is created for each send; setCancelable(false) keeps the user from
                // closing it, so only ForgotProcessEnded dismisses it.
                dialogLoader = new DialogLoader();
                fragmentManager = getSupportFragmentManager();
                if (!dialogLoader.isAdded()) {
                    dialogLoader.show(fragmentManager,"Loader");
                    dialogLoader.setCancelable(false);
                }

                // Stored untrimmed, because the trim above is only for the empty check; " 0123 "
                // passes that check and is sent with its spaces.
                phone = mBinding.mobileET.getText().toString();

                mViewModel.forgotPassword(
                        mBinding.mobileET.getText().toString(),
                        SaveSharedPreference.getSelectedLanguage(getApplicationContext()));
            }
        } else {
            // Snackbar If There Is No Internet Connection
            Snackbar.make(v, getResources().getString(R.string.pls_check_connection),
                    Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // With no focused view there is no keyboard window to hide.
        if (getCurrentFocus() != null) {
            // hide the keyboard on any touch
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

        // The touch is still passed on, so hiding the keyboard does not swallow taps.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onSupportNavigateUp() {

        // Closes this screen and returns to the previous one.
        finish();

        return true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies the language setup from onCreate after a configuration change that this
        // activity handles itself.
        Constant.changeLanguage(this);
    }
}
