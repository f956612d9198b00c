/*
 * Shows category names in a RecyclerView with one row highlighted as selected and a divider under
 * every row but the last. updateList swaps in a new list and redraws every row, but keeps the
 * selected index unchanged. A tap moves the selection, redraws only the previously and newly
 * selected rows, and then passes the tapped item's id and position to the registered handler.
 */
package com.ellatia.app.ui.fragments.categories;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellatia.app.R;
import com.ellatia.app.models.GeneralItem;

import java.util.ArrayList;
import java.util.List;

// Main Categories Adapter
public class MainCategoriesAdapter extends RecyclerView.Adapter<MainCategoriesAdapter.ViewHolder> {

    List<GeneralItem> mainCategoriesList = new ArrayList<>();
    private Context cnx;
    /**
     * Position of the highlighted row, starting at 0 so the first row shows as selected before any
     * tap.
     */
    int selectedItem = 0;

    private MainCategoriesAdapter.OnClickHandler onClickHandler;

    public MainCategoriesAdapter(Context cnx) {
        this.cnx = cnx;
    }

    /**
     * Keeps a reference to the caller's list rather than copying it, then rebinds all rows.
     */
    public void updateList(List list) {

        this.mainCategoriesList = list;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return mainCategoriesList.size();
    }

    /**
     * Receives the tapped item's id and its row position.
     */
    public interface OnClickHandler {
        void onClickHandler(int id, int position);
    }

    /**
     * Must be set before any row can be tapped, because onClick calls the handler directly.
     */
    public void setOnClickHandler(MainCategoriesAdapter.OnClickHandler handler) {
        this.onClickHandler = handler;
    }




    @Override
    public MainCategoriesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,  int i) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_categories_item_row, parent, false);
        return new MainCategoriesAdapter.ViewHolder(view);

    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.categoryTV.setText(mainCategoriesList.get(position).getName());

        // Only the last row hides its divider: with 3 items, position 2 gives 2 + 1 == 3. Both
        // branches set visibility because a recycled holder keeps whatever the previous row left.
        if ((position + 1) == mainCategoriesList.size()) {
            holder.horizontal_view.setVisibility(View.GONE);
        } else {
            holder.horizontal_view.setVisibility(View.VISIBLE);
        }

        // Each row sets one of the two colors explicitly for the same recycling reason.
        if(selectedItem == position){
            holder.categoryTV.setTextColor(cnx.getResources().getColor(R.color.colorOrange));
        }else{
            holder.categoryTV.setTextColor(cnx.getResources().getColor(R.color.textColor2));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Saving the old index lets just two rows rebind: if row 0 was selected and row 3
                // is tapped, row 0 reverts to textColor2 and row 3 turns orange.
                int oldSelectedItem = selectedItem;
                selectedItem = position;

                notifyItemChanged(oldSelectedItem);
                notifyItemChanged(position);

                onClickHandler.onClickHandler(mainCategoriesList.get(position).getId(), selectedItem);

            }
        });

    }

    /**
     * Looks up the title and divider views once per holder so bind calls reuse them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView categoryTV;
        View horizontal_view;

        ViewHolder(View view) {
            super(view);
            categoryTV = view.findViewById(R.id.categoryTV);
            horizontal_view = view.findViewById(R.id.horizontal_view);
        }
    }

}
