/*
 * Shows a home screen of image tiles that each open a web page in WAPActivity, plus a two-entry
 * language spinner that swaps the tile images and picks the culture code added to each URL.
 * onCreate builds eight URLs from string resources, binds the views through setupvariable, and
 * wires the spinner and the tiles. The chosen spinner index is saved in SharedPreferences and is
 * read back in onCreate and onResume. selectedIndex is shared by handleMenuImage and handleClick,
 * and it indexes both languages and cultureCode.
 */
package com.garrolia.wap;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.garrolia.in.R;
import com.garrolia.in.WAPActivity;

public class HomeActivity extends Activity {

    private static String PREF_NAME = "MyPref";
    private static String KEY_LANG = "pref_langauge";
    /**
     * Parallel to cultureCode: index 0 pairs English with en-US and index 1 pairs Arabic with
     * ar-SA, so both arrays must keep the same order and length.
     */
    String[] languages = {"English", "العربية",};
    String[] cultureCode = {"en-US", "ar-SA"};

    public static String domainName;
    public static String packageName;

    /**
     * Slot order set in onCreate: 0 flights, 1 hotels, 2 weather, 3 my bookings, 4 contact, 5
     * packages, 6 tracker, 7 about. The numbers passed to handleClick refer to these slots.
     */
    String[] urls = new String[8];
    ImageView ivFlight, ivHotel, ivContact, ivWeather, ivMytrips, ivTracker, ivAboutUs, ivHolidays;
    SharedPreferences sharedPref;
    Spinner spnLanguage;
    SharedPreferences.Editor edit;
    int selectedIndex;
    ImageView ivArrow;

    @RequiresApi(api = Build.VERSION_CODES.N)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        domainName = getResources().getString(R.string.domain_name_live);
        packageName = getResources().getString(R.string.package_name_live);
        // Each URL already carries a "?siteName=" query part, which is why handleClick can append
        // its culture parameter with "&".
        urls = new String[]{domainName + "flightsearch.aspx?siteName=" + packageName, domainName + "hotelsearch.aspx?siteName=" + packageName, domainName + "weathersearch.aspx?siteName=" + packageName, domainName + "mybooking.aspx?siteName=" + packageName,
                domainName + "ContactUs.aspx?siteName=" + packageName, domainName + "PackageSearch.aspx?siteName=" + packageName,
                domainName + "FlightTracker.aspx?siteName=" + packageName, domainName + "AboutUs.aspx?siteName=" + packageName};
        // Must run before the adapter and listener setup below, because every view field is null
        // until findViewById fills it.
        setupvariable();

        // The open dropdown rows get black text, while the closed spinner shows its current label
        // in white, centred, at size 12.
        ArrayAdapter<String> spnLanguageAdaptor = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item, languages) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // Builds the dropdown row from getView's layout; the text colour is then changed
                // to black.
                View view = super.getView(position, convertView, parent);
                ((TextView) view.findViewById(R.id.text1)).setTextColor(Color.BLACK);
                return view;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                ((TextView) view.findViewById(R.id.text1)).setTextColor(Color.WHITE);
                ((TextView) view).setGravity(Gravity.CENTER);
                ((TextView) view).setTextSize(12);
                return view;
            }
        };
        spnLanguage.setAdapter(spnLanguageAdaptor);
        spnLanguage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // commit writes synchronously, so the saved index is already stored when
                // handleMenuImage swaps the images.
                selectedIndex = position;
                edit.putInt(KEY_LANG, selectedIndex);
                edit.commit();
                handleMenuImage(selectedIndex);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // The arrow image has no action of its own and only opens the spinner's dropdown.
        ivArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                spnLanguage.performClick();
            }
        });
        spnLanguage.bringToFront();
        sharedPref = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        edit = sharedPref.edit();
        // Falls back to index 0 (English, en-US) when no language has been saved yet.
        selectedIndex = sharedPref.getInt(KEY_LANG, 0);

        ivFlight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(0);
            }
        });
        ivHotel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(1);

            }
        });
        ivWeather.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(2);

            }
        });
        ivMytrips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(3);

            }
        });
        ivTracker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(6);
            }
        });
        ivContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(4);

            }
        });
        ivAboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(7);
            }
        });

        ivHolidays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(5);
            }
        });

        // Replaces the listener set earlier on ivContact; both call handleClick(4), the contact
        // page.
        ivContact.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                handleClick(4);
            }
        });

        // setSelection inside handleMenuImage can trigger onItemSelected, which saves the same
        // index again and reapplies the images.
        handleMenuImage(selectedIndex);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the saved index whenever the activity returns to the foreground, then resyncs
        // the spinner and the tile images with it.
        selectedIndex = sharedPref.getInt(KEY_LANG, 0);
        handleMenuImage(selectedIndex);
    }


    private void setupvariable() {
        ivMytrips = findViewById(R.id.ivMyTrips);
        ivWeather = findViewById(R.id.ivWeather);
        ivFlight = findViewById(R.id.ivFlights);
        ivHotel = findViewById(R.id.ivHotels);
        ivContact = findViewById(R.id.ivContactUs);
        spnLanguage = findViewById(R.id.spMenuText);

        ivTracker = findViewById(R.id.ivTracker);
        ivAboutUs = findViewById(R.id.ivAboutUs);

        ivHolidays = findViewById(R.id.ivHolidays);

        ivArrow = findViewById(R.id.ivArrow);

    }

    /**
     * position must be a valid index into languages (0 or 1), or this throws. The branches match
     * the label text, so renaming a label means updating these checks too.
     */
    void handleMenuImage(int position) {
        // Keeps selectedIndex in step with the displayed language, so the next handleClick sends
        // the matching culture code.
        selectedIndex = position;
        spnLanguage.setSelection(position);
        // A label that matches neither branch leaves the tile images as they were.
        if (languages[position].equals("English")) {
            ivFlight.setImageResource(R.drawable.flight);
            ivHotel.setImageResource(R.drawable.hotel);
            ivWeather.setImageResource(R.drawable.weather);
            ivMytrips.setImageResource(R.drawable.mytrips);
            ivContact.setImageResource(R.drawable.contact);
            ivAboutUs.setImageResource(R.drawable.about);
            ivTracker.setImageResource(R.drawable.tracker);
            ivHolidays.setImageResource(R.drawable.holidays);
        } else if (languages[position].equals("العربية")) {
            ivFlight.setImageResource(R.drawable.flight_arabic);
            ivHotel.setImageResource(R.drawable.hotel_arabic);
            ivWeather.setImageResource(R.drawable.weather_arabic);
            ivMytrips.setImageResource(R.drawable.mytrips_arabic);
            ivContact.setImageResource(R.drawable.contact_arabic);
            ivAboutUs.setImageResource(R.drawable.about_arabic);
            ivTracker.setImageResource(R.drawable.tracker_arabic);
            ivHolidays.setImageResource(R.drawable.holidays_arabic);
        }
    }

    private void handleClick(int i) {


        // An empty or whitespace-only URL shows the coming-soon toast instead of opening a page.
        if (urls[i].trim().equals("")) {
            Toast.makeText(getApplicationContext(), R.string.coming_soon, Toast.LENGTH_SHORT).show();
        } else {
            Log.v("tester", " " + urls[i]);

            Intent intent = new Intent(HomeActivity.this, WAPActivity.class);
            // For example, handleClick(0) with selectedIndex 1 sends domainName +
            // "flightsearch.aspx?siteName=" + packageName + "&cultureCode=ar-SA" under the extra
            // key "url".
            intent.putExtra("url", urls[i] + "&cultureCode=" + cultureCode[selectedIndex]);
            startActivity(intent);
        }

    }

}
