/*
 * Paged order-list request; offline, orderStatusLists, pageNo, pageSize and serviceClassify are
 * public string fields sent as parameters, each set by a setter that returns this so calls chain.
 */
package com.ralnetix.elevator.cn.http.request;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

import java.util.HashMap;
import java.util.Map;

public class OrderListAppApi  implements IRequestApi {
    //	服务类型
    public String offline;
    	//订单状态
    public String orderStatusLists;
    	//页码
    public String pageNo;
    	//条数
    public String pageSize;
    	//服务方式
    public String serviceClassify;


    @HttpIgnore
    public Map<String,String> map;
    @HttpIgnore
    public StringBuilder stringBuilder;

    public OrderListAppApi() {
        this.map = new HashMap<>();
        this.stringBuilder = new StringBuilder();
    }

    @Override
    public String getApi() {
        return "so/order/list/app";
    }

    public OrderListAppApi setOffline(String offline) {
        this.offline = offline;
        return this;
    }

    public OrderListAppApi setOrderStatusLists(String orderStatusLists) {
        this.orderStatusLists = orderStatusLists;
        return this;
    }

    /**
     * Page number and size are strings, so the caller passes them already formatted, e.g. "1" and
     * "10".
     */
    public OrderListAppApi setPageNo(String pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public OrderListAppApi setPageSize(String pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public OrderListAppApi setServiceClassify(String serviceClassify) {
        this.serviceClassify = serviceClassify;
        return this;
    }

}
