/*
 * Checks two things the order details rest on. First, how RequestedProductsItemViewModel turns a
 * product row parsed from JSON by Gson into display values for price, colour and size, rating and
 * comment. Second, that an OrderModel comes back intact after a round trip through a Bundle and a
 * Parcel. Each case feeds edge values such as empty, missing or null fields.
 */
package galrevio.haretna.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;

import galrevio.haretna.store.ProjectFeatures.Main.Orders.Details.RequestedProducts.ProductInOrderModel;
import galrevio.haretna.store.ProjectFeatures.Main.Orders.Details.RequestedProducts.RequestedProductsItemViewModel;
import galrevio.haretna.store.ProjectFeatures.Main.Orders.OrderModel;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The rules an order's details rest on: how a requested product reads, and an order in a Bundle. */
@RunWith(AppTestRunner.class)
public class OrderRulesTest {

    /**
     * Built but never created; it serves only as the Context the view model is given.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();

    @Test
    public void requestedProductsJoinColourAndSizeAndShowARatingOnlyOnceRated() {
        // The price '120.50' reads as 120.5, colour and size are joined with " , ", and a rate of
        // 5 marks the row rated.
        RequestedProductsItemViewModel both = row("{price: '120.50', color: 'Red', size: 'XL', rate: 5, comment: 'Fits well'}");
        assertEquals("Price : 120.5 SAR", both.priceObservable.get());
        assertEquals("Red , XL", both.colorSizeObservable.get());
        assertTrue(both.isRated.get());
        assertEquals(5, both.rate.get());
        assertFalse(both.isNoComment.get());
        assertEquals("Fits well", both.comment.get());

        // An empty colour leaves the size alone with no separator. A missing comment gives the "No
        // comment" text and sets isNoComment.
        RequestedProductsItemViewModel sizeOnly = row("{price: '90', color: '', size: '42', rate: 3}");
        assertEquals("42", sizeOnly.colorSizeObservable.get());
        assertTrue(sizeOnly.isNoComment.get());
        assertEquals("No comment", sizeOnly.comment.get());

        // With neither colour nor size the colour-size line is hidden, and a null rate leaves the
        // row unrated.
        RequestedProductsItemViewModel plain = row("{price: '260', rate: null}");
        assertFalse(plain.showColorSizeObservable.get());
        assertFalse(plain.isRated.get());
    }

    @Test
    public void anOrderCrossesABundleWithItsEmptyDelegateAndUnratedProducts() {
        // The keys are unquoted, which Gson's fromJson reads. The null delegate and the null
        // product rate check that nulls survive the parcel.
        OrderModel order = new Gson().fromJson("{id: 1006, created_at: '2024-06-09 11:00:00', status: 2, type: 1,"
                + " client: {id: 501, name: 'Nora Salem', image: 'a.png'}, delegate: null,"
                + " orders: [{name: 'Shirt', price: '120', quantity: 1, color: 'Black', size: 'M', rate: null}],"
                + " total_price: '120', total_quantity: 1, message: 'Ready', next_message: 'Hand to the delegate',"
                + " store_rate: 4, delegate_rate: 0}", OrderModel.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("order", order);
        Parcel parcel = Parcel.obtain();
        // The Bundle is written to a Parcel, the position is reset to 0, and the Parcel is read
        // back as a new Bundle. OrderModel's class loader lets the order be unparcelled.
        bundle.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle read = parcel.readBundle(OrderModel.class.getClassLoader());
        OrderModel back = read.getParcelable("order");

        // The numeric id 1006 comes back as the string "1006".
        assertEquals("1006", back.getId());
        assertEquals(501, back.getClient().getId());
        assertEquals("Nora Salem", back.getClient().getName());
        assertNull(back.getDelegate());
        assertNull(back.getOrders().get(0).getRate());
        assertEquals("M", back.getOrders().get(0).getSize());
        assertEquals("Hand to the delegate", back.getNext_message());
        assertEquals(1, back.getType());
        assertEquals(4, back.getStore_rate());
    }

    /**
     * Each row gets its own Gson-parsed product and the shared activity as its Context.
     */
    private RequestedProductsItemViewModel row(String json) {
        return new RequestedProductsItemViewModel(activity, new Gson().fromJson(json, ProductInOrderModel.class));
    }
}
