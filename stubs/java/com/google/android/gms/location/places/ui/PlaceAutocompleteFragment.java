// Stand-in for Google Places' PlaceAutocompleteFragment (play-services-places is not served by
// any registry, and Google's places server can't be had): a framework Fragment (the app finds it
// through getFragmentManager()) whose view is a search box holding place_autocomplete_search_button,
// a text field and place_autocomplete_clear_button (ids declared in stubs/res/values/ids.xml).
// No server answers a search: a test plays it by handing a Place to selectPlace.
package com.google.android.gms.location.places.ui;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.google.android.gms.location.places.Place;

public class PlaceAutocompleteFragment extends Fragment {
    private EditText searchInput;
    private View clearButton;
    private PlaceSelectionListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.HORIZONTAL);

        // No click listener: tapping does nothing, whereas the Places fragment opens its
        // autocomplete screen.
        ImageButton searchButton = new ImageButton(context);
        searchButton.setId(id(context, "place_autocomplete_search_button"));
        view.addView(searchButton);

        searchInput = new EditText(context);
        searchInput.setSingleLine();
        view.addView(searchInput, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        ImageButton clear = new ImageButton(context);
        clear.setId(id(context, "place_autocomplete_clear_button"));
        clear.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        clear.setVisibility(View.GONE);
        view.addView(clear);
        clearButton = clear;
        return view;
    }

    // The ids live in the app's resources (stubs/res), not in a library R of their own.
    private static int id(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    public void setHint(CharSequence hint) {
        searchInput.setHint(hint);
    }

    /**
     * Like the real box, text shows the clear button and no text hides it.
     */
    public void setText(CharSequence text) {
        searchInput.setText(text);
        clearButton.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Stand-in only: what the places search would deliver when the user picks a result.
     */
    public void selectPlace(Place place) {
        listener.onPlaceSelected(place);
    }
}
