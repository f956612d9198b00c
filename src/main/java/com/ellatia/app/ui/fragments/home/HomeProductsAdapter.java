/*
 * Shows product cards in a RecyclerView, each with name, price, a struck-through old price, a
 * stock overlay, an image, a favourite heart and cart controls. Cart state lives in the Session
 * singleton, keyed by a cart item id built from user, product and lowest-price market. Binding
 * reads that state to choose between the add button and the quantity stepper, and each cart change
 * then refreshes the bottom-navigation badge when isMainActivity is set. Favourite taps send
 * network requests and change the heart only after a successful reply. A 401 reply is reported to
 * the host through OnClickHandler.
 */
package com.ellatia.app.ui.fragments.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ellatia.app.R;
import com.ellatia.app.data.local.SaveSharedPreference;
import com.ellatia.app.data.local.Session;
import com.ellatia.app.data.network.NetworkUtil;
import com.ellatia.app.models.CartItem;
import com.ellatia.app.models.LikeProductResponse;
import com.ellatia.app.models.Product;
import com.ellatia.app.ui.activities.productDetails.ProductDetailsActivity;
import com.ellatia.app.ui.dialogs.DialogLoader;
import com.ellatia.app.utilities.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeProductsAdapter extends RecyclerView.Adapter<HomeProductsAdapter.ViewHolder> {
    private Context cnx;
    /**
     * Empty until updateList, so the adapter shows no rows before data arrives.
     */
    List<Product> productsList = new ArrayList<>();
    /**
     * When true, cnx is treated as the activity holding nav_view and updateCartBadge redraws the
     * badge. When false, badge updates do nothing.
     */
    boolean isMainActivity;
    /**
     * One loader shared by all rows, kept so dismissLoader closes the one that showLoader opened.
     */
    private DialogLoader dialogLoader;
    private FragmentManager fragmentManager;
    /**
     * Receives true only when a favourite request gets HTTP 401; it is not called for other codes
     * or failures.
     */
    private OnClickHandler onClickHandler;

    public HomeProductsAdapter(Context cnx, boolean isMainActivity) {
        this.cnx = cnx;
        this.isMainActivity = isMainActivity;
    }

    /**
     * Keeps the caller's raw list by reference and rebinds every visible row.
     */
    public void updateList(List homeProductsItems) {
        this.productsList = homeProductsItems;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return productsList.size();
    }

    public void setOnClickHandler(OnClickHandler onClickHandler) {
        this.onClickHandler = onClickHandler;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Captured so the network callbacks below can update this product's favourite flag after
        // the bind returns.
        final Product product = productsList.get(position);
        // Joins user id, product id and lowest-price market id with underscores. For example, user
        // 7, product 42 and market 3 give "7_42_3", so the same product from another market is a
        // separate cart entry.
        final String cartItemId = Session.getInstance().getCurrentUserData().getUserId() + "_" + productsList.get(position).getId() + "_" +
                productsList.get(position).getLowPriceData().getMarket_Id();
        // The empty-string prefix turns the value into text, so a null name shows as "null" rather
        // than throwing.
        holder.productTV.setText("" + product.getName());
        // Shows the lowest price followed by the localized currency suffix.
        holder.priceTV.setText(product.getLowPriceData().getPrice() + " " + cnx.getResources().getString(R.string.egpNOW));
        // A zero old price means there is no discount, and the struck-through text is cleared.
        if (product.getLowPriceData().getOldPrice() != 0.0) {
            // The strike flag is ORed into the existing paint flags, so other flags on the view
            // are kept.
            holder.oldPriceTV.setText("" + product.getLowPriceData().getOldPrice());
            holder.oldPriceTV.setPaintFlags(holder.oldPriceTV.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else holder.oldPriceTV.setText("");

        // A quantity of 0 shows the out-of-stock overlay. Otherwise INVISIBLE hides it but keeps
        // its layout space.
        if (("" + product.getQuantity()).equals(null) || product.getQuantity() == 0) {
            holder.outOfStockLayout.setVisibility(View.VISIBLE);
        } else {
            holder.outOfStockLayout.setVisibility(View.INVISIBLE);
        }
        Glide.with(cnx).load(Constant.BASE_URL_HTTP + product.getImage())
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .priority(Priority.HIGH)
                .centerCrop()
                .placeholder(cnx.getResources().getDrawable(R.drawable.placeholder_img))
                .error(cnx.getResources().getDrawable(R.drawable.placeholder_img))
                .into(holder.productIV);
        // Opens the details screen for this product by id.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(cnx, ProductDetailsActivity.class);
                intent.putExtra("productId", productsList.get(position).getId());
                cnx.startActivity(intent);
            }
        });
        // The starting heart comes from the model's flag; later taps read the drawn icon instead.
        if (productsList.get(position).getFav()) {
            holder.heartIcon.setImageDrawable(cnx.getResources().getDrawable(R.drawable.favorite_filled));
        } else {
            holder.heartIcon.setImageDrawable(cnx.getResources().getDrawable(R.drawable.favorite_border));
        }

        holder.favoriteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decides the action by comparing the shown drawable's constant state with the
                // border icon. The icon on screen, not product.getFav(), chooses between the two
                // branches.
                if (holder.heartIcon.getDrawable().getConstantState() == cnx.getResources().getDrawable(R.drawable.favorite_border).getConstantState()) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("product_Id", productsList.get(position).getId());
                    // Sends product_Id with a fixed "en" language. The heart and the model flag
                    // change only on HTTP 200 with a body that reports success. Any other code
                    // except 401, and any network failure, leave the heart as it is.
                    NetworkUtil.getRetrofitByToken("").AddToFavorites("en", params).enqueue(new Callback<LikeProductResponse>() {
                        @Override
                        public void onResponse(Call<LikeProductResponse> call, Response<LikeProductResponse> response) {
                            if (response.code() == 200) {
                                if (response.body() != null && response.body().isExcuteSuccessfully()) {
                                    product.setFav(true);
                                    holder.heartIcon.setImageDrawable(cnx.getResources().getDrawable(R.drawable.favorite_filled));
                                }
                            } else if (response.code() == 401) {
                                // A 401 reply is handed to the host so it can react to the
                                // rejected session.
                                onClickHandler.onClickHandler(true);
                            }
                        }

                        @Override
                        public void onFailure(Call<LikeProductResponse> call, Throwable t) {

                        }
                    });
                } else {
                    // The heart is filled, so this branch clears the flag and shows the border
                    // icon once the reply reports success.
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("product_Id", productsList.get(position).getId());
                    NetworkUtil.getRetrofitByToken("").AddToFavorites("en", params).enqueue(new Callback<LikeProductResponse>() {
                        @Override
                        public void onResponse(Call<LikeProductResponse> call, Response<LikeProductResponse> response) {
                            if (response.code() == 200) {
                                if (response.body() != null && response.body().isExcuteSuccessfully()) {
                                    product.setFav(false);
                                    holder.heartIcon.setImageDrawable(cnx.getResources().getDrawable(R.drawable.favorite_border));
                                }
                            } else if (response.code() == 401) {
                                onClickHandler.onClickHandler(true);
                            }
                        }

                        @Override
                        public void onFailure(Call<LikeProductResponse> call, Throwable t) {

                        }
                    });

                }
            }
        });

        // Add To Cart Button
        if (Session.getInstance().isCartItem(cartItemId)) {
            // The product is already in the session cart, so the stepper replaces the add button
            // and shows the stored quantity.
            holder.addToCartCV.setVisibility(View.GONE);
            holder.increaseDecreaseLayout.setVisibility(View.VISIBLE);
            holder.quantityTV.setText("" + Session.getInstance().getCartItemQuantity(cartItemId));

        } else {
            holder.addToCartCV.setVisibility(View.VISIBLE);
            holder.increaseDecreaseLayout.setVisibility(View.GONE);
            // The colour and label are reset on every bind, so a recycled row that last showed
            // another state looks right.
            holder.addToCartBtn.setBackgroundColor(cnx.getResources().getColor(R.color.colorOrange));
            holder.addToCartBtn.setText(cnx.getResources().getString(R.string.AddToCART));
        }
        holder.addToCartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Out of stock: a follow request runs behind the loader. Any HTTP reply, whatever
                // its code, then adds the item and shows the stepper. A network failure only
                // closes the loader and shows a toast, so nothing is added.
                if (("" + product.getQuantity()).equals(null) || product.getQuantity() == 0) {
                    showLoader();
                    NetworkUtil.getRetrofitByToken("").followProduct(SaveSharedPreference.getSelectedLanguage(cnx), product.getId()).enqueue(new Callback<JSONObject>() {
                        @Override
                        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                            dismissLoader();
                            addToCart(cartItemId, position);
                            holder.addToCartCV.setVisibility(View.GONE);
                            holder.increaseDecreaseLayout.setVisibility(View.VISIBLE);
                            holder.quantityTV.setText("" + Session.getInstance().getCartItemQuantity(cartItemId));
                            updateCartBadge();
                        }

                        @Override
                        public void onFailure(Call<JSONObject> call, Throwable t) {
                            dismissLoader();
                            Toast.makeText(cnx, "" + cnx.getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    // In stock: the item is added at once with quantity 1, with no request.
                    addToCart(cartItemId, position);
                    holder.addToCartCV.setVisibility(View.GONE);
                    holder.increaseDecreaseLayout.setVisibility(View.VISIBLE);
                    holder.quantityTV.setText("" + Session.getInstance().getCartItemQuantity(cartItemId));
                    updateCartBadge();
                }
            }
        });
        // Increase Button
        holder.increaseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new count is read from the displayed text, which must hold an integer. The
                // session is incremented separately, and both move by one, so text and store stay
                // equal.
                int currentQuantity = Integer.parseInt(holder.quantityTV.getText().toString()) + 1;
                holder.quantityTV.setText("" + currentQuantity);
                Session.getInstance().increase_cart_item_quantity(cartItemId);
                updateCartBadge();
            }
        });

        holder.decreaseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentQuantity = Integer.parseInt(holder.quantityTV.getText().toString());
                // The floor is 1. A press at 1 does nothing, so the stepper never removes the item
                // from the cart.
                if (currentQuantity != 1) {
                    holder.quantityTV.setText("" + (currentQuantity - 1));
                    Session.getInstance().decrease_cart_item_quantity(cartItemId);
                    updateCartBadge();
                }
            }
        });
    }

    /**
     * Builds a cart entry with quantity 1 from the product at the given position. Market, market
     * name and price come from its lowest-price data, the same source as the id in cartItemId.
     */
    public void addToCart(String cartItemId, int position) {
        CartItem cartItem = new CartItem();
        cartItem.setUserId(Session.getInstance().getCurrentUserData().getUserId());
        cartItem.setCartItemId(cartItemId);
        cartItem.setProductId(productsList.get(position).getId());
        cartItem.setProductName(productsList.get(position).getName());
        cartItem.setProductQuantity(1);
        cartItem.setMarketId(productsList.get(position).getLowPriceData().getMarket_Id());
        cartItem.setMarketName(productsList.get(position).getLowPriceData().getMarketName());
        cartItem.setProductPrice(productsList.get(position).getLowPriceData().getPrice());
        cartItem.setProductImage(productsList.get(position).getImage());
        Session.getInstance().add_cart_item(cartItem);
    }

    /**
     * Refreshes the badge on the fourth bottom-navigation item (index 3) with the session's cart
     * count and hides it when the count is 0. The cast requires cnx to be an AppCompatActivity.
     */
    public void updateCartBadge() {
        if (isMainActivity) {
            BottomNavigationView navView = ((AppCompatActivity) cnx).findViewById(R.id.nav_view);
            BadgeDrawable cartBadge = navView.getOrCreateBadge(navView.getMenu().getItem(3).getItemId());
            cartBadge.setNumber(Session.getInstance().getCartItemsCount());
            cartBadge.setBadgeGravity(BadgeDrawable.TOP_END);

            if (Session.getInstance().getCartItemsCount() > 0)
                cartBadge.setVisible(true);
            else
                cartBadge.setVisible(false);
        }
    }

    /**
     * Does all view lookups once per inflated card. Every field is reused and overwritten on each
     * bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView productIV;
        TextView productTV;
        LinearLayout favoriteBtn, outOfStockLayout;
        ImageView heartIcon, decreaseBtn, increaseBtn;
        TextView priceTV, oldPriceTV, quantityTV;
        Button addToCartBtn;
        LinearLayout increaseDecreaseLayout;
        CardView addToCartCV;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            productIV = itemView.findViewById(R.id.productIV);
            productTV = itemView.findViewById(R.id.productTV);
            favoriteBtn = itemView.findViewById(R.id.favoriteBtn);
            heartIcon = itemView.findViewById(R.id.heartIcon);
            priceTV = itemView.findViewById(R.id.priceTV);
            oldPriceTV = itemView.findViewById(R.id.oldPriceTV);
            addToCartBtn = itemView.findViewById(R.id.addToCartBtn);
            increaseDecreaseLayout = itemView.findViewById(R.id.increaseDecreaseLayout);
            decreaseBtn = itemView.findViewById(R.id.decreaseBtn);
            increaseBtn = itemView.findViewById(R.id.increaseBtn);
            quantityTV = itemView.findViewById(R.id.quantityTV);
            addToCartCV = itemView.findViewById(R.id.addToCartCV);
            outOfStockLayout = itemView.findViewById(R.id.outOfStockLayout);
        }
    }

    /**
     * Each call creates a new loader, so it is shown every time; an earlier one still shown is
     * closed first. cnx must be an AppCompatActivity.
     */
    public void showLoader() {
        if (dialogLoader != null && dialogLoader.isAdded()) {
            dialogLoader.dismiss();
        }
        dialogLoader = new DialogLoader();
        fragmentManager = ((AppCompatActivity) cnx).getSupportFragmentManager();
        if (!dialogLoader.isAdded()) {
            // showNow commits at once, so the loader is already added when a quick network reply
            // calls dismissLoader.
            dialogLoader.showNow(fragmentManager, "Loader");
        }
    }

    public void dismissLoader() {
        // Checks isAdded so a loader that was already closed is not dismissed a second time.
        if (dialogLoader.isAdded()) {
            dialogLoader.dismiss();
        }
    }

    /**
     * Lets the host decide what to do after an unauthorized favourite request; the adapter passes
     * only true.
     */
    public interface OnClickHandler {
        void onClickHandler(Boolean isNavigateToLoginActivity);
    }
}
