/*
 * Registration screen: it checks the form fields one by one, shows a loader and hands the values
 * to RegisterViewModel, then reacts to the LiveData that the view model posts. A zone is picked in
 * a HomeZoneDialog and comes back through getZoneData, which stores zone_id and zone_name for the
 * next submit. RegisterProcessEnded closes the loader, RegisterSuccess opens MainActivity, Error
 * shows a Toast and apiError shows an inline message. The view model comes from
 * ViewModelProviders, so it is kept across configuration changes while the activity and its
 * observers are created again.
 */
package com.ellatia.app.ui.activities.register;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.snackbar.Snackbar;
import com.ellatia.app.R;
import com.ellatia.app.data.local.SaveSharedPreference;
import com.ellatia.app.databinding.ActivityRegisterBinding;
import com.ellatia.app.ui.activities.login.LoginActivity;
import com.ellatia.app.ui.activities.main.MainActivity;
import com.ellatia.app.ui.dialogs.DialogLoader;
import com.ellatia.app.ui.dialogs.HomeZoneDialog;
import com.ellatia.app.ui.dialogs.ZoneDialog;
import com.ellatia.app.utilities.Constant;
import com.ellatia.app.utilities.Validation;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterActivity extends AppCompatActivity
        implements View.OnClickListener, ZoneDialog.ZoneListener {

    private RegisterViewModel registerViewModel;
    private ActivityRegisterBinding registerBinding;
    Boolean passIsValid = false;
    private DialogLoader dialogLoader;
    private FragmentManager fragmentManager;
    int zone_id = 0;
    String zone_name = "";
    HomeZoneDialog zoneDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks for dark status bar icons; this call replaces any other system UI flags already set
        // on the decor view.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Applies the app language before the layout is inflated, and again in
        // onConfigurationChanged.
        Constant.changeLanguage(this);

        registerViewModel = ViewModelProviders.of(this).get(RegisterViewModel.class);
        registerBinding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        // The lifecycle owner lets the layout's bindings to registerViewModel update from LiveData
        // while the screen is active.
        registerBinding.setLifecycleOwner(this);
        registerBinding.setRegisterViewModel(registerViewModel);

        registerBinding.loginTV.setOnClickListener(this);
        registerBinding.registerBtn.setOnClickListener(this);
        registerBinding.zoneTV.setOnClickListener(this);


        // Fires after every reply or failure, so the loader shown in registerProcess closes
        // whatever the outcome; isAdded guards against a loader that was never shown.
        registerViewModel.RegisterProcessEnded.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (dialogLoader != null && dialogLoader.isAdded()) {
                    dialogLoader.dismiss();
                }
            }
        });

        registerViewModel.RegisterSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The view model only ever posts true here, after the session has been saved.
                if (aBoolean)
                    openMainActivity();
            }
        });

        registerViewModel.Error.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String Error) {
                // "0" is the view model's code for a failed call or an unreadable error body and
                // is mapped to a generic message; any other text comes from the server and is
                // shown as it is.
                if (Error.equals("0")) {
                    Toast.makeText(RegisterActivity.this, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(RegisterActivity.this, Error, Toast.LENGTH_SHORT).show();
                }
            }
        });


        registerViewModel.apiError.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String Error) {
                // Errors from a non-200 reply show inline under the form; registerProcess hides
                // this view again at the next submit.
                registerBinding.apiErrorTV.setVisibility(View.VISIBLE);
                registerBinding.apiErrorTV.setText(Error + "");
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches by comparing v with each bound view; clicks from any other view are ignored.
        if (registerBinding.loginTV.equals(v))
            openLoginActivity();
        else if (registerBinding.registerBtn.equals(v))
            registerProcess(v);
        else if (registerBinding.zoneTV.equals(v))
            openZonesDialog();

    }

    public void openZonesDialog() {
        // A new dialog is made on each tap, and the reference is kept so getZoneData can dismiss
        // it.
        zoneDialog = new HomeZoneDialog(this);
        zoneDialog.show(getSupportFragmentManager(), "zone dialog");
    }

    public void openLoginActivity() {
        startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
        // Finishing removes this screen from the back stack once login is opened.
        finish();
    }

    public void openMainActivity() {
        Intent i = new Intent(this, MainActivity.class);
        // Clearing the task means Back from MainActivity can't return to the registration screen
        // or anything under it.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }


    public void registerProcess(View view) {
        // Checks run in a fixed order and stop at the first failing field, which gets the error
        // and the focus; the request is sent only when all pass. With no connection nothing is
        // checked and a Snackbar is shown instead.
        if (Validation.isConnected(RegisterActivity.this)) {
            if (TextUtils.isEmpty(registerBinding.emailET.getText().toString().trim())) {
                registerBinding.emailET.setError(getResources().getString(R.string.enterYourEmail));
                registerBinding.emailET.requestFocus();
            } else if (!Validation.isEmailValid(String.valueOf(registerBinding.emailET.getText()))) {
                registerBinding.emailET.setError(getResources().getString(R.string.enterValidEmail));
                registerBinding.emailET.requestFocus();
            } else if (TextUtils.isEmpty(registerBinding.fullNameET.getText().toString().trim())) {
                registerBinding.fullNameET.setError(getResources().getString(R.string.enterYourName));
                registerBinding.fullNameET.requestFocus();
            } else if (TextUtils.isEmpty(registerBinding.phoneET.getText().toString().trim())) {
                registerBinding.phoneET.setError(getResources().getString(R.string.enterYourPhone));
                registerBinding.phoneET.requestFocus();
            } else if (TextUtils.isEmpty(String.valueOf(zone_name))) {
                registerBinding.zoneTV.setError(getResources().getString(R.string.selectYourZone));
                registerBinding.zoneTV.requestFocus();
            } else if (TextUtils.isEmpty(registerBinding.passwordET.getText().toString().trim())) {
                registerBinding.passwordET.setError(getResources().getString(R.string.enterYourPassword));
                registerBinding.passwordET.requestFocus();
            } else if (registerBinding.passwordET.getText().toString().trim().length() < 8) {
                registerBinding.passwordET.setError(getString(R.string.PasswordShort));
                registerBinding.passwordET.requestFocus();
            } else if (TextUtils.isEmpty(registerBinding.rePassET.getText().toString().trim())) {
                registerBinding.rePassET.setError(getResources().getString(R.string.reEnterYourPassword));
                registerBinding.rePassET.requestFocus();
            } else if (!registerBinding.passwordET.getText().toString().trim()
                    .equals(registerBinding.rePassET.getText().toString().trim())) {
                registerBinding.rePassET.setError(getString(R.string.PasswordsNotMatching));
                registerBinding.rePassET.requestFocus();
            } else {
                registerBinding.apiErrorTV.setText("");
                registerBinding.apiErrorTV.setVisibility(View.GONE);

                // A new loader is made for each submit; the RegisterProcessEnded observer
                // dismisses it.
                dialogLoader = new DialogLoader();
                fragmentManager = getSupportFragmentManager();
                if (!dialogLoader.isAdded()) {
                    dialogLoader.show(fragmentManager, "Loader");
                }
                // The checks above used trimmed text, while the values passed here are the fields
                // as typed; the language is read from saved preferences.
                registerViewModel.registerUser(registerBinding.fullNameET.getText().toString(),
                        registerBinding.emailET.getText().toString(),
                        registerBinding.phoneET.getText().toString(),
                        zone_id,
                        registerBinding.passwordET.getText().toString(),
                        SaveSharedPreference.getSelectedLanguage(getApplicationContext()));
            }


        } else {
            Snackbar.make(view, getResources().getString(R.string.pls_check_connection), Snackbar.LENGTH_LONG).show();
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Any touch while a view has focus hides the keyboard; the event is still passed on, so
        // taps reach their target.
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(event);
    }

    public boolean isValidPassword(final String password) {
        String PASSWORD_PATTERN
                = "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[@#$%^&+=])(?=\\S+$).{4,}$";
        Pattern pattern = Pattern.compile(PASSWORD_PATTERN);
        Matcher matcher = pattern.matcher(password);
        return matcher.matches();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the chosen language after each configuration change that this activity handles
        // itself.
        Constant.changeLanguage(this);
    }

    @Override
    public void getZoneData(int id, String name) {
        // zone_name feeds the zone check and zone_id the request in registerProcess; dismissing
        // expects openZonesDialog to have set zoneDialog.
        zone_id = id;
        zone_name = name;
        registerBinding.zoneTV.setText(zone_name);
        zoneDialog.dismiss();
    }
}
