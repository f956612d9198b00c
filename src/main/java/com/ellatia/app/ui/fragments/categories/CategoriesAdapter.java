/*
 * Lists categories as expandable rows. Each row shows a name and an arrow and holds a nested
 * three-column staggered grid of subcategories that starts hidden. Binding a row builds a fresh
 * SubCategoriesAdapter and fetches that category's subcategories over the network, so every
 * rebind, including scrolling back to a row, issues a new request. Tapping the row toggles the
 * grid and swaps the arrow between its drop-down and drop-up icons.
 */
package com.ellatia.app.ui.fragments.categories;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ellatia.app.R;
import com.ellatia.app.data.local.SaveSharedPreference;
import com.ellatia.app.data.network.NetworkUtil;
import com.ellatia.app.models.GeneralItem;
import com.ellatia.app.models.SubResponse;
import com.ellatia.app.utilities.Constant;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.ViewHolder> {

    List<GeneralItem> categoriesList = new ArrayList<>();
    private Context cnx ;

    int mainCategoryId  ;
    int selectedItem ;
    public CategoriesAdapter(Context context){
        this.cnx = context;
    }

    /**
     * Replaces the rows wholesale and redraws all of them. The given list is kept by reference
     * rather than copied, and mainCategoryId records which main category it belongs to.
     */
    public void updateList(int mainCategoryId, List list){
        this.categoriesList = list ;
        this.mainCategoryId = mainCategoryId;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        ImageView arrowBtn  ;
        TextView categoryNameTV  ;
        RecyclerView subcategoriesRecycler  ;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            arrowBtn = itemView.findViewById(R.id.arrowBtn) ;
            categoryNameTV = itemView.findViewById(R.id.categoryNameTV) ;
            subcategoriesRecycler = itemView.findViewById(R.id.subcategoriesRecycler);

        }
    }

    public interface OnClickHandler{
        public void onClickHandler(int selectedItem);
    }

    @Override
    public int getItemCount() {
        return categoriesList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.categories_item_row,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        holder.categoryNameTV.setText(categoriesList.get(position).getName());
        // Read now: the list may be replaced before the subcategories arrive.
        final int categoryId = categoriesList.get(position).getId();
        // A bound row starts closed, whatever the category it showed before.
        holder.subcategoriesRecycler.setVisibility(View.GONE);
        holder.arrowBtn.setImageDrawable(cnx.getResources().getDrawable(R.drawable.ic__arrow_drop_down));

        // A new adapter per bind means a response for a row's previous category lands in an
        // adapter no longer attached to the recycler, so it cannot show in the rebound row.
        final SubCategoriesAdapter subCategoriesAdapter = new SubCategoriesAdapter(cnx);
        StaggeredGridLayoutManager layoutManager =
                new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL);
        holder.subcategoriesRecycler.setLayoutManager(layoutManager);
        holder.subcategoriesRecycler.setAdapter(subCategoriesAdapter);

        // The request carries the saved language and the category id read at bind time.
        Call<SubResponse> getCategoriesApi = NetworkUtil.getRetrofitByToken("").getSubCategories(
                SaveSharedPreference.getSelectedLanguage(cnx),
                categoryId,0,500);
        getCategoriesApi.enqueue(new Callback<SubResponse>() {
            @Override
            public void onResponse(Call<SubResponse> call, Response<SubResponse> response) {

                if (response.code() == 200 ) {

                    // Empty or missing items leave the grid empty, but the layout animation below
                    // still runs for any 200 reply.
                    if (response.body() != null && response.body().getItems() != null && response.body().getItems().size()!=0){
                        subCategoriesAdapter.updateList(response.body().getItems(),categoryId);
                    }
                    Constant.runLayoutAnimation(holder.subcategoriesRecycler);
                }
            }

            @Override
            public void onFailure(Call<SubResponse> call, Throwable t) {

            }
        });

        // The up-to-down layout animation is set and scheduled at bind time so that the grid's
        // first layout plays it.
        LayoutAnimationController upToDown = AnimationUtils.loadLayoutAnimation(
                cnx, R.anim.layout_animation_up_to_down);

        holder.subcategoriesRecycler.setLayoutAnimation(upToDown);
        holder.subcategoriesRecycler.scheduleLayoutAnimation();

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Open or closed state is not stored; it is read back from the arrow by comparing
                // drawable constant states. The arrow icon and the grid visibility must therefore
                // change together, as the bind above does when it resets both.
                if (holder.arrowBtn.getDrawable().getConstantState() ==
                        cnx.getResources().getDrawable(R.drawable.ic__arrow_drop_down).getConstantState()) {
                    holder.subcategoriesRecycler.setVisibility(View.VISIBLE);
                    holder.arrowBtn.setImageDrawable(cnx.getResources().getDrawable(R.drawable.ic_arrow_drop_up));
                } else {
                    holder.subcategoriesRecycler.setVisibility(View.GONE);
                    holder.arrowBtn.setImageDrawable(cnx.getResources().getDrawable(R.drawable.ic__arrow_drop_down));
                }
            }
        });
    }
}
