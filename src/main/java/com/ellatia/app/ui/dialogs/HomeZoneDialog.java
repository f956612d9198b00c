/*
 * Shows a bottom sheet of zones loaded one page at a time and passes the tapped zone's id and name
 * to the listener given at construction. onCreateView inflates the layout, binds the views, builds
 * the adapter and starts loading page 0. The scroll listener loads later pages when the user
 * reaches the bottom. The scroll listener, the network callback and updateList share index,
 * pagesCount, listAdded and the progress bar's visibility. Together these decide whether a request
 * may start and whether its items replace the list or extend it.
 */
package com.ellatia.app.ui.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ellatia.app.R;
import com.ellatia.app.data.local.SaveSharedPreference;
import com.ellatia.app.data.local.Session;
import com.ellatia.app.data.network.NetworkUtil;
import com.ellatia.app.models.GeneralItem;
import com.ellatia.app.models.GeneralResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeZoneDialog extends BottomSheetDialogFragment {

    private ZoneDialog.ZoneListener listener;
    HomeZonesAdapter zonesAdapter;
    RecyclerView zonesRecycler;


    ProgressBar progressBar;
    NestedScrollView scrollView;

    /**
     * Zero-based page number sent with each request. The scroll listener advances it before a
     * request, and a failed request steps it back.
     */
    int index = 0;
    /**
     * listAdded is 0 while a later page is awaited and 1 once its items are in, so one reply is
     * added once. pagesCount begins at 1, which blocks any second page until a reply gives the
     * real count.
     */
    int listAdded = 0,pagesCount=1;

    public interface ZoneListener {
        void getZoneData(int id, String name);
    }

    public HomeZoneDialog(ZoneDialog.ZoneListener listener) {

        this.listener = listener;
    }

    /**
     * For the framework, which re-creates a shown sheet (rotation, process restore) without its
     * listener; such a sheet closes in onCreate and the zone is picked again.
     */
    public HomeZoneDialog() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dilaog_home_zones_layout, container, false);

        // Clears the window background so only the inflated layout is drawn, and drops the title
        // area.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        initViews(view);
        setUpAdapter();
        setUpRecyclers();

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Log.i("testScroll","setOnScrollChangeListener");
                if (v.getChildAt(v.getChildCount() - 1) != null) {
                    // True at or past the bottom while scrolling down. For example, with content
                    // 2000 px tall in an 800 px view, it holds once scrollY reaches 1200 and keeps
                    // growing.
                    if ((scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight())) &&
                            scrollY > oldScrollY ) {

                        // A visible progress bar marks a request in flight, so a burst of scroll
                        // events starts at most one request. With pagesCount 3, pages 1 and 2
                        // load; after that, index+1 equals 3 and loading stops.
                        if(index+1<pagesCount&& progressBar.getVisibility()==View.GONE) {
                            listAdded=0;
                            index++;
                            progressBar.setVisibility(View.VISIBLE);
                            getZones();
                        }
                    }
                }
            }
        });
        zonesAdapter.setOnClickHandler(new HomeZonesAdapter.OnClickHandler() {
            @Override
            public void onClickHandler(int id, String name) {
                // Forwards the pick to the listener; the sheet does not close itself here.
                listener.getZoneData(id, name);
            }
        });
        return view;
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomSheetDialog);
        if (listener == null)
            dismiss();
    }
    public void initViews(View view){
        scrollView=view.findViewById(R.id.scrollView);
        zonesRecycler=view.findViewById(R.id.zonesRecycler);
        progressBar=view.findViewById(R.id.progressBar);
    }
    private void setUpAdapter() {
        zonesAdapter = new HomeZonesAdapter(getActivity());


    }

    private void setUpRecyclers() {
        zonesRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        zonesRecycler.setAdapter(zonesAdapter);

        // Loads page 0 only after the recycler has its adapter, so the first reply has somewhere
        // to go.
        getZones();

    }
    public void getZones(){
        // Requests page index with 15 items, in the language saved in preferences. The reply
        // arrives later on the callback below.
        NetworkUtil.getRetrofit().GetZones(SaveSharedPreference.getSelectedLanguage(getActivity()),index,15).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                // pagesCount is refreshed from every successful reply. A 401 ends the session.
                // Other codes leave the progress bar visible, so no further page is requested.
                if (response.code()==200 && response.body() != null){
                    pagesCount=response.body().getPagesCount();
                    updateList(response.body().getItems());
                }else if(response.code()==401)
                    Session.getInstance().logoutAndGoToLogin(getActivity());
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                // The user is told, and scrolling to the bottom again asks for this page again.
                if (index > 0) index--;
                progressBar.setVisibility(View.GONE);
                Toast.makeText(progressBar.getContext(), R.string.something_wrong, Toast.LENGTH_SHORT).show();
            }
        });
    }
    public void updateList(List<GeneralItem> zones){
        progressBar.setVisibility(View.GONE);

        // Page 0 replaces the adapter's list. A later page is appended item by item, but only
        // while listAdded is still 0, and is then marked as added.
        if(index==0) {
            zonesAdapter.updateList(zones);
            listAdded=1;
        }else if(index>0 &&listAdded==0){
            listAdded=1;
            for(int i=0;i<zones.size();i++)
                zonesAdapter.addItem(zones.get(i));

        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }


}
