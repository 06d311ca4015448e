/*
 * Builds an about screen whose buttons open an email draft, this app's own store listing, or the
 * store listings of several other packages. onCreateView inflates the layout, looks up each
 * button, initializes the +1 button and attaches one click listener per button. Every store button
 * goes through openStoreListing, which tries the store app's URI scheme first and falls back to a
 * web address. The fragment must be attached to an activity when a button is clicked, because the
 * listeners call getActivity().
 */
package com.evrerex.proccesorbooster;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.gms.plus.PlusOneButton;

public class AboutFragment extends Fragment {
    private Button emailButton;
    private Button measurementButton;
    private Button selfRateButton;
    private Button cpuHibernationButton;
    private Button batterySaverButton;
    private Button rootPowerButton;
    private Button droidMasterButton;
    private Button gameBoosterButton;
    private Button androidTemperatureButton;
    private Button hardwareMonitorButton;
    private View rootView;
    private PlusOneButton plusOneButton;
    int clickCount = 0;

    // Keeps only the digits of a fixed value
    public static String getDigits() {

        // Starting from "1234567", the colon replacement finds no match and the non-digit filter
        // removes nothing, so the method returns "1234567" unchanged; the catch only logs and
        // still returns the current value.
        String digits = "1234567";
        try {
            digits = digits.replaceAll(":      ", ": ");
            digits = digits.replaceAll("[^0-9]", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return digits;
    }

    /**
     * Opens a package's store listing: the market scheme is tried first, and the same id is sent
     * as a web URL only if no installed app handles that scheme. If neither URI has a handler, the
     * second startActivity throws ActivityNotFoundException out of the click handler.
     */
    private void openStoreListing(String packageName) {
        try {
            getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe) {
            getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_about, container, false);
        emailButton = (Button) rootView.findViewById(R.id.button2);
        selfRateButton = (Button) rootView.findViewById(R.id.button3);
        measurementButton = (Button) rootView.findViewById(R.id.rootbutton6);
        droidMasterButton = (Button) rootView.findViewById(R.id.buttonD);
        batterySaverButton = (Button) rootView.findViewById(R.id.button7);
        cpuHibernationButton = (Button) rootView.findViewById(R.id.button6);
        rootPowerButton = (Button) rootView.findViewById(R.id.button5);
        gameBoosterButton = (Button) rootView.findViewById(R.id.gamebutton6);
        androidTemperatureButton = (Button) rootView.findViewById(R.id.mycpubutton6);
        hardwareMonitorButton= (Button) rootView.findViewById(R.id.mhmsbutton6);


        // The +1 button is bound to this app's web listing address, with 0 as the activity request
        // code passed to the button.
        plusOneButton = (PlusOneButton) rootView.findViewById(R.id.plus_one_button);
        plusOneButton.initialize("https://play.google.com/store/apps/details?id=com.evrerex.proccesorbooster", 0);

        long parsedDigits = Integer.parseInt(getDigits());

        emailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ACTION_SENDTO with a mailto URI limits the handlers to email apps; the subject
                // is prefilled, and the chooser lets the user pick an app each time.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto", "support@mail.example", null));
                intent.putExtra(Intent.EXTRA_SUBJECT, "Proccesor Booster PROBLEM");
                startActivity(Intent.createChooser(intent, "Send email..."));
            }
        });

        selfRateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the running app's own package name, so this button always rates whichever
                // app is installed under that id.
                openStoreListing(getActivity().getPackageName());
            }
        });

        cpuHibernationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each remaining store button differs only in the package id it passes to
                // openStoreListing.
                openStoreListing("com.cpuhibernation");
            }
        });


        batterySaverButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStoreListing("com.evrerex.batterysaver");
            }
        });

        rootPowerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStoreListing("com.evrerex.rootpower");
            }
        });

        measurementButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStoreListing("com.evrerex.measurement");
            }
        });

        droidMasterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStoreListing("com.evrerex.droidmaster");
            }
        });

        gameBoosterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStoreListing("com.evrerex.gamebooster");
            }
        });

        hardwareMonitorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStoreListing("com.evrerex.myhardwaremysoftware");
            }
        });

        androidTemperatureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStoreListing("com.evrerex.myandroidtemperature");
            }
        });

        return rootView;
    }


}
