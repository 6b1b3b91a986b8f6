/*
 * Runs the screen for choosing a store location on a map. On create it binds the layout, sets the
 * toolbar title and configures the place search box, then wraps the map fragment in an
 * EditLocationMapViewModel. When a place is picked in the search, its coordinates are wrapped in a
 * Location and passed to that view model's setLocation, while search errors are only logged. The
 * activity also stores itself in the static Utilities.activity, which the toolbar and the search
 * hint read, and sends the location permission result back to the view model.
 */
package galrevio.haretna.store.ProjectFeatures.Main.Profile.Edit;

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
import galrevio.haretna.store.databinding.ActivityEditLocationMapBinding;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocompleteFragment;
import com.google.android.gms.location.places.ui.PlaceSelectionListener;
import com.google.android.gms.maps.SupportMapFragment;

public class EditLocationMapActivity extends AppCompatActivity {

    private ActivityEditLocationMapBinding activityEditLocationMapBinding;
    private EditLocationMapViewModel editLocationMapViewModel;
    private PlaceAutocompleteFragment autocompleteFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityEditLocationMapBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_location_map);

        // This is set before anything reads Utilities.activity, because the toolbar view model and
        // setAutocomplete's hint lookup both go through this static rather than through this.
        Utilities.activity = this;

        ToolbarViewModel toolbarViewModel = new ToolbarViewModel(Utilities.activity, getString(R.string.edit_store_location_on_map));
        activityEditLocationMapBinding.setToolbarViewModel(toolbarViewModel);

        // The place listener set up here reads the editLocationMapViewModel field only when a
        // place is picked, so it is fine that the field is assigned a line later.
        setAutocomplete();

        editLocationMapViewModel = new EditLocationMapViewModel(this, (SupportMapFragment)getSupportFragmentManager().findFragmentById(R.id.map_fragment));
        activityEditLocationMapBinding.setElmvm(editLocationMapViewModel);
    }

    void setAutocomplete() {
        // The search box is looked up with the framework fragment manager, but the map is looked
        // up with the support manager below, so each fragment is found only through the manager
        // that holds it.
        autocompleteFragment = (PlaceAutocompleteFragment)getFragmentManager().findFragmentById(R.id.place_autocomplete_fragment);

        autocompleteFragment.setHint(Utilities.activity.getString(R.string.search_map));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            autocompleteFragment.setAllowEnterTransitionOverlap(false);
        }

        autocompleteFragment.setHasOptionsMenu(false);
        autocompleteFragment.setUserVisibleHint(false);

        // Both built-in buttons start hidden, so the search box shows only its text field until
        // other code shows the clear button again.
        autocompleteFragment.getView().findViewById(R.id.place_autocomplete_search_button).setVisibility(View.GONE);
        autocompleteFragment.getView().findViewById(R.id.place_autocomplete_clear_button).setVisibility(View.GONE);

        // Clearing empties the text and hides the button itself, so it disappears again until it
        // is next shown.
        autocompleteFragment.getView().findViewById(R.id.place_autocomplete_clear_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                autocompleteFragment.setText("");
                view.setVisibility(View.GONE);
            }
        });

        autocompleteFragment.setOnPlaceSelectedListener(new PlaceSelectionListener() {
            @Override
            public void onPlaceSelected(Place place) {
                // The Location is built only to carry the place's latitude and longitude to the
                // view model, so its provider name is left empty.
                Location location = new Location("");
                location.setLatitude(place.getLatLng().latitude);
                location.setLongitude(place.getLatLng().longitude);

                editLocationMapViewModel.setLocation(location);
            }

            @Override
            public void onError(Status status) {
                Log.i(EditLocationMapActivity.class.getSimpleName(), "An error occurred: " + status);
            }
        });
    }

    /**
     * Other code can fill the search box through this method. Empty text also hides the clear
     * button, the same as pressing it.
     */
    public void setAutocompleteText(String text) {
        autocompleteFragment.setText(text);
        if (text.isEmpty()) {
            autocompleteFragment.getView().findViewById(R.id.place_autocomplete_clear_button).setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // Only results for this request code go to the view model, whatever was granted; other
            // codes go to super.
            case EditLocationMapViewModel.LOCATION_PERMISSION_REQUEST_CODE:
                editLocationMapViewModel.mylocation();
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

}
