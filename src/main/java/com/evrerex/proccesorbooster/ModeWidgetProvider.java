/*
 * Drives a home-screen widget that shows the active mode's name in large thin text and three
 * smaller labels for the speed, battery and stability buttons. Labels are drawn into bitmaps by
 * createLabelBitmap, with names taken by index from the navigation drawer string array. Taps on
 * the three buttons broadcast custom actions back to this provider, and onReceive reads the saved
 * flags and launches TransparentActivity with the chosen mode index as a string. All state comes
 * from the "prefs" preferences, keys "active", "speed", "battery" and "stability", reread on each
 * callback.
 */
package com.evrerex.proccesorbooster;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.RemoteViews;

public class ModeWidgetProvider extends AppWidgetProvider {
    public static String speedAction = "SpeedAction";
    public static String batteryAction = "BatteryAction";
    public static String stabilityAction = "StabilityAction";
    /**
     * Reloaded at the start of each callback, so these fields carry nothing from one call to the
     * next.
     */
    private SharedPreferences prefs;
    private Boolean speedEnabled, stabilityEnabled, batteryEnabled;
    private String[] modeNames;

    /**
     * Converts density-independent pixels to pixels; at density 2.0, 40 dp gives 80 px. The cast
     * drops any fraction.
     */
    private int dpToPx(Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    private Bitmap createLabelBitmap(Context context, String text, int color, float textSize, Boolean thin) {
        int size = dpToPx(context, textSize);
        // With a size of 80 px, integer division gives 8 px of padding, so the bitmap is the
        // measured text width plus 16 px wide.
        int padding = size / 9;
        Paint paint = new Paint();
        // thin is unboxed here, so it must not be null; true selects the thin face used for the
        // large current-mode label.
        Typeface typeface = (thin) ? Typeface.createFromAsset(context.getAssets(), "Roboto-Thin.ttf")
                : Typeface.createFromAsset(context.getAssets(), "RobotoCondensed-Regular.ttf");
        paint.setAntiAlias(true);
        paint.setTypeface(typeface);
        paint.setColor(color);
        paint.setTextSize(size);

        int textWidth = (int) (paint.measureText(text) + 2 * padding);
        // Height is size / 0.75, truncated to 106 px for size 80, and the baseline sits at y =
        // size, leaving the extra quarter below it for descenders.
        int textHeight = (int) (size / 0.75);

        Bitmap dest = Bitmap.createBitmap(textWidth, textHeight, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(dest);

        // draw the text
        canvas.drawText(text, padding, size, paint);

        return dest;
    }
    private void launchMode(Context context,String mode) {
        Intent intent = new Intent();
        intent.setClassName("com.evrerex.proccesorbooster", "com.evrerex.proccesorbooster.TransparentActivity");
        intent.putExtra("mode", mode);
        // NEW_TASK is required because the context comes from a broadcast receiver, not an
        // activity; CLEAR_TASK clears any existing task for that activity before it starts.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    protected PendingIntent createActionIntent(Context context, String action) {
        Intent intent = new Intent(context, this.getClass());
        intent.setAction(action);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code and flags are both 0, so the three PendingIntents differ only by action,
        // which keeps them distinct.
        return PendingIntent.getBroadcast(context, 0, intent, 0);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);

        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget);
        // Every index used below, the saved active value (default 4) and 3 to 9, must exist in
        // this array.
        modeNames = context.getResources().getStringArray(R.array.navigation_drawer_items_array);

        int active = prefs.getInt("active", 4);
        views.setImageViewBitmap(R.id.currMode, createLabelBitmap(context, modeNames[active], Color.parseColor("#ffffff"), 40, true));

        speedEnabled = prefs.getBoolean("speed", false);
        batteryEnabled = prefs.getBoolean("battery", false);
        stabilityEnabled = prefs.getBoolean("stability", false);

        int item;
        // Each button label switches to a second name when its flag is set: speed 3 or 7, battery
        // 4 or 8, stability 5 or 9, the same numbers onReceive sends as the mode.
        item = (speedEnabled) ? 7 : 3;
        views.setImageViewBitmap(R.id.text1, createLabelBitmap(context, modeNames[item], Color.parseColor("#A0000000"), 15, false));

        item = (batteryEnabled) ? 8 : 4;
        views.setImageViewBitmap(R.id.text2, createLabelBitmap(context, modeNames[item], Color.parseColor("#A0000000"), 15, false));

        item = (stabilityEnabled) ? 9 : 5;
        views.setImageViewBitmap(R.id.text3, createLabelBitmap(context, modeNames[item], Color.parseColor("#A0000000"), 15, false));
        // Updates all instances of this provider at once; click intents are attached only in
        // onUpdate.
        AppWidgetManager.getInstance(context).updateAppWidget(new ComponentName(context, ModeWidgetProvider.class), views);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class dispatches the standard widget broadcasts to onUpdate, onEnabled and the
        // others before the custom actions are checked below.
        super.onReceive(context, intent);

        String action = intent.getAction();

        prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);

        speedEnabled = prefs.getBoolean("speed", false);
        batteryEnabled = prefs.getBoolean("battery", false);
        stabilityEnabled = prefs.getBoolean("stability", false);

        if (action.equals(speedAction)) {
            if (speedEnabled)
                launchMode(context, "7");
            else
            launchMode(context,"3");
        } else if (action.equals(stabilityAction)) {
            if (stabilityEnabled)
                launchMode(context, "9");
            else
                launchMode(context,"5");
        } else if (action.equals(batteryAction)) {
            if (batteryEnabled)
                launchMode(context, "8");
            else
                launchMode(context,"4");
        }

    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);

        // Each widget id gets its own RemoteViews with the three click intents and freshly drawn
        // labels.
        for (int i = 0, N = appWidgetIds.length; i < N; i++) {

            int appWidgetId = appWidgetIds[i];

            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget);
            views.setOnClickPendingIntent(R.id.speed, createActionIntent(context, speedAction));
            views.setOnClickPendingIntent(R.id.battery, createActionIntent(context, batteryAction));
            views.setOnClickPendingIntent(R.id.stability, createActionIntent(context, stabilityAction));

            modeNames = context.getResources().getStringArray(R.array.navigation_drawer_items_array);

            int active = prefs.getInt("active", 4);
            views.setImageViewBitmap(R.id.currMode, createLabelBitmap(context, modeNames[active], Color.parseColor("#ffffff"), 40, true));

            speedEnabled = prefs.getBoolean("speed", false);
            batteryEnabled = prefs.getBoolean("battery", false);
            stabilityEnabled = prefs.getBoolean("stability", false);

            int item;
            item = (speedEnabled) ? 7 : 3;
            views.setImageViewBitmap(R.id.text1, createLabelBitmap(context, modeNames[item], Color.parseColor("#A0000000"), 15, false));

            item = (batteryEnabled) ? 8 : 4;
            views.setImageViewBitmap(R.id.text2, createLabelBitmap(context, modeNames[item], Color.parseColor("#A0000000"), 15, false));

            item = (stabilityEnabled) ? 9 : 5;
            views.setImageViewBitmap(R.id.text3, createLabelBitmap(context, modeNames[item], Color.parseColor("#A0000000"), 15, false));

            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }

}
