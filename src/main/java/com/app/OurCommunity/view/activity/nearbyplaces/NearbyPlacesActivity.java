/*
 * Lets the user browse places near the stored location in three stacked views on one screen: a
 * sectioned list of kinds of place, the matching places, and one place's reviews, switched by
 * visibility. Tapping a kind turns its name into a server keyword and fetches page 1 through
 * RestClient. Further pages are fetched as the adapter reaches its last row. The fields loading,
 * lastPage, page, keyword and requestCount together decide which responses are applied and when
 * another page may be asked for. Back walks from reviews to places to kinds and then closes the
 * screen.
 */
package com.app.OurCommunity.view.activity.nearbyplaces;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.OurCommunity.R;
import com.app.OurCommunity.adapter.AdapterReviews;
import com.app.OurCommunity.adapter.GoogleCategoriesListAdapter;
import com.app.OurCommunity.adapter.placedetail.Place;
import com.app.OurCommunity.adapter.placedetail.PlaceListAdapter;
import com.app.OurCommunity.customview.CustomLoaderDialog;
import com.app.OurCommunity.healper.ViewUtils;
import com.app.OurCommunity.interfaces.PageScrolledListener;
import com.app.OurCommunity.model.GooglePlaceCategies;
import com.app.OurCommunity.response.login.LoginResponse;
import com.app.OurCommunity.webapi.RestClient;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;
import java.util.HashMap;

import de.halfbit.pinnedsection.PinnedSectionListView;
import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Places near the user's last known location (Prefs "latitude"/"longitude", kept by HomeActivity).
 * The user picks a kind of place from a sectioned list, then sees the matching places with their
 * distance, rating and whether they are open; scrolling to the end loads the next page. Tapping a
 * place shows its reviews.
 */
public class NearbyPlacesActivity extends AppCompatActivity implements PageScrolledListener {

    /**
     * Section headers (type 1) followed by their kinds of place (type 0).
     */
    static final String[][] CATEGORIES = {
            {"Food & Drink", "Restaurant", "Cafe", "Bakery", "Bar"},
            {"Shopping", "Supermarket", "Shopping Mall", "Pharmacy", "Hardware Store"},
            {"Services", "ATM", "Bank", "Gas Station", "Car Repair", "Post Office"},
            {"Health", "Hospital", "Doctor", "Dentist", "Veterinary Care"},
            {"Leisure", "Gym", "Park", "Movie Theater"}};

    PinnedSectionListView lv_categories;
    RecyclerView rv_places, rv_reviews;
    TextView title, tv_no_places, tv_no_reviews;
    ArrayList<GooglePlaceCategies> categories;
    /**
     * Owned by this activity and shared with placeListAdapter, so it is changed in place and
     * followed by notifyDataSetChanged rather than replaced.
     */
    ArrayList<Place> places = new ArrayList<>();
    PlaceListAdapter placeListAdapter;
    CustomLoaderDialog loadingDialog;
    /**
     * keyword is what the server gets and is empty while the kinds list shows; keywordTitle keeps
     * the readable name to restore the title when leaving reviews.
     */
    String keyword = "", keywordTitle = "";
    /**
     * The last page that came back with results; it is advanced only on a non-empty response, so a
     * failed or empty load does not skip a page.
     */
    int page = 1;
    /**
     * Set when a request starts and cleared only by the newest request's callback; it stops
     * handlePageScroll from firing a second request meanwhile.
     */
    boolean loading = false;
    boolean lastPage = false;
    /**
     * Numbers each request; a callback whose captured number no longer matches was superseded and
     * is ignored.
     */
    int requestCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_places);
        new ViewUtils(this).statusbar_color();
        loadingDialog = new CustomLoaderDialog(this);
        title = findViewById(R.id.title);
        title.setText("Nearby Places");
        lv_categories = findViewById(R.id.lv_categories);
        rv_places = findViewById(R.id.rv_places);
        tv_no_places = findViewById(R.id.tv_no_places);
        findViewById(R.id.rv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        categories = categories();
        lv_categories.setAdapter(new GoogleCategoriesListAdapter(this, categories));
        lv_categories.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only kind rows (type 0) open places; tapping a section header (type 1) does
                // nothing.
                if (categories.get(position).type == 0) {
                    showPlaces(categories.get(position).getText());
                }
            }
        });

        placeListAdapter = new PlaceListAdapter(places, this, this);
        // Read once at creation; a missing or non-numeric coordinate becomes 0 through parse.
        placeListAdapter.setCurrentLocation(parse(Prefs.getString("latitude", "")), parse(Prefs.getString("longitude", "")));
        rv_places.setLayoutManager(new LinearLayoutManager(this));
        rv_places.setAdapter(placeListAdapter);
        // Rows get their click listener when attached and lose it when detached, so recycled views
        // never keep a stale one.
        rv_places.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(final View row) {
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is resolved at click time so it matches the current data;
                        // NO_POSITION occurs for a row that is being removed, and such clicks are
                        // ignored.
                        int position = rv_places.getChildAdapterPosition(row);
                        if (position != RecyclerView.NO_POSITION) {
                            showReviews(places.get(position));
                        }
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View row) {
                row.setOnClickListener(null);
            }
        });
        rv_reviews = findViewById(R.id.rv_reviews);
        rv_reviews.setLayoutManager(new LinearLayoutManager(this));
        tv_no_reviews = findViewById(R.id.tv_no_reviews);
    }

    /**
     * Reached only from the place list, so the kinds list is already hidden; a null adapter when
     * there are no reviews also clears the previous place's reviews.
     */
    void showReviews(Place place) {
        title.setText(place.getName());
        rv_places.setVisibility(View.GONE);
        tv_no_places.setVisibility(View.GONE);
        boolean hasReviews = place.getReviews() != null && place.getReviews().size() > 0;
        rv_reviews.setAdapter(hasReviews ? new AdapterReviews(this, place.getReviews()) : null);
        rv_reviews.setVisibility(View.VISIBLE);
        tv_no_reviews.setVisibility(hasReviews ? View.GONE : View.VISIBLE);
    }

    /**
     * The table is read into GooglePlaceCategies through Gson, by its JSON field names.
     */
    private ArrayList<GooglePlaceCategies> categories() {
        // Each section becomes its header row plus one row per kind; for example the Leisure
        // section gives Leisure (type 1), then Gym, Park and Movie Theater (type 0), and the whole
        // table gives 25 rows with 5 headers.
        JsonArray table = new JsonArray();
        for (String[] section : CATEGORIES) {
            for (int i = 0; i < section.length; i++) {
                JsonObject row = new JsonObject();
                row.addProperty("type", i == 0 ? 1 : 0);
                row.addProperty("text", section[i]);
                table.add(row);
            }
        }
        return new Gson().fromJson(table, new TypeToken<ArrayList<GooglePlaceCategies>>() {
        }.getType());
    }

    /**
     * Empty or non-numeric text gives 0 instead of an exception.
     */
    private static double parse(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    void showPlaces(String category) {
        // Only latitude is checked; with no stored value no request is made and the kinds list
        // stays.
        if (Prefs.getString("latitude", "").length() == 0) {
            ViewUtils.showToast(this, "Your location is not known yet. Please allow location access and try again.");
            return;
        }
        // For example "Shopping Mall" becomes "shopping_mall" and "Gas Station" becomes
        // "gas_station".
        keyword = category.toLowerCase().replace(' ', '_');
        keywordTitle = category;
        title.setText(category);
        // Places from the previous kind are dropped and lastPage reset, so the new kind starts at
        // page 1 and can page again.
        places.clear();
        placeListAdapter.notifyDataSetChanged();
        lastPage = false;
        lv_categories.setVisibility(View.GONE);
        rv_places.setVisibility(View.VISIBLE);
        tv_no_places.setVisibility(View.GONE);
        loadPlaces(1);
    }

    void loadPlaces(final int pageToLoad) {
        loading = true;
        loadingDialog.show(true);
        HashMap<String, String> params = new HashMap<>();
        LoginResponse loginResponse = new Gson().fromJson(Prefs.getString("loginresponse", ""), LoginResponse.class);
        if (loginResponse != null && loginResponse.getData() != null && loginResponse.getData().size() > 0) {
            params.put("userid", loginResponse.getData().get(0).getId());
        }
        params.put("latitude", Prefs.getString("latitude", ""));
        params.put("longitude", Prefs.getString("longitude", ""));
        params.put("keyword", keyword);
        params.put("page", String.valueOf(pageToLoad));
        // The keyword and request number are captured so the callbacks can tell whether the screen
        // has moved on.
        final String requested = keyword;
        final int request = ++requestCount;
        RestClient.get(params).nearbyPlaces(params, new Callback<ArrayList<Place>>() {
            @Override
            public void success(ArrayList<Place> result, Response response) {
                // For example picking Cafe (request 3) and then Bar (request 4): when request 3
                // answers, 3 does not match 4, so it changes nothing and the dialog and loading
                // flag are left to request 4.
                if (request != requestCount) {
                    return;
                }
                loading = false;
                loadingDialog.hide();
                // The newest answer is still discarded if the user has gone back to the kinds
                // (keyword was cleared) or is viewing reviews; page is not advanced, so that page
                // can be asked for again.
                if (!requested.equals(keyword) || rv_places.getVisibility() != View.VISIBLE) {
                    return;
                }
                // An empty page marks the end, so no further page is requested for this kind.
                if (result == null || result.size() == 0) {
                    lastPage = true;
                } else {
                    page = pageToLoad;
                    places.addAll(result);
                    placeListAdapter.notifyDataSetChanged();
                }
                // The empty message depends on everything loaded so far, not just this page.
                tv_no_places.setVisibility(places.size() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void failure(RetrofitError error) {
                // Only the newest request clears the flag; page stays the same, so reaching the
                // end again retries the page that failed.
                if (request != requestCount) {
                    return;
                }
                loading = false;
                loadingDialog.hide();
                ViewUtils.showToast(NearbyPlacesActivity.this, error.getLocalizedMessage());
            }
        });
    }

    /**
     * Called by PlaceListAdapter when the last row is bound.
     */
    @Override
    public void handlePageScroll() {
        // For example with page 2 loaded, nothing pending and more to come, page 3 is requested.
        if (!loading && !lastPage) {
            loadPlaces(page + 1);
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps out one view at a time: reviews to places, places to kinds, kinds closes the
        // screen.
        if (rv_reviews.getVisibility() == View.VISIBLE) {
            rv_reviews.setVisibility(View.GONE);
            tv_no_reviews.setVisibility(View.GONE);
            rv_places.setVisibility(View.VISIBLE);
            tv_no_places.setVisibility(places.size() == 0 ? View.VISIBLE : View.GONE);
            title.setText(keywordTitle);
        } else if (rv_places.getVisibility() == View.VISIBLE) {
            rv_places.setVisibility(View.GONE);
            tv_no_places.setVisibility(View.GONE);
            lv_categories.setVisibility(View.VISIBLE);
            title.setText("Nearby Places");
            // Clearing the keyword makes a response still pending for the old kind fail the
            // keyword check in success.
            keyword = "";
        } else {
            finish();
        }
    }
}
