/*
 * Lists the active mode's tutorial texts as expandable items, with an ad below unless ads were
 * removed. Each text is styled and set on measureText, then a posted task reads that view's
 * height, adds a ListItem with collapsed and expanded heights and starts the next text, so
 * segments are measured one at a time in order. Tapping an item lets ExpandCollapseAnimator toggle
 * it and swap its arrow icon.
 */
package com.evrerex.proccesorbooster;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import listexpansion.ExpandCollapseAnimator;
import listexpansion.OnToggleListener;

public class TutorialFragment extends Fragment {
    private TextView measureTextView;
    private View rootView;
    private ArrayList<ListItem> items;
    private ListItemAdapter adapter;
    SharedPreferences prefs;
    AdView adView;
    boolean adsRemoved = false;
    private SpannableString currentText;

    private void populateTexts(final Context context) {
        // mode_texts holds one string-array resource per mode, and MainActivity.activeMode picks
        // which one is shown; the TypedArray is recycled once the id is read.
        TypedArray arrayRes = context.getResources().obtainTypedArray(R.array.mode_texts);

        String[] texts = context.getResources().getStringArray(arrayRes.getResourceId(MainActivity.activeMode, 0));
        showTextSegment(context, texts, 0);
        arrayRes.recycle();
    }

    private void showTextSegment(final Context context, final String[] texts, final int index) {
        // For "Title\nBody\nNote" the first newline is at 5, so characters 0 to 5 get the larger
        // superscript style, and the next newline, at 10, starts a 0.8 size span running to the
        // end. With no newline, end stays 0 and the first spans cover nothing.
        int end = 0;
        if (texts[index].indexOf("\n") > 0) {
            end = texts[index].indexOf("\n", 0);
        }
        currentText = new SpannableString(texts[index]);
        currentText.setSpan(new RelativeSizeSpan(1.1f), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        currentText.setSpan(new SuperscriptSpan(), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        end = texts[index].indexOf("\n", end + 1);
        if (end > 0)
            currentText.setSpan(new RelativeSizeSpan(0.8f), end, texts[index].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        measureTextView.setText(currentText);
        // Posting lets the view lay out the new text before its height is read; currentText still
        // holds this segment because the next one starts only inside this task.
        measureTextView.postDelayed(new Runnable() {
            @Override
            public void run() {
                ListItem item = new ListItem(currentText);
                if (currentText.toString().startsWith("divider"))
                    item.setHeights(measureTextView.getHeight() + 5, measureTextView.getHeight() + 5, false);
                else
                    item.setHeights(DisplayUtils.dpToPx(40, context), DisplayUtils.dpToPx(20, context) + measureTextView.getHeight(), false);
                items.add(item);
                adapter.notifyDataSetChanged();
                // Stops after the last string; the array must hold at least one, since texts[0] is
                // read first.
                if (index < texts.length - 1)
                    showTextSegment(context, texts, index + 1);
            }
        }, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_tutorial, container, false);
        prefs  = getActivity().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        adsRemoved = prefs.getBoolean("removeads", false);
        measureTextView = (TextView) rootView.findViewById(R.id.measureText);
        ListView list = (ListView) rootView.findViewById(R.id.list);
        items = new ArrayList<ListItem>();
        // Runs before the adapter is assigned, which works because items are added only in posted
        // tasks that run after onCreateView returns.
        populateTexts(getActivity());
        adapter = new ListItemAdapter(getActivity()
                , R.layout.fragment_list_item, items);
        list.setAdapter(adapter);
        final ExpandCollapseAnimator listAnimator = new ExpandCollapseAnimator(true, 200, items, list, adapter, new OnToggleListener() {
            @Override
            public void onToggled(int pos) {
                ListItem item = items.get(pos);
                item.setIconResource(item.isExpanded() ? R.drawable.up : R.drawable.down);
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listAnimator.toggle(view, position);

            }

        });
        // The ad view is made visible only once an ad has loaded.
        if (!adsRemoved) {
                adView = (AdView) rootView.findViewById(R.id.adView5);
                AdRequest adReq = new AdRequest.Builder().build();
                adView.loadAd(adReq);
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        adView.setVisibility(View.VISIBLE);
                        super.onAdLoaded();
                    }
                });
        }
        return rootView;
    }
}
