/*
 * Hosts the screen where the store's location is picked on a map. A Places autocomplete search box
 * is wired to a StoreLocationMapViewModel that drives the map fragment. A place chosen in the
 * search box becomes a Location passed to the view model, which can write an address back through
 * setAutocompleteText. The result of the location permission request is sent back to the view
 * model's mylocation().
 */
package galrevio.haretna.store.ProjectFeatures.Authentication.Register.RegisterLocation;

import android.databinding.DataBindingUtil;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import galrevio.haretna.store.ProjectFeatures.More.Toolbar.ToolbarViewModel;
import galrevio.haretna.store.R;
import galrevio.haretna.store.Utilities.Utilities;
import galrevio.haretna.store.databinding.ActivityStoreLocationMapBinding;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocompleteFragment;
import com.google.android.gms.location.places.ui.PlaceSelectionListener;
import com.google.android.gms.maps.SupportMapFragment;

public class StoreLocationMapActivity extends AppCompatActivity {
    /**
     * Created in onCreate after setAutocomplete. That order works because the place listener reads
     * this field only when a place is later selected.
     */
    private StoreLocationMapViewModel storeLocationMapViewModel;
    private PlaceAutocompleteFragment autocompleteFragment;
    private ActivityStoreLocationMapBinding activityStoreLocationMapBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityStoreLocationMapBinding = DataBindingUtil.setContentView(this, R.layout.activity_store_location_map);
        // Must be set before the toolbar and setAutocomplete, since both read Utilities.activity.
        // Set later, they would use a stale or null activity.
        Utilities.activity = this;
        ToolbarViewModel toolbarViewModel = new ToolbarViewModel(Utilities.activity, getString(R.string.store_location_on_map));
        activityStoreLocationMapBinding.setToolbarViewModel(toolbarViewModel);
        setAutocomplete();
        // The map comes from the support fragment manager, while the autocomplete fragment comes
        // from the framework fragment manager, matching the two fragment classes.
        storeLocationMapViewModel = new StoreLocationMapViewModel(this,
                (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_fragment));
        activityStoreLocationMapBinding.setSlmvm(storeLocationMapViewModel);
    }

    /**
     * Configures the autocomplete fragment. getView() is used directly, so this relies on the
     * fragment declared in the layout having its view when onCreate calls this.
     */
    void setAutocomplete() {
        autocompleteFragment = (PlaceAutocompleteFragment)
                getFragmentManager().findFragmentById(R.id.place_autocomplete_fragment);
        autocompleteFragment.setHint(Utilities.activity.getString(R.string.search_map));
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            autocompleteFragment.setAllowEnterTransitionOverlap(false);
        }
        autocompleteFragment.setHasOptionsMenu(false);
        autocompleteFragment.setUserVisibleHint(false);
        autocompleteFragment.isVisible();
        // The built-in search and clear buttons start hidden. The clear button's listener below
        // empties the text and hides the button again.
        autocompleteFragment.getView().findViewById(R.id.place_autocomplete_search_button).setVisibility(View.GONE);
        autocompleteFragment.getView().findViewById(R.id.place_autocomplete_clear_button).setVisibility(View.GONE);
        autocompleteFragment.getView().findViewById(R.id.place_autocomplete_clear_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autocompleteFragment.setText("");
                v.setVisibility(View.GONE);
            }
        });
        autocompleteFragment.setOnPlaceSelectedListener(new PlaceSelectionListener() {
            @Override
            public void onPlaceSelected(Place place) {
                // The Location gets an empty provider name because it only carries the chosen
                // place's coordinates.
                Location location = new Location("");
                location.setLatitude(place.getLatLng().latitude);
                location.setLongitude(place.getLatLng().longitude);
                storeLocationMapViewModel.setLocation(location);
            }

            @Override
            public void onError(Status status) {
                Log.i(StoreLocationMapActivity.class.getSimpleName(), "An error occurred: " + status);

            }
        });

    }

    /**
     * address must be non-null. An empty address also hides the clear button, so no clear control
     * sits over an empty box.
     */
    public void setAutocompleteText(String address) {
        autocompleteFragment.setText(address);
        if (address.isEmpty())
            autocompleteFragment.getView().findViewById(R.id.place_autocomplete_clear_button).setVisibility(View.GONE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the view model's LOCATION_PERMISSION_REQUEST_CODE is handled here, and mylocation()
        // runs whatever the grant results are. Other codes go to the superclass.
        switch (requestCode) {
            case StoreLocationMapViewModel.LOCATION_PERMISSION_REQUEST_CODE:
                storeLocationMapViewModel.mylocation();
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
