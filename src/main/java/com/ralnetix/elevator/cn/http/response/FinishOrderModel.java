/*
 * Holds four text values tied to one order in a Serializable object. The constructor fills them
 * in, and plain getters and setters read or replace them afterwards.
 */
package com.ralnetix.elevator.cn.http.response;

import java.io.Serializable;

public class FinishOrderModel implements Serializable {

    public String orderId;
    public String formData;
    public String workHours;
    public String isStart;



    /**
     * Takes its arguments in field order. Since all four are Strings, swapping orderId and
     * formData still compiles without complaint.
     */
    public FinishOrderModel(String orderId, String formData, String workHours, String isStart) {
        this.orderId = orderId;
        this.formData = formData;
        this.workHours = workHours;
        this.isStart = isStart;
    }

    public String getFormData() {
        return formData;
    }

    public String getIsStart() {
        return isStart;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getWorkHours() {
        return workHours;
    }

    public void setFormData(String formData) {
        this.formData = formData;
    }

    public void setIsStart(String isStart) {
        this.isStart = isStart;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setWorkHours(String workHours) {
        this.workHours = workHours;
    }
}
