/*
 * Wraps one page of notices; the JSON array named records fills the list field.
 */
package app.http.response.message;

import app.message.item.MessageItem;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of message-centre notices.
 */
public class MessageOrders implements Serializable {

    @SerializedName("records")
    public List<MessageItem> list;

    public List<MessageItem> getList() {
        return list;
    }
}
