// Stand-in for Google Places' Place (play-services-places is not served by any registry, and
// Google's places server can't be had): a place a search found. A test builds one, e.g.
// () -> new LatLng(24.71, 46.67), and hands it to PlaceAutocompleteFragment.selectPlace.
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

/**
 * Only getLatLng here; the Places Place also has getId, getName and getAddress.
 */
public interface Place {
    LatLng getLatLng();
}
