package com.ellatia.app.ui.activities.search;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ellatia.app.R;
import com.ellatia.app.data.local.SaveSharedPreference;
import com.ellatia.app.data.local.Session;
import com.ellatia.app.data.network.NetworkUtil;
import com.ellatia.app.databinding.SearchProductsItemRowBinding;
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

/**
 * Search results, one product a row, with the favourite toggle and the cart controls of the other
 * product adapters. Cart state lives in Session, keyed by userId + productId + marketId of the
 * lowest price.
 */
public class SearchProductsAdapter extends RecyclerView.Adapter<SearchProductsAdapter.ViewHolder> {

    List<Product> productsList = new ArrayList<>();
    private Context cnx;
    private OnClickHandler onClickHandler;
    private DialogLoader dialogLoader;

    public SearchProductsAdapter(Context cnx) {
        this.cnx = cnx;
    }

    public void updateList(List<Product> list) {
        productsList = list;
        notifyDataSetChanged();
    }

    public void addItem(Product product) {
        productsList.add(product);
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
        return new ViewHolder(SearchProductsItemRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final SearchProductsItemRowBinding row = holder.binding;
        final Product product = productsList.get(position);
        final String cartItemId = Session.getInstance().getCurrentUserData().getUserId()
                + "_" + product.getId() + "_" + product.getLowPriceData().getMarket_Id();
        final boolean inStock = product.getQuantity() != 0;

        row.productName.setText("" + product.getName());
        row.productPrice.setText(product.getLowPriceData().getPrice() + cnx.getResources().getString(R.string.egpNOW));
        row.marketName.setText("" + product.getLowPriceData().getMarketName());
        if (inStock) {
            row.inStockTV.setText(R.string.inStock);
            row.inStockTV.setBackgroundColor(cnx.getResources().getColor(R.color.inStockColor));
            row.outOfStockLayout.setVisibility(View.INVISIBLE);
        } else {
            row.inStockTV.setText(R.string.outofStock);
            row.inStockTV.setBackgroundColor(cnx.getResources().getColor(R.color.outOfStockColor));
            row.outOfStockLayout.setVisibility(View.VISIBLE);
        }

        Glide.with(cnx).load(Constant.BASE_URL_HTTP + product.getImage())
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .priority(Priority.HIGH)
                .centerCrop()
                .placeholder(cnx.getResources().getDrawable(R.drawable.placeholder_img))
                .error(cnx.getResources().getDrawable(R.drawable.placeholder_img))
                .into(row.productIV);

        row.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(cnx, ProductDetailsActivity.class);
                intent.putExtra("productId", product.getId());
                intent.putExtra("productName", "" + product.getName());
                intent.putExtra("productImg", "" + product.getImage());
                cnx.startActivity(intent);
            }
        });

        row.heartIcon.setImageDrawable(cnx.getResources().getDrawable(product.getFav() ? R.drawable.favorite_filled : R.drawable.favorite_border));
        row.favoriteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // LikeProduct toggles the favourite; the icon shown says which way it goes.
                final boolean wasFavorite = row.heartIcon.getDrawable().getConstantState()
                        != cnx.getResources().getDrawable(R.drawable.favorite_border).getConstantState();
                HashMap<String, Object> params = new HashMap<>();
                params.put("product_Id", product.getId());
                NetworkUtil.getRetrofitByToken("").AddToFavorites(SaveSharedPreference.getSelectedLanguage(cnx), params).enqueue(new Callback<LikeProductResponse>() {
                    @Override
                    public void onResponse(Call<LikeProductResponse> call, Response<LikeProductResponse> response) {
                        if (response.code() == 200) {
                            if (response.body().isExcuteSuccessfully())
                                row.heartIcon.setImageDrawable(cnx.getResources().getDrawable(wasFavorite ? R.drawable.favorite_border : R.drawable.favorite_filled));
                        } else if (response.code() == 401) {
                            onClickHandler.onClickHandler(true);
                        }
                    }

                    @Override
                    public void onFailure(Call<LikeProductResponse> call, Throwable t) {

                    }
                });
            }
        });

        if (Session.getInstance().isCartItem(cartItemId)) {
            row.addToCartCV.setVisibility(View.GONE);
            row.increaseDecreaseLayout.setVisibility(View.VISIBLE);
            row.quantityTV.setText("" + Session.getInstance().getCartItemQuantity(cartItemId));
        } else {
            row.addToCartCV.setVisibility(View.VISIBLE);
            row.increaseDecreaseLayout.setVisibility(View.GONE);
            row.addToCartBtn.setBackgroundColor(cnx.getResources().getColor(R.color.colorOrange));
            row.addToCartBtn.setText(cnx.getResources().getString(R.string.AddToCART));
        }

        row.addToCartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An in-stock product goes straight into the cart. Otherwise it is followed on the
                // server first, and added after any reply.
                if (inStock) {
                    addToCart(cartItemId, product, row);
                } else {
                    showLoader();
                    NetworkUtil.getRetrofitByToken("").followProduct(SaveSharedPreference.getSelectedLanguage(cnx), product.getId())
                            .enqueue(new Callback<JSONObject>() {
                                @Override
                                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                                    dismissLoader();
                                    addToCart(cartItemId, product, row);
                                }

                                @Override
                                public void onFailure(Call<JSONObject> call, Throwable t) {
                                    dismissLoader();
                                    Toast.makeText(cnx, "" + cnx.getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                                }
                            });
                }
            }
        });

        row.increaseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Session.getInstance().increase_cart_item_quantity(cartItemId);
                row.quantityTV.setText("" + Session.getInstance().getCartItemQuantity(cartItemId));
            }
        });

        row.decreaseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count never drops below 1 here; the cart screen removes items.
                if (Session.getInstance().getCartItemQuantity(cartItemId) > 1) {
                    Session.getInstance().decrease_cart_item_quantity(cartItemId);
                    row.quantityTV.setText("" + Session.getInstance().getCartItemQuantity(cartItemId));
                }
            }
        });
    }

    /**
     * Stores a cart entry with quantity 1, priced from the lowest-price data, and shows the
     * quantity controls.
     */
    private void addToCart(String cartItemId, Product product, SearchProductsItemRowBinding row) {
        CartItem cartItem = new CartItem();
        cartItem.setUserId(Session.getInstance().getCurrentUserData().getUserId());
        cartItem.setCartItemId(cartItemId);
        cartItem.setProductId(product.getId());
        cartItem.setProductName(product.getName());
        cartItem.setProductQuantity(1);
        cartItem.setMarketId(product.getLowPriceData().getMarket_Id());
        cartItem.setMarketName(product.getLowPriceData().getMarketName());
        cartItem.setProductPrice(product.getLowPriceData().getPrice());
        cartItem.setProductImage(product.getImage());
        Session.getInstance().add_cart_item(cartItem);

        row.addToCartCV.setVisibility(View.GONE);
        row.increaseDecreaseLayout.setVisibility(View.VISIBLE);
        row.quantityTV.setText("" + Session.getInstance().getCartItemQuantity(cartItemId));
    }

    private void showLoader() {
        dialogLoader = new DialogLoader();
        dialogLoader.show(((AppCompatActivity) cnx).getSupportFragmentManager(), "Loader");
    }

    private void dismissLoader() {
        if (dialogLoader.isAdded())
            dialogLoader.dismiss();
    }

    /**
     * Called with true when a request gets 401, so the screen can log out.
     */
    public interface OnClickHandler {
        void onClickHandler(Boolean sessionEnded);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        SearchProductsItemRowBinding binding;

        ViewHolder(SearchProductsItemRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
