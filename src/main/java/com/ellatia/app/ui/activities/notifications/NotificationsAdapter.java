/*
 * RecyclerView adapter that binds each Notification to a row: its message, an order label when it
 * has an order id, a forward arrow when it has an order or product id, and a relative time string.
 * Tapping a row opens order details when the order id is set, otherwise product details when the
 * product id is set. The list is either replaced through updateList or grown through addItem, and
 * each of these refreshes the whole list.
 */
package com.ellatia.app.ui.activities.notifications;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ellatia.app.R;
import com.ellatia.app.models.Notification;
import com.ellatia.app.ui.activities.orderDetails.OrderDetailsActivity;
import com.ellatia.app.ui.activities.productDetails.ProductDetailsActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.ViewHolder> {

    /**
     * Starts as an empty list so getItemCount is 0 before the first update.
     */
    List<Notification> notificationsList  = new ArrayList<>();
    private Context cnx;
    public NotificationsAdapter(Context cnx) {
        this.cnx = cnx;

    }

    public void updateList(List notificationsList) {

        // Stores the caller's list reference without copying, so later addItem calls append to
        // that same list.
        this.notificationsList  = notificationsList;
        notifyDataSetChanged();
    }


    public void addItem(Notification notification) {

        this.notificationsList.add(notification);
        // Rebinds every row rather than only the inserted one.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {

        return notificationsList.size();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notificatons_item_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        holder.orderStatusTV.setText(notificationsList.get(position).getMessage());

        // An order id of 0 means no order; INVISIBLE still keeps the label's space in the row,
        // unlike GONE.
        if (notificationsList.get(position).getOrder_Id() != 0) {
            holder.notificationTV.setVisibility(View.VISIBLE);
            holder.notificationTV.setText(cnx.getResources().getString(R.string.order)+" #" + notificationsList.get(position).getOrder_Id());
        } else  {
            holder.notificationTV.setVisibility(View.INVISIBLE);
        }

        // The arrow is hidden only when neither id is set, the same case in which a click does
        // nothing.
        if (notificationsList.get(position).getOrder_Id() == 0 && notificationsList.get(position).getProduct_Id() == 0)
        {
            holder.goArrow.setVisibility(View.GONE);
        }
        else
        {
            holder.goArrow.setVisibility(View.VISIBLE);

        }





        // If parsing fails, milliSec stays 0 and the time is measured from the epoch, which lands
        // in the months branch of dayStringFormat.
        long milliSec = 0;
        // The pattern has a literal T, milliseconds and no zone, so the text is read in the
        // device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS");
        try {
            Date date = sdf.parse(notificationsList.get(position).getDateTime());
            milliSec = date.getTime();
            System.out.println("Date in milli :: " + milliSec);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        holder.timeTV.setText("" + dayStringFormat(milliSec,cnx));





        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checking the order id first means it takes precedence when both ids are set.
                if (notificationsList.get(position).getOrder_Id() != 0) {
                    Intent intent = new Intent(cnx , OrderDetailsActivity.class);
                    intent.putExtra("order_Id" , notificationsList.get(position).getOrder_Id() );
                    cnx.startActivity(intent);
                }else if (notificationsList.get(position).getProduct_Id() != 0) {

                    Intent intent = new Intent(cnx , ProductDetailsActivity.class);
                    intent.putExtra("productId" , notificationsList.get(position).getProduct_Id() );
                    cnx.startActivity(intent);
                }
            }
        });

    }



    /**
     * Converts elapsed milliseconds into a coarse "ago" string by threshold: under a minute,
     * minutes, hours, days below 30, then 30-day months. E.g. 90 minutes = 5,400,000 ms is under
     * 86,400,000, so it gives 5,400,000 / 3,600,000 = "1" hours. A year or more is still counted
     * in months, e.g. 400 days gives 13, and a future timestamp gives a negative difference that
     * falls into "just now".
     */
    public static String dayStringFormat(long dateTime , Context cnx)
    {

        TimeZone currentTimeZone = TimeZone.getDefault(); // get current TimeZone using getDefault() method
        long offsetFromUTC = currentTimeZone.getRawOffset();

        String timeAgo = "";



        long timepassedLong = System.currentTimeMillis() - dateTime ;


        if (timepassedLong < 60 * 1000) {

            long diff = timepassedLong / 1000;
            timeAgo = cnx.getResources().getString(R.string.justNow);

        }
        else if (timepassedLong < 60 * 60 * 1000) {

            int n = (int) (timepassedLong / (60 * 1000));
            timeAgo =   n + " " + cnx.getResources().getString(R.string.minsAgo);
        }
        else if (timepassedLong < 24 * 60 * 60 * 1000) {

            int n = (int) (timepassedLong / (60 * 60 * 1000));
            timeAgo =   n + " " + cnx.getResources().getString(R.string.hrsAgo);

        }
        else if (timepassedLong < 30L * 24 * 60 * 60 * 1000) {

            int n = (int) (timepassedLong / (24 * 60 * 60 * 1000));
            timeAgo =   n + " " + cnx.getResources().getString(R.string.daysAgo);

        }
        else if (timepassedLong < 365L * 24 * 60 * 60 * 1000) {

            int n = (int) (timepassedLong / (30L * 24 * 60 * 60 * 1000));
            timeAgo =   n + " " + cnx.getResources().getString(R.string.monthsAgo);

        }
        else {

            int n = (int) (timepassedLong / (30L * 24 * 60 * 60 * 1000));
            timeAgo = n + " " + cnx.getResources().getString(R.string.monthsAgo);

        }
        return (timeAgo);

    }

    /**
     * Caches the row's child views, found once when the row is inflated, so binding does not
     * repeat findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView notificationTV ,timeTV, orderStatusTV;
        LinearLayout secondLayout,goArrow;

        ViewHolder(@NonNull View itemView) {
            super(itemView);

            notificationTV = itemView.findViewById(R.id.notificationTV);
            orderStatusTV = itemView.findViewById(R.id.orderStatusTV);
            timeTV = itemView.findViewById(R.id.timeTV);
            secondLayout = itemView.findViewById(R.id.secondLayout);
            goArrow = itemView.findViewById(R.id.goArrow);

        }
    }
}
