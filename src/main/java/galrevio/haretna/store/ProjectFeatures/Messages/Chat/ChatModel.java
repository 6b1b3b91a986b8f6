/*
 * One chat message, filled by Gson from the server's JSON and passed between components as a
 * Parcelable, such as the "item" extra that ChatActivity's receiver reads. Gson matches the field
 * names to JSON keys exactly as they are written.
 */
package galrevio.haretna.store.ProjectFeatures.Messages.Chat;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatModel implements Parcelable {
    public int id;
    public long date;
    public boolean is_read;
    public int sender_id;
    public int receiver_id;
    public String sender_name;
    public String message;
    public String sender_image;
    public String image;

    /**
     * Reads the fields in exactly the order writeToParcel writes them; adding or reordering a
     * field needs the same change in both places, or values shift into the wrong fields.
     */
    protected ChatModel(Parcel in) {
        id = in.readInt();
        date = in.readLong();
        message = in.readString();
        image = in.readString();
        // The boolean travels as one byte: 1 for true, 0 for false.
        is_read = in.readByte() != 0;
        sender_image = in.readString();
        sender_name = in.readString();
        sender_id = in.readInt();
        receiver_id = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeLong(date);
        dest.writeString(message);
        dest.writeString(image);
        dest.writeByte((byte) (is_read ? 1 : 0));
        dest.writeString(sender_image);
        dest.writeString(sender_name);
        dest.writeInt(sender_id);
        dest.writeInt(receiver_id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChatModel> CREATOR = new Creator<ChatModel>() {
        @Override
        public ChatModel createFromParcel(Parcel in) {
            return new ChatModel(in);
        }

        @Override
        public ChatModel[] newArray(int size) {
            return new ChatModel[size];
        }
    };
}
