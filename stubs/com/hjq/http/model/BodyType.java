// Stand-in for hjq EasyHttp's BodyType (not served by any registry): how a POST/PUT body is sent.
package com.hjq.http.model;

public enum BodyType {
    FORM, JSON
}
