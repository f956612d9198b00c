/*
 * Collects a four-digit code from four single-character boxes and sends it to
 * VerificationViewModel with the phone number and request id taken from the launching Intent. Each
 * box's watcher stores its character in num1 to num4 and moves focus on. The send button checks
 * that all four are filled, joins them into an int, shows a non-cancelable loader and starts the
 * request. The view model's LiveData then drives the result: ProcessEnded dismisses the loader,
 * responseData opens the password change screen, Error shows a toast and apiError shows a
 * wrong-code message.
 */
package com.ellatia.app.ui.activities.verification;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import com.ellatia.app.R;
import com.ellatia.app.data.local.SaveSharedPreference;
import com.ellatia.app.databinding.ActivityVerificationBinding;
import com.ellatia.app.models.CheckVerifyCodeResponse;
import com.ellatia.app.ui.activities.changePassword.ChangePasswordActivity;
import com.ellatia.app.ui.dialogs.DialogLoader;
import com.ellatia.app.utilities.Constant;

public class VerificationActivity extends AppCompatActivity implements View.OnClickListener {

    private VerificationViewModel mViewModel;
    private ActivityVerificationBinding mBinding;
    public Toolbar toolbar;
    String phone;
    String requestId;
    CheckVerifyCodeResponse responseData;
    /**
     * Each holds the single trimmed character of its box, or "" once the box is emptied; each is
     * null until its box is first typed in, which TextUtils.isEmpty also treats as empty.
     */
    private String num1, num2, num3, num4;
    private DialogLoader dialogLoader;
    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The light-status-bar flag makes status bar icons draw dark over a light background.
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // Runs before the layout is set below, and again in onConfigurationChanged.
        Constant.changeLanguage(VerificationActivity.this);
        // ViewModelProviders.of(this) returns the same view model after the activity is
        // re-created, so its LiveData values and any running request survive a rotation.
        mViewModel = ViewModelProviders.of(this).get(VerificationViewModel.class);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_verification);
        // A lifecycle owner is required for the layout's bindings to follow LiveData from the view
        // model set on the next line.
        mBinding.setLifecycleOwner(this);
        mBinding.setVerificationViewModel(mViewModel);
        toolbar = findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);
        // An empty title leaves only the back arrow on the toolbar.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow);
        // Both extras are passed unchanged to CheckVerifyCode, and the "smsId" extra is sent under
        // that key; either is null if the launcher omitted it.
        phone = getIntent().getStringExtra("phone");
        requestId = getIntent().getStringExtra("smsId");
        // Placeholder only: the responseData observer replaces it before it calls
        // openChangePasswordActivity, which reads the token from it.
        responseData = new CheckVerifyCodeResponse();
        // Each box moves focus to the next once it holds one character and stores that character
        // in its numN field; an emptied box empties it. The fourth box only drops focus, since no
        // box follows it.
        mBinding.firstNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The check uses the box's whole length, not the inserted text. Typing "5" into an
                // empty box gives length 1, so num1 = "5" and focus moves on; deleting it gives
                // length 0 and num1 = "".
                if (mBinding.firstNum.length() == 1) {
                    mBinding.firstNum.clearFocus();
                    mBinding.secondNum.requestFocus();
                    mBinding.secondNum.setCursorVisible(true);
                    // trim turns a typed space into "", so the send check rejects it.
                    num1 = charSequence.toString().trim();

                } else {
                    num1 = "";
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        mBinding.secondNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (mBinding.secondNum.length() == 1) {
                    mBinding.secondNum.clearFocus();
                    mBinding.thirdNum.requestFocus();
                    mBinding.thirdNum.setCursorVisible(true);
                    num2 = charSequence.toString().trim();

                } else {
                    num2 = "";
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mBinding.thirdNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (mBinding.thirdNum.length() == 1) {
                    mBinding.thirdNum.clearFocus();
                    mBinding.fourthNum.requestFocus();
                    mBinding.fourthNum.setCursorVisible(true);
                    num3 = charSequence.toString().trim();

                } else {
                    num3 = "";
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mBinding.fourthNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (mBinding.fourthNum.length() == 1) {
                    mBinding.fourthNum.clearFocus();
                    // No box follows, so focus is only cleared here.
                    num4 = charSequence.toString().trim();

                } else {
                    num4 = "";
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mBinding.sendBtn.setOnClickListener(this);

        // The loader is created only in onClick; a screen re-created after an attempt gets the last
        // result again before any loader exists.
        mViewModel.ProcessEnded.observe(VerificationActivity.this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Also guards against a loader that was already dismissed or never shown.
                if (dialogLoader != null && dialogLoader.isAdded()) {
                    dialogLoader.dismiss();
                }
            }
        });
        mViewModel.responseData.observe(VerificationActivity.this, new Observer<CheckVerifyCodeResponse>() {
            @Override
            public void onChanged(CheckVerifyCodeResponse checkVerifyCodeResponse) {
                // Stored before navigating because openChangePasswordActivity reads the reset
                // token from this field.
                responseData = checkVerifyCodeResponse;
                openChangePasswordActivity();
            }
        });
        mViewModel.Error.observe(VerificationActivity.this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // VerificationViewModel sets Error only to 2, from its network failure callback.
                if (integer == 2) {
                    Toast.makeText(VerificationActivity.this, "" + getResources().getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                }
            }
        });
        mViewModel.apiError.observe(VerificationActivity.this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The posted string is ignored; any apiError value shows the same wrong-code text,
                // which the next send hides again.
                mBinding.apiErrorTV.setVisibility(View.VISIBLE);
                mBinding.apiErrorTV.setText("" + getString(R.string.wrongCode));

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only sendBtn is registered with this listener, so any other view is ignored.
        if (mBinding.sendBtn.equals(view)) {
            if (TextUtils.isEmpty(num1) || TextUtils.isEmpty(num2) || TextUtils.isEmpty(num3) || TextUtils.isEmpty(num4)) {
                Toast.makeText(VerificationActivity.this, getString(R.string.PleaseEnterAllFields), Toast.LENGTH_SHORT).show();
            } else {
                // The digits are joined as text before parsing, so "0", "4", "2", "7" become
                // "0427" and the int sent is 427, with the leading zero dropped.
                int code = Integer.parseInt((num1 + num2 + num3 + num4).trim());
                // Clears the previous attempt's wrong-code message before the new request.
                mBinding.apiErrorTV.setText("");
                mBinding.apiErrorTV.setVisibility(View.GONE);

                // A new loader is made on each tap and replaces the reference that the
                // ProcessEnded observer dismisses; setCancelable(false) keeps it up until the
                // request ends.
                dialogLoader = new DialogLoader();
                fragmentManager = getSupportFragmentManager();
                if (!dialogLoader.isAdded()) {
                    dialogLoader.show(fragmentManager, "Loader");
                    dialogLoader.setCancelable(false);
                }
                // The language saved in SaveSharedPreference is sent along with the request.
                mViewModel.CheckVerifyCode(phone, code, requestId, SaveSharedPreference.getSelectedLanguage(getApplicationContext()));

            }
        }

    }

    /**
     * Forwards the phone and reset token, then finish removes this screen, so Back from the next
     * screen does not return to the code entry.
     */
    public void openChangePasswordActivity() {
        Intent intent = new Intent(VerificationActivity.this, ChangePasswordActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("resetPasswordToken", responseData.getResetPasswordToken());
        startActivity(intent);
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Any touch, including one on a code box, hides the soft keyboard; super still delivers
        // the event as normal.
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's back arrow closes this screen.
        finish();
        return true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // This method runs only for configuration changes the activity handles itself without
        // being re-created, so onCreate's language call would not run again.
        Constant.changeLanguage(VerificationActivity.this);

    }


}
