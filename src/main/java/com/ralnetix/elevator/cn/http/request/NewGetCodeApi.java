/*
 * SMS verification-code request whose values live in a map marked @HttpIgnore and reach the server
 * only through the query that getApi builds.
 */
package com.ralnetix.elevator.cn.http.request;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

import java.util.HashMap;
import java.util.Map;

public class NewGetCodeApi implements IRequestApi {

    @HttpIgnore
    public Map<String,String> map;

    public NewGetCodeApi() {
        this.map = new HashMap<>();
    }

    @Override
    public String getApi() {
        // Values are joined as stored; a missing smsCodeType or phone key becomes the text null in
        // the path.
        return "common/sms235/send/verification/code?smsCodeType="+map.get("smsCodeType")+"&phone="+map.get("phone");
    }

    public NewGetCodeApi put(String key, String value) {
        map.put(key, value);
        return this;
    }

}
