/*
 * Binds a list of GDataProvider package records to rows inflated from a caller-supplied layout,
 * showing each package's title, volume and formatted price. getView reuses recycled rows through a
 * ViewHolder kept as the row's tag, so findViewById runs only when a row is first inflated.
 */
package com.dalsaro.jazz.packages.GInternet;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalsaro.jazz.packages.R;

import java.util.ArrayList;

/**
 *
 * This Adapter is custom build on Array Adapter refer for More Customization.
 * */

public class GAdapter extends ArrayAdapter<GDataProvider> {

    /**
     * Must be an Activity: getView casts it to get a layout inflater, and any other Context throws
     * ClassCastException there.
     */
    private Context context;
    private ArrayList<GDataProvider> data = new ArrayList<>();
    private int layoutResourceId;

    public GAdapter(Context context,
                           int layoutResourceId,
                           ArrayList<GDataProvider> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder;
        if (row == null) {
            LayoutInflater inflater =
                    ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new ViewHolder();
            holder.Title = (TextView) row.findViewById(R.id.pkg_title);
            holder.Price = (TextView) row.findViewById(R.id.price);
            holder.Volume = (TextView) row.findViewById(R.id.volume);
            holder.Activate = (TextView) row.findViewById(R.id.activate);
            // The tag lets a recycled row hand its holder back in the else branch without new
            // lookups.
            row.setTag(holder);
        }else{
            holder = (ViewHolder) row.getTag();
        }
        // The list passed to the constructor is read directly, so position indexes the same items
        // ArrayAdapter counts.
        GDataProvider items = data.get(position);
        holder.Title.setText(items.getTitle());
        holder.Price.setText(items.getPrice());
        holder.Volume.setText(items.getVolume());
        // The last setText wins, so a price of "60" shows as "Rs. 60/-".
        holder.Price.setText("Rs. " + items.getPrice() + "/-");

        return row;
    }
    /**
     * Static, so holders keep no reference to the adapter.
     */
    static class ViewHolder{
        TextView Title;
        TextView Price;
        TextView Volume;
        TextView Activate;
    }
}
