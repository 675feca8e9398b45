/*
 * Parameterless request for the user-info path; it declares no fields.
 */
package com.ralnetix.elevator.cn.http.request;

import com.hjq.http.config.IRequestApi;

/**
 *获取用户信息的请求
 *
 *
 */
public final class UserInfoApi implements IRequestApi {
    @Override
    public String getApi() {
        return "user/info";
    }
}
