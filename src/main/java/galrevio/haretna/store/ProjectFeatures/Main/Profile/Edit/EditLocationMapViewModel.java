/*
 * The constructor copies the saved location and addresses from LoginSession, shows the address at
 * once and asks for the map. onMapReady then centres the camera on that point. mylocation() and a
 * searched place both end in setLocation, which geocodes the point in both languages, marks the
 * location as changed, updates the texts and moves the camera. save() sends the four values with
 * the device details as a PATCH to "update", stores the returned account in LoginSession and
 * leaves the screen. latitude, longitude, both addresses and locationChanged are the state these
 * steps share.
 */
package galrevio.haretna.store.ProjectFeatures.Main.Profile.Edit;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.databinding.ObservableField;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.ActivityCompat;
import android.widget.Toast;

import galrevio.haretna.store.API.APIModel;
import galrevio.haretna.store.ProjectFeatures.Authentication.SharedPreferences.ConfigurationFile;
import galrevio.haretna.store.ProjectFeatures.Authentication.SharedPreferences.LoginSession;
import galrevio.haretna.store.ProjectFeatures.Authentication.UserModel;
import galrevio.haretna.store.R;
import galrevio.haretna.store.Utilities.Dialogs;
import galrevio.haretna.store.Utilities.LoadingDialog;
import galrevio.haretna.store.Utilities.Utilities;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Backs the edit-location screen. It starts on the store location saved in LoginSession; a searched
 * place or the device location moves the map and fetches the address in Arabic and English, and
 * save() sends the new location to the server.
 */
public class EditLocationMapViewModel implements OnMapReadyCallback {
    //REQUEST CODES (the activity hands the answer back to mylocation())
    public static final int LOCATION_PERMISSION_REQUEST_CODE = 6518;
    //ADDRESS SHOWN, IN THE APP LANGUAGE (EMPTY HIDES THE ADDRESS CARD)
    public ObservableField<String> addressObservable = new ObservableField<>();
    //PROPERTY
    private EditLocationMapActivity activity;
    private GoogleMap googleMap;
    /**
     * One dialog, reused by every save attempt, including the attempt repeated after a token
     * refresh.
     */
    private LoadingDialog loadingDialog = new LoadingDialog();
    private double latitude, longitude;
    /**
     * Never null once the constructor has run, so showAddress always has text to show.
     */
    private String address_ar, address_en;
    /**
     * Set only by setLocation; save() reads it to skip the request when nothing was chosen.
     */
    private boolean locationChanged = false;
    /**
     * Remembers that the permission dialog is already showing, so the activity's call with the
     * answer does not raise a second dialog.
     */
    private boolean permissionRequested = false;

    public EditLocationMapViewModel(EditLocationMapActivity activity, SupportMapFragment mapFragment) {
        this.activity = activity;
        // Reads the saved account; its coordinates become the starting camera point.
        UserModel userModel = LoginSession.getUserData(activity);
        latitude = userModel.getLatitude();
        longitude = userModel.getLongitude();
        // Null addresses become empty, so the address card stays hidden and the search box is
        // simply cleared.
        address_ar = userModel.getAddress_ar() != null ? userModel.getAddress_ar() : "";
        address_en = userModel.getAddress_en() != null ? userModel.getAddress_en() : "";
        // Runs before the map is ready; only the camera has to wait for onMapReady.
        showAddress();
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // Centres the camera on whatever location was set before the map became ready.
        moveCamera();
    }

    /**
     * Moves to the device's last known location. Without the location permission it asks for it
     * once; the activity calls this again with the answer, and a refusal waits for the next tap.
     */
    public void mylocation() {
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Granted: clears the flag so a later loss of permission can ask again.
            permissionRequested = false;
            LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            // GPS gives the finer fix; the network provider is the fallback, and when both have no
            // last fix nothing changes.
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null)
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (location != null)
                setLocation(location);
        } else if (!permissionRequested) {
            permissionRequested = true;
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
        } else {
            // Refused after asking: the flag is reset so the next tap asks again.
            permissionRequested = false;
        }
    }

    public void setLocation(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        // Both languages are fetched now because save() sends both.
        address_ar = Utilities.getAddress(activity, latitude, longitude, new Locale("ar"));
        address_en = Utilities.getAddress(activity, latitude, longitude, new Locale("en"));
        // From here on save() sends a request instead of just closing.
        locationChanged = true;
        showAddress();
        moveCamera();
    }

    /**
     * An unchanged location closes the screen without a request.
     */
    public void save() {
        if (!locationChanged) {
            activity.onBackPressed();
            return;
        }
        // Built on every call from the current fields, so a retry sends the latest location.
        RequestParams params = new RequestParams();
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        params.put("address_ar", address_ar);
        params.put("address_en", address_en);
        // The device id and type go with every update call.
        params.put("device_id", Utilities.getDeviceId(activity));
        params.put("device_type", APIModel.device_type);
        APIModel.patchMethod(activity, "update", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // Shown when the request starts and dismissed in onFinish, which the library calls
                // after success or failure.
                Dialogs.showLoading(activity, loadingDialog);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                // When the shared failure handler refreshes the token, save() runs again and sends
                // a fresh request.
                APIModel.handleFailure(activity, statusCode, response, new APIModel.RefreshTokenListener() {
                    @Override
                    public void onRefresh() {
                        save();
                    }
                });
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Toast.makeText(activity, activity.getString(R.string.updated_successfully), Toast.LENGTH_SHORT).show();
                    Type type = new TypeToken<UserModel>() {
                    }.getType();
                    // The server returns the updated account under "data".
                    UserModel userModel = new Gson().fromJson(jsonObject.getJSONObject("data").toString(), type);
                    // Replacing the saved account means the next time this screen opens it starts
                    // from the new location.
                    LoginSession.setUserData(activity, userModel);
                    activity.onBackPressed();
                } catch (JSONException e) {
                    // A malformed body keeps the user on the screen; the loading dialog is still
                    // dismissed in onFinish.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                Dialogs.dismissLoading(loadingDialog);
            }
        });
    }

    private void moveCamera() {
        // Until onMapReady runs there is no map; onMapReady then moves the camera itself.
        if (googleMap != null)
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15));
    }

    /**
     * Shows the address of the app language on the card and in the search box.
     */
    private void showAddress() {
        // Chooses the Arabic address when the language is "ar", otherwise the English one.
        String address = ConfigurationFile.getCurrentLanguage(activity).equals("ar") ? address_ar : address_en;
        addressObservable.set(address);
        activity.setAutocompleteText(address);
    }
}
