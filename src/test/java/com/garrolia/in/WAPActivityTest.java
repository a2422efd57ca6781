/*
 * Checks under Robolectric that the page screen loads the URL a home-screen tile puts in its
 * intent, with JavaScript on. It feeds the intent captured from a hotels-tile tap straight into
 * WAPActivity.
 */
package com.garrolia.in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.garrolia.wap.HomeActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WAPActivityTest {

    @Test
    public void loadsTheTappedTilesUrlWithJavaScript() {
        Intent intent = HomeActivityTest.tap(HomeActivityTest.start(), R.id.ivHotels);

        WAPActivity page = Robolectric.buildActivity(WAPActivity.class, intent).setup().get();
        // The activity's content view is the WebView itself, so it is the first child of
        // android.R.id.content.
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(intent.getStringExtra("url"), shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
    }
}
