/*
 * Callbacks from the view models to the list owner for loaded pages and finished deletes.
 */
package galrevio.haretna.store.ProjectFeatures.Main.Products.List;

import java.util.ArrayList;

public interface ProductsInterface {
    void updateList(ArrayList<ProductModel> productArrayList, int page);

    void itemDeleted(ProductModel product);

}
