/*
 * Request for the unread message list of one user, identified by userId set through a chaining
 * setter.
 */
package com.ralnetix.elevator.cn.http.request;

import com.hjq.http.config.IRequestApi;

public final class Message_Unread_list implements IRequestApi {
    public String userId;

    public Message_Unread_list setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    @Override
    public String getApi() {
        return "common/messageCenter/get/unread/message/list";
    }
}
