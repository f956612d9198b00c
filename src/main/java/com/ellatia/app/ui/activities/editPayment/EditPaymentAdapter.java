/*
 * Binds a list of Payment objects to rows that show the card holder's name and a delete button.
 * updateList swaps in the whole list, and deleteItem removes one row in place. A tap on a row's
 * delete button passes the payment ID and that row's index to the handler set through
 * setOnClickHandler, which has to be set before any delete button is tapped.
 */
package com.ellatia.app.ui.activities.editPayment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ellatia.app.R;
import com.ellatia.app.models.Payment;

import java.util.ArrayList;
import java.util.List;

public class EditPaymentAdapter extends RecyclerView.Adapter<EditPaymentAdapter.ViewHolder> {

    /**
     * Starts empty, so the list shows no rows before the first updateList; after that it holds the
     * caller's list object itself.
     */
    List<Payment> paymentList = new ArrayList<>();
    private Context cnx;
    private OnClickHandler onClickHandler ;

    public EditPaymentAdapter(Context cnx) {
        this.cnx = cnx;
    }

    public void updateList(List<Payment> paymentList)
    {
        this.paymentList = paymentList;
        // Redraws every row, since nothing is known about which entries changed.
        notifyDataSetChanged();
    }

    public void deleteItem(int position) {

        // position must lie between 0 and size minus 1, or remove throws
        // IndexOutOfBoundsException.
        paymentList.remove(position);
        notifyItemRemoved(position);
        // Rebinds the rows from the removed index on, so their delete listeners capture their new
        // positions.
        notifyItemRangeChanged(position,paymentList.size());

    }

    @Override
    public int getItemCount() {
        return paymentList.size();
    }

    public void setOnClickHandler(OnClickHandler onClickHandler) {
        this.onClickHandler = onClickHandler;
    }

    public interface OnClickHandler {
        void onClickHandler(int id , int position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.edit_payment_item_list, parent, false);

        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        final Payment payment = paymentList.get(position);

        // Concatenating with "" turns a null holder name into the text "null" instead of passing
        // null to setText.
        holder.paymentTV.setText("" + payment.getCardHolderName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        holder.deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // position is the index at bind time; it stays valid only because deleteItem
                // rebinds the later rows after each removal.
                onClickHandler.onClickHandler(payment.getId(), position);
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView paymentTV;
        LinearLayout deleteBtn ;

        ViewHolder(@NonNull View itemView) {
            super(itemView);

            paymentTV= itemView.findViewById(R.id.paymentTV);
            deleteBtn = itemView.findViewById(R.id.deleteBtn);

        }
    }
}
