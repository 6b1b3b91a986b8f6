/*
 * Holds one order as Gson reads it from the orders list: client, delegate, product lines, totals,
 * status, the server's status texts and ratings. It travels between screens as a Parcelable,
 * written by writeToParcel and rebuilt by the Parcel constructor. It is compared by id so a list
 * can find its row. Status, message and next_message are changed in place after a status update,
 * so every holder of the object sees the new values.
 */
package galrevio.haretna.store.ProjectFeatures.Main.Orders;

import android.os.Parcel;
import android.os.Parcelable;

import galrevio.haretna.store.ProjectFeatures.Main.Orders.Details.ClientModel;
import galrevio.haretna.store.ProjectFeatures.Main.Orders.Details.RequestedProducts.ProductInOrderModel;

import java.util.ArrayList;

public class OrderModel implements Parcelable {
    /**
     * Gson matches these field names to the JSON keys, so renaming a field breaks parsing of that
     * value.
     */
    private String id;
    private String created_at;
    /**
     * The row view model moves this from 1 to 2, and from 2 to 3 or 6.
     */
    private int status;
    private ClientModel client;
    private ClientModel delegate;
    private ArrayList<ProductInOrderModel> orders;
    private String total_price;
    private String total_quantity;
    private String message;
    private String next_message;

    /**
     * Type 1 orders need a delegate before leaving status 2 and then go to 3; other types go to 6.
     */
    private int type;



    private int store_rate;
    private int delegate_rate;
    public int getStore_rate() {
        return store_rate;
    }



    public int getDelegate_rate() {
        return delegate_rate;
    }




    public OrderModel(String id) {
        this.id = id;
    }

    public OrderModel() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so a new field must be
     * added at the same place in both.
     */
    protected OrderModel(Parcel in) {
        id = in.readString();
        created_at = in.readString();
        status = in.readInt();
        client = in.readParcelable(ClientModel.class.getClassLoader());
        delegate = in.readParcelable(ClientModel.class.getClassLoader());
        orders = in.createTypedArrayList(ProductInOrderModel.CREATOR);
        total_price = in.readString();
        total_quantity = in.readString();
        message = in.readString();
        next_message = in.readString();
        type = in.readInt();

        store_rate = in.readInt();
        delegate_rate = in.readInt();
    }

    public static final Creator<OrderModel> CREATOR = new Creator<OrderModel>() {
        @Override
        public OrderModel createFromParcel(Parcel in) {
            return new OrderModel(in);
        }

        @Override
        public OrderModel[] newArray(int size) {
            return new OrderModel[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are held, so there are no special contents to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(created_at);
        dest.writeInt(status);
        dest.writeParcelable(client, flags);
        dest.writeParcelable(delegate, flags);
        dest.writeTypedList(orders);
        dest.writeString(total_price);
        dest.writeString(total_quantity);
        dest.writeString(message);
        dest.writeString(next_message);
        dest.writeInt(type);

        dest.writeInt(store_rate);
        dest.writeInt(delegate_rate);
    }

    public String getId() {
        return id;
    }

    /**
     * One order is equal to another copy of it, such as a reload brings, so a list finds the
     * order's row by its id.
     */
    @Override
    public boolean equals(Object other) {
        // An order whose id is null equals nothing, not even itself, so indexOf never finds it and
        // changeStatus leaves the list unchanged.
        return other instanceof OrderModel && id != null && id.equals(((OrderModel) other).id);
    }

    @Override
    public int hashCode() {
        // Agrees with equals: equal ids give equal hashes, and a null id hashes to 0.
        return id == null ? 0 : id.hashCode();
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ClientModel getClient() {
        return client;
    }

    public void setClient(ClientModel client) {
        this.client = client;
    }

    public ClientModel getDelegate() {
        return delegate;
    }

    public void setDelegate(ClientModel delegate) {
        this.delegate = delegate;
    }

    public ArrayList<ProductInOrderModel> getOrders() {
        return orders;
    }

    public void setOrders(ArrayList<ProductInOrderModel> orders) {
        this.orders = orders;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getTotal_quantity() {
        return total_quantity;
    }

    public void setTotal_quantity(String total_quantity) {
        this.total_quantity = total_quantity;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getNext_message() {
        return next_message;
    }

    public void setNext_message(String next_message) {
        this.next_message = next_message;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
