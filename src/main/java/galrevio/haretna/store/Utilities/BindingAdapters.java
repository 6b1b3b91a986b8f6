/*
 * Holds the static binding adapters that generated bindings call, picking one by attribute name.
 * There are three image overloads, for a bitmap, a url and a resource id, plus one font setter and
 * one constraint setter. Each is static and keeps no state, which is why DataBindingComponent has
 * nothing to provide.
 */
package galrevio.haretna.store.Utilities;

import android.databinding.BindingAdapter;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

/**
 * Static binding adapters that the generated binding classes call.
 */
public class BindingAdapters {

    //region Images
    /**
     * Shows a picked or taken image. A null bitmap (no image picked yet) leaves the view as it
     * is, so the image the layout gives it stays.
     */
    @BindingAdapter("imageBitmap")
    public static void loadImage(ImageView view, Bitmap bitmap) {
        if (bitmap != null)
            view.setImageBitmap(bitmap);
    }

    /**
     * Loads the image at url through Picasso; the view is cleared meanwhile. Every binding passes
     * a null placeholder.
     */
    @BindingAdapter({"imageUrl", "placeholder"})
    public static void loadImage(ImageView view, String url, Integer placeholder) {
        // Picasso rejects an empty path, and an empty url means no image, like null.
        if (url != null && url.trim().isEmpty())
            url = null;
        // No fade: the round image views take the loaded bitmap, not an animated drawable.
        Picasso.with(view.getContext()).load(url).noFade().into(view);
    }

    /**
     * Shows a drawable resource; 0 clears the view.
     */
    @BindingAdapter("imageResource")
    public static void loadImage(ImageView view, int drawableId) {
        // A resource id that is not a drawable makes the view look it up and fail, so bindings
        // must pass real drawable ids or 0.
        view.setImageResource(drawableId);
    }
    //endregion

    //region Text
    @BindingAdapter("font")
    public static void setFont(TextView view, Typeface typeface) {
        // Applied on every rebind, so a changed Typeface in the model shows at once.
        view.setTypeface(typeface);
    }
    //endregion

    //region Constraints
    /**
     * Puts the top of view below the sibling with the given id in their ConstraintLayout.
     */
    @BindingAdapter("topBottomOf")
    public static void topBottomOf(View view, int anchorId) {
        // The cast holds only when the view's parent is a ConstraintLayout; any other parent
        // throws ClassCastException.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        params.topToBottom = anchorId;
        // Setting the params again makes the view lay itself out with the new constraint.
        view.setLayoutParams(params);
    }
    //endregion
}
