package com.garrolia.wap;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Spinner;

import com.garrolia.in.R;
import com.garrolia.in.WAPActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start: runs the app under Robolectric, selects the language given as -Dlanguage
 * (a label of the spinner, such as العربية) if one is given, taps the tile given as -Dtile (a
 * view id, such as ivHotels) and prints the URL that the page screen loads in its WebView.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity home = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Spinner language = home.findViewById(R.id.spMenuText);
        for (int i = 0; i < language.getCount(); i++) {
            if (language.getItemAtPosition(i).equals(System.getProperty("language"))) {
                language.setSelection(i);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        home.findViewById(app.getResources().getIdentifier(System.getProperty("tile", "ivFlights"), "id", app.getPackageName())).performClick();

        Intent page = shadowOf(home).getNextStartedActivity();
        WAPActivity wap = Robolectric.buildActivity(WAPActivity.class, page).setup().get();
        WebView webView = (WebView) ((ViewGroup) wap.findViewById(android.R.id.content)).getChildAt(0);
        System.out.println(shadowOf(webView).getLastLoadedUrl());
    }
}
