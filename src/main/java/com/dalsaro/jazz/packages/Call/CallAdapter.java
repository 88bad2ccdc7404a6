/*
 * Binds a list of CallDataProvider items to list rows inflated from a given layout, showing each
 * package's title, volume and price. Rows are reused: a new row is inflated only when the list
 * passes no recycled view. Its TextViews are cached in a ViewHolder stored as the row's tag, so
 * later binds skip the lookups.
 */
package com.dalsaro.jazz.packages.Call;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalsaro.jazz.packages.R;

import java.util.ArrayList;

public class CallAdapter extends ArrayAdapter<CallDataProvider> {

    private Context context;
    private int layoutResourceId;
    private ArrayList<CallDataProvider> data = new ArrayList<CallDataProvider>();

    /**
     * The same list is handed to ArrayAdapter and kept in data, so getView reads exactly the items
     * the base class counts.
     */
    public CallAdapter(Context context, int layoutResourceId, ArrayList<CallDataProvider> aData) {
        super(context, layoutResourceId, aData);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = aData;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder;

        if (row == null) {
            // The context must be an Activity because it is cast to reach its inflater; a plain
            // application context would fail here.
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

        final CallDataProvider packageData = data.get(position);

        holder.Title.setText(packageData.getTitle());
        holder.Price.setText(packageData.getPrice());
        holder.Volume.setText( packageData.getVolume());
        // The price is shown wrapped in a currency label, so a price of "36" appears as "Rs.
        // 36/-".
        holder.Price.setText("Rs. " + packageData.getPrice() + "/-");

        return row;
    }

    static class ViewHolder {
        TextView Title, Volume, Activate, Price;
    }
}
