/*
 * Shows a paged list of notifications fetched through NotificationsViewModel, clearing the saved
 * notification count and showing a loader dialog until the first result arrives. Observers on the
 * view model's LiveData feed each page into NotificationsAdapter, record the server's page count
 * and log out when the session ends. A scroll listener asks for the next page when the bottom is
 * reached. It uses index as the current page and the progress bar's visibility as the mark of a
 * request in flight, while listAdded lets each later page be appended at most once.
 */
package com.ellatia.app.ui.activities.notifications;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ellatia.app.R;
import com.ellatia.app.data.local.SaveSharedPreference;
import com.ellatia.app.data.local.Session;
import com.ellatia.app.databinding.ActivityNotificationsBinding;
import com.ellatia.app.models.Notification;
import com.ellatia.app.ui.activities.search.SearchActivity;
import com.ellatia.app.ui.dialogs.DialogLoader;
import com.ellatia.app.utilities.Constant;

import java.util.ArrayList;
import java.util.List;

public class NotificationsActivity extends AppCompatActivity {

    private ActivityNotificationsBinding mBinding;
    private NotificationsViewModel mViewModel;
    private DialogLoader dialogLoader;
    private FragmentManager fragmentManager;
    public Toolbar toolbar;
    TextView titleTV;
    NotificationsAdapter notificationsAdapter;
    /**
     * Zero-based index of the page last requested; it is sent to the view model and compared
     * against pagesCount before paging further.
     */
    int index = 0;
    /**
     * 0 while the current page's items are still pending, 1 once they are in the adapter;
     * updateAdapterList ignores a later page arriving while this is 1, so a repeated delivery of
     * the same page is not appended twice.
     */
    int listAdded = 0;
    /**
     * Starts at 1 so no next-page request can start before the server reports a count: for index
     * 0, index + 1 < 1 is false.
     */
    int pagesCount = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The light status bar flag makes status bar icons dark, to suit a light background.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        Constant.changeLanguage(this);

        setContentView( R.layout.activity_notifications);
        mViewModel = ViewModelProviders.of(this).get(NotificationsViewModel.class);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_notifications);
        mBinding.setLifecycleOwner(this);
        mBinding.setNotificationsViewModel(mViewModel);

        toolbar = findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow);

        titleTV = findViewById(R.id.titleTV);
        titleTV.setText(getResources().getString(R.string.Notifications));

        // Opening this screen resets the stored notifications count to zero.
        SaveSharedPreference.setNotificationsCount(getApplicationContext(), 0);


        setUpAdapter();
        setUpRecyclers();

        dialogLoader = new DialogLoader();
        fragmentManager = getSupportFragmentManager();
        // The isAdded check keeps the loader from being shown twice; it stays up until
        // dismissLoader runs after the first delivery.
        if (!dialogLoader.isAdded())
            dialogLoader.show(fragmentManager, "Loader");

        getNotifications();

        // show each loaded page of notifications, or the empty layout when the first page has none
        final Observer<List<Notification>> NotificationsObserver = new Observer<List<Notification>>() {
            @Override
            public void onChanged(List<Notification> notificationsList) {
                // A non-null list is a page of items; null means the server returned none, which
                // is acted on only for the first page, where the list is cleared and the empty
                // layout shown.
                if (notificationsList != null)
                    updateAdapterList(notificationsList);
                else if (notificationsList == null && index == 0) {
                    dismissLoader();
                    notificationsAdapter.updateList(new ArrayList<>());
                    mBinding.emptyLayout.setVisibility(View.VISIBLE);

                }
            }
        };

        mViewModel.Notifications.observe(this, NotificationsObserver);


        final Observer<Boolean> sessionObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean sessionResponse) {
                // Any emission logs out, whatever its value; the view model emits on an HTTP 401.
                Session.getInstance().logoutAndGoToLogin(NotificationsActivity.this);

            }
        };
        mViewModel.sessionEnded.observe(this, sessionObserver);


        final Observer<Integer> pagesCountObserver = new Observer<Integer>() {
            @Override
            public void onChanged(Integer count) {
                // Upper bound for paging, used by the scroll listener below.
                pagesCount = count;
            }
        };
        mViewModel.pagesCount.observe(this, pagesCountObserver);


        // load the next page when scrolled down to the bottom
        mBinding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The last child is the scrolled content; it is null while the view has no
                // children.
                if (v.getChildAt(v.getChildCount() - 1) != null) {
                    // Bottom is reached when scrollY is at least content height minus viewport
                    // height, e.g. 3000 − 1200 = 1800, and only while scrolling downward.
                    if ((scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight())) &&
                            scrollY > oldScrollY) {
                        // The progress bar is GONE only after updateAdapterList has run, so no
                        // second request starts while one is pending; with pagesCount 3, index may
                        // advance to 1 and then 2.
                        if (index + 1 < pagesCount && mBinding.progressPar.getVisibility() == View.GONE) {
                            listAdded = 0;
                            index++;
                            mBinding.progressPar.setVisibility(View.VISIBLE);
                            getNotifications();

                        }

                    }
                }
            }
        });

    }


    private void setUpAdapter() {

        notificationsAdapter = new NotificationsAdapter(this);
    }

    private void setUpRecyclers() {
        mBinding.notificationsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBinding.notificationsRecycler.setAdapter(notificationsAdapter);
        getNotifications();
    }

    public void getNotifications() {

        // The page size is fixed inside the view model; only the page index and the saved language
        // are passed.
        mViewModel.getNotifications(index, SaveSharedPreference.getSelectedLanguage(getApplicationContext()));
    }

    /**
     * The first page replaces the adapter's list; later pages are added item by item, once per
     * index. Either way the progress bar is hidden and the loader dismissed.
     */
    public void updateAdapterList(List<Notification> downloadedList) {

        mBinding.progressPar.setVisibility(View.GONE);
        if (index == 0) {
            if (downloadedList.size() == 0)
                mBinding.emptyLayout.setVisibility(View.VISIBLE);
            else {
                // The adapter keeps this list object itself, so items from later pages are
                // appended into it.
                notificationsAdapter.updateList(downloadedList);
                listAdded = 1;

            }
        } else if (index > 0) {
            if (listAdded == 0) {
                listAdded = 1;
                for (int i = 0; i < downloadedList.size(); i++)
                    notificationsAdapter.addItem(downloadedList.get(i));

            }
        }
        dismissLoader();
    }


    public void dismissLoader() {
        // Dismisses only while the dialog is attached, so this can run after every page.
        if (dialogLoader.isAdded())
            dialogLoader.dismiss();

    }


    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.notificatons_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The notification action is consumed with no effect; search opens SearchActivity and then
        // falls through to the superclass.
        if (id == R.id.action_notification) {
            return true;
        } else if (id == R.id.action_search) {
            openSearchActivity();
        }
        return super.onOptionsItemSelected(item);

    }

    public void openSearchActivity()
    {
        Intent intent = new Intent(this , SearchActivity.class);
        startActivity(intent);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Reapplies the language after a configuration change.
        Constant.changeLanguage(this);
    }
}
