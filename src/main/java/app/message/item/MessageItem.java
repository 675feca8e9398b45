/*
 * Maps a notice record onto renamed fields: businessType becomes status, businessId becomes the
 * order id and businessSubType becomes the order type. getMessageType and getStatus return the
 * same value. getItemType always returns 0, so every item is a message row.
 */
package app.message.item;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One notice of the message centre; it reads the same record fields as the home page's notices.
 * businessType 2 is a to-do notice and 3 has no detail page.
 */
public class MessageItem implements MultiItemEntity, Serializable {

    public String title;
    public String content;
    public String time;
    @SerializedName("businessType")
    public int status;
    @SerializedName("businessId")
    public String orderId;
    @SerializedName("businessSubType")
    public String orderType;

    /** 0 = message row, 1 = time row. */
    @Override
    public int getItemType() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public int getMessageType() {
        return status;
    }

    public int getStatus() {
        return status;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderType() {
        return orderType;
    }
}
