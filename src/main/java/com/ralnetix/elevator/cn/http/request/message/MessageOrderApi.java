/*
 * Builds a notice-list request whose values travel in the URL path. Callers put businessType and
 * pageNo into map, and getApi joins them with the pageSize of "10" set in the constructor.
 */
package com.ralnetix.elevator.cn.http.request.message;

import h.c.a.a.f.d.a;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

import java.util.HashMap;
import java.util.Map;

public class MessageOrderApi extends a implements IRequestApi {


    /**
     * HttpIgnore keeps both helper fields out of the request values, because their contents only
     * feed the path.
     */
    @HttpIgnore
    public Map<String, String> map = new HashMap<>();
    @HttpIgnore
    public StringBuilder stringBuilder = new StringBuilder();

    public MessageOrderApi() {
        map.put("pageSize", "10");
    }

    /**
     * Builds the path common/notice/{businessType}/{pageNo}/{pageSize}.
     */
    @Override
    public String getApi() {
        // Clearing first stops repeated getApi calls from stacking segments. A key that was never
        // put appends null, so a request with only pageNo "1" gives common/notice/null/1/10.
        stringBuilder.setLength(0);
        stringBuilder.append("common/notice");
        stringBuilder.append("/"); stringBuilder.append(map.get("businessType"));
        stringBuilder.append("/"); stringBuilder.append(map.get("pageNo"));
        stringBuilder.append("/"); stringBuilder.append(map.get("pageSize"));
       return stringBuilder.toString();
    }

    public MessageOrderApi put(String key, String value) {
        map.put(key, value);
        return this;
    }
}
