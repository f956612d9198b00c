/*
 * Runs the product search screen: the keyboard's search action calls search, which resets paging,
 * shows a DialogLoader and asks SearchViewModel for page 0, and reaching the bottom of the
 * NestedScrollView asks for the next page with the same terms. Four view model LiveData fields
 * drive the screen: pagesCount limits paging, searchProducts replaces or extends the
 * SearchProductsAdapter list, and Error and sessionEnded end the loading or log out. The fields
 * searchTerms, index, listAdded and pagesCount are shared by search, the scroll listener and the
 * list observer.
 */
package com.ellatia.app.ui.activities.search;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.ellatia.app.R;
import com.ellatia.app.data.local.SaveSharedPreference;
import com.ellatia.app.data.local.Session;
import com.ellatia.app.databinding.ActivitySearchBinding;
import com.ellatia.app.models.Product;
import com.ellatia.app.ui.dialogs.DialogLoader;
import com.ellatia.app.utilities.Constant;
import com.ellatia.app.utilities.Validation;

import java.util.List;

/**
 * Searches products by name. The search runs from the keyboard's search action, and more pages
 * of 10 load as the user scrolls to the bottom.
 */
public class SearchActivity extends AppCompatActivity {
    /**
     * The loader fields are set only by search, so they stay null until the first search and
     * dismissLoader must allow for that.
     */
    private FragmentManager fragmentManager;
    private DialogLoader dialogLoader;
    private SearchViewModel mViewModel;
    private ActivitySearchBinding mBinding;
    public Toolbar toolbar;
    TextView titleTV;
    SearchProductsAdapter searchProductsAdapter;
    /**
     * The terms of the last search; later pages ask for the same terms.
     */
    String searchTerms = "";
    /**
     * index is the zero-based page being requested. listAdded guards against appending the same
     * page twice, as in ProductsWithoutFilterActivity.
     */
    int index = 0;
    int listAdded = 0;
    /**
     * Starts at 1 so the scroll check (index + 1) < pagesCount is false before any reply: with
     * index 0 it tests 1 < 1, so no further page is requested until the server reports a count.
     */
    int pagesCount = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        Constant.changeLanguage(this);
        mViewModel = ViewModelProviders.of(this).get(SearchViewModel.class);
        // The binding gets this activity as lifecycle owner and the view model as a variable, so
        // the layout's LiveData bindings follow the screen's lifecycle.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        mBinding.setLifecycleOwner(this);
        mBinding.setSearchViewModel(mViewModel);

        toolbar = findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);
        // The action bar title is left blank because titleTV shows the title.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow);
        titleTV = findViewById(R.id.titleTV);
        titleTV.setText(getResources().getString(R.string.Search));

        searchProductsAdapter = new SearchProductsAdapter(this);
        // The list sits inside the NestedScrollView, so paging listens to that scroll view's
        // events, not to the RecyclerView.
        mBinding.searchRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBinding.searchRecycler.setAdapter(searchProductsAdapter);
        // The adapter passes true when a favourite request gets 401.
        searchProductsAdapter.setOnClickHandler(new SearchProductsAdapter.OnClickHandler() {
            @Override
            public void onClickHandler(Boolean sessionEnded) {
                if (sessionEnded)
                    Session.getInstance().logoutAndGoToLogin(SearchActivity.this);
            }
        });

        mBinding.searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The EditText itself is passed on, so a no-connection Snackbar is anchored to
                    // it; returning true consumes the search action.
                    search(v);
                    return true;
                }
                return false;
            }
        });

        mViewModel.pagesCount.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer count) {
                // An empty result sets 0 here, which stops all further paging until the next
                // search.
                pagesCount = count;
            }
        });

        mViewModel.searchProducts.observe(this, new Observer<List<Product>>() {
            @Override
            public void onChanged(List<Product> pageList) {
                // Hiding the progress bar also clears the scroll listener's in-flight guard.
                mBinding.progressPar.setVisibility(View.GONE);
                // Page 0 replaces the list; a later page is appended once.
                if (index == 0) {
                    searchProductsAdapter.updateList(pageList);
                    listAdded = 1;
                } else if (listAdded == 0) {
                    listAdded = 1;
                    for (int i = 0; i < pageList.size(); i++) {
                        searchProductsAdapter.addItem(pageList.get(i));
                    }
                }
                dismissLoader();
            }
        });

        mViewModel.Error.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean error) {
                mBinding.progressPar.setVisibility(View.GONE);
                dismissLoader();
                // The view model only ever posts true, so every emission shows the toast.
                if (error)
                    Toast.makeText(SearchActivity.this, "" + getResources().getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
            }
        });

        // Any emission logs out, whatever its value.
        mViewModel.sessionEnded.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Session.getInstance().logoutAndGoToLogin(SearchActivity.this);
            }
        });

        mBinding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The last child is the scrolled content; it is null while the scroll view is
                // empty, and then no paging is tried.
                if (v.getChildAt(v.getChildCount() - 1) != null) {
                    // At the bottom, while scrolling down, ask for the next page if there is one.
                    // The progress bar doubles as the in-flight guard.
                    if (scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight()) &&
                            scrollY > oldScrollY) {
                        // Example: content 3000 px tall in a 1200 px view reaches the bottom at
                        // scrollY 1800; with index 0 and pagesCount 3, 1 < 3 holds, so page 1 is
                        // requested.
                        if ((index + 1) < pagesCount && mBinding.progressPar.getVisibility() == View.GONE) {
                            listAdded = 0;
                            // index is raised before the request so the list observer treats the
                            // reply as a later page, not as page 0.
                            index++;
                            mBinding.progressPar.setVisibility(View.VISIBLE);
                            mViewModel.search(searchTerms, index, SaveSharedPreference.getSelectedLanguage(getApplicationContext()));
                        }
                    }
                }
            }
        });
    }

    /**
     * An empty field is refused as the forms refuse one. A new search starts again at page 0.
     */
    public void search(View view) {
        // Input is trimmed first, so a field of spaces counts as empty and is flagged with an
        // empty error message.
        if (TextUtils.isEmpty(mBinding.searchET.getText().toString().trim())) {
            mBinding.searchET.setError("");
            mBinding.searchET.requestFocus();
        } else if (Validation.isConnected(this)) {
            searchTerms = mBinding.searchET.getText().toString().trim();
            // Both paging values are reset, so the reply replaces the list and paging waits for
            // the new page count.
            index = 0;
            pagesCount = 1;
            dialogLoader = new DialogLoader();
            fragmentManager = getSupportFragmentManager();
            if (!dialogLoader.isAdded())
                dialogLoader.show(fragmentManager, "Loader");
            mViewModel.search(searchTerms, index, SaveSharedPreference.getSelectedLanguage(getApplicationContext()));
        } else {
            Snackbar.make(view, getResources().getString(R.string.pls_check_connection), Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Can be called before any search (null loader) and after the loader is gone; it does nothing
     * then.
     */
    public void dismissLoader() {
        if (dialogLoader != null && dialogLoader.isAdded())
            dialogLoader.dismiss();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow just finishes, returning to whichever screen started this one.
        finish();
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Any touch while a view has focus hides the soft keyboard before the event is dispatched.
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the chosen language, because a configuration change can reset the locale.
        Constant.changeLanguage(this);
    }
}
