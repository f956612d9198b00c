/*
 * Shows sub-categories as a horizontal row of cards and keeps track of which one is selected.
 * updateList supplies the list and the id to highlight, and binding paints the card with that id
 * orange and every other card in the dark primary color. A tap moves the selection, redraws the
 * old and new rows and passes the tapped id to the OnClickHandler, which must be set before any
 * row can be tapped.
 */
package com.ellatia.app.ui.activities.subCategoriesProductsByCategoryID;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ellatia.app.R;
import com.ellatia.app.models.SubCategoryDetails;

import java.util.ArrayList;
import java.util.List;

public class HorizontalSubCategoriesAdapter extends RecyclerView.Adapter<HorizontalSubCategoriesAdapter.ViewHolder> {
    List<SubCategoryDetails> SubCategoriesList = new ArrayList<>();
    /**
     * selectedId is the sub-category id to highlight; selectedItem is the adapter position of the
     * highlighted row and stays -1 until a bound row matches selectedId.
     */
    int selectedId,selectedItem=-1;
    private OnClickHandler onClickHandler;
    private Context cnx;


    public HorizontalSubCategoriesAdapter(Context cnx) {
        this.cnx = cnx;

    }

    /**
     * Takes the caller's list reference as the new data and redraws every row, so the highlight is
     * recomputed against the new selectedId.
     */
    public void updateList(List List, int selectedId) {
        this.selectedId = selectedId;
        SubCategoriesList = List;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return SubCategoriesList.size();
    }

    public void setOnClickHandler(OnClickHandler onClickHandler) {
        this.onClickHandler = onClickHandler;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.horizontal_categories_item_row, viewGroup, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.categoryTV.setText(SubCategoriesList.get(position).getName());

        // Selection is matched by id, not position. For example, with selectedId 7 and id 7 at
        // position 2, row 2 turns orange and selectedItem becomes 2.
        if (selectedId == SubCategoriesList.get(position).getId()) {
            holder.categoryTV.setTextColor(cnx.getResources().getColor(R.color.colorWhite));
            holder.cardView.setCardBackgroundColor(cnx.getResources().getColor(R.color.colorOrange));
            selectedItem = position;
        } else {
            holder.categoryTV.setTextColor(cnx.getResources().getColor(R.color.colorWhite));
            holder.cardView.setCardBackgroundColor(cnx.getResources().getColor(R.color.colorPrimaryDark));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, if row 2 is highlighted and row 4 is tapped, previousItem is 2 and
                // selectedItem becomes 4. Both rows are rebound, so row 2 goes back to the dark
                // color and row 4 turns orange because selectedId now matches it.
                int previousItem = selectedItem;
                selectedItem = position;
                selectedId = SubCategoriesList.get(position).getId();

                notifyItemChanged(previousItem);
                notifyItemChanged(position);
                // position is the value captured when this row was bound, so the id sent is the
                // one for the row shown at bind time.
                onClickHandler.onClickHandler(SubCategoriesList.get(position).getId());
            }
        });

    }


    class ViewHolder extends RecyclerView.ViewHolder {
        TextView categoryTV;
        CardView cardView;

        ViewHolder(final View view) {
            super(view);
            categoryTV = view.findViewById(R.id.categoryTV);
            cardView = view.findViewById(R.id.cardView);
        }
    }

    /**
     * Receives the id of the tapped sub-category.
     */
    public interface OnClickHandler {
        void onClickHandler(int id);

    }
}
