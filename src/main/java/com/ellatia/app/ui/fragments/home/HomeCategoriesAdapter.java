/*
 * Shows image-and-name tiles for either categories or brands from a single adapter, where the flag
 * passed to updateList decides what a tap opens. With flag 1 a tap opens CategoryProductsActivity
 * with the item's id and position, and with flag 2 it opens BrandsProductsActivity with the id,
 * position and name. Any other flag value leaves taps doing nothing. Images load through Glide
 * from Constant.BASE_URL_HTTP plus each item's image path, with a placeholder shown while loading
 * and on error.
 */
package com.ellatia.app.ui.fragments.home;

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
import com.ellatia.app.models.GeneralItem;
import com.ellatia.app.ui.activities.brandProducts.BrandsProductsActivity;
import com.ellatia.app.ui.activities.categoryProducts.CategoryProductsActivity;
import com.ellatia.app.utilities.Constant;

import java.util.ArrayList;
import java.util.List;

public class HomeCategoriesAdapter extends RecyclerView.Adapter<HomeCategoriesAdapter.ViewHolder>{

    List<GeneralItem> generalItemList = new ArrayList<>();
    private Context cnx;
    /**
     * Defaults to 1, so before updateList runs, taps treat items as categories. The flag is read
     * only inside onClick, so changing it also changes where already-bound rows lead.
     */
    int flag = 1;

    public HomeCategoriesAdapter(Context cnx) {
        this.cnx = cnx;
    }

    /**
     * Stores the flag and keeps a reference to the caller's list without copying, then redraws
     * every row.
     */
    public void updateList(List list, int flag) {
        this.flag = flag;
        this.generalItemList = list;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return generalItemList.size();
    }

    @Override
    public HomeCategoriesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_categories_item_list, parent, false);
        return new HomeCategoriesAdapter.ViewHolder(view);

    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Each bind sets the name and starts a new image request, replacing whatever the recycled
        // holder showed.
        holder.categoryTV.setText(generalItemList.get(position).getName());

        // Asks Glide for the image at the ImageView's width and height as measured at this bind,
        // keeps memory and disk caching of the source, and center-crops it to fill the tile.
        Glide.with(cnx)
                .load(Constant.BASE_URL_HTTP + generalItemList.get(position).getImage())
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.DATA) // cache the original source data on disk
                .override(holder.categoryIV.getWidth(), holder.categoryIV.getHeight())
                .priority(Priority.HIGH)   // Bind image as fast as possible
                .centerCrop()
                .placeholder(cnx.getResources().getDrawable(R.drawable.placeholder_img))
                .error(cnx.getResources().getDrawable(R.drawable.placeholder_img))
                .into(holder.categoryIV);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // For example, after updateList(list, 2) a tap on row 4 opens the brand screen
                // with that item's id, position 4 and its name as the title text source.
                if(flag == 1) {
                    Intent intent = new Intent(cnx, CategoryProductsActivity.class);
                    intent.putExtra("productsType", "category");
                    intent.putExtra("categoryID", generalItemList.get(position).getId());
                    intent.putExtra("selectedItemPosition", position);
                    cnx.startActivity(intent);
                }else if(flag == 2){
                    // The brand branch also passes the item's name, which the category branch does
                    // not send.
                    Intent intent = new Intent(cnx, BrandsProductsActivity.class);
                    intent.putExtra("brandID", generalItemList.get(position).getId());
                    intent.putExtra("selectedItemPosition", position);
                    intent.putExtra("brandName", generalItemList.get(position).getName());
                    cnx.startActivity(intent);
                }
            }
        });

    }

    /**
     * Holds the image and name views found once when the row layout is inflated.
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
