/*
 * An option with an integer id and a name, made Parcelable so it can be passed in an Intent or
 * Bundle.
 */
package galrevio.haretna.store.ProjectFeatures.ColorSize;

import android.os.Parcel;
import android.os.Parcelable;

public class ColorSizeModel implements Parcelable {
    public int id;
    public String name;

    public ColorSizeModel(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Reads id then name, the same order writeToParcel writes them; changing one order without the
     * other mixes up the fields.
     */
    protected ColorSizeModel(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR to rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Creator<ColorSizeModel> CREATOR = new Creator<ColorSizeModel>() {
        @Override
        public ColorSizeModel createFromParcel(Parcel in) {
            return new ColorSizeModel(in);
        }

        @Override
        public ColorSizeModel[] newArray(int size) {
            return new ColorSizeModel[size];
        }
    };
}
