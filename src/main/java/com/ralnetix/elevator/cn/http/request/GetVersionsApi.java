/*
 * Version-info request extending BaseApi; its map field is seeded in the constructor.
 */
package com.ralnetix.elevator.cn.http.request;

import app.elevator.shared.core.http.request.BaseApi;

import com.hjq.http.config.IRequestApi;

import java.util.HashMap;
import java.util.Map;

/**
 *获取app版本的信息
 *
 *
 */
public final class GetVersionsApi extends BaseApi implements IRequestApi {
    public Map<String, String> map;

    public GetVersionsApi() {
        this.map = new HashMap<>();
        // Starts with a single entry, clientType set to "1"; the public map can take more entries
        // before sending.
        this.map.put("clientType", "1");
    }

    @Override
    public String getApi() {
        return "sys/sysApp/app/getVersions";
    }
}
