/*
 * JSON-body request for the password-update path carrying smsCode, telephone and password.
 */
package com.ralnetix.elevator.cn.http.request;

import com.hjq.http.model.BodyType;

import com.blankj.utilcode.util.EncryptUtils;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;

/**
 * 修改密码接口
 *
 *
 */
public final class PasswordApi implements IRequestApi,IRequestType {

    public String smsCode;
    public String telephone;
    public String password;
    /**
     * setCode and setPhone write smsCode and telephone, the field names the library sends.
     */
    public PasswordApi setCode(String code) {
                this.smsCode=code;
                return this;
    }
    public PasswordApi setPhone(String phone) {
           this.telephone=phone ;
            return this;
    }

    public PasswordApi setPassword(String password) {
                // Stores only the lowercase MD5 hex digest of the given password, 32 characters
                // long; the plain text is not kept in this object.
                this.password=EncryptUtils.encryptMD5ToString(password).toLowerCase();
                return this;
    }

    @Override
    public String getApi() {
        return "sys/user/update/password";
    }

    @Override
    public BodyType getType() {
        return BodyType.JSON;
    }



}
