/*
 * Binds a list of zones to rows that show each zone's name, and reports the tapped zone's id and
 * name through the handler set on it. The list can be replaced whole or grown one item at a time,
 * and every change redraws all rows.
 */
package com.ellatia.app.ui.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ellatia.app.R;
import com.ellatia.app.models.GeneralItem;

import java.util.ArrayList;
import java.util.List;

public class HomeZonesAdapter extends RecyclerView.Adapter<HomeZonesAdapter.ViewHolder> {

    /**
     * Empty until the first update, so the item count starts at zero.
     */
    List<GeneralItem> zonesList = new ArrayList<>();
    private Context cnx;

    private OnClickHandler onClickHandler;

    public HomeZonesAdapter(Context context) {
        this.cnx = context;
    }

    public void updateList(List<GeneralItem> zonesList) {
        // Keeps the caller's list itself rather than a copy, so addItem later appends into that
        // same list object.
        this.zonesList = zonesList;
        notifyDataSetChanged();
    }
    public void addItem(GeneralItem item) {
        this.zonesList.add(item);
        notifyDataSetChanged();
    }

    public void setOnClickHandler(OnClickHandler onClickHandler) {
        this.onClickHandler = onClickHandler;
    }


    public interface OnClickHandler {
        void onClickHandler(int id, String name);

    }

    @Override
    public int getItemCount() {
        // Row count follows the held list directly.
        return zonesList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_zones_item_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GeneralItem zone = zonesList.get(position);
        holder.zoneNameTV.setText(zone.getName());

        // A listener is set on each bind, so a recycled row reports the zone it now shows. The
        // handler must be set before any row is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onClickHandler.onClickHandler(zone.getId(), zone.getName());

            }
        });

    }


    class ViewHolder extends RecyclerView.ViewHolder {
        TextView zoneNameTV;


        ViewHolder(View view) {
            super(view);

            zoneNameTV = view.findViewById(R.id.zoneNameTV);

        }
    }

}
