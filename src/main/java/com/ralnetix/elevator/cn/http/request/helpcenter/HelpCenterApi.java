/*
 * Holds a paged search request. Its public fields pageNo, pageSize and columnId supply the query
 * values, and each setter returns this so the calls can be chained before sending.
 */
package com.ralnetix.elevator.cn.http.request.helpcenter;

import h.c.a.a.f.d.a;
import com.hjq.http.config.IRequestApi;

public class HelpCenterApi extends a implements IRequestApi {

    public String pageNo;
    public String pageSize = "10";
    public String columnId;

    @Override
    public String getApi() {
        return "sys/knowledge/cmsknowLedge/search";
    }

    public HelpCenterApi setColumnId(String columnId) {
        this.columnId = columnId;
        return this;
    }

    public HelpCenterApi setPageNo(int pageNo) {
        this.pageNo = String.valueOf(pageNo);
        return this;
    }
}
