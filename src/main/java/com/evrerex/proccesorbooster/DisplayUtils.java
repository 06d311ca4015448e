package com.evrerex.proccesorbooster;

import android.content.Context;
import android.util.TypedValue;

public class DisplayUtils {

    // The cast truncates, as in ModeWidgetProvider's own dpToPx.
    public static int dpToPx(int dp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
