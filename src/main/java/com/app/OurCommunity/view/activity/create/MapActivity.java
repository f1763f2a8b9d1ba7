/*
 * Keeps the point in two text fields. onCreate fills them from the extras, useCurrentLocation
 * overwrites them from the device, and saveLocation reads them back, checks them and stores them.
 * The preview is reloaded only when code fills the fields, not when the user types. Getting the
 * device position first asks for fine location permission, and a grant calls useCurrentLocation
 * again. Leaving with back stores nothing, so the report screen keeps its earlier Prefs values.
 */
package com.app.OurCommunity.view.activity.create;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.app.OurCommunity.R;
import com.app.OurCommunity.healper.ViewUtils;
import com.pixplicity.easyprefs.library.Prefs;
import com.squareup.picasso.Picasso;

/**
 * Picks the location of a report. Opened with the current coordinates in the "lat" and "lng"
 * extras; the chosen point goes back through Prefs "latitude" / "longitude", which the report
 * screen reads in onResume. The point is typed or taken from the device's last known position,
 * and shown as a static map image.
 */
public class MapActivity extends AppCompatActivity {
    /**
     * Request code that onRequestPermissionsResult matches to recognise this permission request.
     */
    static final int LOCATION_PERMISSION_REQUEST = 7;
    ViewUtils viewUtils;
    EditText etLatitude, etLongitude;
    ImageView ivMapPreview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        viewUtils = new ViewUtils(this);
        viewUtils.statusbar_color();

        etLatitude = findViewById(R.id.et_latitude);
        etLongitude = findViewById(R.id.et_longitude);
        ivMapPreview = findViewById(R.id.iv_map_preview);

        String lat = getIntent().getStringExtra("lat");
        String lng = getIntent().getStringExtra("lng");
        // Both extras must be present and non-empty; otherwise the fields and the preview stay
        // blank.
        if (lat != null && lng != null && lat.length() > 0 && lng.length() > 0) {
            etLatitude.setText(lat);
            etLongitude.setText(lng);
            showPreview(lat, lng);
        }

        findViewById(R.id.rv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.tv_current_location).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                useCurrentLocation();
            }
        });
        findViewById(R.id.tv_save_location).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveLocation();
            }
        });
    }

    void showPreview(String lat, String lng) {
        // ViewUtils.getMapURL builds the image URL from the raw strings, and Picasso loads it into
        // the preview asynchronously.
        Picasso.with(this).load(ViewUtils.getMapURL(lat, lng)).into(ivMapPreview);
    }

    void useCurrentLocation() {
        // Without permission this only starts the request and returns; a grant comes back through
        // onRequestPermissionsResult, which calls this again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST);
            return;
        }
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        if (locationManager != null) {
            // The freshest fix of all providers is taken.
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                // getTime is the fix time in milliseconds. E.g. gps at 1000 and network at 5000:
                // network is kept.
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        }
        // No enabled provider has a last fix, so the user is asked to turn on GPS. No new fix is
        // requested here.
        if (best == null) {
            ViewUtils.displayPromptForEnablingGPS(this);
            return;
        }
        String lat = String.valueOf(best.getLatitude());
        String lng = String.valueOf(best.getLongitude());
        etLatitude.setText(lat);
        etLongitude.setText(lng);
        showPreview(lat, lng);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_PERMISSION_REQUEST) {
            // An empty grantResults means the request was cancelled, and that is handled as a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                useCurrentLocation();
            } else {
                ViewUtils.permissionCompulsoryAlert(this);
            }
        }
    }

    void saveLocation() {
        // The trimmed text is both parsed and stored, so Prefs get exactly what was typed, e.g.
        // "-33.9".
        String lat = etLatitude.getText().toString().trim();
        String lng = etLongitude.getText().toString().trim();
        double latitude, longitude;
        try {
            // Empty or non-numeric text throws NumberFormatException and shows the same message as
            // an out-of-range value.
            latitude = Double.parseDouble(lat);
            longitude = Double.parseDouble(lng);
        } catch (NumberFormatException e) {
            ViewUtils.showToast(this, "Please enter a valid location.");
            return;
        }
        // Ends are included: latitude must be in [-90, 90] and longitude in [-180, 180]. E.g.
        // latitude 95 is refused and nothing is saved.
        if (latitude < -90 || latitude > 90 || longitude < -180 || longitude > 180) {
            ViewUtils.showToast(this, "Please enter a valid location.");
            return;
        }
        // Saved as strings, not doubles, under the keys the report screen reads.
        Prefs.putString("latitude", lat);
        Prefs.putString("longitude", lng);
        // No result is set; the caller sees the point only by reading Prefs.
        finish();
    }
}
