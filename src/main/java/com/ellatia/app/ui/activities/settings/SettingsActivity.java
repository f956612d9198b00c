/*
 * Shows the settings screen, where the user switches between Arabic and English, opens the
 * change-password screen, or opens one of three web pages. onCreate binds a SettingsViewModel
 * through data binding and marks the current language from the stored preference. It then observes
 * the view model's LiveData fields. A language tap updates the highlight and the selectedLanguage
 * fields, shows a loader, and asks the view model to change the language. On success the stored
 * preference is set from selectedLanguageId and MainActivity is started in a fresh task; failures
 * become toasts, and a 401 ends the session.
 */
package com.ellatia.app.ui.activities.settings;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.ellatia.app.R;
import com.ellatia.app.data.local.SaveSharedPreference;
import com.ellatia.app.data.local.Session;
import com.ellatia.app.databinding.ActivitySettingsBinding;
import com.ellatia.app.ui.activities.changePasswordUser.ChangePasswordUserActivity;
import com.ellatia.app.ui.activities.main.MainActivity;
import com.ellatia.app.ui.activities.webPages.WebPagesActivity;
import com.ellatia.app.ui.dialogs.DialogLoader;
import com.ellatia.app.utilities.Constant;

public class SettingsActivity extends AppCompatActivity {

    ActivitySettingsBinding mBinding;
    private SettingsViewModel mViewModel;
    public Toolbar toolbar;
    private FragmentManager fragmentManager;
    /**
     * Replaced by a new instance on each language tap, so the ProcessEnded observer dismisses the
     * loader of the latest request.
     */
    private DialogLoader dialogLoader;
    TextView titleTV ;
    String selectedLanguage;
    /**
     * 0 means Arabic and 1 means English. The ProcessSuccess observer picks the stored language
     * from this value, so each tap sets it before its request is sent.
     */
    int selectedLanguageId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        Constant.changeLanguage(this);
        setContentView(R.layout.activity_settings);
        // ViewModelProviders keeps this view model across re-creation, so the observers below are
        // attached again to the same LiveData fields.
        mViewModel = ViewModelProviders.of(SettingsActivity.this).get(SettingsViewModel.class);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        mBinding.setLifecycleOwner(this);
        mBinding.setSettingsViewModel(mViewModel);
        toolbar = findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow);
        titleTV = findViewById(R.id.titleTV);
        titleTV.setText(getResources().getString(R.string.Settings));

        // The change-password row is shown only when the current user's data is not marked as an
        // external login.
        if (Session.getInstance().getCurrentUserData().isExternalLogin()){
            mBinding.changePasswordTV.setVisibility(View.GONE);
        }else {
            mBinding.changePasswordTV.setVisibility(View.VISIBLE);
        }

        // Requests start only from the language taps, which assign dialogLoader first; a screen
        // re-created after a request gets its ProcessEnded again before any loader exists.
        mViewModel.ProcessEnded.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (dialogLoader != null && dialogLoader.isAdded()) {
                    dialogLoader.dismiss();
                }
            }
        });

        mViewModel.ProcessSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only true acts. For example, after an enTV tap selectedLanguageId is 1, so "en"
                // is stored; after an arTV tap it is 0, so "ar" is stored. Either way the app
                // restarts at MainActivity.
                if (aBoolean) {
                    if (selectedLanguageId == 0){
                        SaveSharedPreference.setSelectedLanguage(SettingsActivity.this , "ar");
                        openMainActivity();
                    }else {
                        SaveSharedPreference.setSelectedLanguage(SettingsActivity.this , "en");
                        openMainActivity();
                    }
                }

            }
        });

        mViewModel.Error.observe(SettingsActivity.this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // 2 marks a failed request
                if (integer == 2) {
                    Toast.makeText(SettingsActivity.this, (getResources().getString(R.string.something_wrong)) + "", Toast.LENGTH_SHORT).show();

                }

            }
        });

        // Any emitted value leads to logout; the view model only emits true here, on a 401
        // response.
        mViewModel.sessionEnded.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Session.getInstance().logoutAndGoToLogin(SettingsActivity.this);
            }
        });

        // Shows the server's first error message, with + "" turning a null message into the text
        // "null" instead of passing null.
        mViewModel.apiError.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String errorMsg) {

                Toast.makeText(SettingsActivity.this, errorMsg + "", Toast.LENGTH_SHORT).show();

            }
        });


        // Only an exact "en" selects English; any other stored value, including an unexpected one,
        // falls through to the Arabic branch.
        if (SaveSharedPreference.getSelectedLanguage(this).equals("en")) {
            mBinding.enTV.setTextColor(getResources().getColor(R.color.colorWhite));
            mBinding.enTV.setBackground(getResources().getDrawable(R.drawable.login_btn_background));
            mBinding.arTV.setTextColor(getResources().getColor(R.color.colorPrimary));
            mBinding.arTV.setBackground(getResources().getDrawable(R.drawable.blue_border));
            selectedLanguage = "en";
            selectedLanguageId = 1;
        } else {
            mBinding.arTV.setTextColor(getResources().getColor(R.color.colorWhite));
            mBinding.arTV.setBackground(getResources().getDrawable(R.drawable.login_btn_background));
            mBinding.enTV.setTextColor(getResources().getColor(R.color.colorPrimary));
            mBinding.enTV.setBackground(getResources().getDrawable(R.drawable.blue_border));
            selectedLanguage = "ar";
            selectedLanguageId = 0;
        }


        // The highlight and the selected fields change as soon as the button is tapped, before the
        // server answers. If the request fails, the highlight stays on English and the stored
        // preference is unchanged.
        mBinding.enTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.enTV.setTextColor(getResources().getColor(R.color.colorWhite));
                mBinding.enTV.setBackground(getResources().getDrawable(R.drawable.login_btn_background));
                mBinding.arTV.setTextColor(getResources().getColor(R.color.colorPrimary));
                mBinding.arTV.setBackground(getResources().getDrawable(R.drawable.blue_border));
                selectedLanguage = "en";
                selectedLanguageId = 1;

                // A fresh DialogLoader is not yet added, so it is shown here and kept in the field
                // for the ProcessEnded observer to dismiss.
                dialogLoader = new DialogLoader();
                    fragmentManager = getSupportFragmentManager();
                    if (!dialogLoader.isAdded()) {
                        dialogLoader.show(fragmentManager, "Loader");
                    }

                // The id sent matches the selectedLanguageId set above, which the success observer
                // later reads.
                mViewModel.changeLanguage("en" , 1);
            }
        });


        // Mirrors the English handler, using "ar" and id 0.
        mBinding.arTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.arTV.setTextColor(getResources().getColor(R.color.colorWhite));
                mBinding.arTV.setBackground(getResources().getDrawable(R.drawable.login_btn_background));
                mBinding.enTV.setTextColor(getResources().getColor(R.color.colorPrimary));
                mBinding.enTV.setBackground(getResources().getDrawable(R.drawable.blue_border));
                selectedLanguage = "ar";
                selectedLanguageId = 0;

                dialogLoader = new DialogLoader();
                fragmentManager = getSupportFragmentManager();
                if (!dialogLoader.isAdded()) {
                    dialogLoader.show(fragmentManager, "Loader");
                }

                mViewModel.changeLanguage("ar" , 0);
            }
        });

        mBinding.changePasswordTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingsActivity.this, ChangePasswordUserActivity.class));
            }
        });

        // Each of the three info rows opens WebPagesActivity with its URL constant and a localized
        // title.
        mBinding.aboutUsTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWebPagesActivity(Constant.About_Us_URL, getString(R.string.AboutUs));
            }
        });

        mBinding.contactUsTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWebPagesActivity(Constant.Contact_Us_URL, getString(R.string.ContactUs));
            }
        });

        mBinding.termsTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWebPagesActivity(Constant.Terms_URL, getString(R.string.TermsAndCondition));
            }
        });

    }

    /**
     * Passes the page address and heading as the "url" and "title" extras.
     */
    public void openWebPagesActivity(String url, String title) {
        Intent openWebPages = new Intent(this, WebPagesActivity.class);
        openWebPages.putExtra("url", url);
        openWebPages.putExtra("title", title);
        startActivity(openWebPages);
    }


    /**
     * On every touch, the soft keyboard is hidden if a view has focus. The event is still passed
     * to super, so views receive the touch as usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        if (getCurrentFocus() != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish(); // close this activity and return to previous activity (if there is any)
        return true;
    }

    /**
     * Runs Constant.changeLanguage again for each configuration change handled here, as onCreate
     * does at start-up.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Constant.changeLanguage(this);
    }

    public void openMainActivity() {
        Intent openMain = new Intent(this , MainActivity.class);
        // NEW_TASK together with CLEAR_TASK removes the existing back stack, so MainActivity
        // becomes the only activity. finish() then closes this screen.
        openMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        overridePendingTransition(0, 0);
        startActivity(openMain);
        finish();
    }


}
