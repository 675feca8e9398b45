/*
 * Request descriptor with no fields and a fixed literal path.
 */
package com.ralnetix.elevator.cn.http.request;

import com.hjq.http.config.IRequestApi;

public final class CopyApi implements IRequestApi{
    @Override
    public String getApi() {
        return "";
    }
}
