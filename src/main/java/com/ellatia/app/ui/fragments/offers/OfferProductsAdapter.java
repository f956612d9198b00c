/*
 * Lists offer products as cards with a name, a price, an optional struck-through old price, an
 * out-of-stock overlay, a favourite heart and a cart control. Cart state lives in the Session
 * singleton under an id built from user, product and market. Binding reads that state to choose
 * between an add button and a plus/minus stepper, and every cart change refreshes the badge on the
 * bottom navigation. Favourite taps change the heart and the product's flag only after a
 * successful reply. Adding an out-of-stock product first sends a follow request behind a loader
 * dialog. The Context must be an AppCompatActivity, because the badge and loader code cast it.
 */
package com.ellatia.app.ui.fragments.offers;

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
import com.ellatia.app.ui.activities.categoryProducts.ProductsAdapter;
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

public class OfferProductsAdapter extends RecyclerView.Adapter<OfferProductsAdapter.ViewHolder> {

    /**
     * updateList replaces this list wholesale, and addItem appends to whatever list was passed, so
     * that list must be mutable.
     */
    List<Product> productsList = new ArrayList<>();
    private Context cnx;
    /**
     * Called with true when either favourite request gets a 401, so it must be set before any
     * favourite tap.
     */
    private ProductsAdapter.OnClickHandler onClickHandler;
    private DialogLoader dialogLoader;
    /**
     * Taken from the activity again on each showLoader call.
     */
    private FragmentManager fragmentManager;

    public OfferProductsAdapter(Context cnx) {
        this.cnx = cnx;
    }

    /**
     * Keeps the reference as given; notifyDataSetChanged rebinds every visible row.
     */
    public void updateList(List productsList) {
        this.productsList = productsList;
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row rather than only the new one, so all visible rows are redrawn.
     */
    public void addItem(Product product) {
        productsList.add(product);
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return productsList.size();
    }

    public void setOnClickHandler(ProductsAdapter.OnClickHandler onClickHandler) {
        this.onClickHandler = onClickHandler;
    }

    @NonNull
    @Override
    public OfferProductsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.products_item_row, parent, false);
        return new OfferProductsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        final Product product = productsList.get(position);
        // For example, user 7, product 42 and market 3 give "7_42_3", so the same product from two
        // markets gets two separate cart entries. This needs a current user in Session and
        // non-null low price data.
        final String cartItemId = Session.getInstance().getCurrentUserData().getUserId()+"_"+productsList.get(position).getId()+"_"+productsList.get(position).getLowPriceData().getMarket_Id();

        holder.productTV.setText(""+product.getName());
        // The shown price and the cart price both come from the product's low price entry,
        // followed by a string resource suffix.
        holder.priceTV.setText(product.getLowPriceData().getPrice()+cnx.getResources().getString(R.string.egpNOW));
        // An old price of exactly 0.0 is treated as no old price, and the text is cleared.
        if (product.getLowPriceData().getOldPrice() != 0.0){
            holder.oldPriceTV.setText(""+product.getLowPriceData().getOldPrice());
            holder.oldPriceTV.setPaintFlags(holder.oldPriceTV.getPaintFlags()| Paint.STRIKE_THRU_TEXT_FLAG);

        } else holder.oldPriceTV.setText("");

        // A quantity of 0 shows the overlay. INVISIBLE rather than GONE keeps the overlay's space
        // in the layout.
        if ((""+product.getQuantity()).equals(null) || product.getQuantity()==0){
            holder.outOfStockLayout.setVisibility(View.VISIBLE);
        } else {
            holder.outOfStockLayout.setVisibility(View.INVISIBLE);
        }
        // The image URL is the base URL joined to the product's image path; the same placeholder
        // is shown while loading and on error.
        Glide.with(cnx).load(Constant.BASE_URL_HTTP+product.getImage())
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
            .priority(Priority.HIGH)
            .centerCrop()
            .placeholder(cnx.getResources().getDrawable(R.drawable.placeholder_img))
            .error(cnx.getResources().getDrawable(R.drawable.placeholder_img))
            .into(holder.productIV);
       // Opens the details screen with the product id, name and image path as extras. Name and
       // image are joined to an empty string, so a null value arrives as the text "null".
       holder.itemView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               Intent productDetailsIntent = new Intent(cnx, ProductDetailsActivity.class);
               productDetailsIntent.putExtra("productId",productsList.get(position).getId());
               productDetailsIntent.putExtra("productName",""+productsList.get(position).getName());
               productDetailsIntent.putExtra("productImg",""+productsList.get(position).getImage());
               cnx.startActivity(productDetailsIntent);
           }
       });

        // The heart is set from the product's fav flag each time the row is bound, so a recycled
        // row never keeps the previous product's icon.
        if (productsList.get(position).getFav()) {
            holder.heartIcon.setImageDrawable(cnx.getResources().getDrawable(R.drawable.favorite_filled));
        } else {
            holder.heartIcon.setImageDrawable(cnx.getResources().getDrawable(R.drawable.favorite_border));
        }

        holder.favoriteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The heart currently on screen picks the branch, not product.getFav(): comparing
                // ConstantState with the favorite_border drawable's state tells whether the border
                // icon is showing.
                if (holder.heartIcon.getDrawable().getConstantState() == cnx.getResources().getDrawable(R.drawable.favorite_border).getConstantState()) {   //heart border
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("product_Id", productsList.get(position).getId());
                    // The product's flag and the icon change only on a 200 reply whose body
                    // reports success. Any other reply or a network failure leaves both unchanged.
                    NetworkUtil.getRetrofitByToken("").AddToFavorites("en", params).enqueue(new Callback<LikeProductResponse>() {
                        @Override
                        public void onResponse(Call<LikeProductResponse> call, Response<LikeProductResponse> response) {
                            if (response.code() == 200) {
                                if (response.body() != null && response.body().isExcuteSuccessfully()) {
                                    product.setFav(true);
                                    holder.heartIcon.setImageDrawable(cnx.getResources().getDrawable(R.drawable.favorite_filled));
                                }
                            } else if (response.code() == 401) {
                                onClickHandler.onClickHandler(true);
                            }
                        }

                        @Override
                        public void onFailure(Call<LikeProductResponse> call, Throwable t) {

                        }
                    });
                } else {    //heart filled
                    // This branch sends the same product id. A successful reply clears the fav
                    // flag and shows the border icon again.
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
                            }else if (response.code() == 401) {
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


        // Rows already in the cart show the stepper with the quantity stored in Session, and other
        // rows show the orange add button. Both branches set both views, so a recycled row does
        // not keep the last product's cart state.
        if (Session.getInstance().isCartItem(cartItemId)) {
            holder.addToCartCV.setVisibility(View.GONE);
            holder.increaseDecreaseLayout.setVisibility(View.VISIBLE);
            holder.quantityTV.setText(""+ Session.getInstance().getCartItemQuantity(cartItemId));
        } else {
            holder.addToCartCV.setVisibility(View.VISIBLE);
            holder.increaseDecreaseLayout.setVisibility(View.GONE);
            holder.addToCartBtn.setBackgroundColor(cnx.getResources().getColor(R.color.colorOrange));
            holder.addToCartBtn.setText(cnx.getResources().getString(R.string.AddToCART));
        }

        holder.addToCartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An in-stock product is added at once with quantity 1, and the row switches to
                // the stepper.
                if (!(""+product.getQuantity()).equals(null) && product.getQuantity()!=0){
                    addToCart(cartItemId, position);
                    holder.addToCartCV.setVisibility(View.GONE);
                    holder.increaseDecreaseLayout.setVisibility(View.VISIBLE);
                    holder.quantityTV.setText(""+ Session.getInstance().getCartItemQuantity(cartItemId));
                    updateCartBadge();
                }else{
                    // The loader is shown before the follow request and dismissed in both
                    // callbacks, so it is not left on screen.
                    showLoader();
                    NetworkUtil.getRetrofitByToken("").followProduct(SaveSharedPreference.getSelectedLanguage(cnx),product.getId())
                            .enqueue(new Callback<JSONObject>() {
                                @Override
                                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                                    dismissLoader();
                                    addToCart(cartItemId, position);
                                    holder.addToCartCV.setVisibility(View.GONE);
                                    holder.increaseDecreaseLayout.setVisibility(View.VISIBLE);
                                    holder.quantityTV.setText(""+ Session.getInstance().getCartItemQuantity(cartItemId));
                                    updateCartBadge();
                                }

                                @Override
                                public void onFailure(Call<JSONObject> call, Throwable t) {
                                    // A network failure leaves the cart unchanged and shows a
                                    // toast.
                                    dismissLoader();
                                    Toast.makeText(cnx, ""+cnx.getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                                }
                            });
                }


            }
        });



        holder.increaseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity is read back from the text view, so that view must hold an integer.
                // The view and Session are each raised by one, with no upper limit here.
                int quantity = Integer.parseInt(holder.quantityTV.getText().toString());
                quantity++;
                holder.quantityTV.setText(""+quantity);
                Session.getInstance().increase_cart_item_quantity(cartItemId);
                updateCartBadge();
            }
        });


        holder.decreaseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int quantity = Integer.parseInt(holder.quantityTV.getText().toString());
                // 1 is the floor: at 1 the tap does nothing, and the item stays in the cart.
                if (quantity != 1) {
                    quantity--;
                    holder.quantityTV.setText("" + quantity);
                    Session.getInstance().decrease_cart_item_quantity(cartItemId);
                    updateCartBadge();
                }
            }
        });

    }

    /**
     * Builds a cart entry with quantity 1 from the product at position and its low price market,
     * then stores it in Session. position must still index productsList when this runs.
     */
    public void addToCart(String cartItemId,int position){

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
     * The badge sits on menu item index 3 of nav_view, so that view must exist in the activity
     * with at least four items. It shows Session's cart item count and is hidden when the count is
     * 0.
     */
    public void updateCartBadge(){
        BottomNavigationView bottomNavigationView = ((AppCompatActivity) cnx).findViewById(R.id.nav_view);
        BadgeDrawable badgeDrawable = bottomNavigationView.getOrCreateBadge(bottomNavigationView.getMenu().getItem(3).getItemId());
        badgeDrawable.setNumber(Session.getInstance().getCartItemsCount());
        badgeDrawable.setBadgeGravity(BadgeDrawable.TOP_END);
        if (Session.getInstance().getCartItemsCount() > 0) {
            badgeDrawable.setVisible(true);
        } else {
            badgeDrawable.setVisible(false);
        }
    }

    /**
     * Each call builds a new DialogLoader, closing an earlier one still shown, so dismissLoader
     * closes the only one. dismissLoader must come after showLoader, or dialogLoader is still null.
     */
    public void showLoader(){
        if (dialogLoader != null && dialogLoader.isAdded()) {
            dialogLoader.dismiss();
        }
        dialogLoader = new DialogLoader();
        fragmentManager = ((AppCompatActivity) cnx).getSupportFragmentManager();
        if (!dialogLoader.isAdded()) {
            dialogLoader.showNow(fragmentManager, "Loader");
        }
    }
    public void dismissLoader(){
        // Skips dismiss when the dialog is no longer attached to the fragment manager.
        if (dialogLoader.isAdded()) {
            dialogLoader.dismiss();
        }
    }

    /**
     * Caches the views of one products_item_row, looked up once when the holder is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        TextView productTV, oldPriceTV, priceTV, quantityTV;
        LinearLayout favoriteBtn, increaseDecreaseLayout, outOfStockLayout;
        ImageView productIV, heartIcon, decreaseBtn, increaseBtn;
        Button addToCartBtn;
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

    public interface OnClickHandler{
        void onClickHandler(Boolean goToLogin);
    }
}
