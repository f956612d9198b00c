/*
 * Shows an order's status history in a RecyclerView, one row per status with its text and how long
 * ago it happened. onBindViewHolder parses each status time into epoch milliseconds and passes
 * them to dayStringFormat, which picks the largest fitting unit among minutes, hours, days and
 * 30-day months. The connector lines between rows are hidden on the last row. Like the products
 * adapter, it keeps the list it is given and redraws every row on each update.
 */
package com.ellatia.app.ui.activities.orderDetails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ellatia.app.R;
import com.ellatia.app.models.OrderStatus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class OrderStatusesAdapter extends RecyclerView.Adapter<OrderStatusesAdapter.ViewHolder> {
    List<OrderStatus> statusesList = new ArrayList<>();
    private Context cnx;

    public OrderStatusesAdapter(Context cnx) {
        this.cnx = cnx;
    }


    /**
     * Stores the caller's list without copying, so addItem later appends to that same list.
     */
    public void updateList(List statusesList) {
        this.statusesList = statusesList;
        notifyDataSetChanged();
    }

    public void addItem(OrderStatus item) {
        this.statusesList.add(item);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return statusesList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_statuses_item_list, parent, false);
        return new OrderStatusesAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull  ViewHolder holder, int position) {
        // This guard only skips the text on an empty list. The connector handling below runs on
        // every bind either way.
        if(statusesList != null && statusesList.size() != 0) {
            holder.statusTV.setText("" + statusesList.get(position).getStatus());

            /*Convert status DateTime to relative "ago" text */
            // Read up to the seconds, so a time with or without milliseconds parses.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            // No time zone is set on the format, so the time is read in the device's default zone.
            // If parsing fails the value stays 0, so the difference is measured from the epoch and
            // shows as a large months count.
            Long timeInMilliseconds = 0l;
            try {
                Date mDate = dateFormat.parse(statusesList.get(position).getDateTime());
                timeInMilliseconds = mDate.getTime();
                System.out.println("Date in milli :: " + timeInMilliseconds);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Converts the parsed instant into text relative to the current clock at bind time.
            // The text does not refresh until the row is bound again.
            String formatedDate = dayStringFormat(timeInMilliseconds, cnx);
            /*end Convert status DateTime to relative "ago" text */

            holder.dateTV.setText("" + formatedDate);


        }

            /*Handle Horizontal Lines*/
            if (position == statusesList.size()-1) {
                // On the last row both the divider and the vertical connector are hidden. The else
                // branch shows them again for recycled holders.
                holder.horizontal_view.setVisibility(View.GONE);
                holder.verticalLineLayout.setVisibility(View.GONE);

            } else {
                holder.horizontal_view.setVisibility(View.VISIBLE);
                holder.verticalLineLayout.setVisibility(View.VISIBLE);
            }
            /*end Handle Horizontal Lines*/

        }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout horizontal_view,verticalLineLayout;
        TextView statusTV,dateTV;

        ViewHolder(View itemView) {
            super(itemView);
            horizontal_view = itemView.findViewById(R.id.horizontal_view);
            verticalLineLayout = itemView.findViewById(R.id.verticalLineLayout);
            statusTV = itemView.findViewById(R.id.statusTV);
            dateTV = itemView.findViewById(R.id.dateTV);

        }
    }

    /**
     * Subtracts dateTime from the current clock and picks a unit. Under 60 s gives justNow, under
     * an hour gives minutes, under a day hours, under 30 days days, and under 365 days 30-day
     * months. For example, 90,000 ms gives 1 minsAgo, 18,000,000 ms gives 5 hrsAgo, and 45 days
     * gives 1 monthsAgo. A future time gives a negative difference and falls into justNow.
     */
    public static String dayStringFormat(long dateTime,Context cnx) {
        // Get msec from each, and subtract.
        int diff = TimeZone.getDefault().getRawOffset();
        long timeInMilliseconds = System.currentTimeMillis() - (dateTime);

        if (timeInMilliseconds < 1000 * 60) {
            //seconds
            long seconds = timeInMilliseconds / 1000;
            return cnx.getResources().getString(R.string.justNow);
        } else if (timeInMilliseconds < 60 * 60 * 1000) {
            //minutes
            int minutes = (int) (timeInMilliseconds / (1000 * 60));
            return minutes + " " + cnx.getResources().getString(R.string.minsAgo);
        } else if (timeInMilliseconds < 24 * 60 * 60 * 1000) {
            //hours
            int hours = (int) (timeInMilliseconds / (60 * 60 * 1000));
            return hours + " " + cnx.getResources().getString(R.string.hrsAgo);
        } else if (timeInMilliseconds < 30L * 60 * 60 * 24 * 1000) {
            //days
            int days = (int) (timeInMilliseconds / (60 * 60 * 24 * 1000));
            return (days) + " " + cnx.getResources().getString(R.string.daysAgo);
        } else if (timeInMilliseconds < 365L * 60 * 60 * 24 * 1000) {
            //months
            int months = (int) (timeInMilliseconds / (30L * 60 * 60 * 24 * 1000));
            return (months) + " " + cnx.getResources().getString(R.string.monthsAgo);
        }
        else {
            // Past 365 days the count is still given in 30-day months, so 400 days gives 13.
            return  ((int) (timeInMilliseconds / (30L * 60 * 60 * 24 * 1000))) + cnx.getResources().getString(R.string.monthsAgo);
        }
    }

}
