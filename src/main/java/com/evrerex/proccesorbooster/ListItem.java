package com.evrerex.proccesorbooster;

import android.text.SpannableString;

/**
 * One row of the tutorial list. A row starts closed, with the down arrow.
 */
public class ListItem {
    SpannableString text;
    int collapsedHeight;
    int expandedHeight;
    boolean expanded;
    int iconResource = R.drawable.down;

    public ListItem(SpannableString text) {
        this.text = text;
    }

    public void setHeights(int collapsedHeight, int expandedHeight, boolean expanded) {
        this.collapsedHeight = collapsedHeight;
        this.expandedHeight = expandedHeight;
        this.expanded = expanded;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    // The row's height in its current state.
    public int getHeight() {
        return expanded ? expandedHeight : collapsedHeight;
    }

    public void setIconResource(int iconResource) {
        this.iconResource = iconResource;
    }
}
