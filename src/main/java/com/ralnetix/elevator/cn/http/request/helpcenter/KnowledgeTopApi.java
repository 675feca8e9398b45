/*
 * Names a fixed endpoint whose only query value, dictTypeCodes, is built into the path, so the
 * request carries no fields of its own.
 */
package com.ralnetix.elevator.cn.http.request.helpcenter;

import h.c.a.a.f.d.a;
import com.hjq.http.config.IRequestApi;

public class KnowledgeTopApi extends a implements IRequestApi {

    @Override
    public String getApi() {
        return "sys/dictDetail/batch?dictTypeCodes=ONE_RANK";
    }

    public KnowledgeTopApi setPageNo(){
        return this;
    }
}
