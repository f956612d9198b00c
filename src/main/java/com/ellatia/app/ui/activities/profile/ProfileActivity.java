/*
 * Shows the signed-in user's profile. It applies the saved language and a light status bar, shows
 * a loader and asks ProfileViewModel for the profile, then fills the name, points, email, phone,
 * zone, birth date and photo once profileInfo emits. The received profile is kept in
 * CurrentProfileResponse with its birth date rewritten as dd/MM/yyyy, and the edit menu item
 * passes its fields to EditProfileActivity as intent extras. A sessionEnded emission logs the user
 * out instead. Every touch hides the soft keyboard.
 */
package com.ellatia.app.ui.activities.profile;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ellatia.app.R;
import com.ellatia.app.data.local.SaveSharedPreference;
import com.ellatia.app.data.local.Session;
import com.ellatia.app.databinding.ActivityProfileBinding;
import com.ellatia.app.models.ProfileResponse;
import com.ellatia.app.ui.activities.editProfile.EditProfileActivity;
import com.ellatia.app.ui.dialogs.DialogLoader;
import com.ellatia.app.utilities.Constant;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ProfileActivity extends AppCompatActivity {
    private DialogLoader dialogLoader;
    private FragmentManager fragmentManager;
    private ProfileViewModel mViewModel;
    private ActivityProfileBinding mBinding;
    public Toolbar toolbar;
    TextView titleTV;
    ProfileResponse CurrentProfileResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dark status bar icons on a light status bar
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        //Change language according to locale
        Constant.changeLanguage(this);
        setContentView(R.layout.activity_profile);
        mViewModel = ViewModelProviders.of(this).get(ProfileViewModel.class);
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_profile);
        mBinding.setLifecycleOwner(this);
        mBinding.setProfileViewModel(mViewModel);
        toolbar = findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow);
        //Custom Actionbar
        titleTV = findViewById(R.id.titleTV);
        titleTV.setText(getResources().getString(R.string.Profile));
        // Starts as an empty profile so openEditProfileActivity can be called before the server
        // answers without dereferencing null.
        CurrentProfileResponse = new ProfileResponse();
        dialogLoader = new DialogLoader();
        fragmentManager = getSupportFragmentManager();
        // The loader is shown once here and hidden only in the profileInfo observer.
        if (!dialogLoader.isAdded()) {
            dialogLoader.show(fragmentManager, "Loader");
        }
        // The request starts before the observer is attached; LiveData hands its latest value to
        // an observer when it becomes active, so a fast reply is not lost.
        mViewModel.getProfile(SaveSharedPreference.getSelectedLanguage(getApplicationContext()));
        mViewModel.profileInfo.observe(this, new Observer<ProfileResponse>() {
            @Override
            public void onChanged(ProfileResponse profileResponse) {
                if (dialogLoader.isAdded()) {
                    dialogLoader.dismiss();
                }
                // Keeps a reference to the very object the ViewModel emitted, so setDateOfBirth
                // below also rewrites the date inside profileInfo's value.
                CurrentProfileResponse = profileResponse;
                mBinding.fullNameTV.setText(profileResponse.getFullName());
                // Balance and the localized points label are joined with a space; for example,
                // balance 150 shows as 150 followed by that label.
                mBinding.pointsTV.setText(profileResponse.getBalance() + " " + getString(R.string.Point));
                mBinding.emailTV.setText(profileResponse.getEmail());
                mBinding.mobileTV.setText(profileResponse.getPhone());
                mBinding.zoneTV.setText(profileResponse.getZoneName());
                Log.i("testDate","hena");
                if (profileResponse.getDateOfBirth() !=null)
                {
                    Log.i("testDate"," if(profileResponse.getDateOfBirth() !=null)");
                    // The server may send the text "null" or an empty string instead of a missing
                    // date; both are skipped like a real null and leave birthDateTV untouched.
                    if (!profileResponse.getDateOfBirth().equals("null") && !profileResponse.getDateOfBirth().equals("")){
                        Log.i("testDate"," if (!profileResponse.getDateOfBirth().equals() || !profileResponse.getDateOfBirth().equals())");
                        String stringDate = profileResponse.getDateOfBirth();
                        Log.i("testDate","stringDate: " + stringDate);
                        try {
                            Log.i("testDate", "try");
                            // For example, "1990-05-17T00:00:00" is shown and stored as
                            // "17/05/1990". Locale.ENGLISH keeps the format independent of the app
                            // language, and parse(String) accepts a matching prefix, so trailing
                            // fractional seconds still parse.
                            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
                            Date myDate = sdf1.parse(stringDate);
                            SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
                            String newDate = sdf2.format(myDate);
                            Log.i("testDate", "new date: " + newDate);
                            mBinding.birthDateTV.setText("" + newDate);
                            CurrentProfileResponse.setDateOfBirth(newDate);
                        } catch (Exception e) {
                            Log.i("testDate", "catch: " + e.getMessage());
                        }
                    }
                }

                // External-login users without an uploaded photo get their external profile
                // picture URL; otherwise the server photo path is appended to BASE_URL_HTTP.
                // Spaces are stripped only on the external-login branches.
                if (Session.getInstance().getCurrentUserData().isExternalLogin()) {
                    if(TextUtils.isEmpty(profileResponse.getPhoto())){
                        // Memory and disk caches are both bypassed, so a photo replaced at the
                        // same URL is fetched again instead of served from cache; the placeholder
                        // drawable doubles as the error image.
                        Glide.with(ProfileActivity.this)
                                .load(Session.getInstance().getCurrentUserData().getExternalLoginProfilePic().replaceAll(" ", ""))
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .centerCrop()
                                .placeholder(getResources().getDrawable(R.drawable.profile_placeholder))
                                .error(getResources().getDrawable(R.drawable.profile_placeholder))
                                .into(mBinding.profilePic);
                    }else {
                        Glide.with(ProfileActivity.this)
                                .load(Constant.BASE_URL_HTTP + profileResponse.getPhoto().replaceAll(" ", ""))
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .centerCrop()
                                .placeholder(getResources().getDrawable(R.drawable.profile_placeholder))
                                .error(getResources().getDrawable(R.drawable.profile_placeholder))
                                .into(mBinding.profilePic);
                    }
                } else {
                    Glide.with(ProfileActivity.this)
                            .load(Constant.BASE_URL_HTTP + profileResponse.getPhoto())
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .centerCrop()
                            .placeholder(getResources().getDrawable(R.drawable.profile_placeholder))
                            .error(getResources().getDrawable(R.drawable.profile_placeholder))
                            .into(mBinding.profilePic);
                }

            }
        });

        // Any emission logs the user out, whatever its value; the ViewModel only ever posts true,
        // on HTTP 401.
        mViewModel.sessionEnded.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Session.getInstance().logoutAndGoToLogin(ProfileActivity.this);
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.profile_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_edit) {
            openEditProfileActivity();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Phone becomes an empty string when null; the other extras pass as they are, so they are null
     * if the profile has not loaded yet. birthDate is in dd/MM/yyyy form only when parsing
     * succeeded.
     */
    public void openEditProfileActivity(){
        String strPhone = "";
        if (CurrentProfileResponse.getPhone() != null){
            strPhone = strPhone + CurrentProfileResponse.getPhone();
        }
        Intent intent = new Intent(this, EditProfileActivity.class);
        intent.putExtra("fullName", CurrentProfileResponse.getFullName());
        intent.putExtra("email", CurrentProfileResponse.getEmail());
        intent.putExtra("phone", strPhone);
        intent.putExtra("birthDate", CurrentProfileResponse.getDateOfBirth());
        intent.putExtra("zoneId", CurrentProfileResponse.getZoneId());
        intent.putExtra("zoneName", CurrentProfileResponse.getZoneName());
        intent.putExtra("Image", CurrentProfileResponse.getPhoto());
        startActivity(intent);
    }


    /**
     * The up arrow closes this activity rather than navigating to a declared parent.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
    /**
     * Runs for every touch event, including moves, and hides the keyboard from the focused view
     * before dispatching normally, so the touch still reaches its target.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0 );
        }
        return super.dispatchTouchEvent( event );
    }
    /**
     * Reapplies the saved language whenever a configuration change is delivered to this activity.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //Change language according to locale
        Constant.changeLanguage(this);
    }
}
