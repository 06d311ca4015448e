// Stand-in for the list-expansion library, which no registry serves: a tap opens or closes a
// row, animating its height to the item's new height.
package listexpansion;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ListView;

import com.evrerex.proccesorbooster.ListItem;
import com.evrerex.proccesorbooster.ListItemAdapter;

import java.util.ArrayList;

public class ExpandCollapseAnimator {
    private final int durationMs;
    private final ArrayList<ListItem> items;
    private final ListItemAdapter adapter;
    private final OnToggleListener callback;

    public ExpandCollapseAnimator(boolean unused, int durationMs, ArrayList<ListItem> items, ListView list, ListItemAdapter adapter, OnToggleListener callback) {
        this.durationMs = durationMs;
        this.items = items;
        this.adapter = adapter;
        this.callback = callback;
    }

    public void toggle(final View row, int position) {
        ListItem item = items.get(position);
        item.setExpanded(!item.isExpanded());
        callback.onToggled(position);
        ValueAnimator animator = ValueAnimator.ofInt(row.getHeight(), item.getHeight());
        animator.setDuration(durationMs);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                row.getLayoutParams().height = (Integer) animation.getAnimatedValue();
                row.requestLayout();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                adapter.notifyDataSetChanged();
            }
        });
        animator.start();
    }
}
