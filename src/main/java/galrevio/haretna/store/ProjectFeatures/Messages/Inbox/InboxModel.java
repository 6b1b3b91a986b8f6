/*
 * Holds one inbox entry, filled by Gson from the API's data array, which matches JSON keys to
 * these public field names. Renaming a field therefore changes which key it reads. getOrderId
 * returns order_id as text and logs it.
 */
package galrevio.haretna.store.ProjectFeatures.Messages.Inbox;

import android.util.Log;

public class InboxModel {
    public int order_id;
    public int sender_id;
    public String sender_name;
    public String sender_image;
    public String user_type;
    public int receiver_id;
    public String user_name;
    public String user_image;
    public int id;
    public String message;
    public boolean is_read;
    public long date;
    public boolean sender_deleted;
    public boolean receiver_deleted;
    public boolean isClosed;

    /**
     * order_id is an int, so an entry without one keeps its default of 0 and yields "0".
     */
    public String getOrderId() {
        String orderId ;
        try {
             orderId = String.valueOf(order_id);
            Log.e("order_id",orderId + " in try");
        } catch (Exception e) {
            orderId = "null";
            Log.e("order_id",orderId + " in catch");

            e.printStackTrace();
        }
        return orderId;
    }
}
