/*
 * Builds each tutorial row from the layout given to the constructor. It fills the row's text and
 * arrow icon from its ListItem and fixes the row's height to the item's current height. After an
 * item is toggled and the adapter is refreshed, the row is redrawn at its new size.
 */
package com.evrerex.proccesorbooster;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class ListItemAdapter extends ArrayAdapter<ListItem> {
    Context context;
    int layoutResource;

    public ListItemAdapter(Context context, int layoutResource, ArrayList<ListItem> items) {
        super(context, layoutResource, items);
        this.layoutResource = layoutResource;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast needs the adapter's context to be an Activity; any other Context throws
        // ClassCastException here.
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        // Inflating against parent with attachToRoot false gives the root layout params of the
        // parent's type, so the height assignment below has params to write to.
        View view = inflater.inflate(layoutResource, parent, false);
        ListItem item = getItem(position);
        ((TextView) view.findViewById(R.id.text)).setText(item.text);
        ((ImageView) view.findViewById(R.id.icon)).setImageResource(item.iconResource);
        // The row is clipped to the item's collapsed or expanded height.
        view.getLayoutParams().height = item.getHeight();
        return view;
    }
}
