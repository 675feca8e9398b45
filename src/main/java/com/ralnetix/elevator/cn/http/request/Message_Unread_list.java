package com.ralnetix.elevator.cn.http.request;

import h.k.b.h.c_2;

public final class Message_Unread_list implements c_2 {
    /**
     * Stays null until setUserId runs.
     */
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
