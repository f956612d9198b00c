package com.ellatia.app.ui.activities.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ellatia.app.R;
import com.ellatia.app.models.GeneralItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Backs each of the four filter lists on the filter screen. Each row is a checkbox, and every
 * check or uncheck is reported through OnClickHandler with the item's id.
 */
public class DropDownAdapter extends RecyclerView.Adapter<DropDownAdapter.ViewHolder> {
    List<GeneralItem> itemList = new ArrayList<>();
    /**
     * The ids (as strings) of the ticked rows. The caller's list is kept, and its handler keeps it
     * up to date, so each bind ticks exactly the rows it holds.
     */
    private List<String> checkedIds = new ArrayList<>();
    private OnClickHandler onClickHandler;
    private Context cnx;

    public DropDownAdapter(Context context) {
        this.cnx = context;
    }

    /**
     * Keeps the caller's list reference instead of copying it, then redraws every row. Callers
     * pass an empty list rather than null, because getItemCount calls size() on it.
     */
    public void updateList(List<GeneralItem> list) {
        itemList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void setOnClickHandler(OnClickHandler onClickHandler) {
        this.onClickHandler = onClickHandler;
    }

    public void setCheckedIds(List<String> checkedIds) {
        this.checkedIds = checkedIds;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_drop_dowen_item_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.itemNameTV.setText(itemList.get(position).getName());

        // The box is set from checkedIds with no listener attached, so that reports nothing. A new
        // listener is then set on every bind, so a recycled row reports only the item it was last
        // bound to. The handler has to be set before any box is toggled, since it is called
        // without a null check.
        holder.checkBoxBtn.setOnCheckedChangeListener(null);
        holder.checkBoxBtn.setChecked(checkedIds.contains(String.valueOf(itemList.get(position).getId())));
        holder.checkBoxBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    onClickHandler.onClickHandler(itemList.get(position).getId(), true);
                } else {
                    onClickHandler.onClickHandler(itemList.get(position).getId(), false);

                }
            }
        });
    }

    /**
     * The id is GeneralItem.getId() of the toggled row. isChecked is true when checked and false
     * when unchecked.
     */
    public interface OnClickHandler {
        void onClickHandler(int id, boolean isChecked);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBoxBtn;
        TextView itemNameTV;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            checkBoxBtn = itemView.findViewById(R.id.checkBoxBtn);
            itemNameTV = itemView.findViewById(R.id.itemNameTV);
        }
    }
}
