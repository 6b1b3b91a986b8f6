/*
 * The constructor asks for the map asynchronously, and onMapReady then tries the device location
 * at once. mylocation() and a searched place both end in setLocation, which geocodes the point
 * twice, once per language, shows the address in the app language and moves the camera. confirm()
 * returns whatever was set last. latitude, longitude, both addresses and locationSelected are
 * shared by these steps, so confirm() only sends values that setLocation filled together.
 */
package galrevio.haretna.store.ProjectFeatures.Authentication.Register.RegisterLocation;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.ObservableField;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.ActivityCompat;

import galrevio.haretna.store.ProjectFeatures.Authentication.SharedPreferences.ConfigurationFile;
import galrevio.haretna.store.Utilities.Utilities;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import java.util.Locale;

/**
 * Backs the sign-up map. The map starts on the device location; a searched place or the device
 * location moves it and fetches the address in Arabic and English, and confirm() hands them back
 * to RegisterStoreActivity as result extras.
 */
public class StoreLocationMapViewModel implements OnMapReadyCallback {
    //REQUEST CODES (the activity hands the answer back to mylocation())
    public static final int LOCATION_PERMISSION_REQUEST_CODE = 6518;
    //ADDRESS SHOWN, IN THE APP LANGUAGE (EMPTY HIDES THE ADDRESS CARD)
    public ObservableField<String> addressObservable = new ObservableField<>("");
    //PROPERTY
    private StoreLocationMapActivity activity;
    /**
     * Null until onMapReady runs, so any camera move must check it first.
     */
    private GoogleMap googleMap;
    private double latitude, longitude;
    /**
     * Start empty so the address card stays hidden until a location is chosen.
     */
    private String address_ar = "", address_en = "";
    /**
     * Set only by setLocation; confirm() reads it to decide between returning a result and simply
     * closing.
     */
    private boolean locationSelected = false;
    /**
     * Remembers that the permission dialog is already showing, so the activity's call with the
     * answer does not raise a second dialog.
     */
    private boolean permissionRequested = false;

    public StoreLocationMapViewModel(StoreLocationMapActivity activity, SupportMapFragment mapFragment) {
        this.activity = activity;
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        mylocation();
    }

    /**
     * Moves to the device's last known location. Without the location permission it asks for it
     * once; the activity calls this again with the answer, and a refusal waits for the next tap.
     */
    public void mylocation() {
        // Granted: clears the flag so a later loss of permission can ask again.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            permissionRequested = false;
            LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            // GPS gives the finer fix; the network provider is the fallback, and when both have no
            // last fix the map stays where it is.
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null)
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (location != null)
                setLocation(location);
        } else if (!permissionRequested) {
            permissionRequested = true;
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
        } else {
            // Not granted after asking, that is, refused: the flag is reset so the next tap asks
            // again instead of doing nothing.
            permissionRequested = false;
        }
    }

    /**
     * Every place choice, searched or from the device, ends here.
     */
    public void setLocation(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        // Both languages are fetched now so confirm() can return both, whatever language the app
        // is in.
        address_ar = Utilities.getAddress(activity, latitude, longitude, new Locale("ar"));
        address_en = Utilities.getAddress(activity, latitude, longitude, new Locale("en"));
        locationSelected = true;
        // Picks the address shown on the card and in the search box; "ar" shows the Arabic one,
        // anything else the English one.
        String address = ConfigurationFile.getCurrentLanguage(activity).equals("ar") ? address_ar : address_en;
        addressObservable.set(address);
        activity.setAutocompleteText(address);
        // Called before the map is ready, this only stores the point; the camera stays put until a
        // later choice.
        if (googleMap != null)
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15));
    }

    /**
     * Returns the location to RegisterStoreActivity. With no location chosen the screen just
     * closes, keeping any earlier choice.
     */
    public void confirm() {
        if (!locationSelected) {
            activity.onBackPressed();
            return;
        }
        // The caller reads these four extras by these keys.
        Intent intent = new Intent();
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        intent.putExtra("address_ar", address_ar);
        intent.putExtra("address_en", address_en);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
