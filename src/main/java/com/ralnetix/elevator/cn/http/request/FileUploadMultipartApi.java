/*
 * Single-file upload request that declares a form body, the kind that carries the File field as a
 * part; the file is given in the constructor or replaced through the chaining setFile.
 */
package com.ralnetix.elevator.cn.http.request;

import com.hjq.http.model.BodyType;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;

import java.io.File;

/**
 * @Description: 文件上传的上传文件  单个上传
 *
 */
public class FileUploadMultipartApi implements IRequestApi, IRequestType{

    public File file;

    public  FileUploadMultipartApi(File file) {
        this.file = file;
    }

    @Override
    public String getApi() {
        return "common/file/upload/multipart";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }


    public FileUploadMultipartApi setFile(File file) {
        this.file = file;
        return this;
    }



}
