package com.ralnetix.elevator.cn.http.request;

import h.k.b.h.c_2;

/**
 * Declares no fields and returns an empty path.
 */
public final class CopyApi implements c_2{
    @Override
    public String getApi() {
        return "";
    }
}
