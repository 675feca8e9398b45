/*
 * Request for one project's orders, with projectId taken from a map marked @HttpIgnore so it
 * travels only in the path.
 */
package com.ralnetix.elevator.cn.http.request;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

import java.util.HashMap;
import java.util.Map;

public class OrderProjectApi implements IRequestApi {

    @HttpIgnore
    public Map<String,String> map;

    @HttpIgnore
    public StringBuilder stringBuilder;
    public OrderProjectApi() {
        this.map = new HashMap<>();
        this.stringBuilder = new StringBuilder();
    }

    @Override
    public String getApi() {
        // A missing projectId key yields the path so/order/project/null, since string
        // concatenation renders null as text.
        return "so/order/project/"+map.get("projectId");
    }

    public OrderProjectApi put(String key,String value){
        map.put(key, value);
        return this;
    }

}
