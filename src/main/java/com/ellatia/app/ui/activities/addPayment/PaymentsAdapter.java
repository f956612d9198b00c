/*
 * Shows payments as rows holding a name and a radio button, with one row checked to match the
 * payment id stored through SaveSharedPreference. Binding reads the stored id for each row. A
 * click writes the clicked row's id back and refreshes the previously checked row and the clicked
 * one, so each rebinding redraws its button from the stored id. When the stored value is 0, the
 * first row is shown as checked.
 */
package com.ellatia.app.ui.activities.addPayment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ellatia.app.R;
import com.ellatia.app.data.local.SaveSharedPreference;
import com.ellatia.app.models.Payment;

import java.util.ArrayList;
import java.util.List;

public class PaymentsAdapter extends RecyclerView.Adapter<PaymentsAdapter.ViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 until updateList is first called; updateList
     * replaces this reference with the list it is given.
     */
    List<Payment> paymentList = new ArrayList<>();
    private Context cnx;
    /**
     * Position last bound or clicked as checked, used to tell RecyclerView which row to redraw
     * when the choice moves.
     */
    int selectedItem=0;

    public PaymentsAdapter(Context cnx) {
        this.cnx = cnx;
    }

    /**
     * Takes a raw List, so the compiler does not check its elements; rows read them as Payment, so
     * anything else fails with a ClassCastException during binding.
     */
    public void updateList(List list) {
        this.paymentList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return paymentList.size();
    }


    @Override
    public PaymentsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_item_list, parent, false);
        return new PaymentsAdapter.ViewHolder(view);

    }


    @Override
    public void onBindViewHolder(PaymentsAdapter.ViewHolder holder, int position) {


        Payment payment = paymentList.get(position);

        // Concatenating with an empty string turns a null name into the text "null" instead of
        // passing null to setText.
        holder.paymentTV.setText("" + payment.getCardHolderName());
        if(SaveSharedPreference.getSelectedPayment(cnx)==paymentList.get(position).getId())
        {
            holder.radioBtn.setChecked(true);

            selectedItem=position;
        }
        else if(SaveSharedPreference.getSelectedPayment(cnx)==0&&position==0)
        {
            holder.radioBtn.setChecked(true);

            selectedItem=position;
        }
        else {
            holder.radioBtn.setChecked(false);
        }

            holder.radioBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is stored before the two refreshes so the rebinding reads it.
                    // Example: selectedItem 2 and a tap on row 5 redraw rows 2 and 5; row 2
                    // unchecks and row 5 checks.
                    SaveSharedPreference.setSelectedPayment(cnx,paymentList.get(position).getId());
                    int oldSelectedItem = selectedItem;
                    selectedItem = position;
                    notifyItemChanged(oldSelectedItem);
                    notifyItemChanged(position);



                }
            });

    }


    /**
     * Looks up the row's text view and radio button once per inflated view.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView paymentTV;
        RadioButton radioBtn;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            paymentTV = itemView.findViewById(R.id.paymentTV);
            radioBtn=itemView.findViewById(R.id.radioBtn);

        }
    }

}
