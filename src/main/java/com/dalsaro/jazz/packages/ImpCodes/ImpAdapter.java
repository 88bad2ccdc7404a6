/*
 * Binds a list of ImpDataProvider items to rows of a given layout, putting each item's code and
 * detail into the row's code and detail text views. getView inflates a row only when the list
 * offers none to recycle. It keeps that row's two text views in a ViewHolder stored as the row's
 * tag, and refills them from the item at the requested position on every call.
 */
package com.dalsaro.jazz.packages.ImpCodes;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalsaro.jazz.packages.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class ImpAdapter extends ArrayAdapter<ImpDataProvider>{
    AdRequest adRequest;
    InterstitialAd mInterstitialAd;
    private int layoutResourceId;
    private ClipboardManager myClipboard;
    private ClipData myClip;
    private ArrayList<ImpDataProvider> data = new ArrayList<>();
    private Context context;

    /**
     * The context must be an Activity, because getView casts it to get a layout inflater; the
     * given list is both handed to ArrayAdapter and kept for getView to read from.
     */
    public ImpAdapter(Context context, int layoutResourceId, ArrayList<ImpDataProvider> data)
    {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View row = convertView;
        ViewHolder holder = null;

        // A null convertView means there is no row to reuse, so the view lookups run once per
        // inflated row rather than once per bind.
        if(row == null)
        {
            LayoutInflater inflater = ((Activity)context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new ViewHolder();
            holder.Code = (TextView) row.findViewById(R.id.code);
            holder.Detail = (TextView)row.findViewById(R.id.detail);

            row.setTag(holder);

            myClipboard = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
        }
        else
        {
            holder = (ViewHolder)row.getTag();
        }

        final ImpDataProvider impDataProvider = data.get(position);
        holder.Code.setText(impDataProvider.getCode());
        holder.Detail.setText(impDataProvider.getDetail());

        return row;


    }


    static class ViewHolder
    {
        TextView Code;
        TextView Detail;

    }
}
