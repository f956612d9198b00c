/*
 * Checks the current, new and repeated password on the device, then shows a loader and hands the
 * current and new password with the chosen language to ChangePasswordUserViewModel. The view model
 * answers through LiveData fields that onCreate observes. The end of any request closes the
 * loader, success shows a toast and closes the screen, a session end logs out, and server messages
 * appear in apiErrorTV. Each submit makes a new loader, and the observers and
 * changePasswordProcess share it through the dialogLoader field.
 */
package com.ellatia.app.ui.activities.changePasswordUser;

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
import com.ellatia.app.data.local.Session;
import com.ellatia.app.databinding.ActivityChangePasswordUserBinding;
import com.ellatia.app.ui.dialogs.DialogLoader;
import com.ellatia.app.utilities.Constant;
import com.ellatia.app.utilities.Validation;

/**
 * Opened from Settings: the signed-in user changes the password with the current one.
 */
public class ChangePasswordUserActivity extends AppCompatActivity implements View.OnClickListener {

    private ChangePasswordUserViewModel mViewModel;
    private ActivityChangePasswordUserBinding mBinding;
    private DialogLoader dialogLoader;
    private FragmentManager fragmentManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        Constant.changeLanguage(this);

        // ViewModelProviders keeps the same view model across a configuration change, so a request
        // started before a rotation still reports to the new screen's observers.
        mViewModel = ViewModelProviders.of(this).get(ChangePasswordUserViewModel.class);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_change_password_user);
        // With a lifecycle owner, the layout's bindings to view-model LiveData update themselves
        // and stop when the activity is destroyed.
        mBinding.setLifecycleOwner(this);
        mBinding.setChangePasswordUserViewModel(mViewModel);

        mBinding.submitBtn.setOnClickListener(this);

        // Every response and every failure post here first, so the loader closes whatever the
        // outcome.
        mViewModel.ProcessEnded.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (dialogLoader.isAdded()) {
                    dialogLoader.dismiss();
                }
            }
        });

        // Only true finishes the screen, after the toast is shown.
        mViewModel.ProcessSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    Toast.makeText(ChangePasswordUserActivity.this, getString(R.string.passwordChanged), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });

        // The posted value is ignored, so every failure of this kind gets the same generic
        // message.
        mViewModel.Error.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String Error) {
                Toast.makeText(ChangePasswordUserActivity.this, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
            }
        });

        // Any posted value signs the user out, because the view model posts here only when the
        // server answers 401.
        mViewModel.sessionEnded.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Session.getInstance().logoutAndGoToLogin(ChangePasswordUserActivity.this);
            }
        });

        // Stays visible until the next submit that passes the checks clears and hides it.
        mViewModel.apiError.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String Error) {
                mBinding.apiErrorTV.setVisibility(View.VISIBLE);
                mBinding.apiErrorTV.setText(Error + "");
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the submit button is registered with this listener, so no other view reaches here.
        if (mBinding.submitBtn.equals(v))
            changePasswordProcess(v);
    }

    /**
     * The current password must be given; the new one gets the password checks of Register.
     */
    public void changePasswordProcess(View view) {
        // When offline, no field is checked and only a Snackbar anchored to the tapped view is
        // shown.
        if (Validation.isConnected(ChangePasswordUserActivity.this)) {
            if (TextUtils.isEmpty(mBinding.currentPasswordET.getText().toString().trim())) {
                mBinding.currentPasswordET.setError(getResources().getString(R.string.enterCurrentPassword));
                mBinding.currentPasswordET.requestFocus();
            } else if (TextUtils.isEmpty(mBinding.passwordET.getText().toString().trim())) {
                mBinding.passwordET.setError(getResources().getString(R.string.enterYourPassword));
                mBinding.passwordET.requestFocus();
            } else if (mBinding.passwordET.getText().toString().trim().length() < 8) {
                mBinding.passwordET.setError(getString(R.string.PasswordShort));
                mBinding.passwordET.requestFocus();
            } else if (TextUtils.isEmpty(mBinding.rePassET.getText().toString().trim())) {
                mBinding.rePassET.setError(getResources().getString(R.string.reEnterYourPassword));
                mBinding.rePassET.requestFocus();
            } else if (!mBinding.passwordET.getText().toString().trim()
                    .equals(mBinding.rePassET.getText().toString().trim())) {
                mBinding.rePassET.setError(getString(R.string.PasswordsNotMatching));
                mBinding.rePassET.requestFocus();
            } else {
                mBinding.apiErrorTV.setText("");
                mBinding.apiErrorTV.setVisibility(View.GONE);

                // A freshly made loader has never been added, so the isAdded check passes and it
                // is shown.
                dialogLoader = new DialogLoader();
                fragmentManager = getSupportFragmentManager();
                if (!dialogLoader.isAdded()) {
                    dialogLoader.show(fragmentManager, "Loader");
                }
                // The checks used trimmed text, but the untrimmed text is sent, so spaces around a
                // password stay part of it.
                mViewModel.changePassword(mBinding.currentPasswordET.getText().toString(),
                        mBinding.passwordET.getText().toString(),
                        SaveSharedPreference.getSelectedLanguage(getApplicationContext()));
            }
        } else {
            Snackbar.make(view, getResources().getString(R.string.pls_check_connection), Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Any touch hides the keyboard while a view has focus; the event still goes on.
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The chosen language is applied again after the system reports a configuration change.
        Constant.changeLanguage(this);
    }
}
