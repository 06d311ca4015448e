/*
 * Shows a list of strings as rows drawn in a command-prompt style font loaded from assets. getView
 * inflates the row layout given to the constructor and fills its text view from items at the
 * requested position.
 */
package com.evrerex.proccesorbooster;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class ConsoleAdapter extends ArrayAdapter<String> {
    Context context;
    int layoutResource;

    /**
     * The list that this instance reads in getView.
     */
    ArrayList<String> items;

    public ConsoleAdapter(Context context, int layoutResource, ArrayList<String> items) {
        super(context, layoutResource, items);
        this.layoutResource = layoutResource;
        this.context = context;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The context is cast to Activity to get its inflater, so the adapter must be built with
        // an Activity. Every call creates a new row and typeface; convertView is not reused.
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();

        View view = inflater.inflate(layoutResource, parent, false);
        TextView textView = (TextView) view.findViewById(R.id.text);
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "windows_command_prompt.ttf"));
        String item = items.get(position);
        textView.setText(item);
        return view;
    }
}
