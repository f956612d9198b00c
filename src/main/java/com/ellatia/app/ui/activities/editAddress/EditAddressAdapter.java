/*
 * Binds a list of Address objects to rows that show a one-line summary and a delete button.
 * updateList swaps in a whole list, and deleteItem drops one row in place. A tap on a row's delete
 * button passes the address ID and that row's index to the handler set through setOnClickHandler,
 * which has to be set before any delete button is tapped.
 */
package com.ellatia.app.ui.activities.editAddress;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ellatia.app.R;
import com.ellatia.app.models.Address;

import java.util.ArrayList;
import java.util.List;

public class EditAddressAdapter extends RecyclerView.Adapter<EditAddressAdapter.ViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 until the first updateList; after that it is the
     * caller's list object itself.
     */
    List<Address> addressList = new ArrayList<>();
    private Context cnx;
    private OnClickHandler onClickHandler ;

    public EditAddressAdapter(Context cnx) {
        this.cnx = cnx;
    }

    public void updateList(List<Address> addressList)
    {
        this.addressList = addressList;
        // The whole list is redrawn, because nothing is known about which rows changed.
        notifyDataSetChanged();
    }

    public void deleteItem(int position) {

        // position must lie between 0 and size minus 1, or remove throws
        // IndexOutOfBoundsException.
        addressList.remove(position);
        notifyItemRemoved(position);
        // Rebinds the rows from the removed index on, so their delete listeners capture their new
        // positions instead of the old ones.
        notifyItemRangeChanged(position,addressList.size());

    }

    @Override
    public int getItemCount() {
        return addressList.size();
    }

    public void setOnClickHandler(OnClickHandler onClickHandler) {
        this.onClickHandler = onClickHandler;
    }

    public interface OnClickHandler {
        void onClickHandler(int id, int position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.edit_address_item_list, parent, false);

        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final Address address = addressList.get(position);

        // Builds the summary as description, a comma, street, a space, building and a trailing
        // space; for example "Home", "Main St" and "5" give "Home,Main St 5 ".
        holder.addressTV.setText(address.getDescription()+"," +address.getStreet() +" "+ address.getBuilding()+" ");

        holder.deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the index at bind time, which stays correct only because deleteItem
                // rebinds the later rows after a removal.
                onClickHandler.onClickHandler(address.getId(), position);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView addressTV;
        LinearLayout deleteBtn ;

        ViewHolder(@NonNull View itemView) {
            super(itemView);

            addressTV= itemView.findViewById(R.id.addressTV);
            deleteBtn = itemView.findViewById(R.id.deleteBtn);

        }
    }
}
