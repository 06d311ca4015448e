/*
 * Hosts a navigation list and a fragment container. Picking an entry records its position in the
 * static activeMode and swaps the container to AboutFragment for position 2, or to
 * TutorialFragment for every other position. Because activeMode is static it outlives the
 * activity, so a recreated activity in the same process reopens the last picked entry.
 */
package com.evrerex.proccesorbooster;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class MainActivity extends FragmentActivity {
    // The navigation item shown now; TutorialFragment reads its texts at this index.
    public static int activeMode = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ListView navigationList = (ListView) findViewById(R.id.navigation_list);
        navigationList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.navigation_drawer_items_array)));
        navigationList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showItem(position);
            }
        });
        // Reopens whatever entry activeMode holds, which is 0 on a first launch in the process;
        // the tests reset it before each setup for that reason.
        showItem(activeMode);
    }

    private void showItem(int position) {
        // Stored before the commit, which runs later, so the fragment reads the new index when it
        // is created.
        activeMode = position;
        Fragment fragment = (position == 2) ? new AboutFragment() : new TutorialFragment();
        // replace removes whatever fragment the container held, so repeated taps never stack
        // fragments.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
