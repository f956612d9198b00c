/*
 * Shows brands as a horizontal row of cards, painting the card whose brand id equals selectedId in
 * one background and the rest in another, with white text in both. updateList sets the data and
 * the selected id together. A tap moves the highlight by refreshing the old and new positions,
 * then reports the tapped brand id to the handler given to setOnClickHandler.
 */
package com.ellatia.app.ui.activities.brandProducts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ellatia.app.R;
import com.ellatia.app.models.GeneralItem;

import java.util.ArrayList;
import java.util.List;

public class HorizontalBrandsAdapter extends RecyclerView.Adapter<HorizontalBrandsAdapter.ViewHolder> {

    List<GeneralItem> brandsList = new ArrayList<>();
    private Context cnx;
    private OnClickHandler onClickHandler;
    /**
     * Stays -1 until a bound row matches selectedId.
     */
    int selectedItem = -1;
    /**
     * The highlight follows this id rather than a position, so it stays on the same brand when the
     * list is replaced.
     */
    int selectedId;


    public HorizontalBrandsAdapter(Context cnx) {
        this.cnx = cnx;
    }

/**
 * Keeps the given list reference and redraws every row.
 */
public void updateList(List<GeneralItem> list,int selectedId) {
        this.selectedId=selectedId;
        this.brandsList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return brandsList.size();
    }


    public interface OnClickHandler {
        public void onClickHandler(int id);
    }

    public void setOnClickHandler(OnClickHandler onClickHandler) {
        this.onClickHandler = onClickHandler;
    }


    @Override
    public HorizontalBrandsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.horizontal_categories_item_row, parent, false);
        return new HorizontalBrandsAdapter.ViewHolder(view);

    }


    @Override
    public void onBindViewHolder(HorizontalBrandsAdapter.ViewHolder holder, int position) {

        holder.categoryTV.setText(brandsList.get(position).getName());
        if(selectedId==brandsList.get(position).getId())
        {
            holder.categoryTV.setTextColor(cnx.getResources().getColor(R.color.colorWhite));
            holder.cardView.setCardBackgroundColor(cnx.getResources().getColor(R.color.colorOrange));

            // Recorded so a later tap knows which row to repaint as unselected.
            selectedItem=position;
        }
        else {
            holder.categoryTV.setTextColor(cnx.getResources().getColor(R.color.colorWhite));
            holder.cardView.setCardBackgroundColor(cnx.getResources().getColor(R.color.colorPrimaryDark));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectedId is updated before the refreshes so rebinding paints the old row
                // plainly and the new one highlighted. Example: selectedItem 1 and a tap on row 4
                // redraw rows 1 and 4.
                int oldSelectedItem = selectedItem;
                selectedItem = position;
                selectedId= brandsList.get(position).getId();
                notifyItemChanged(oldSelectedItem);
                notifyItemChanged(position);

                // Called without a null check, so setOnClickHandler must be called before any tap.
                onClickHandler.onClickHandler(brandsList.get(position).getId());


            }
        });
    }


    /**
     * Looks up the card and its label once per inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView categoryTV;
        CardView cardView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            categoryTV = itemView.findViewById(R.id.categoryTV);
            cardView = itemView.findViewById(R.id.cardView);

        }
    }

}
