/*
 * Holds one home-grid entry (id, name, code) and a shared table of entry lists, built once when
 * the class loads. The static block reads the raw resource list, parses it with Gson as a JSON
 * array of entries and stores it under key 0. HomePagerFragment reads that table using its index
 * argument. getIcon turns the id into a drawable resource for the grid cell.
 */
package com.ralnetix.elevator.cn.pages.home.bean;

import com.ralnetix.elevator.cn.R;

import app.client.core.shared.res.raw.RawResourceUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

public class TestData implements Serializable {

    public int id;

    public String name;

    public String code;

    /**
     * Filled only in the static block, so any key other than 0 maps to null.
     */
    public static LinkedHashMap<Integer, List<TestData>> map = new LinkedHashMap<>();

    static {
        String json = RawResourceUtils.readRaw(R.raw.list);
        List<TestData> list = new Gson().fromJson(json, new TypeToken<List<TestData>>() {
        }.getType());
        map.put(0, list);
    }

    public String getCode() {
        return code;
    }

    /**
     * Ids 1, 2, 3 and 5 to 10 each get their own icon; any other id, for example 4 or 0, falls
     * through to home_index_icon_3.
     */
    public int getIcon() {
        int icon;
        switch (id) {
            case 1:
                icon = R.mipmap.home_index_icon_0;
                break;
            case 2:
                icon = R.mipmap.home_index_icon_1;
                break;
            case 3:
                icon = R.mipmap.home_index_icon_2;
                break;
            case 5:
                icon = R.mipmap.home_index_icon_4;
                break;
            case 6:
                icon = R.mipmap.home_index_icon_5;
                break;
            case 7:
                icon = R.mipmap.home_index_icon_7;
                break;
            case 8:
                icon = R.mipmap.home_index_icon_8;
                break;
            case 9:
                icon = R.mipmap.home_index_icon_9;
                break;
            case 10:
                icon = R.mipmap.home_index_icon_10;
                break;
            default:
                icon = R.mipmap.home_index_icon_3;
                break;
        }
        return icon;
    }

    public int getId() {
        return id;
    }
    public String getName() {
        return name;
    }
    public void setCode(String code) {
        this.code = code;
    }

    public void setId(int id) {
        this.id = id;
    }
    public void setName(String name) {
        this.name = name;
    }
}
