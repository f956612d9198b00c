/*
 * Lists zones in a RecyclerView, one name per row, and reports a tapped zone's id and name to the
 * OnClickHandler given to setOnClickHandler. Rows are bound from zonesList, which updateList
 * replaces and addItem grows, each followed by a full refresh.
 */
package com.ellatia.app.ui.activities.register;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellatia.app.R;
import com.ellatia.app.models.GeneralItem;

import java.util.ArrayList;
import java.util.List;

public class ZonesAdapter extends RecyclerView.Adapter<ZonesAdapter.ViewHolder> {


    private Context cnx;
    List<GeneralItem> zonesList = new ArrayList<>();
    private OnClickHandler onClickHandler;

    public ZonesAdapter(Context cnx) {
        this.cnx = cnx;
    }


    /**
     * Keeps the given list itself, not a copy, so later addItem calls add to the caller's list.
     */
    public void updateList(List items) {
        this.zonesList = items;
        this.notifyDataSetChanged();
    }

    public void addItem(GeneralItem model) {
        zonesList.add(model);
        notifyDataSetChanged();
    }

    public void setOnClickHandler(OnClickHandler handler) {
        onClickHandler = handler;
    }

    @Override
    public int getItemCount() {
        return zonesList.size();
    }

    public interface OnClickHandler {
        void onClickHandler(int id, String name);
    }


    @Override
    public ZonesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.zones_item_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ZonesAdapter.ViewHolder holder, final int position) {
        final GeneralItem zone = zonesList.get(position);
        holder.zoneNameTV.setText(zone.getName());
        // Hides the divider under the last row: with three zones, only position 2 hides it. The
        // else branch is needed because a recycled holder may still have a hidden line.
        if (position == zonesList.size() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }

        // A new listener is set on each bind and captures this row's zone, so a recycled view
        // reports the item it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickHandler.onClickHandler(zone.getId(), zone.getName());
            }
        });

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView zoneNameTV;
        LinearLayout line;

        ViewHolder(View itemView) {
            super(itemView);
            zoneNameTV = itemView.findViewById(R.id.zoneNameTV);
            line = itemView.findViewById(R.id.line);
        }
    }
}
