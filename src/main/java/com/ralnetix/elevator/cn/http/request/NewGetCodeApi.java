package com.ralnetix.elevator.cn.http.request;

import h.k.b.e.b;
import h.k.b.h.c_2;

import java.util.HashMap;
import java.util.Map;

public class NewGetCodeApi implements c_2 {

    @b
    public Map<String,String> map;

    public NewGetCodeApi() {
        this.map = new HashMap<>();
    }

    @Override
    public String getApi() {
        // Both values are concatenated into the query string as stored, without encoding; a
        // missing key becomes the text "null".
        return "common/sms235/send/verification/code?smsCodeType="+map.get("smsCodeType")+"&phone="+map.get("phone");
    }

    public NewGetCodeApi put(String key, String value) {
        map.put(key, value);
        return this;
    }

}
