/*
 * JSON-body request that sends smsCode and telephone to the SMS-code check path; both setters
 * return this for chaining.
 */
package com.ralnetix.elevator.cn.http.request;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;

/**
 *  检查验证码，忘记时候传参 忘记密码模块
 *
 *
 */
public class CheckSmsCodeApi implements IRequestApi, IRequestType {

    /**
     * The field names are the parameter names the library sends, so renaming them changes the
     * request.
     */
    public String smsCode;
    public String telephone;

    public CheckSmsCodeApi setSmsCode(String smsCode) {
        this.smsCode = smsCode;
        return this;
    }

    public CheckSmsCodeApi setTelephone(String telephone) {
        this.telephone = telephone;
        return this;
    }

    @Override
    public String getApi() {
        return "sys/user/checkSmsCode";
    }

    @Override
    public BodyType getType() {
        return BodyType.JSON;
    }
}
