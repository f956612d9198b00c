/*
 * Shows the user's saved addresses as rows, each with a street line and a radio button, and keeps
 * one row checked. The checked row is the one whose id matches the Session's current address.
 * Binding that row reports its details to the click handler. Tapping a radio button stores a new
 * SelectedAddress in the Session, redraws the old and new rows, and reports the tapped row's
 * details. The handler must be set before rows bind, because both paths call it directly.
 */
package com.ellatia.app.ui.activities.addAddress;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellatia.app.R;
import com.ellatia.app.data.local.Session;
import com.ellatia.app.models.Address;
import com.ellatia.app.models.SelectedAddress;

import java.util.ArrayList;
import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder>{
    /**
     * Replaced outright by updateList; addItem appends to whichever list is current at that
     * moment.
     */
    List<Address> addressList=new ArrayList<>();
    /**
     * Row position last seen as checked, starting at 0; a tap uses it to know which row to redraw
     * as unchecked.
     */
    int selectedItem=0;
   private Context cnx;
    private OnClickHandler onClickHandler;

    public AddressAdapter(Context cnx) {
        this.cnx = cnx;
    }

    /**
     * Keeps the given list reference itself rather than a copy, then redraws every row.
     */
    public void updateList(List addressList)
    {
        this.addressList=addressList;
        notifyDataSetChanged();
    }
    public void addItem(Address address)
    {
        addressList.add(address);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return addressList.size();
    }

    public void setOnClickHandler(OnClickHandler onClickHandler) {
        this.onClickHandler = onClickHandler;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.address_item_list,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.addressTV.setText(addressList.get(position).getStreet());
        // Checked state comes from comparing ids with the Session's current address, not from
        // selectedItem; selectedItem only records where that match was found.
        if (Session.getInstance().isThereSelectedAddress())
        {
            if (Session.getInstance().getCurrentAddress().getAddressID()==addressList.get(position).getId())
            {
                holder.radioBtn.setChecked(true);
                selectedItem=position;
                // The handler hears about the selected address each time its row is bound, not
                // only on a tap, so it can be called many times as rows rebind after each notify.
                onClickHandler.onClickHandler(addressList.get(position).getId(),addressList.get(position).getStreet(),addressList.get(position).getBuilding(),
                        addressList.get(position).getFloor(),addressList.get(position).getApartment(),addressList.get(position).getPhone(),addressList.get(position).getDescription(),
                        addressList.get(position).getLatitude(),addressList.get(position).getLongitude());
            }
            else {
                holder.radioBtn.setChecked(false);
            }
        }
        else
            holder.radioBtn.setChecked(false);
        // A new listener is set on every bind and captures the position of that bind.
        holder.radioBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectedAddress address=new SelectedAddress();
                address.setAddressID(addressList.get(position).getId());
                address.setUserId(Session.getInstance().getCurrentUserData().getUserId());
                address.setAddressText(addressList.get(position).getStreet());
                address.setLatitude(addressList.get(position).getLatitude());
                address.setLongitude(addressList.get(position).getLongitude());
                // Stores only the id, user id, street and coordinates; building, floor, apartment,
                // phone and description go only to the handler.
                Session.getInstance().save_Address(address);

                // The old index is read before it is overwritten so that both rows redraw. If the
                // tapped row was already selected, the same row is simply notified twice.
                int oldSelectedItem=selectedItem;
                selectedItem=position;
                notifyItemChanged(oldSelectedItem);
                notifyItemChanged(position);

                onClickHandler.onClickHandler(addressList.get(position).getId(),addressList.get(position).getStreet(),addressList.get(position).getBuilding(),
                        addressList.get(position).getFloor(),addressList.get(position).getApartment(),addressList.get(position).getPhone(),addressList.get(position).getDescription(),
                        addressList.get(position).getLatitude(),addressList.get(position).getLongitude());
            }
        });
    }



    class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView addressTV;
        RadioButton radioBtn;
        ViewHolder(View itemView)
        {
            super(itemView);
            addressTV=itemView.findViewById(R.id.addressTV);
            radioBtn=itemView.findViewById(R.id.radioBtn);
        }
    }

    public interface OnClickHandler
    {
        /**
         * Receives the row's values in this order, from id through street, building, floor,
         * apartment, phone, description, latitude and longitude.
         */
        public void onClickHandler(int addressId,String address,String building,String floor,String apartment,String phone,String description,double latitude,double longitude);
    }
}
