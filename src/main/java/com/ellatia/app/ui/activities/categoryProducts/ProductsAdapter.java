/*
 * Binds a list of products into cards that show the name, the price, a struck-through old price,
 * the stock state and the image. Each card lets the user open the product details, toggle a
 * favorite and manage the cart quantity. Favorite and follow actions go to the server through
 * NetworkUtil. The cart lives in the Session singleton under a key made of user id, product id and
 * market id, and that key is shared by the add button, the quantity buttons and addToCart. A 401
 * reply is passed to the OnClickHandler, and the follow request shows a DialogLoader through
 * showLoader and dismissLoader for its duration.
 */
package com.ellatia.app.ui.activities.categoryProducts;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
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

public class ProductsAdapter   extends RecyclerView.Adapter<ProductsAdapter.ViewHolder>{
    /**
     * updateList stores the passed list itself rather than a copy, so addItem appends to the
     * caller's list.
     */
    List<Product> productsList = new ArrayList<>();
    private Context cnx;
    /**
     * showLoader replaces this on each call, and dismissLoader reads it.
     */
    private DialogLoader dialogLoader;
    private FragmentManager fragmentManager;

    public ProductsAdapter(Context cnx){
        this.cnx = cnx;
    }

    /**
     * The raw List parameter is not type-checked, so it must hold Product items, or
     * onBindViewHolder throws ClassCastException.
     */
    public void updateList(List  list){
        productsList = list;
        notifyDataSetChanged();
    }
    /**
     * Appends one product and then redraws every row, not just the new one.
     */
    public void addItem(Product item){
        productsList.add(item);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return productsList.size();
    }

    /**
     * The reply callbacks call this with no null check, so it must be set before any favorite or
     * follow reply can come back with 401.
     */
    private OnClickHandler onClickHandler;

    public void setOnClickHandler(OnClickHandler onClickHandler){
        this.onClickHandler = onClickHandler;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.products_item_row, parent, false);
        return new ProductsAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final  int position) {
        final Product product = productsList.get(position);

        holder.productTV.setText(""+product.getName());
        // The price and the egpNOW string are joined with no separator between them.
        holder.priceTV.setText( product.getLowPriceData().getPrice() + cnx.getResources().getString(R.string.egpNOW));

        // An old price of 0 means there is none. Otherwise the old price is shown with the strike
        // flag added. In the else branch the flag stays on a reused view, but the text is empty,
        // so nothing is shown.
        if (product.getLowPriceData().getOldPrice() != 0){
            holder.oldPriceTV.setText(""+ product.getLowPriceData().getOldPrice());
            holder.oldPriceTV.setPaintFlags(holder.oldPriceTV.getPaintFlags()
                    | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.oldPriceTV.setText("");
        }

        // String.equals(null) is always false, so this test reduces to quantity != 0. A negative
        // quantity therefore counts as in stock and hides the out-of-stock layer.
        if(!(product.getQuantity()+"").equals(null) && product.getQuantity() != 0){
            holder.outOfStockLayout.setVisibility(View.INVISIBLE);
        }else{
            holder.outOfStockLayout.setVisibility(View.VISIBLE);
        }

        // The image path is appended to Constant.BASE_URL_HTTP. The placeholder shows both while
        // the image loads and when the load fails.
        Glide.with(cnx).load(Constant.BASE_URL_HTTP + product.getImage())
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .priority(Priority.HIGH)
                .centerCrop()
                .placeholder(cnx.getResources().getDrawable(R.drawable.placeholder_img))
                .error(cnx.getResources().getDrawable(R.drawable.placeholder_img))
                .into(holder.productIV);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the product id, plus the name and image path as strings. Concatenating
                // with "" turns a null name or image into the text "null".
                Intent intent = new Intent(cnx, ProductDetailsActivity.class);
                intent.putExtra("productId", productsList.get(position).getId());
                intent.putExtra("productName", "" +productsList.get(position).getName());
                intent.putExtra("productImg", "" +productsList.get(position).getImage());
                cnx.startActivity(intent);
            }
        });

        // The icon is chosen from getFav at bind time, and the favorite click below reads the icon
        // back to decide which way to toggle.
        if (productsList.get(position).getFav()){
            holder.heartIcon.setImageDrawable(cnx.getResources().getDrawable(R.drawable.favorite_filled));
        }else {
            holder.heartIcon.setImageDrawable(cnx.getResources().getDrawable(R.drawable.favorite_border));
        }

        holder.favoriteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The displayed icon is the toggle state: a border icon means not yet a favorite.
                // Both branches send the same AddToFavorites request with "en" and differ only in
                // the fav flag and icon set when isExcuteSuccessfully() is true. The icon is set
                // only while the holder still shows this position.
                if(holder.heartIcon.getDrawable().getConstantState() ==
                        cnx.getResources().getDrawable(R.drawable.favorite_border).getConstantState()){

                    HashMap<String, Object> idMap = new HashMap<>();
                    idMap.put("product_Id", productsList.get(position).getId());
                    NetworkUtil.getRetrofitByToken("")
                            .AddToFavorites("en",idMap)
                            .enqueue(new Callback<LikeProductResponse>() {

                                @Override
                                public void onResponse(Call<LikeProductResponse> call, Response<LikeProductResponse> response) {
                                    if (response.code() == 200) {
                                        if (response.body().isExcuteSuccessfully()){
                                            // Setting the flag on the Product itself makes a later
                                            // rebind of this row show the filled icon.
                                            product.setFav(true);
                                            if (holder.getAdapterPosition() == position)
                                                holder.heartIcon.setImageDrawable(cnx.getResources().getDrawable(R.drawable.favorite_filled));
                                        }
                                    } else if (response.code() == 401) {
                                        // If the status is neither 200 nor 401, or
                                        // isExcuteSuccessfully is false, the icon and flag stay as
                                        // they were.
                                        onClickHandler.onClickHandler(true);
                                    }
                                }

                                @Override
                                public void onFailure(Call<LikeProductResponse> call, Throwable t) {

                                }
                            });

                }else {

                    HashMap<String, Object> idMap = new HashMap<>();
                    idMap.put("product_Id", productsList.get(position).getId());
                    NetworkUtil.getRetrofitByToken("")
                            .AddToFavorites("en",idMap)
                            .enqueue(new Callback<LikeProductResponse>() {
                                @Override
                                public void onResponse(Call<LikeProductResponse> call, Response<LikeProductResponse> response) {
                                    if (response.code() == 200) {
                                        if (response.body().isExcuteSuccessfully()){
                                            // Clearing the flag on the Product keeps the border
                                            // icon on later rebinds.
                                            product.setFav(false);
                                            if (holder.getAdapterPosition() == position)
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

        // The parts are joined with "_", so product 1 at market 23 and product 12 at market 3
        // keep apart. For example, a string user id "u7" with product 12 and market 3 gives
        // "u7_12_3". addToCart and the quantity buttons must use this same key.
        String cartItemId = Session.getInstance().getCurrentUserData().getUserId()
                + "_" + productsList.get(position).getId()
                + "_" + productsList.get(position).getLowPriceData().getMarket_Id();

        // A product already in the cart shows the quantity stepper with its stored count in place
        // of the add button.
        if(Session.getInstance().isCartItem(cartItemId)){
            holder.addToCartCV.setVisibility(View.GONE);
            holder.increaseDecreaseLayout.setVisibility(View.VISIBLE);

            holder.quantityTV.setText(""+Session.getInstance().getCartItemQuantity(cartItemId));

        }else {
            holder.addToCartCV.setVisibility(View.VISIBLE);
            holder.increaseDecreaseLayout.setVisibility(View.GONE);

            // The color and label are reset on every bind because holders are reused across rows.
            holder.addToCartBtn.setBackgroundColor(cnx.getResources().getColor(R.color.colorOrange));
            holder.addToCartBtn.setText(cnx.getResources().getString(R.string.AddToCART));
        }

        holder.addToCartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An in-stock product goes straight into the cart with quantity 1. Otherwise it is
                // first followed on the server, and added once the follow is answered with 200.
                if(!(product.getQuantity()+"").equals(null) && product.getQuantity() != 0){
                    // addToCart stores quantity 1. The stepper then reads the count back from
                    // Session rather than assuming it.
                    addToCart(cartItemId, position);

                    holder.addToCartCV.setVisibility(View.GONE);
                    holder.increaseDecreaseLayout.setVisibility(View.VISIBLE);
                    holder.quantityTV.setText(""+Session.getInstance().getCartItemQuantity(cartItemId));
                }else {
                    // The loader covers the follow request, and both onResponse and onFailure
                    // dismiss it before doing anything else.
                    showLoader();
                    NetworkUtil.getRetrofitByToken("")
                            .followProduct(SaveSharedPreference.getSelectedLanguage(cnx),product.getId()).enqueue(new Callback<JSONObject>() {
                        @Override
                        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                            dismissLoader();
                            if (response.code() == 200) {
                                addToCart(cartItemId, position);

                                holder.addToCartCV.setVisibility(View.GONE);
                                holder.increaseDecreaseLayout.setVisibility(View.VISIBLE);
                                holder.quantityTV.setText(""+Session.getInstance().getCartItemQuantity(cartItemId));
                            } else if (response.code() == 401) {
                                // On a 401 reply nothing is added and no toast is shown. Other
                                // statuses and failures show the something_wrong toast.
                                onClickHandler.onClickHandler(true);
                            } else {
                                Toast.makeText(cnx,""+cnx.getString(R.string.something_wrong),Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<JSONObject> call, Throwable t) {
                            dismissLoader();
                            Toast.makeText(cnx,""+cnx.getString(R.string.something_wrong),Toast.LENGTH_SHORT).show();

                        }
                    });
                }

            }
        });


        holder.increaseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is read back from the TextView, so the view must hold a plain integer
                // as the bind code sets it. The view and Session are updated separately, so both
                // must start from the same count.
                String quantityStr = holder.quantityTV.getText().toString();
                int quantityInt = Integer.parseInt(quantityStr);
                quantityInt = quantityInt + 1;
                holder.quantityTV.setText(""+quantityInt);
                Session.getInstance().increase_cart_item_quantity(cartItemId);
            }
        });

        holder.decreaseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String quantityStr = holder.quantityTV.getText().toString();
                int quantityInt = Integer.parseInt(quantityStr);
                // The count stops at 1: at 1 the click does nothing, so this stepper never removes
                // the item. For example, 3 becomes 2, and 1 stays 1.
                if(quantityInt != 1){
                    quantityInt = quantityInt - 1;
                    holder.quantityTV.setText(""+quantityInt);
                    Session.getInstance().decrease_cart_item_quantity(cartItemId);
                }

            }
        });
    }



    /**
     * Builds a cart entry with quantity 1 from the product at pos and hands it to Session. The
     * market id, market name and price come from the product's low price data, and that market id
     * is the same one that forms part of cartItemId.
     */
    public void addToCart(String cartItemId, int pos) {
        CartItem cartItem = new CartItem();
        cartItem.setUserId(Session.getInstance().getCurrentUserData().getUserId());
        cartItem.setCartItemId(cartItemId);
        cartItem.setProductId(productsList.get(pos).getId());
        cartItem.setProductName(productsList.get(pos).getName());
        cartItem.setProductQuantity(1);
        cartItem.setMarketId(productsList.get(pos).getLowPriceData().getMarket_Id());
        cartItem.setMarketName(productsList.get(pos).getLowPriceData().getMarketName());
        cartItem.setProductPrice(productsList.get(pos).getLowPriceData().getPrice());
        cartItem.setProductImage(productsList.get(pos).getImage());
        Session.getInstance().add_cart_item(cartItem);


    }


    /**
     * Holds the views of one products_item_row card, looked up once when the holder is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        ImageView  productIV;
        TextView  productTV, priceTV, oldPriceTV;
        LinearLayout favoriteBtn,increaseDecreaseLayout,outOfStockLayout;
        ImageView heartIcon,decreaseBtn,increaseBtn;
        TextView quantityTV;
        Button addToCartBtn;
        CardView addToCartCV;




        ViewHolder(View itemView) {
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
     * Reports a 401 from a favorite or follow request. The value passed is always true.
     */
    public interface OnClickHandler{
        void onClickHandler(Boolean sessionEnded);
    }

    /**
     * cnx must be an AppCompatActivity, or the cast throws ClassCastException. A new DialogLoader
     * is created on each call, an earlier one still shown closed first, and shown at once.
     */
    public void showLoader() {
        if (dialogLoader != null && dialogLoader.isAdded()) {
            dialogLoader.dismiss();
        }
        dialogLoader = new DialogLoader();
        fragmentManager = ((AppCompatActivity) cnx).getSupportFragmentManager();
        if (!dialogLoader.isAdded()) {
            dialogLoader.showNow(fragmentManager, "Loader");
        }
    }

    /**
     * dialogLoader is still null before the first showLoader call, so calling this earlier throws
     * NullPointerException. A loader that is no longer attached is left alone.
     */
    public void dismissLoader() {
        if (dialogLoader.isAdded()) {
            dialogLoader.dismiss();
        }
    }
}
