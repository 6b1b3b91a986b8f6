/*
 * Turns one ordered product into display strings and flags for a data-bound row: a localized price
 * line, an optional color and size line, the rating, and the comment or a no-comment placeholder.
 * All the work happens once in the constructor, and the layout binding reads the public
 * observables.
 */
package galrevio.haretna.store.ProjectFeatures.Main.Orders.Details.RequestedProducts;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import galrevio.haretna.store.R;
import galrevio.haretna.store.Utilities.Utilities;

public class RequestedProductsItemViewModel {
    public ObservableField<ProductInOrderModel> requestedProductObservable = new ObservableField<>();
    public ObservableField<String> priceObservable = new ObservableField<>();
    public ObservableField<String> colorSizeObservable = new ObservableField<>();
    public ObservableField<String> comment = new ObservableField<>();
    public ObservableInt rate = new ObservableInt(0);
    public ObservableBoolean showColorSizeObservable = new ObservableBoolean(false);
    public ObservableBoolean isRated = new ObservableBoolean(false);
    public ObservableBoolean isNoComment = new ObservableBoolean(false);

    public RequestedProductsItemViewModel(Activity activity, ProductInOrderModel productInOrderModel) {
        requestedProductObservable.set(productInOrderModel);
        priceObservable.set(activity.getString(R.string.price) + " : " + Utilities.roundPrice(productInOrderModel.getPrice()) + " " + activity.getString(R.string.currency));
        // The color and size line is shown when either value is non-null and non-empty.
        showColorSizeObservable.set((productInOrderModel.getColor() != null && !productInOrderModel.getColor().isEmpty()) || (productInOrderModel.getSize() != null && !productInOrderModel.getSize().isEmpty()));

        // If any call in this block throws, the stack trace is printed and isRated ends false;
        // rate and comment keep whatever was set before the throw.
        try {
            rate.set(productInOrderModel.getRate());
            if (productInOrderModel.getComment() != null) {
                isNoComment.set(false);
                comment.set(productInOrderModel.getComment());
            } else {
                isNoComment.set(true);
                comment.set(activity.getResources().getString(R.string.no_comment));
            }
            // Reached only when both rate and comment were set without an exception.
            isRated.set(true);
        } catch (Exception exception) {
            isRated.set(false);
            exception.printStackTrace();
        }

        // Joins the non-empty parts and puts " , " between them only when both exist: color "Red"
        // with size "XL" gives "Red , XL", and size alone gives "XL".
        if (showColorSizeObservable.get()) {
            String colorSize = "";
            if (productInOrderModel.getColor() != null && !productInOrderModel.getColor().isEmpty())
                colorSize += productInOrderModel.getColor();

            if (productInOrderModel.getSize() != null && !productInOrderModel.getSize().isEmpty()) {
                if (!colorSize.isEmpty()) colorSize += " , ";
                colorSize += productInOrderModel.getSize();
            }
            colorSizeObservable.set(colorSize);
        }
    }
}
