package com.evrerex.proccesorbooster;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;

/**
 * Started by the widget's buttons with the extra "mode". It makes that mode the active one, has
 * every placed widget redraw, and finishes without showing anything.
 */
public class TransparentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int mode = Integer.parseInt(getIntent().getStringExtra("mode"));
        getSharedPreferences("prefs", MODE_PRIVATE).edit().putInt("active", mode).commit();

        Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE, null, this, ModeWidgetProvider.class);
        update.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(this)
                .getAppWidgetIds(update.getComponent()));
        sendBroadcast(update);
        finish();
    }
}
