package com.ralnetix.elevator.cn.http.request;

import h.k.b.h.c_2;

/**
 *
 * 完成订单接口
 *
 */
public class CompleteOrderApi implements c_2 {
    @Override
    public String getApi() {
        // The API version is fixed in the query string; moving to another version means editing
        // this path.
        return "so/order/complete/offline/ORDER_MAINTENANCE?version=2.1.3";
    }



}
