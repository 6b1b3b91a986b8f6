/*
 * Carries one product line of an order inside a Parcel. Price and quantity are kept as the text
 * the server sends, not as numbers. The parcel constructor and writeToParcel share one field
 * order, and CREATOR rebuilds instances from it.
 */
package galrevio.haretna.store.ProjectFeatures.Main.Orders.Details.RequestedProducts;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One product line of an order (the order's "orders" array); travels inside OrderModel.
 */
public class ProductInOrderModel implements Parcelable {
    private String name;
    private String image;
    /**
     * Stored as text exactly as received; no arithmetic is done on it here.
     */
    private String price;
    private String quantity;
    private String color;
    private String size;
    /**
     * Null until the client rates the product; RequestedProductsItemViewModel then shows the row
     * as unrated.
     */
    private Integer rate;
    private String comment;

    /**
     * Reads the six strings first, then rate, then comment, matching writeToParcel.
     */
    protected ProductInOrderModel(Parcel in) {
        name = in.readString();
        image = in.readString();
        price = in.readString();
        quantity = in.readString();
        color = in.readString();
        size = in.readString();
        // readValue returns the boxed Integer or null, so an unrated line stays unrated after the
        // trip.
        rate = (Integer) in.readValue(Integer.class.getClassLoader());
        comment = in.readString();
    }

    public static final Creator<ProductInOrderModel> CREATOR = new Creator<ProductInOrderModel>() {
        @Override
        public ProductInOrderModel createFromParcel(Parcel in) {
            return new ProductInOrderModel(in);
        }

        @Override
        public ProductInOrderModel[] newArray(int size) {
            return new ProductInOrderModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay in step with ProductInOrderModel(Parcel). writeValue keeps a null rate null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(image);
        dest.writeString(price);
        dest.writeString(quantity);
        dest.writeString(color);
        dest.writeString(size);
        dest.writeValue(rate);
        dest.writeString(comment);
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getColor() {
        return color;
    }

    public String getSize() {
        return size;
    }

    public Integer getRate() {
        return rate;
    }

    public String getComment() {
        return comment;
    }
}
