/*
 * Lists the products of one order in a RecyclerView. The activity hands in the response's list
 * through updateList. Each row shows the name, price, market name and an image loaded by Glide,
 * and tapping a row opens ProductDetailsActivity for that product. The list starts empty, so the
 * adapter shows no rows until the first update.
 */
package com.ellatia.app.ui.activities.orderDetails;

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
import com.ellatia.app.models.OrderDetails;
import com.ellatia.app.ui.activities.productDetails.ProductDetailsActivity;
import com.ellatia.app.utilities.Constant;

import java.util.ArrayList;
import java.util.List;

public class OrderProductsAdapter extends RecyclerView.Adapter<OrderProductsAdapter.ViewHolder> {
    /**
     * Starts as an empty list, so getItemCount works before any response arrives.
     */
    List<OrderDetails> productsList = new ArrayList<>();
    private Context cnx;

    public OrderProductsAdapter(Context cnx) {
        this.cnx = cnx;
    }


    /**
     * Keeps the caller's list itself, since plain assignment makes no copy, and then redraws every
     * row. Later addItem calls add to that same list.
     */
    public void updateList(List productsList) {
        this.productsList = productsList;
        notifyDataSetChanged();
    }

    public void addItem(OrderDetails item) {
        this.productsList.add(item);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return productsList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_products_item_row, parent, false);
        return new OrderProductsAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull  ViewHolder holder, int position) {

        holder.productName.setText(""+productsList.get(position).getProductName());
        // The price is printed as it arrives, followed by the currency string, with no decimal
        // formatting.
        holder.productPrice.setText(productsList.get(position).getPrice()+" "+cnx.getResources().getString(R.string.EGP));
        // The image URL below joins Constant.BASE_URL_HTTP with the item's image path. The
        // placeholder shows while the image loads and again on any load error.
        holder.marketName.setText(""+productsList.get(position).getMarketName());

        /*Set Product Img*/
        Glide.with(cnx)
                .load(Constant.BASE_URL_HTTP+productsList.get(position).getImage())
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .priority(Priority.HIGH)
                .centerCrop()
                .placeholder(cnx.getResources().getDrawable(R.drawable.placeholder_img))
                .error(cnx.getResources().getDrawable(R.drawable.placeholder_img))
                .into(holder.productIV);
        /*end Set Product Img*/

        /*Handle Item Click*/
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the product id, name and image path to the product screen, using the
                // position captured when this row was bound.
                Intent intent = new Intent(cnx, ProductDetailsActivity.class);
                intent.putExtra("productId", productsList.get(position).getProduct_Id());
                intent.putExtra("productName", "" + productsList.get(position).getProductName());
                intent.putExtra("productImg", "" + productsList.get(position).getImage());
                cnx.startActivity(intent);
            }
        });
        /*end Handle Item Click*/

        /*Hide horizontal line for last item row*/
        if(position == productsList.size()-1){
            // The divider is hidden only on the last row. The else branch restores it, because a
            // recycled holder may have been the last row before.
            holder.horizontal_view.setVisibility(View.GONE);
        } else {
            holder.horizontal_view.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Looks up the row's views once per holder, so binding does not repeat findViewById calls.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout horizontal_view;
        ImageView productIV;
        TextView productName,productPrice,marketName;

        ViewHolder(View itemView) {
            super(itemView);
            horizontal_view = itemView.findViewById(R.id.horizontal_view);
            productIV = itemView.findViewById(R.id.productIV);
            productName = itemView.findViewById(R.id.productName);
            productPrice = itemView.findViewById(R.id.productPrice);
            marketName = itemView.findViewById(R.id.marketName);


        }
    }
}
