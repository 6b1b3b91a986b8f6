/*
 * Callbacks through which list view models hand pages and changed orders to their screen.
 */
package galrevio.haretna.store.ProjectFeatures.Main.Orders;

import java.util.ArrayList;

public interface OrdersInterface {
    void updateList(ArrayList<OrderModel> ordersList,int page);
    void changeStatus(OrderModel order,int position);
}
