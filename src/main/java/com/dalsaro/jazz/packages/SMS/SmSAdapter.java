/*
 * Binds SmSDataProvider items to rows of the given layout, filling in the title, the volume and a
 * formatted price, and reuses recycled rows through a ViewHolder kept in each row's tag.
 */
package com.dalsaro.jazz.packages.SMS;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalsaro.jazz.packages.R;

import java.util.ArrayList;

public class SmSAdapter extends ArrayAdapter<SmSDataProvider> {
    private Context context;
    private int layoutResourceId;
    /**
     * The constructor replaces this empty list with the same list it passes to ArrayAdapter, so
     * data.get(position) and getItem(position) refer to the same item.
     */
    private ArrayList<SmSDataProvider> data = new ArrayList<>();



    public SmSAdapter(Context context, int layoutResourceId, ArrayList<SmSDataProvider> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder = null;

        if (row == null) {
            // The context must be an Activity for this cast; SMSFragment passes its MainActivity.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new ViewHolder();
            holder.Title = (TextView) row.findViewById(R.id.pkg_title);
            holder.Price = (TextView) row.findViewById(R.id.price);
            holder.Volume = (TextView) row.findViewById(R.id.volume);
            holder.Activate = (TextView) row.findViewById(R.id.activate);


            // Storing the holder lets a recycled row skip the findViewById lookups on later calls.
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }

        SmSDataProvider item = data.get(position);
        holder.Title.setText(item.getTitle());
        holder.Price.setText(item.getPrice());
        holder.Volume.setText(item.getVolume());
        // This replaces the plain price set above, so a price of 2.38 shows as Rs. 2.38/-.
        holder.Price.setText("Rs. "+item.getPrice() +"/-");


        return row;
    }

    static class ViewHolder {
        TextView Title;
        TextView Volume;
        TextView Price;
        TextView Activate;

    }



}
