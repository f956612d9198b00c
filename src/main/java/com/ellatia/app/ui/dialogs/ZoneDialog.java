/*
 * Shows a dialog of zones loaded ten at a time and hands the tapped zone's id and name to the
 * listener given at construction. onCreateDialog builds an alert dialog around the inflated
 * layout, wires the views and adapter, and loads page 0. A scroll listener loads the following
 * pages when the bottom is reached. The scroll listener, the network callback and updateList share
 * the paging state (index, pagesCount, listAdded) and the progress bar's visibility. Any reply
 * other than 200 with a body takes the failure path, which steps the page back and shows a
 * message.
 */
package com.ellatia.app.ui.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellatia.app.R;
import com.ellatia.app.data.local.SaveSharedPreference;
import com.ellatia.app.data.network.NetworkUtil;
import com.ellatia.app.models.GeneralItem;
import com.ellatia.app.models.GeneralResponse;
import com.ellatia.app.ui.activities.register.ZonesAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ZoneDialog extends AppCompatDialogFragment {

    private ZoneListener listener;
    ZonesAdapter zonesAdapter;
    RecyclerView zonesRecycler;


    ProgressBar progressBar;
    NestedScrollView scrollView;

    /**
     * Zero-based page number sent with each request.
     */
    int index = 0;
    /**
     * pagesCount starts at 1 so that no second page is requested before the first reply arrives,
     * which then sets it.
     */
    int listAdded = 0,pagesCount=1;

    public interface ZoneListener {
        void getZoneData(int id, String name);
    }

    public ZoneDialog(ZoneListener listener) {

        this.listener = listener;
    }

    /**
     * For the framework, which re-creates a shown dialog (rotation, process restore) without its
     * listener; such a dialog closes in onCreate and the zone is picked again.
     */
    public ZoneDialog() {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        //getting the view to inflate
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated with no parent because the dialog window does not exist yet; the builder
        // attaches the view.
        View view = inflater.inflate(R.layout.dilaog_zones_layout, null);

        //setting view to alertdialog builder
        builder.setView(view);

        initViews(view);
        setUpAdapter();
        setUpRecyclers();

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (v.getChildAt(v.getChildCount() - 1) != null) {
                    // Bottom reached while scrolling down. For example, content 1500 px tall in a
                    // 600 px view passes once scrollY is at least 900.
                    if ((scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight())) &&
                            scrollY > oldScrollY ) {

                        // The progress bar doubles as an in-flight flag, so a burst of scroll
                        // events starts only one request. Loading continues only while a next page
                        // exists: with pagesCount 2, page 1 loads and then loading stops.
                        if(index+1<pagesCount&& progressBar.getVisibility()==View.GONE) {
                            // Cleared so that the reply to this new page is appended.
                            listAdded=0;
                            index++;
                            progressBar.setVisibility(View.VISIBLE);
                            getZones();
                        }
                    }
                }
            }
        });
        zonesAdapter.setOnClickHandler(new ZonesAdapter.OnClickHandler() {
            @Override
            public void onClickHandler(int id, String name) {
                // Forwards the pick to the listener; the dialog is not dismissed here.
                listener.getZoneData(id, name);
            }
        });
        //returning our dialog
        return builder.create();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listener == null)
            dismiss();
    }
    public void initViews(View view){
        scrollView=view.findViewById(R.id.scrollView);
        zonesRecycler=view.findViewById(R.id.zonesRecycler);
        progressBar=view.findViewById(R.id.progressBar);
    }
    private void setUpAdapter() {
        zonesAdapter = new ZonesAdapter(getActivity());


    }

    private void setUpRecyclers() {
        zonesRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        zonesRecycler.setAdapter(zonesAdapter);

        // Loads page 0 only after the recycler has its adapter.
        getZones();

    }
    public void getZones(){
        // Asks for page index with 10 items, in the language saved in preferences.
        NetworkUtil.getRetrofit().GetZones(SaveSharedPreference.getSelectedLanguage(getActivity()),index,10).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                // Only 200 is shown here. Other codes are reported as failures.
                if (response.code()==200 && response.body() != null){
                    pagesCount=response.body().getPagesCount();
                    updateList(response.body().getItems());
                } else onFailure(call, null);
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

        // Page 0 replaces the list. A later page is appended only while listAdded is still 0, and
        // is then marked as added.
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
