/*
 * Feeds GeneralItem banners to an auto image slider: each page shows an image that Glide loads
 * from the base URL plus the item's image path. Tapping a page opens a screen chosen by the item's
 * slider type, and the item's type id is passed as an extra. renewItems replaces the backing list,
 * while addItem and deleteItem change it in place. All three then refresh the slider, and getCount
 * follows the list size.
 */
package com.ellatia.app.ui.fragments.home;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ellatia.app.R;
import com.ellatia.app.models.GeneralItem;
import com.ellatia.app.ui.activities.categoryProducts.CategoryProductsActivity;
import com.ellatia.app.ui.activities.productDetails.ProductDetailsActivity;
import com.ellatia.app.ui.activities.subCategoriesProducts.SubCategoriesProductsActivity;
import com.ellatia.app.utilities.Constant;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class SliderAdapter extends SliderViewAdapter<SliderAdapter.SliderAdapterVH> {

    private Context context;
    private List<GeneralItem> mSliderItems = new ArrayList<>();

    public SliderAdapter(Context context, List<GeneralItem> mSliderItems) {
        this.context = context;
        // The list is kept by reference, so addItem and deleteItem also change the list the caller
        // passed in.
        this.mSliderItems = mSliderItems;
    }

    /**
     * Swaps in a whole new list rather than merging, and then redraws every page.
     */
    public void renewItems(List<GeneralItem> sliderItems) {
        this.mSliderItems = sliderItems;
        notifyDataSetChanged();
    }

    public void deleteItem(int position) {
        // This removes by index, so a position outside the list throws IndexOutOfBoundsException.
        this.mSliderItems.remove(position);
        notifyDataSetChanged();
    }

    public void addItem(GeneralItem sliderItem) {
        this.mSliderItems.add(sliderItem);
        notifyDataSetChanged();
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_layout_item, null);
        return new SliderAdapterVH(view);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, final int position) {
        final GeneralItem sliderItem = mSliderItems.get(position);

        // The stored image path is appended to the base address. For example, an image of
        // "img/a.jpg" becomes BASE_URL_HTTP followed by "img/a.jpg".
        String photoURL = Constant.BASE_URL_HTTP + sliderItem.getImage();

        // DATA caches the downloaded original on disk, and the placeholder is shown both while
        // loading and when the load fails.
        Glide.with(context).asBitmap()
                .load(photoURL)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .priority(Priority.HIGH)
                .centerCrop()
                .placeholder(context.getResources().getDrawable(R.drawable.placeholder_img))
                .error(context.getResources().getDrawable(R.drawable.placeholder_img))
                .into(viewHolder.imageViewBackground);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int type = sliderItem.getSliderType();
                int typeId = sliderItem.getSliderTypeId();
                // Type 0, or any type outside 1 to 4, makes the tap do nothing.
                if (type != 0) {
                    switch (type) {
                        case 1:
                            Intent homeMainCategoryIntent = new Intent(context, CategoryProductsActivity.class);
                            homeMainCategoryIntent.putExtra("mainCategoryID", typeId);
                            // The page's slider position is sent along with the main category id,
                            // which only type 1 does.
                            homeMainCategoryIntent.putExtra("selectedItemPosition", position);
                            (context).startActivity(homeMainCategoryIntent);
                            break;
                        case 2:
                            // Type 2 opens the same activity as type 1 but under the "categoryID"
                            // key, so the receiving screen tells the two apart by which extra is
                            // present.
                            Intent homeCategoryIntent = new Intent(context, CategoryProductsActivity.class);
                            homeCategoryIntent.putExtra("categoryID", typeId);
                            (context).startActivity(homeCategoryIntent);
                            break;
                        case 3:
                            Intent subCategoriesIntent = new Intent(context, SubCategoriesProductsActivity.class);
                            subCategoriesIntent.putExtra("subCategoryID", typeId);
                            // The raw image path is passed, not the full URL built above, so the
                            // receiving screen has to add the base URL itself.
                            subCategoriesIntent.putExtra("bannerImg", sliderItem.getImage());
                            (context).startActivity(subCategoriesIntent);
                            break;
                        case 4:
                            Intent productDetailsIntent = new Intent(context, ProductDetailsActivity.class);
                            productDetailsIntent.putExtra("productId", typeId);
                            (context).startActivity(productDetailsIntent);
                            break;
                    }
                }
            }
        });
    }

    @Override
    public int getCount() {
        //slider view count could be dynamic size
        return mSliderItems.size();
    }

    /**
     * Holds the views looked up once when a page is created, so binding does not search the layout
     * again.
     */
    class SliderAdapterVH extends SliderViewAdapter.ViewHolder {

        View itemView;
        ImageView imageViewBackground;
        ImageView imageGifContainer;

        public SliderAdapterVH(View itemView) {
            super(itemView);
            imageViewBackground = itemView.findViewById(R.id.iv_auto_image_slider);
            imageGifContainer = itemView.findViewById(R.id.iv_gif_container);
            this.itemView = itemView;
        }
    }

}
