/*
 * Binds each order to a list row showing its id, status, price, creation date and a cancel button.
 * Tapping a row opens the details screen. The activity feeds rows in through updateList, which
 * swaps in the new list and redraws every row. The row's cancel button calls cancelOrder. On a 200
 * reply it marks the stored order closed and edits that row's views in place. Any other reply
 * shows the first message the server returns. A single loader dialog field is shared by every
 * cancel request.
 */
package com.ellatia.app.ui.activities.orders;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellatia.app.R;
import com.ellatia.app.data.local.SaveSharedPreference;
import com.ellatia.app.data.network.NetworkUtil;
import com.ellatia.app.models.Order;
import com.ellatia.app.ui.activities.orderDetails.OrderDetailsActivity;
import com.ellatia.app.ui.dialogs.DialogLoader;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrdersAdapter extends RecyclerView.Adapter<OrdersAdapter.ViewHolder> {
    /**
     * Starts empty so getItemCount is 0 before the first update.
     */
    List<Order> ordersList = new ArrayList<>();
    private DialogLoader dialogLoader;
    private FragmentManager fragmentManager;
    /**
     * Used for resources, for starting the details screen and, in cancelOrder, for reaching the
     * fragment manager.
     */
    private Context cnx;

    public OrdersAdapter(Context cnx) {
        this.cnx = cnx;
    }

    /**
     * Keeps a reference to the list it is given. notifyDataSetChanged then rebinds every visible
     * row.
     */
    public void updateList(List ordersList) {
        this.ordersList = ordersList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return ordersList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.orders_item_list, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        final Order order = ordersList.get(position);
        // For an id of 42 this reads the order string, then " #42".
        holder.orderID.setText(cnx.getResources().getString(R.string.order) + " #" + order.getId());
        // Closed wins over the server status. When neither applies, the view keeps whatever text
        // it already had from an earlier bind.
        if (order.isClosed()) {
            holder.orderStatus.setText("" + cnx.getString(R.string.canceled));
        } else if (order.getStatus() != null) {
            if (order.getStatus().getStatus() != null) {
                holder.orderStatus.setText("" + order.getStatus().getStatus());
            }
        }
        // Orders already assigned to a driver or closed can no longer be canceled
        if (order.getDriver_Id() != null && !order.getDriver_Id().isEmpty()) {
            holder.cancelOrderCV.setVisibility(View.GONE);
        } else {
            if (order.isClosed()) {
                holder.cancelOrderCV.setVisibility(View.GONE);
            } else {
                holder.cancelOrderCV.setVisibility(View.VISIBLE);
            }
        }

        // "##.##" keeps at most two decimals and drops trailing zeros. 12.5 prints "12.5", 3.456
        // prints "3.46" and 100.0 prints "100"; the integer part is never cut.
        holder.orderPrice.setText(new DecimalFormat("##.##").format((order.getTotal())) + " " + cnx.getResources().getString(R.string.EGP));

        String DateOfCreation = order.getDateTime();
        try {
            // The pattern reads up to the seconds, so a timestamp with or without milliseconds
            // parses. A null or other one fails and empties the date view. English keeps the
            // output digits ASCII.
            SimpleDateFormat original_format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
            Date date = original_format.parse(DateOfCreation);
            SimpleDateFormat desired_format = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
            holder.creationTimeTV.setText(desired_format.format(date));
        } catch (Exception e) {
            holder.creationTimeTV.setText("");
        }


        // Each bind sets a fresh listener that captures this bind's order.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(cnx, OrderDetailsActivity.class);
                // The details screen must read the same "order_Id" key, which holds an int.
                intent.putExtra("order_Id", order.getId());
                cnx.startActivity(intent);
            }
        });


        holder.cancelOrderBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the holder's views so a successful cancel can update the row without
                // rebinding it.
                cancelOrder(order.getId(), position, holder.orderStatus, holder.cancelOrderCV);
            }
        });

    }

    /**
     * The context must be an AppCompatActivity or the cast throws. The loader blocks until the
     * call returns, and on success the given row views and the order are updated.
     */
    public void cancelOrder(int orderId, int position, TextView textView, CardView cancelOrderCV) {

        // The earlier loader goes first, and this one is shown at once, so a second quick tap
        // leaves none behind.
        if (dialogLoader != null && dialogLoader.isAdded()) {
            dialogLoader.dismiss();
        }
        dialogLoader = new DialogLoader();
        // The fragment manager is read from the hosting activity on each call.
        fragmentManager = ((AppCompatActivity) cnx).getSupportFragmentManager();
        if (!dialogLoader.isAdded()) {
            // showNow adds the dialog synchronously, so isAdded is already true by the time any
            // reply arrives.
            dialogLoader.showNow(fragmentManager, "Loader");
        }
        Call<JSONObject> cancelCall = NetworkUtil.getRetrofitByToken("")
                .cancelOrder(SaveSharedPreference.getSelectedLanguage(cnx), orderId);

        cancelCall.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // Reads the field as it stands when the reply comes, which is the most recently
                // shown loader.
                if (dialogLoader.isAdded()) {
                    dialogLoader.dismiss();
                }
                // Only 200 counts as success; any other code, including other 2xx codes, goes to
                // the error branch.
                if (response.code() == 200) {
                    //Success; the order is marked closed too, so a rebound row shows it canceled
                    ordersList.get(position).setClosed(true);
                    textView.setText("" + cnx.getString(R.string.canceled));
                    cancelOrderCV.setVisibility(View.GONE);
                } else {
                    try {
                        JSONObject jObjError = null;
                        // Expects a JSON object holding an "errorMessages" array. If the body is
                        // not JSON or the key is missing, a JSONException is thrown and caught
                        // below, and no toast is shown.
                        jObjError = new JSONObject(response.errorBody().string());
                        JSONArray errorMessages = jObjError.getJSONArray("errorMessages");
                        if (errorMessages != null && errorMessages.length() > 0) {
                            // Only the first message is shown.
                            Toast.makeText(cnx, "" + errorMessages.get(0).toString(), Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // A network failure only removes the loader; no message is shown.
                if (dialogLoader.isAdded()) {
                    dialogLoader.dismiss();
                }
            }
        });
    }


    /**
     * Looks up the row's views once per inflated row, so binding does not search the view tree
     * again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView creationTimeTV;
        TextView orderID;
        TextView orderStatus;
        TextView orderPrice;
        Button cancelOrderBtn;
        CardView cancelOrderCV;


        ViewHolder(@NonNull View itemView) {
            super(itemView);

            creationTimeTV = itemView.findViewById(R.id.creationTimeTV);
            orderID = itemView.findViewById(R.id.orderID);
            orderStatus = itemView.findViewById(R.id.orderStatus);
            orderPrice = itemView.findViewById(R.id.orderPrice);
            cancelOrderBtn = itemView.findViewById(R.id.cancelOrderBtn);
            cancelOrderCV = itemView.findViewById(R.id.cancelOrderCV);
        }
    }
}
