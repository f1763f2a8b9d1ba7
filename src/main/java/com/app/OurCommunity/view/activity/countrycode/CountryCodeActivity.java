/*
 * Builds the sorted country list once in onCreate and hands it to CountryAdapter. The search box
 * narrows that list through the adapter's filter on every text change. A tapped row comes back
 * through onCountryIntefaceClick, which posts it and closes the screen. No result intent is set
 * here, and the back control finishes without posting anything.
 */
package com.app.OurCommunity.view.activity.countrycode;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.adapter.CountryAdapter;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.interfaces.OnCountryInterfaceClick;
import com.app.OurCommunity.model.CountryList;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Lets the user pick a country dialling code. The countries and their codes come from
 * libphonenumber's region table. The pick is posted as a sticky CountryList, which the opening
 * screen takes (and removes) when it comes back to the front.
 */
public class CountryCodeActivity extends AppCompatActivity implements OnCountryInterfaceClick {

    RecyclerView rv_country;
    EditText et_search;
    CountryAdapter countryAdapter;
    ViewUtils viewUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_code);
        viewUtils = new ViewUtils(this);
        viewUtils.statusbar_color();
        ((TextView) findViewById(R.id.title)).setText("Select Country");
        findViewById(R.id.rv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rv_country = findViewById(R.id.rv_country);
        et_search = findViewById(R.id.et_search);
        rv_country.setLayoutManager(new LinearLayoutManager(this));
        // countries() runs here, so the whole region table is built and sorted on the UI thread
        // before the list first shows.
        countryAdapter = new CountryAdapter(this, countries(), this);
        rv_country.setAdapter(countryAdapter);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole current text s is passed on each change, not just the typed part; how
                // entries match is up to the adapter's filter.
                countryAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * One entry per region libphonenumber knows, e.g. name "South Africa", code "27", ic_code "ZA",
     * sorted by name. The table is read into CountryList through Gson, by its JSON field names.
     */
    private List<CountryList> countries() {
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
        JsonArray table = new JsonArray();
        // The name is always taken in English, whatever the device locale, so the list and its
        // order are the same on every device.
        for (String region : phoneNumberUtil.getSupportedRegions()) {
            JsonObject country = new JsonObject();
            country.addProperty("name", new Locale("", region).getDisplayCountry(Locale.ENGLISH));
            // Several regions share one calling code, e.g. "US" and "CA" both give 1, so codes can
            // repeat across entries.
            country.addProperty("codeTelePhone", String.valueOf(phoneNumberUtil.getCountryCodeForRegion(region)));
            country.addProperty("ic_code", region);
            table.add(country);
        }
        // If CountryList's names stop matching "name", "codeTelePhone" or "ic_code", Gson leaves
        // those values null without any error.
        List<CountryList> list = new Gson().fromJson(table, new TypeToken<List<CountryList>>() {
        }.getType());
        // Sorted by name ignoring case. Collections.sort is stable, so entries with equal names
        // keep their table order.
        Collections.sort(list, new Comparator<CountryList>() {
            @Override
            public int compare(CountryList a, CountryList b) {
                return a.getName().compareToIgnoreCase(b.getName());
            }
        });
        return list;
    }

    @Override
    public void onCountryIntefaceClick(CountryList countryList) {
        // Posted sticky because this screen finishes straight away; the event is kept for a
        // subscriber that registers later.
        EventBus.getDefault().postSticky(countryList);
        finish();
    }
}
