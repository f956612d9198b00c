/*
 * Shows cart items with name, price, quantity, market and image, and lets the user open a product,
 * change its quantity or delete it. Each change goes to Session first. The adapter then calls the
 * owner's handler and, when MainActivity.inMainActivity is set, refreshes the count badge on the
 * fourth bottom-navigation item from Session's cart count. The owner can mark two positions. One
 * is marked not available and stays marked until a delete clears it. The other is marked out of
 * stock, shows once, and is cleared as that row is bound. The handler must be set before any
 * button is tapped.
 */
package com.ellatia.app.ui.fragments.cart;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ellatia.app.R;
import com.ellatia.app.data.local.Session;
import com.ellatia.app.models.CartItem;
import com.ellatia.app.ui.activities.main.MainActivity;
import com.ellatia.app.ui.activities.productDetails.ProductDetailsActivity;
import com.ellatia.app.utilities.Constant;

import java.util.ArrayList;
import java.util.List;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.ViewHolder> {

    List<CartItem> cartItemList = new ArrayList<>();
    private Context cnx;
    private OnClickHandler onClickHandler;
    Boolean isMainActivity;
    /**
     * Marked positions, where -1 means no row is marked.
     */
    int count, unavailableItemPosition = -1, outOfStockItemPosition = -1;

    public CartAdapter(Context cnx, boolean isMainActivity) {
        this.cnx = cnx;
        this.isMainActivity = isMainActivity;
    }

    public void updateList(List<CartItem> cartItemList) {
        // Holds the caller's list rather than a copy, and rebinds every row.
        this.cartItemList = cartItemList;
        notifyDataSetChanged();
    }

    /**
     * Only one row can carry this mark at a time; here only the newly marked row is redrawn.
     */
    public void markItemAsNotAvailable(int pos) {
        unavailableItemPosition = pos;
        notifyItemChanged(pos);

    }

    /**
     * The mark lasts for one bind of that row: onBindViewHolder shows the notice and resets the
     * position to -1.
     */
    public void markItemAsOutOfStock(int pos) {
        outOfStockItemPosition = pos;
        notifyItemChanged(pos);

    }

    public interface OnClickHandler {
        void onClickHandler();

    }

    @Override
    public int getItemCount() {
        return cartItemList.size();
    }

    public void setOnClickHandler(CartAdapter.OnClickHandler onClickHandler) {
        this.onClickHandler = onClickHandler;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_item_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CartItem cartItem = cartItemList.get(position);
        // Visibility is set on both branches because a recycled holder may still show the notice
        // from another row.
        if (position == unavailableItemPosition)
            holder.productNotAvailableTV.setVisibility(View.VISIBLE);
        else
            holder.productNotAvailableTV.setVisibility(View.GONE);

        if (position == outOfStockItemPosition) {
            holder.outOfStockTV.setVisibility(View.VISIBLE);

            // A stored quantity of 1 shows the out-of-stock text. A larger quantity, such as 3,
            // shows the text saying that quantity is not available.
            if (cartItem.getProductQuantity() == 1)
                holder.outOfStockTV.setText(cnx.getResources().getString(R.string.outofStock));
            else
                holder.outOfStockTV.setText(cnx.getResources().getString(R.string.QuantityNotAvailable));

            // Cleared at once, so the next rebind of this row hides the notice, for example after
            // a quantity change.
            outOfStockItemPosition = -1;
        } else
            holder.outOfStockTV.setVisibility(View.GONE);

        holder.productNameTV.setText(cartItem.getProductName());
        // The price is followed by the currency label from resources.
        holder.productPriceTV.setText(cartItem.getProductPrice() + " " + cnx.getResources().getString(R.string.EGP));
        holder.quantityTV.setText(cartItem.getProductQuantity() + "");
        holder.marketNameTV.setText(cartItem.getMarketName() + "");

        // The image path is appended to the base URL. The placeholder shows while loading and also
        // if loading fails.
        Glide.with(cnx).load(Constant.BASE_URL_HTTP + cartItem.getProductImage()).skipMemoryCache(false).
                diskCacheStrategy(DiskCacheStrategy.DATA).priority(Priority.HIGH).
                centerCrop().placeholder(cnx.getResources().getDrawable(R.drawable.placeholder_img)).
                error(cnx.getResources().getDrawable(R.drawable.placeholder_img)).
                into(holder.productIV);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the product page with its id, name and image path; the name and image are
                // passed as strings built by concatenation.
                Intent intent = new Intent(cnx, ProductDetailsActivity.class);
                intent.putExtra("productId", cartItem.getProductId());
                intent.putExtra("productName", "" + cartItem.getProductName());
                intent.putExtra("productImg", "" + cartItem.getProductImage());
                cnx.startActivity(intent);
            }
        });

        holder.increaseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new count is read back from the shown text and written straight to the
                // label. Session is then asked to raise the stored quantity by one.
                int quantity = Integer.parseInt(holder.quantityTV.getText().toString());
                quantity += 1;
                holder.quantityTV.setText(quantity + "");

                Session.getInstance().increase_cart_item_quantity(cartItem.getCartItemId());
                onClickHandler.onClickHandler();

                // The context is cast and its bottom navigation looked up only inside
                // MainActivity; elsewhere no badge is touched.
                if(MainActivity.inMainActivity) {
                    BottomNavigationView navView = ((AppCompatActivity)cnx).findViewById(R.id.nav_view);


                    // The badge on the fourth menu item shows Session's cart count and is hidden
                    // when that count is 0.
                    BadgeDrawable badge = navView.getOrCreateBadge(navView.getMenu().getItem(3).getItemId());
                    badge.setNumber(Session.getInstance().getCartItemsCount());
                    badge.setBadgeGravity(BadgeDrawable.TOP_END);
                    if (Session.getInstance().getCartItemsCount() > 0)
                        badge.setVisible(true);
                    else
                        badge.setVisible(false);
                }
                notifyDataSetChanged();
            }
        });


        holder.decreaseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int quantity = Integer.parseInt(holder.quantityTV.getText().toString());
                // At quantity 1 nothing changes except the redraw below: no Session call and no
                // handler call. Deleting is the way to remove the item.
                if (quantity != 1) {
                    quantity -= 1;
                    holder.quantityTV.setText(quantity + "");

                    Session.getInstance().decrease_cart_item_quantity(cartItem.getCartItemId());

                    if(MainActivity.inMainActivity) {
                        BottomNavigationView navView =  ((AppCompatActivity)cnx).findViewById(R.id.nav_view);


                        BadgeDrawable badge = navView.getOrCreateBadge(navView.getMenu().getItem(3).getItemId());
                        badge.setNumber(Session.getInstance().getCartItemsCount());
                        badge.setBadgeGravity(BadgeDrawable.TOP_END);
                        if (Session.getInstance().getCartItemsCount() > 0)
                            badge.setVisible(true);
                        else
                            badge.setVisible(false);
                    }
                    onClickHandler.onClickHandler();


                }
                // Rebinds every row, whether or not the quantity changed.
                notifyDataSetChanged();
            }
        });

        holder.deleteProductBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The item leaves Session's cart. The rows from the removed position to the end of
                // the list are then told to rebind.
                Session.getInstance().delete_cart_item(cartItem.getCartItemId());

                notifyItemRemoved(position);
                notifyItemRangeChanged(position, cartItemList.size());

                unavailableItemPosition = -1;//so the unavailable mark does not stay on a previous position
                onClickHandler.onClickHandler();
                if(MainActivity.inMainActivity) {
                    BottomNavigationView navView = ((AppCompatActivity)cnx).findViewById(R.id.nav_view);


                    BadgeDrawable badge = navView.getOrCreateBadge(navView.getMenu().getItem(3).getItemId());
                    badge.setNumber(Session.getInstance().getCartItemsCount());
                    badge.setBadgeGravity(BadgeDrawable.TOP_END);
                    if (Session.getInstance().getCartItemsCount() > 0)
                        badge.setVisible(true);
                    else
                        badge.setVisible(false);
                }
            }
        });


    }


    class ViewHolder extends RecyclerView.ViewHolder {
        TextView productNameTV, productPriceTV, quantityTV, marketNameTV, productNotAvailableTV, outOfStockTV;
        ImageView productIV, deleteProductBtn, increaseBtn, decreaseBtn;

        ViewHolder(View view) {
            super(view);
            productNotAvailableTV = view.findViewById(R.id.productNotAvailableTV);
            productNameTV = view.findViewById(R.id.productNameTV);
            productPriceTV = view.findViewById(R.id.productPriceTV);
            marketNameTV = view.findViewById(R.id.marketNameTV);
            productIV = view.findViewById(R.id.productIV);
            deleteProductBtn = view.findViewById(R.id.deleteProductBtn);
            quantityTV = view.findViewById(R.id.quantityTV);
            decreaseBtn = view.findViewById(R.id.decreaseBtn);
            increaseBtn = view.findViewById(R.id.increaseBtn);
            outOfStockTV = view.findViewById(R.id.outOfStockTV);
        }
    }

}
