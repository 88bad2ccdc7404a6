/*
 * Binds OfferDataProvider items to rows of the given layout, filling title, price and volume text
 * views. Like the codes list adapter, it inflates a row only when none is offered for reuse. It
 * caches that row's text views in a ViewHolder kept as the row's tag, and sets their text from the
 * item at the given position on each call.
 */
package com.dalsaro.jazz.packages.Offers;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalsaro.jazz.packages.R;

import java.util.ArrayList;

public class OfferAdapter extends ArrayAdapter<OfferDataProvider> {

    private ArrayList<OfferDataProvider> data = new ArrayList<>();
    private int layoutResourceId;
    private Context context;

    /**
     * The context is cast to Activity in getView, so it must be one.
     */
    public OfferAdapter(Context context, int layoutResourceId, ArrayList<OfferDataProvider> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;

    }

    static class ViewHolder {
        TextView Title;
        TextView Price;
        TextView Volume;
        TextView Activate;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder = null;

        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new ViewHolder();


            holder.Title = (TextView) row.findViewById(R.id.pkg_title);
            holder.Price = (TextView) row.findViewById(R.id.price);
            holder.Volume = (TextView) row.findViewById(R.id.volume);
            holder.Activate = (TextView) row.findViewById(R.id.activate);

            row.setTag(holder);

        } else {
            holder = (ViewHolder) row.getTag();
        }

        OfferDataProvider pack = data.get(position);
        holder.Title.setText(pack.getTitle());
        holder.Price.setText(pack.getPrice());
        holder.Volume.setText(pack.getVolume());


        // Replaces the plain price set above with a formatted one: a price of "120" shows as "Rs.
        // 120/-".
        holder.Price.setText("Rs. "+pack.getPrice()+"/-");

        return row;


    }


}
