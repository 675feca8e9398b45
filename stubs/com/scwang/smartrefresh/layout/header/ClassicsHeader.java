// Stand-in for SmartRefreshLayout 1.x header.ClassicsHeader (the served 2.x fails here).
package com.scwang.smartrefresh.layout.header;

import android.content.Context;

import com.scwang.smartrefresh.layout.internal.InternalClassics;

public class ClassicsHeader extends InternalClassics<ClassicsHeader> {

    public ClassicsHeader(Context context) {
        super(context, "正在刷新...");
    }

    /** This stand-in never shows the last-update line, so only false is meaningful. */
    public ClassicsHeader setEnableLastTime(boolean enable) {
        return this;
    }
}
