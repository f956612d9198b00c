/*
 * Shows a horizontal row of category chips and highlights the one whose id equals selectedId with
 * an orange card, while the others get the primary dark card. updateList swaps in a new list and
 * selected id, then redraws every row. A tap moves the highlight to the tapped row, redraws only
 * the old and new rows, and passes the tapped id to the OnClickHandler. selectedItem is not set
 * from outside; it is learned while rows are bound.
 */
package com.ellatia.app.ui.fragments.offers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ellatia.app.R;
import com.ellatia.app.models.CategoriesItem;

import java.util.ArrayList;
import java.util.List;

public class HorizontalCategoriesAdapter extends RecyclerView.Adapter<HorizontalCategoriesAdapter.ViewHolder> {

    List<CategoriesItem> subCategoriesList = new ArrayList<>();
    private Context cnx;
    /**
     * Position of the highlighted row, or -1 until a row matching selectedId is bound or a row is
     * tapped.
     */
    int selectedItem = -1;
    /**
     * Compared with each item's getId() during binding; it stays 0 until updateList or a tap sets
     * it.
     */
    int selectedId;

    private OnClickHandler onClickHandler;

    public HorizontalCategoriesAdapter(Context cnx) {
        this.cnx = cnx;
    }

    /**
     * The list reference is kept as passed, so it must not be null, because getItemCount calls
     * size on it.
     */
    public void updateList(List subCategoriesList, int selectedId) {
        this.selectedId = selectedId;
        this.subCategoriesList = subCategoriesList;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return subCategoriesList.size();
    }

    public void setOnClickHandler(OnClickHandler onClickHandler) {
        this.onClickHandler = onClickHandler;
    }

    @NonNull
    @Override
    public HorizontalCategoriesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.horizontal_categories_item_row, parent, false);
        return new HorizontalCategoriesAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        holder.categoryTV.setText(subCategoriesList.get(position).getName());
        // Matching by id rather than position keeps the highlight on the right category after the
        // list changes. It also records selectedItem so a later tap knows which row to clear. Text
        // is white in both branches; only the card colour differs.
        if (selectedId == subCategoriesList.get(position).getId()){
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
                // The old position is kept so both rows get rebound. For example, moving from row
                // 2 to row 5 calls notifyItemChanged(2) and then notifyItemChanged(5), and row 2
                // no longer matches selectedId when it is rebound.
                int tempSelection = selectedItem;
                selectedItem = position;
                selectedId = subCategoriesList.get(position).getId();
                notifyItemChanged(tempSelection);
                notifyItemChanged(position);
                // setOnClickHandler must be called before the first tap.
                onClickHandler.onClickHandler(subCategoriesList.get(position).getId());
            }
        });

    }

    public interface OnClickHandler{
        void onClickHandler(int subCategoryId);
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        TextView categoryTV;
        CardView cardView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);

            categoryTV = itemView.findViewById(R.id.categoryTV);
            cardView = itemView.findViewById(R.id.cardView);
        }
    }
}
