package com.ralnetix.elevator.cn.http.request;

import com.hjq.http.model.BodyType;

import com.blankj.utilcode.util.EncryptUtils;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;

/**
 *
 * 使用Json Post方式  主要用于登录方法
 *
 */
public final class LoginApi implements IRequestApi,IRequestType {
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
        // Only the lowercased result of EncryptUtils.encryptMD5ToString is stored; the input itself is never kept.
        this.password = EncryptUtils.encryptMD5ToString(password).toLowerCase();
        return this;
    }


}
