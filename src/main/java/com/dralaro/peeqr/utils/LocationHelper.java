/*
 * Reads a position once in the constructor, trying GPS first and the network provider second;
 * later methods only read that stored Location. The coordinate getters fall back to 0 and
 * getAddress to "" when no position was found, so callers should check canGetLocation first.
 */
package com.dralaro.peeqr.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.content.ContextCompat;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Reads the device's last known position once, at construction. locationEnabled tells whether a
 * location provider is switched on and the location permission is granted; canGetLocation()
 * whether a position was actually found.
 */
public class LocationHelper {
    private final Context context;
    private Location location;
    /**
     * Stays false when the location service is unavailable or permission is missing, because the
     * constructor returns before setting it.
     */
    public boolean locationEnabled;

    public LocationHelper(Context context) {
        this.context = context;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either fine or coarse permission is enough to try both providers.
        boolean granted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        // This early exit leaves both location and locationEnabled at their defaults (null and
        // false).
        if (manager == null || !granted) {
            return;
        }
        boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        locationEnabled = gps || network;
        try {
            if (gps) {
                // getLastKnownLocation returns a cached fix, or null when the provider has none.
                location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
            // The network provider is only asked when GPS gave no fix.
            if (location == null && network) {
                location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException e) {
            // A SecurityException can occur if permission is revoked between the check above and
            // this call; it is treated the same as no fix.
            location = null;
        }
    }

    public boolean canGetLocation() {
        return locationEnabled && location != null;
    }

    public double getLatitude() {
        // A 0 here can't be told apart from a real position on the equator, so callers should test
        // canGetLocation first.
        return location != null ? location.getLatitude() : 0;
    }

    public double getLongitude() {
        return location != null ? location.getLongitude() : 0;
    }

    /**
     * "City, Country" of the current position, or "" when there is no position or the geocoder
     * has no answer.
     */
    public String getAddress() {
        // Geocoder.isPresent() is false on devices with no geocoding backend.
        if (location == null || !Geocoder.isPresent()) {
            return "";
        }
        try {
            // getFromLocation blocks the calling thread while it queries the geocoder, and it asks
            // for at most one match.
            List<Address> addresses = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses == null || addresses.isEmpty()) {
                return "";
            }
            Address address = addresses.get(0);
            String city = address.getLocality();
            String country = address.getCountryName();
            // Traced outcomes: locality null and country "France" gives "France"; both present
            // gives "Lyon, France"; both null gives "".
            if (city == null) {
                return country == null ? "" : country;
            }
            return country == null ? city : city + ", " + country;
        } catch (IOException | IllegalArgumentException e) {
            return "";
        }
    }
}
