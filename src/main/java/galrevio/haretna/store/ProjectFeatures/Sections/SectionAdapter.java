/*
 * Shows sections by name in a list or spinner. Each row, closed or in the drop-down, is the
 * item_section layout with its title_text_view set to the section's name. The adapter keeps the
 * same list it hands to ArrayAdapter, so the position the widget gives indexes straight into it.
 */
package galrevio.haretna.store.ProjectFeatures.Sections;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import galrevio.haretna.store.R;

import java.util.ArrayList;

public class SectionAdapter extends ArrayAdapter<SectionModel> {
    private Activity activity;
    private ArrayList<SectionModel> objectArrayList;

    /**
     * Adapter constructer
     *
     * @param activity        the context
     * @param objectArrayList list of adapter's objects
     */
    public SectionAdapter(@NonNull Activity activity, @NonNull ArrayList<SectionModel> objectArrayList) {
        // The text view id tells ArrayAdapter which view holds the text in its own default rows;
        // both overrides below fill the rows themselves.
        super(activity, R.layout.item_section, R.id.title_text_view, objectArrayList);
        this.activity = activity;
        this.objectArrayList = objectArrayList;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View rootView, @NonNull ViewGroup parent) {
        // A recycled row is reused as it is and only its text is replaced; inflating with
        // attachToRoot false leaves attaching the row to the parent.
        if (rootView == null)
            rootView = activity.getLayoutInflater().inflate(R.layout.item_section, parent, false);
        TextView titleTextView = rootView.findViewById(R.id.title_text_view);
        titleTextView.setText(objectArrayList.get(position).name);
        return rootView;
    }

    @Override
    public View getDropDownView(int position, @Nullable View rootView, @NonNull ViewGroup parent) {
        if (rootView == null)
            rootView = activity.getLayoutInflater().inflate(R.layout.item_section, parent, false);
        TextView titleTextView = rootView.findViewById(R.id.title_text_view);
        titleTextView.setText(objectArrayList.get(position).name);
        return rootView;
    }
}
