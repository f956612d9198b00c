/*
 * Shows subcategories as tiles with an image and a name, and tapping one opens
 * SubCategoriesProductsByCategoryIDActivity. updateList stores the new list together with the
 * parent category id, so each tap can send that shared id along with the tapped subcategory's id
 * and position. Each image is fetched by Glide from Constant.BASE_URL_HTTP plus the item's image
 * path, and one placeholder drawable shows both while loading and when loading fails.
 */
package com.ellatia.app.ui.fragments.categories;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ellatia.app.R;
import com.ellatia.app.models.SubCategoryDetails;
import com.ellatia.app.ui.activities.subCategoriesProductsByCategoryID.SubCategoriesProductsByCategoryIDActivity;
import com.ellatia.app.utilities.Constant;

import java.util.ArrayList;
import java.util.List;

// Sub Categories Adapter
public class SubCategoriesAdapter extends RecyclerView.Adapter<SubCategoriesAdapter.ViewHolder> {

    List<SubCategoryDetails> subCategoriesList = new ArrayList<>();
    private Context cnx;
    /**
     * Parent category id shared by all rows; only updateList sets it, so it is 0 until the first
     * call.
     */
    int categoryId;


    public SubCategoriesAdapter(Context cnx) {
        this.cnx = cnx;
    }

    /**
     * Uses the given list directly, not a copy, and redraws every row.
     */
    public void updateList(List list, int catId) {
        this.subCategoriesList = list;
        this.categoryId = catId;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return subCategoriesList.size();
    }

    @Override
    public SubCategoriesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_categories_item_row, parent, false);
        return new SubCategoriesAdapter.ViewHolder(view);

    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.categoryTV.setText(subCategoriesList.get(position).getName());

        // Keeps both memory caching and disk caching of the source bytes, so a scrolled-back tile
        // can reload without a new download. Using the same drawable for placeholder and error
        // makes a failed load look the same as a pending one.
        Glide.with(cnx)
                .load(Constant.BASE_URL_HTTP + subCategoriesList.get(position).getImage())
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.DATA) // cache the original source data on disk
                .priority(Priority.HIGH)   // Bind image as fast as possible
                .centerCrop()
                .placeholder(cnx.getResources().getDrawable(R.drawable.placeholder_img))
                .error(cnx.getResources().getDrawable(R.drawable.placeholder_img))
                .into(holder.categoryIV);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The extra keys and the "subCategory" type value are strings the target activity
                // must read back under these exact names.
                Intent intent = new Intent(cnx, SubCategoriesProductsByCategoryIDActivity.class);
                intent.putExtra("productsType", "subCategory");
                intent.putExtra("categoryID", categoryId);
                intent.putExtra("subCategoryID", subCategoriesList.get(position).getId());
                // The row position lets the target screen know which subcategory was chosen from
                // this list.
                intent.putExtra("selectedItemPosition", position);
                cnx.startActivity(intent);

            }
        });
    }

    /**
     * Holds the image and name views looked up once per inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView categoryIV;
        TextView categoryTV;

        ViewHolder(View view) {
            super(view);
            categoryIV = view.findViewById(R.id.categoryIV);
            categoryTV = view.findViewById(R.id.categoryTV);
        }
    }

}
