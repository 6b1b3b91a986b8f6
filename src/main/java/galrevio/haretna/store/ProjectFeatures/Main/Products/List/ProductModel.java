/*
 * The parcel constructor and writeToParcel share one field order, covering both colour and size
 * lists through ColorSizeModel.CREATOR. equals and hashCode depend on id alone, so any two copies
 * with the same id count as one product in lists, sets and maps. The int constructor builds a
 * placeholder that other code fills later.
 */
package galrevio.haretna.store.ProjectFeatures.Main.Products.List;

import android.os.Parcel;
import android.os.Parcelable;

import galrevio.haretna.store.ProjectFeatures.ColorSize.ColorSizeModel;

import java.util.ArrayList;

/**
 * Product filled by Gson from the products response and passed between screens in a Bundle.
 * Gson matches JSON keys to these field names.
 */
public class ProductModel implements Parcelable {
    private int id;
    private String name;
    private String image;
    private String price;
    /**
     * "0" means the product is not on sale.
     */
    private String price_sale;
    private String description;
    private int msection_id;
    private String msection;
    private int ssection_id;
    private String ssection;
    /**
     * Sent through the Parcel as a single byte, 1 for true and 0 for false.
     */
    private boolean section_has_colors_sizes;
    private ArrayList<ColorSizeModel> colors;
    private ArrayList<ColorSizeModel> sizes;
    private boolean activate;

    /**
     * A product known only by its id (a push names no more), shown empty until its details load.
     */
    public ProductModel(int id) {
        // Only the id is known; name, image and description stay null.
        this.id = id;
        price = "";
        // "0" marks the placeholder as not on sale.
        price_sale = "0";
        // Empty lists rather than null, so code that walks colours or sizes works before the
        // details arrive.
        colors = new ArrayList<>();
        sizes = new ArrayList<>();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them.
     */
    protected ProductModel(Parcel in) {
        id = in.readInt();
        name = in.readString();
        image = in.readString();
        price = in.readString();
        price_sale = in.readString();
        description = in.readString();
        msection_id = in.readInt();
        msection = in.readString();
        ssection_id = in.readInt();
        ssection = in.readString();
        // Booleans are stored as one byte each; any non-zero byte reads as true.
        section_has_colors_sizes = in.readByte() != 0;
        // Both lists are rebuilt with ColorSizeModel.CREATOR, in the same order writeTypedList
        // wrote them.
        colors = in.createTypedArrayList(ColorSizeModel.CREATOR);
        sizes = in.createTypedArrayList(ColorSizeModel.CREATOR);
        activate = in.readByte() != 0;
    }

    public static final Creator<ProductModel> CREATOR = new Creator<ProductModel>() {
        @Override
        public ProductModel createFromParcel(Parcel in) {
            return new ProductModel(in);
        }

        @Override
        public ProductModel[] newArray(int size) {
            return new ProductModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay in step with ProductModel(Parcel): same fields, same order, same types.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(image);
        dest.writeString(price);
        dest.writeString(price_sale);
        dest.writeString(description);
        dest.writeInt(msection_id);
        dest.writeString(msection);
        dest.writeInt(ssection_id);
        dest.writeString(ssection);
        dest.writeByte((byte) (section_has_colors_sizes ? 1 : 0));
        // The colours are written before the sizes; the constructor reads them back in that same
        // order.
        dest.writeTypedList(colors);
        dest.writeTypedList(sizes);
        dest.writeByte((byte) (activate ? 1 : 0));
    }

    public int getId() {
        return id;
    }

    /**
     * One product is equal to another copy of it, such as a reload brings, so a list finds the
     * product's row by its id.
     */
    @Override
    public boolean equals(Object other) {
        // For example, new ProductModel(7) equals any loaded product whose id is 7, whatever its
        // other fields, so indexOf finds that row.
        return other instanceof ProductModel && id == ((ProductModel) other).id;
    }

    @Override
    public int hashCode() {
        // Equal ids give equal hashes, which keeps equals and hashCode consistent for hashed
        // collections.
        return id;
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

    public String getPrice_sale() {
        return price_sale;
    }

    public String getDescription() {
        return description;
    }

    public int getMsection_id() {
        return msection_id;
    }

    public String getMsection() {
        return msection;
    }

    public int getSsection_id() {
        return ssection_id;
    }

    public String getSsection() {
        return ssection;
    }

    public boolean isSection_has_colors_sizes() {
        return section_has_colors_sizes;
    }

    public ArrayList<ColorSizeModel> getColors() {
        return colors;
    }

    public ArrayList<ColorSizeModel> getSizes() {
        return sizes;
    }

    public boolean isActivate() {
        return activate;
    }
}
