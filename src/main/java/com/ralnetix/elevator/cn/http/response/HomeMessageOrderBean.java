package com.ralnetix.elevator.cn.http.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of notice records: current and size are held as text while total is an int, and records
 * stays null unless it is set.
 */
public class HomeMessageOrderBean implements Serializable {


    public String current;
    public int total;
    public String size;
    public boolean isLast;
    public List<MessageRecord> records;

    public String getCurrent() {
        return current;
    }

    public List<MessageRecord> getRecords() {
        return records;
    }

    public String getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    /**
     * The name isIsLast pairs with setIsLast, so bean naming reads a boolean property called
     * isLast.
     */
    public boolean isIsLast() {
        return isLast;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setIsLast(boolean isLast) {
        this.isLast = isLast;
    }

    public void setRecords(List<MessageRecord> records) {
        this.records = records;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Each record reports its type through getItemType(); that type is kept apart from businessType.
     */
    public static class MessageRecord implements MultiItemEntity {

        public String businessId;
        public String businessSubType;
        public int businessType;
        public String content;
        public String title;
        /**
         * Both this initializer and the no-argument constructor set 11, so a record built without
         * the int constructor returns 11 from getItemType().
         */
        public int type = 11;

        public MessageRecord() {
            type = 11;
        }
        /**
         * Lets a caller build a record whose getItemType() returns a type other than 11.
         */
        public MessageRecord(int type) {
            this.type = type;
        }

        @Override
        public int getItemType() {
            return type;
        }

        public String getBusinessId() {
            return businessId;
        }

        public String getBusinessSubType() {
            return businessSubType;
        }

        public int getBusinessType() {
            return businessType;
        }

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }
    }
}
