/*
 * Shows one row per market offer for a single product and lets the user put that product, from
 * that market, into the cart. updateList supplies the offers together with the product's id, name
 * and image, which every row shares, so rows differ only in market name and price. The add-to-cart
 * button looks up a key built from user, product and market ids in the Session cart. When the key
 * is absent, it adds a new CartItem with quantity 1 and then calls the registered OnClickHandler.
 */
package com.ellatia.app.ui.activities.productDetails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ellatia.app.R;
import com.ellatia.app.data.local.Session;
import com.ellatia.app.models.CartItem;
import com.ellatia.app.models.Price;
import com.ellatia.app.utilities.Constant;

import java.util.ArrayList;
import java.util.List;

public class ProductOffersAdapter extends RecyclerView.Adapter<ProductOffersAdapter.ViewHolder> {
    /**
     * updateList replaces this with the caller's list rather than a copy, and rows read their
     * positions straight from it.
     */
    List<Price> offersList = new ArrayList<>();
    private Context cnx;
    private OnClickHandler onClickHandler;
    String ProductName, productImg;
    int ProductId;

    /**
     * Called only after a new cart item is added, not when the offer was already in the cart.
     */
    public interface OnClickHandler {
        void onClickHandler();
    }

    public ProductOffersAdapter(Context cnx) {
        this.cnx = cnx;
    }

    /**
     * Stores the list reference and the shared product fields, then redraws every row.
     * setOnClickHandler must also have been called before a user adds a new offer, because the
     * handler is invoked without a null check.
     */
    public void updateList(List newList, int productId, String productName, String productImg) {
        this.offersList = newList;
        this.ProductName = productName;
        this.productImg = productImg;
        this.ProductId = productId;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return offersList.size();
    }

    public void setOnClickHandler(OnClickHandler onClickHandler) {
        this.onClickHandler = onClickHandler;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.offers_inside_products_item_list, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.productNameTV.setText(ProductName);
        holder.marketNameTV.setText(" " + offersList.get(position).getMarketName());
        // The price text is the offer's price, a space and the EGP string resource, e.g. a price
        // of 25.5 gives "25.5 " followed by that string.
        String price = offersList.get(position).getPrice() + " " + cnx.getResources().getString(R.string.EGP);
        holder.priceTV.setText(price);

        // Every row loads the same product image, with the memory cache kept and the source data
        // cached on disk; the placeholder shows while loading and on error.
        Glide.with(cnx).load(Constant.BASE_URL_HTTP + productImg)
                .skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.DATA)
                .priority(Priority.HIGH)
                .centerCrop()
                .placeholder(cnx.getResources().getDrawable(R.drawable.placeholder_img))
                .error(cnx.getResources().getDrawable(R.drawable.placeholder_img))
                .into(holder.productIV);

        holder.addToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cart key joins user id, product id and market id with underscores, e.g. user
                // 7, product 42 and market 3 give 7_42_3, so the same product from another market
                // is a separate item.
                String cartItemID = Session.getInstance().getCurrentUserData().getUserId()
                        + "_" + ProductId + "_" + offersList.get(position).getMarket_Id();
                // An existing key only shows the toast: the quantity isn't raised and the handler
                // isn't called.
                if (Session.getInstance().isCartItem(cartItemID)) {
                    Toast.makeText(cnx, cnx.getString(R.string.addedToTheCart), Toast.LENGTH_SHORT).show();
                } else {
                    CartItem cartItem = new CartItem();
                    cartItem.setUserId(Session.getInstance().getCurrentUserData().getUserId());
                    cartItem.setCartItemId(cartItemID);
                    cartItem.setProductId(ProductId);
                    cartItem.setProductName(ProductName);
                    // New items always start at quantity 1 and copy the offer's market and price
                    // at the moment of the click.
                    cartItem.setProductQuantity(1);
                    cartItem.setMarketId(offersList.get(position).getMarket_Id());
                    cartItem.setMarketName(offersList.get(position).getMarketName());
                    cartItem.setProductPrice(offersList.get(position).getPrice());
                    cartItem.setProductImage(productImg);
                    Session.getInstance().add_cart_item(cartItem);
                    Toast.makeText(cnx, cnx.getString(R.string.addedToTheCart), Toast.LENGTH_SHORT).show();
                    onClickHandler.onClickHandler();
                }
            }
        });

        // Tapping the row itself does nothing; only the add-to-cart view reacts.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView marketNameTV, productNameTV;
        TextView priceTV;
        ImageView productIV;
        LinearLayout addToCart;

        ViewHolder(View itemView) {
            super(itemView);
            productIV = itemView.findViewById(R.id.productIV);
            productNameTV = itemView.findViewById(R.id.productNameTV);
            marketNameTV = itemView.findViewById(R.id.marketNameTV);
            priceTV = itemView.findViewById(R.id.priceTV);
            addToCart = itemView.findViewById(R.id.addToCart);
        }
    }
}
