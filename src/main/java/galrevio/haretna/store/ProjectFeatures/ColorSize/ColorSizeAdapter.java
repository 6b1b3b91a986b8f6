/*
 * Fills a RecyclerView with one row per ColorSizeModel. Each time a row is bound it gets a fresh
 * ColorSizeItemViewModel carrying the row position, whether the model is in the selected list and
 * the click callback, and that view model is set as the row binding's variable. Both lists are
 * held by reference, so changes the caller makes through the callback show up the next time rows
 * are bound.
 */
package galrevio.haretna.store.ProjectFeatures.ColorSize;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import galrevio.haretna.store.R;
import galrevio.haretna.store.databinding.ItemColorSizeBinding;

import java.util.ArrayList;

public class ColorSizeAdapter extends RecyclerView.Adapter<ColorSizeAdapter.ColorSizeViewHolder> {
    private Activity activity;
    private ArrayList<ColorSizeModel> colorSize, selectedColorSize;
    private ColorSizeInterface colorSizeInterface;

    /**
     * The lists are stored as given, not copied, so the caller owns them and must notify the
     * adapter after changing them.
     */
    public ColorSizeAdapter(Activity activity, ArrayList<ColorSizeModel> colorSize, ArrayList<ColorSizeModel> selectedColorSize, ColorSizeInterface colorSizeInterface) {
        this.activity = activity;
        this.colorSize = colorSize;
        this.selectedColorSize = selectedColorSize;
        this.colorSizeInterface = colorSizeInterface;
    }

    @Override
    public ColorSizeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row view itself.
        ItemColorSizeBinding itemColorSizeBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_color_size, parent, false);
        return new ColorSizeViewHolder(itemColorSizeBinding);
    }

    @Override
    public void onBindViewHolder(ColorSizeViewHolder holder, int position) {
        holder.bind(colorSize.get(position));
    }

    @Override
    public int getItemCount() {
        return colorSize.size();
    }

    public class ColorSizeViewHolder extends RecyclerView.ViewHolder {
        private ItemColorSizeBinding itemColorSizeBinding;

        public ColorSizeViewHolder(ItemColorSizeBinding itemColorSizeBinding) {
            super(itemColorSizeBinding.getRoot());
            this.itemColorSizeBinding = itemColorSizeBinding;
        }

        public void bind(ColorSizeModel colorSizeModel) {
            // ColorSizeModel does not override equals, so contains matches only the same object
            // instances, not other objects with an equal id.
            ColorSizeItemViewModel csivm = new ColorSizeItemViewModel(activity, colorSizeModel, getAdapterPosition(), selectedColorSize.contains(colorSizeModel), colorSizeInterface);
            itemColorSizeBinding.setCsivm(csivm);
        }

        /**
         * Matches by id, so a different instance with the same id counts as selected.
         */
        private boolean checkIfSelected(ColorSizeModel colorSizeModel) {
            for (ColorSizeModel color : selectedColorSize)
                if (color.id == colorSizeModel.id)
                    return true;

            return false;
        }
    }
}
