package com.ralnetix.elevator.cn.http.request;

import h.k.b.h.c_2;

/**
 *获取用户信息的请求
 *
 *
 */
public final class UserInfoApi implements c_2 {
    /**
     * Declares no fields, so the request adds nothing of its own beyond the path.
     */
    @Override
    public String getApi() {
        return "user/info";
    }
}
