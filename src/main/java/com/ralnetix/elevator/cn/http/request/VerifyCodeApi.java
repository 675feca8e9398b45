/*
 * Verification-code check request sending phone and code as parameters; it declares no body type,
 * so the library's setting applies.
 */
package com.ralnetix.elevator.cn.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *
 * 验证验证码接口
 *
 */
public final class VerifyCodeApi implements IRequestApi {


    public String phone;
    public String code;

    public VerifyCodeApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public VerifyCodeApi setCode(String code) {
        this.code = code;
        return this;
    }

    @Override
    public String getApi() {
        return "code/checkout";
    }



}
