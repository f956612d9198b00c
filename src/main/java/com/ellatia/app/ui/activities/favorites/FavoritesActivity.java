/*
 * Shows the user's favorite products in a list and lets them remove one. On creation it binds
 * FavoritesViewModel, shows a loader dialog and requests the list. Observers then fill the adapter
 * or show the empty message, hide the loader, show a toast on errors and log out when the session
 * ends. Tapping a row's favorite button shows the loader again, sends a delete, and remembers the
 * row position so that row is removed from the adapter once deleteFavoriteSuccess arrives.
 */
package com.ellatia.app.ui.activities.favorites;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ellatia.app.R;
import com.ellatia.app.data.local.SaveSharedPreference;
import com.ellatia.app.data.local.Session;
import com.ellatia.app.databinding.ActivityFavoritesBinding;
import com.ellatia.app.models.Product;
import com.ellatia.app.ui.dialogs.DialogLoader;
import com.ellatia.app.utilities.Constant;

import java.util.List;

public class FavoritesActivity extends AppCompatActivity {

    private FavoritesViewModel mViewModel;
    private ActivityFavoritesBinding mBinding;
    public Toolbar toolbar;
    TextView titleTV;
    FavoritesAdapter favoritesAdapter;
    /**
     * Position of the row whose delete is pending. Only the latest tap's position is kept, and it
     * is read when deleteFavoriteSuccess is posted.
     */
    int deletedItemPosition;
    private DialogLoader dialogLoader;
    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        Constant.changeLanguage(this);
        setContentView(R.layout.activity_favorites);

        mViewModel = ViewModelProviders.of(this).get(FavoritesViewModel.class);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_favorites);
        mBinding.setLifecycleOwner(this);
        mBinding.setFavoritesViewModel(mViewModel);

        toolbar = findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow);

        titleTV = findViewById(R.id.titleTV);
        titleTV.setText(getResources().getString(R.string.Favorites));

        favoritesAdapter = new FavoritesAdapter(this);
        mBinding.favoritesRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBinding.favoritesRecycler.setAdapter(favoritesAdapter);

        dialogLoader = new DialogLoader();
        fragmentManager = getSupportFragmentManager();
        // The loader is shown before the request so it covers the first load; the
        // favoritesProcessEnded observer dismisses it.
        if (!dialogLoader.isAdded()) {
            dialogLoader.show(fragmentManager, "Loader");
        }
        // get favorites list
        mViewModel.getFavorites(SaveSharedPreference.getSelectedLanguage(getApplicationContext()));
        // The view model posts an empty list when the server returns no items, and that hides the
        // recycler and shows the no-favorites text. A non-empty list replaces the adapter's list.
        mViewModel.favoritesList.observe(this, new Observer<List<Product>>() {
            @Override
            public void onChanged(List<Product> favoritesList) {
                if (favoritesList.size() > 0) {
                    mBinding.favoritesRecycler.setVisibility(View.VISIBLE);
                    mBinding.noFavoritesTV.setVisibility(View.GONE);
                    favoritesAdapter.updateList(favoritesList);
                } else {
                    mBinding.favoritesRecycler.setVisibility(View.GONE);
                    mBinding.noFavoritesTV.setVisibility(View.VISIBLE);
                }
            }
        });

        favoritesAdapter.setOnClickHandler(new FavoritesAdapter.OnClickHandler() {
            @Override
            public void onClickHandler(int productId, int position) {
                // A new loader replaces the field, so the dismiss checks in the observers below
                // act on this one.
                dialogLoader = new DialogLoader();
                fragmentManager = getSupportFragmentManager();
                if (!dialogLoader.isAdded()) {
                    dialogLoader.show(fragmentManager, "Loader");
                }
                mViewModel.deleteFavorite(productId, SaveSharedPreference.getSelectedLanguage(getApplicationContext()));
                // Set right after the request is queued. The response is handled later on the main
                // thread, so the position is already stored when deleteFavoriteSuccess is
                // observed.
                deletedItemPosition = position;
            }
        });

        mViewModel.favoritesProcessEnded.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean favoritesProcessEnded) {
                // Fires when both the load and the delete requests end, whatever their result.
                if (dialogLoader.isAdded())
                    dialogLoader.dismiss();
            }
        });

        mViewModel.Error.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean Error) {
                // The toast appears only when true is posted.
                if (Error) {
                    Toast.makeText(FavoritesActivity.this, "" +
                            getResources().getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                }
            }
        });

        mViewModel.deleteFavoriteSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean deleteFavoriteSuccess) {
                // A delete posts favoritesProcessEnded just before this, so the loader may already
                // be dismissed; the isAdded check avoids dismissing it twice.
                if (deleteFavoriteSuccess) {
                    if (dialogLoader.isAdded())
                        dialogLoader.dismiss();
                    favoritesAdapter.deleteItem(deletedItemPosition);
                }
            }
        });

        mViewModel.sessionEnded.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean sessionEnded) {
                // Logs out on any posted value, without checking it.
                Session.getInstance().logoutAndGoToLogin(FavoritesActivity.this);
            }
        });

    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the selected language after a configuration change.
        Constant.changeLanguage(this);

    }

}
