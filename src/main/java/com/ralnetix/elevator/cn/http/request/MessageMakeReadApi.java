/*
 * Request for the message-center read-marking path; userId, isRead and businessId are public
 * string fields sent as parameters, each set through a setter that returns this for chaining.
 */
package com.ralnetix.elevator.cn.http.request;

import com.hjq.http.config.IRequestApi;

public class MessageMakeReadApi implements IRequestApi {

    public String userId;
    public String isRead;
    public String businessId;


    public MessageMakeReadApi setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public MessageMakeReadApi setIsRead(String isRead) {
        this.isRead = isRead;
        return this;
    }

    public MessageMakeReadApi setBusinessId(String businessId) {
        this.businessId = businessId;
        return this;
    }

    @Override
    public String getApi() {
        return "common/messageCenter/make/app/is/read";
    }
}
