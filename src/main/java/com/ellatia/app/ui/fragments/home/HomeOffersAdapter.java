/*
 * Shows offer banners in a RecyclerView and opens the product list for an offer when one is
 * tapped. The offer list starts empty and is swapped wholesale by updateList, which triggers a
 * full rebind. Each bind loads the offer image from Constant.BASE_URL_HTTP plus the item's image
 * path through Glide. It also sets a click listener that starts ProductsWithoutFilterActivity with
 * the offer's id, name and image path, tagged with product type "Offer".
 */
package com.ellatia.app.ui.fragments.home;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ellatia.app.R;
import com.ellatia.app.models.GeneralItem;
import com.ellatia.app.ui.activities.productsWithoutFilter.ProductsWithoutFilterActivity;
import com.ellatia.app.utilities.Constant;

import java.util.ArrayList;
import java.util.List;

public class HomeOffersAdapter extends RecyclerView.Adapter<HomeOffersAdapter.ViewHolder> {
    /**
     * Used for Glide, for resources and to start the offer activity, so it must outlive the
     * adapter's rows.
     */
    private Context cnx;
    /**
     * Starts empty, so getItemCount returns 0 until updateList is called.
     */
    List<GeneralItem> homeOffersList = new ArrayList<>();

    public HomeOffersAdapter(Context cnx) {
        this.cnx = cnx;
    }

    /**
     * Takes a raw List and keeps the caller's reference rather than a copy, then asks every
     * visible row to rebind.
     */
    public void updateList(List homeOffersItems) {
        this.homeOffersList = homeOffersItems;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return homeOffersList.size();
    }

    @NonNull
    @Override
    public HomeOffersAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_offers_item_list, parent, false);
        return new HomeOffersAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final HomeOffersAdapter.ViewHolder holder, final int position) {
        // DATA keeps the downloaded source bytes on disk. The same placeholder is shown while
        // loading and when the load fails.
        Glide.with(cnx).load(Constant.BASE_URL_HTTP + homeOffersList.get(position).getImage())
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .priority(Priority.HIGH)
                .centerCrop()
                .placeholder(cnx.getResources().getDrawable(R.drawable.placeholder_img))
                .error(cnx.getResources().getDrawable(R.drawable.placeholder_img))
                .into(holder.offerIV);
        // Set again on every bind, so a recycled view drops the listener of its previous row. The
        // position is the one captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(cnx, ProductsWithoutFilterActivity.class);
                intent.putExtra("productsType", "Offer");
                intent.putExtra("offerID", homeOffersList.get(position).getId());
                intent.putExtra("offerName", homeOffersList.get(position).getName());
                intent.putExtra("offerImage", homeOffersList.get(position).getImage());
                cnx.startActivity(intent);
            }
        });
    }

    /**
     * Looks up the image view once per inflated row, so binds skip findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView offerIV;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            offerIV = itemView.findViewById(R.id.offerIV);
        }
    }
}
