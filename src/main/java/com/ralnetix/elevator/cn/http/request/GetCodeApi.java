/*
 * Request for the SMS path carrying phone and codeType, which defaults to the fixed value UPDATEPW
 * unless the public field is overwritten.
 */
package com.ralnetix.elevator.cn.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *
 * 用户获取验证码，发送请求
 *
 */
public final class GetCodeApi implements IRequestApi{
    public String codeType = "UPDATEPW";
    public String phone;
    @Override
    public String getApi() {
        return "sys/user/sms";
    }
    public GetCodeApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }
}
