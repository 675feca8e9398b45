/*
 * Batch upload request holding a list of files; no body type is declared here, so the HTTP
 * library's setting decides it.
 */
package com.ralnetix.elevator.cn.http.request;

import com.hjq.http.config.IRequestApi;

import java.io.File;
import java.util.List;

/**
 *  文件上传的上传文件  批量上传
 */
public class FileBatchUploadMultipartApi implements IRequestApi {
    public List<File> files;

    public FileBatchUploadMultipartApi setFiles(List<File> files) {
        this.files = files;
        return this;
    }

    @Override
    public String getApi() {
        return "common/file/batchUpload/multipart";
    }



}
