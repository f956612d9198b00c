/*
 * Binds favorite products to list rows that show the name, market name, price and image. The
 * activity supplies data through updateList, removes rows through deleteItem, and receives
 * favorite-button taps through OnClickHandler. Tapping elsewhere on a row opens
 * ProductDetailsActivity for that product.
 */
package com.ellatia.app.ui.activities.favorites;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ellatia.app.R;
import com.ellatia.app.models.Product;
import com.ellatia.app.ui.activities.productDetails.ProductDetailsActivity;
import com.ellatia.app.utilities.Constant;

import java.util.ArrayList;
import java.util.List;

public class FavoritesAdapter extends RecyclerView.Adapter<FavoritesAdapter.ViewHolder> {

    private Context cnx;
    /**
     * Starts empty, so getItemCount returns 0 before the first updateList.
     */
    List<Product> productList = new ArrayList<>();
    private OnClickHandler onClickHandler;


    public FavoritesAdapter(Context cnx) {
        this.cnx = cnx;
    }

    /**
     * Keeps the given list itself, so deleteItem later removes from that same list. The parameter
     * is a raw List, and its elements are read as Product when rows bind.
     */
    public void updateList(List productList) {
        this.productList = productList;
        this.notifyDataSetChanged();
    }

    /**
     * notifyItemRangeChanged rebinds the rows from position onward. This is needed because each
     * row's click listeners capture the position it was bound at. Example: removing position 1 of
     * 4 items moves the old row 2 to position 1, and without the rebind its button would still
     * report 2.
     */
    public void deleteItem(int position){
        productList.remove(position);
        this.notifyItemRemoved(position);
        this.notifyItemRangeChanged(position, productList.size());
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    /**
     * Must be called before any favorite button is tapped, since the click calls the handler
     * without a null check.
     */
    public void setOnClickHandler(OnClickHandler onClickHandler) {
        this.onClickHandler = onClickHandler;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem = layoutInflater.inflate(R.layout.favorites_item_list, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.productTV.setText(productList.get(position).getName());
        // The market name and price are filled in only when low-price data exists, and cleared
        // otherwise so a reused row keeps none of the product it showed before.
        if (productList.get(position).getLowPriceData() != null) {
            holder.marketNameTV.setText(productList.get(position).getLowPriceData().getMarketName());
            // The price is followed by the EGP string resource, so a price of 25 shows as 25 with
            // that text appended.
            holder.priceTV.setText(productList.get(position).getLowPriceData().getPrice() + cnx.getResources().getString(R.string.EGP));
        } else {
            holder.marketNameTV.setText("");
            holder.priceTV.setText("");
        }
        // Load product image
        Glide.with(cnx)
                .load(Constant.BASE_URL_HTTP + productList.get(position).getImage())
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .priority(Priority.HIGH)
                .centerCrop()
                .placeholder(cnx.getResources().getDrawable(R.drawable.placeholder_img))
                .error(cnx.getResources().getDrawable(R.drawable.placeholder_img))
                .into(holder.productIV);

        // remove product from favorites
        holder.favoriteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Reports the product id and the position this row was bound at, which the activity
               // uses for the later deleteItem call.
               onClickHandler.onClickHandler(productList.get(position).getId(), position);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent productDetailsIntent = new Intent(cnx, ProductDetailsActivity.class);
                productDetailsIntent.putExtra("productId", productList.get(position).getId());
                // Concatenating with "" turns the values into Strings, so a null becomes the text
                // "null".
                productDetailsIntent.putExtra("productName", "" + productList.get(position).getName());
                productDetailsIntent.putExtra("productImg", "" + productList.get(position).getImage());
                cnx.startActivity(productDetailsIntent);

            }
        });

    }

    /**
     * Looks up each row's views once when the row is inflated, so binding does not search the view
     * tree again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView productIV, heartIcon;
        TextView productTV, marketNameTV, priceTV;
        LinearLayout favoriteBtn;

        ViewHolder(View itemView) {
            super(itemView);
            productIV = itemView.findViewById(R.id.productIV);
            productTV = itemView.findViewById(R.id.productTV);
            marketNameTV = itemView.findViewById(R.id.marketNameTV);
            priceTV = itemView.findViewById(R.id.priceTV);
            favoriteBtn = itemView.findViewById(R.id.favoriteBtn);
            heartIcon = itemView.findViewById(R.id.heartIcon);
        }
    }

    /**
     * Implemented by the activity to start a delete for productId and to remember position.
     */
    public interface OnClickHandler {
        void onClickHandler(int productId, int position);
    }
}
