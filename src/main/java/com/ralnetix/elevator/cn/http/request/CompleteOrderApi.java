/*
 * Parameterless request whose fixed path carries its own version query parameter.
 */
package com.ralnetix.elevator.cn.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *
 * 完成订单接口
 *
 */
public class CompleteOrderApi implements IRequestApi {
    @Override
    public String getApi() {
        return "so/order/complete/offline/ORDER_MAINTENANCE?version=2.1.3";
    }



}
