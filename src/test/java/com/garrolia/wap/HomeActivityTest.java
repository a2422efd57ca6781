/*
 * Tests the home screen under Robolectric through two helpers. start builds the activity and
 * drains the main looper. tap clicks a view and returns the intent it launched. The tests cover
 * the URL each tile opens, English by default, an Arabic choice saved in shared preferences and
 * restored on a new start, the arrow's drop-down and a blank URL's toast.
 */
package com.garrolia.wap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.garrolia.in.R;
import com.garrolia.in.WAPActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * TILES, IMAGES and PAGES are parallel, so index i of each describes one tile and their order
     * and length must match; index 1 is ivHotels, "hotel" and hotelsearch.aspx.
     */
    static final int[] TILES = {R.id.ivFlights, R.id.ivHotels, R.id.ivWeather, R.id.ivMyTrips,
            R.id.ivContactUs, R.id.ivHolidays, R.id.ivTracker, R.id.ivAboutUs};
    static final String[] IMAGES = {"flight", "hotel", "weather", "mytrips", "contact", "holidays", "tracker", "about"};
    static final String[] PAGES = {"flightsearch.aspx", "hotelsearch.aspx", "weathersearch.aspx", "mybooking.aspx",
            "ContactUs.aspx", "PackageSearch.aspx", "FlightTracker.aspx", "AboutUs.aspx"};

    public static HomeActivity start() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs work posted to the main thread during setup before any test inspects the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    public static Intent tap(HomeActivity home, int tile) {
        home.findViewById(tile).performClick();
        // The recorded intent is taken off Robolectric's list, so each call sees only what its own
        // click started, or null if nothing was started.
        return shadowOf(home).getNextStartedActivity();
    }

    static void assertImages(HomeActivity home, String suffix) {
        for (int i = 0; i < TILES.length; i++) {
            ImageView tile = home.findViewById(TILES[i]);
            // Resolves the drawable by name; for example "hotel" plus "_arabic" looks up
            // hotel_arabic.
            int image = home.getResources().getIdentifier(IMAGES[i] + suffix, "drawable", home.getPackageName());
            assertEquals(IMAGES[i] + suffix, image, shadowOf(tile.getDrawable()).getCreatedFromResId());
        }
    }

    /**
     * For hotels in Arabic this yields domain + "hotelsearch.aspx?siteName=" + package name +
     * "&cultureCode=ar-SA".
     */
    static String url(HomeActivity home, String page, String cultureCode) {
        return home.getString(R.string.domain_name_live) + page + "?siteName="
                + home.getString(R.string.package_name_live) + "&cultureCode=" + cultureCode;
    }

    @Test
    public void eachTileOpensItsPage() {
        HomeActivity home = start();
        for (int i = 0; i < TILES.length; i++) {
            Intent intent = tap(home, TILES[i]);
            assertEquals(WAPActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(url(home, PAGES[i], "en-US"), intent.getStringExtra("url"));
        }
    }

    @Test
    public void freshStartShowsEnglish() {
        HomeActivity home = start();
        assertImages(home, "");
        assertEquals(0, home.spnLanguage.getSelectedItemPosition());
        // The default -1 tells a missing key apart from a stored 0.
        assertEquals(0, home.getSharedPreferences("MyPref", 0).getInt("pref_langauge", -1));
    }

    @Test
    public void arabicIsShownSavedAndRestored() {
        HomeActivity home = start();
        home.spnLanguage.setSelection(1);
        // Lets the spinner's selection callback run before the images and preference are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertImages(home, "_arabic");
        assertEquals(1, home.getSharedPreferences("MyPref", 0).getInt("pref_langauge", -1));

        // A second activity in the same test reads the preference saved above.
        HomeActivity again = start();
        assertImages(again, "_arabic");
        assertEquals(url(again, "hotelsearch.aspx", "ar-SA"), tap(again, R.id.ivHotels).getStringExtra("url"));
    }

    @Test
    public void arrowOpensTheLanguageDropDown() {
        start().findViewById(R.id.ivArrow).performClick();
        assertTrue(ShadowListPopupWindow.getLatestListPopupWindow().isShowing());
    }

    @Test
    public void blankUrlShowsComingSoonAndOpensNothing() {
        HomeActivity home = start();
        // Index 2 is the weather tile; its URL becomes a single space.
        home.urls[2] = " ";
        assertNull(tap(home, R.id.ivWeather));
        assertEquals(home.getString(R.string.coming_soon), ShadowToast.getTextOfLatestToast());
    }
}
