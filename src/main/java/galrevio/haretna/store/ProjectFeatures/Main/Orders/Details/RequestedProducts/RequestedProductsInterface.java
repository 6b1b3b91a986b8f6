/*
 * Callback for handing a list of ordered products to the code that shows them.
 */
package galrevio.haretna.store.ProjectFeatures.Main.Orders.Details.RequestedProducts;

import java.util.ArrayList;

public interface RequestedProductsInterface {
    void updateList(ArrayList<ProductInOrderModel> products);
}
