/*
 * Fills the profile form from the intent extras, loads the current photo with Glide, and lets the
 * user pick a birth date, a zone and a new photo before saving through EditProfileViewModel. The
 * date picker, the zone dialog and the photo picker write their results into birthDateTV, zoneId
 * and photoPath. editProfileProcess reads these after its checks pass. The view model's LiveData
 * then closes the loader, finishes the screen on success, logs out when the session ends, or shows
 * a server message or a generic toast.
 */
package com.ellatia.app.ui.activities.editProfile;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.snackbar.Snackbar;
import com.ellatia.app.R;
import com.ellatia.app.data.local.SaveSharedPreference;
import com.ellatia.app.data.local.Session;
import com.ellatia.app.databinding.ActivityEditProfileBinding;
import com.ellatia.app.ui.dialogs.DialogLoader;
import com.ellatia.app.ui.dialogs.ZoneDialog;
import com.ellatia.app.utilities.Constant;
import com.ellatia.app.utilities.Validation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Edits the profile that ProfileActivity shows, starting from the values it sends as extras, and
 * saves through EditProfileViewModel. It implements ZoneListener so the zone dialog can hand the
 * picked zone back through getZoneData.
 */
public class EditProfileActivity extends AppCompatActivity
        implements View.OnClickListener, ZoneDialog.ZoneListener {

    /**
     * Request code that onActivityResult matches to recognise the photo pick.
     */
    private static final int PICK_PHOTO = 1;

    private EditProfileViewModel mViewModel;
    private ActivityEditProfileBinding mBinding;
    private DialogLoader dialogLoader;
    private FragmentManager fragmentManager;
    /**
     * Kept so that getZoneData can dismiss the dialog that openZonesDialog showed.
     */
    ZoneDialog zoneDialog;
    /**
     * The zone sent on save: it comes from the "zoneId" extra at first, then from the dialog.
     */
    int zoneId;
    /**
     * The birth date as ProfileActivity shows it and as it is sent back.
     */
    final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
    /**
     * "" until a new photo is picked; then the path of its copy in the cache directory.
     */
    String photoPath = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        Constant.changeLanguage(this);

        mViewModel = ViewModelProviders.of(this).get(EditProfileViewModel.class);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile);
        mBinding.setLifecycleOwner(this);
        mBinding.setEditProfileViewModel(mViewModel);

        // A missing extra shows as an empty field, since setText(null) shows nothing.
        Intent intent = getIntent();
        mBinding.fullNameET.setText(intent.getStringExtra("fullName"));
        mBinding.emailET.setText(intent.getStringExtra("email"));
        mBinding.phoneET.setText(intent.getStringExtra("phone"));
        mBinding.birthDateTV.setText(intent.getStringExtra("birthDate"));
        mBinding.zoneTV.setText(intent.getStringExtra("zoneName"));
        // Defaults to 0 when the extra is missing.
        zoneId = intent.getIntExtra("zoneId", 0);
        // Memory and disk caching are both off, so the photo is fetched again each time and an old
        // cached copy cannot hide a newly saved picture. The placeholder shows while loading and
        // when loading fails.
        Glide.with(this)
                .load(Constant.BASE_URL_HTTP + intent.getStringExtra("Image"))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerCrop()
                .placeholder(getResources().getDrawable(R.drawable.profile_placeholder))
                .error(getResources().getDrawable(R.drawable.profile_placeholder))
                .into(mBinding.profilePic);

        mBinding.profilePic.setOnClickListener(this);
        mBinding.birthDateTV.setOnClickListener(this);
        mBinding.zoneTV.setOnClickListener(this);
        mBinding.saveBtn.setOnClickListener(this);

        mViewModel.ProcessEnded.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // dialogLoader stays null until the first save starts, which this null check
                // covers.
                if (dialogLoader != null && dialogLoader.isAdded()) {
                    dialogLoader.dismiss();
                }
            }
        });

        mViewModel.editUserSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only true closes the screen; false leaves the form open for another try.
                if (aBoolean)
                    finish();
            }
        });

        mViewModel.sessionEnded.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Any posted value signs the user out.
                Session.getInstance().logoutAndGoToLogin(EditProfileActivity.this);
            }
        });

        mViewModel.apiError.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String Error) {
                // Stays visible until the next save that passes the checks clears it.
                mBinding.apiErrorTV.setVisibility(View.VISIBLE);
                mBinding.apiErrorTV.setText(Error + "");
            }
        });

        // "0" is posted for a failed save with no message of its own; the generic one is shown.
        mViewModel.Error.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String Error) {
                Toast.makeText(EditProfileActivity.this, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each of the four registered views maps to one action. The photo case asks any app that
        // returns images, and the answer arrives in onActivityResult with PICK_PHOTO.
        if (mBinding.saveBtn.equals(v))
            editProfileProcess(v);
        else if (mBinding.birthDateTV.equals(v))
            openDatePicker();
        else if (mBinding.zoneTV.equals(v))
            openZonesDialog();
        else if (mBinding.profilePic.equals(v))
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PHOTO);
    }

    public void openZonesDialog() {
        // The dialog gets this activity as its ZoneListener, so the picked zone comes back through
        // getZoneData.
        zoneDialog = new ZoneDialog(this);
        zoneDialog.show(getSupportFragmentManager(), "zone dialog");
    }

    /**
     * Starts at the date shown, or today when none is shown or it can't be read.
     */
    public void openDatePicker() {
        // Calendar.getInstance starts at the current moment, which stays the start date when
        // parsing fails.
        final Calendar calendar = Calendar.getInstance();
        try {
            // For "05/03/1990" the picker opens on 5 March 1990; Calendar counts months from 0, so
            // March is 2.
            calendar.setTime(dateFormat.parse(mBinding.birthDateTV.getText().toString()));
        } catch (ParseException e) {
            // keeps today
        }
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The picker also gives the month counted from 0, so picking 9 December 2001
                // passes 11 and the text becomes "09/12/2001".
                calendar.set(year, month, dayOfMonth);
                mBinding.birthDateTV.setText(dateFormat.format(calendar.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * The picked image is copied to the cache directory, because the view model sends a file path.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without a URI leaves the photo and photoPath as they were.
        if (requestCode == PICK_PHOTO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The file name is fixed, so each pick overwrites the previous copy.
            File file = new File(getCacheDir(), "profile_photo.jpg");
            // Try-with-resources closes both streams, including when the copy fails.
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the stream, which ends the loop, and each pass
                // writes only the n bytes just read.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                // Set only after the whole copy succeeded; a failed copy keeps the earlier path
                // and shows a toast.
                photoPath = file.getPath();
                // Shows the local copy at once, before any save.
                mBinding.profilePic.setImageURI(Uri.fromFile(file));
            } catch (IOException e) {
                Toast.makeText(this, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Checked as Register checks: connection first, then the first failing field gets an error and
     * focus. The birth date and the zone are optional.
     */
    public void editProfileProcess(View view) {
        // When offline, no field is checked and only a Snackbar anchored to the tapped view is
        // shown.
        if (Validation.isConnected(EditProfileActivity.this)) {
            if (TextUtils.isEmpty(mBinding.fullNameET.getText().toString().trim())) {
                mBinding.fullNameET.setError(getResources().getString(R.string.enterYourName));
                mBinding.fullNameET.requestFocus();
            } else if (TextUtils.isEmpty(mBinding.emailET.getText().toString().trim())) {
                mBinding.emailET.setError(getResources().getString(R.string.enterYourEmail));
                mBinding.emailET.requestFocus();
            } else if (!Validation.isEmailValid(String.valueOf(mBinding.emailET.getText()))) {
                mBinding.emailET.setError(getResources().getString(R.string.enterValidEmail));
                mBinding.emailET.requestFocus();
            } else if (TextUtils.isEmpty(mBinding.phoneET.getText().toString().trim())) {
                mBinding.phoneET.setError(getResources().getString(R.string.enterYourPhone));
                mBinding.phoneET.requestFocus();
            } else {
                // The old server message is cleared before the new request, so only the new
                // outcome can show.
                mBinding.apiErrorTV.setText("");
                mBinding.apiErrorTV.setVisibility(View.GONE);

                // Name, email and phone are sent trimmed, and the birth date goes as shown, which
                // may be empty. The fresh loader has never been added, so it is shown, and
                // ProcessEnded closes it.
                dialogLoader = new DialogLoader();
                fragmentManager = getSupportFragmentManager();
                if (!dialogLoader.isAdded()) {
                    dialogLoader.show(fragmentManager, "Loader");
                }
                // The last argument is the language, the request's culture path segment.
                mViewModel.editProfile(view,
                        mBinding.fullNameET.getText().toString().trim(),
                        mBinding.emailET.getText().toString().trim(),
                        mBinding.phoneET.getText().toString().trim(),
                        mBinding.birthDateTV.getText().toString(),
                        zoneId,
                        photoPath,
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

    /**
     * Called by the zone dialog; zoneDialog is the instance openZonesDialog created.
     */
    @Override
    public void getZoneData(int id, String name) {
        // Stored before the dialog closes, so the next save sends the new zone.
        zoneId = id;
        mBinding.zoneTV.setText(name);
        zoneDialog.dismiss();
    }
}
