/*
 * Holds the optional message field of a server error body for handleFailure; the message starts as
 * an empty string, not null.
 */
package galrevio.haretna.store.API;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageResponse {


    @SerializedName("message")
    @Expose
    private String message = "";

    public String getMessage() {
        return message;
    }

    public void setMsg(String msg) {
        this.message = msg;
    }

}
