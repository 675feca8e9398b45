package com.ralnetix.elevator.cn.http.request;

import com.hjq.http.model.BodyType;

import h.e.a.a.g_2;
import h.k.b.h.c_2;
import h.k.b.h.j_2;

/**
 *
 * 使用Json Post方式  主要用于登录方法
 *
 */
public final class LoginApi implements c_2,j_2 {
    public String account;//phone
    public String clientType = "1";
    public String password;//加密后的密码
    @Override
    public String getApi() {
        return "sys/user/login";
    }

    @Override
    public BodyType getType() {
        return BodyType.JSON;
    }

    /**
     * Writes to the account field.
     */
    public LoginApi setPhone(String phone) {
        account = phone;
        return this;
    }

    public LoginApi setPassword(String password) {
        // Only the lowercased result of g_2.a is stored; the input itself is never kept.
        this.password = g_2.a(password).toLowerCase();
        return this;
    }


}
