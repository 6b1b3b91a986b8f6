/*
 * Holds the text and tick state that one row's layout binds to, and forwards clicks to the
 * callback with the row position fixed at bind time. The tick starts from the adapter's selection
 * check and flips on each click.
 */
package galrevio.haretna.store.ProjectFeatures.ColorSize;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

public class ColorSizeItemViewModel {
    public ObservableField<String> textObservable = new ObservableField<>();
    public ObservableBoolean showDoneImageObservable = new ObservableBoolean(false);
    private Activity activity;
    private ColorSizeInterface colorSizeInterface;
    private int index;

    public ColorSizeItemViewModel(Activity activity, ColorSizeModel colorSizeModel, int position, boolean selected, ColorSizeInterface colorSizeInterface) {
        this.activity = activity;
        this.index = position;
        this.colorSizeInterface = colorSizeInterface;
        textObservable.set(colorSizeModel.name);
        showDoneImageObservable.set(selected);
    }

    public void clickItem() {
        colorSizeInterface.clickItem(index);
        // Toggled only in this view model after the callback runs; a later rebind recomputes the
        // tick from the adapter's selected list.
        showDoneImageObservable.set(!showDoneImageObservable.get());

    }
}
