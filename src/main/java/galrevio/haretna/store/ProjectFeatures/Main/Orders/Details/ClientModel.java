/*
 * Carries a client or delegate between screens inside a Parcel. The protected constructor and
 * writeToParcel must read and write id, name and image in the same order, and CREATOR is the entry
 * point Android uses to rebuild one.
 */
package galrevio.haretna.store.ProjectFeatures.Main.Orders.Details;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The client or the delegate of an order ({id, name, image}); travels inside OrderModel.
 */
public class ClientModel implements Parcelable {
    private int id;
    private String name;
    private String image;

    /**
     * Reads in exactly the order writeToParcel writes: int id, then name, then image.
     */
    protected ClientModel(Parcel in) {
        id = in.readInt();
        name = in.readString();
        image = in.readString();
    }

    public static final Creator<ClientModel> CREATOR = new Creator<ClientModel>() {
        @Override
        public ClientModel createFromParcel(Parcel in) {
            return new ClientModel(in);
        }

        @Override
        public ClientModel[] newArray(int size) {
            return new ClientModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(image);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
