/*
 * Holds the observable state that a data-bound toolbar layout reads: the title and visibility
 * flags for the back, more, subscribe and spacer elements. It also forwards the toolbar's clicks,
 * sending back to the activity, the more icon to a ToolbarInterface and the subscribe button to a
 * ToolbarInterfaceSubscribeButton.
 */
package galrevio.haretna.store.ProjectFeatures.More.Toolbar;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.widget.ImageView;

import galrevio.haretna.store.ProjectFeatures.Main.Products.List.ToolbarInterfaceSubscribeButton;

public class ToolbarViewModel {

    private Activity activity;
    /**
     * By default the back button is shown and the more, subscribe and spacer elements are hidden;
     * callers change them through these public fields or through showMore.
     */
    public ObservableBoolean showBackObservable = new ObservableBoolean(true);
    public ObservableBoolean showMoreObservable = new ObservableBoolean(false);
    public ObservableBoolean showSubscribeButtonObservable = new ObservableBoolean(false);
    public ObservableBoolean showSpaceObservable = new ObservableBoolean(false);
    public ObservableInt showMoreIconObservable = new ObservableInt();
    public ObservableField<String> titleObservable = new ObservableField<>();
    private ToolbarInterface toolbarInterface;
    private ImageView imageView;
    private ToolbarInterfaceSubscribeButton toolbarInterfaceSubscribeButton;

    public ToolbarViewModel(Activity activity, String title, ToolbarInterface toolbarInterface, ToolbarInterfaceSubscribeButton toolbarInterfaceSubscribeButton) {
        this.activity = activity;
        this.titleObservable.set(title);
        this.toolbarInterface = toolbarInterface;
        this.toolbarInterfaceSubscribeButton = toolbarInterfaceSubscribeButton;
    }

    /**
     * Both listeners are left null, so more and subscribeButton need the four-argument constructor
     * with non-null listeners.
     */
    public ToolbarViewModel(Activity activity, String title) {
        this(activity, title, null, null);
    }

    public void onBackPressed() {
        activity.onBackPressed();
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public void more() {
        toolbarInterface.otherIconClick();
    }

    public void subscribeButton() {
        toolbarInterfaceSubscribeButton.onSubscribePressed();
    }

    public void showMore(boolean status) {
        showMoreObservable.set(status);
    }

    private void edit() {

    }

    private void delete() {

    }

}
