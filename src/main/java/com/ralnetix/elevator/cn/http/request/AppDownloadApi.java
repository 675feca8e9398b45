/*
 * Request descriptor for the app download-statistics path, sent as a JSON body; operatorType is
 * its own parameter, on top of whatever the BaseApi parent adds.
 */
package com.ralnetix.elevator.cn.http.request;

import app.elevator.shared.core.http.request.BaseApi;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;

/**
 *app下载统计
 *
 *
 */
public class AppDownloadApi extends BaseApi implements IRequestApi, IRequestType {
    public String operatorType;

    /**
     * Returns this so calls can be chained.
     */
    public AppDownloadApi setOperatorType(String operatorType) {
        this.operatorType = operatorType;
        return this;
    }

    @Override
    public String getApi() {
        return "sys/sysApp/app/downloadStatistics";
    }

    @Override
    public BodyType getType() {
        return BodyType.JSON;
    }


}
