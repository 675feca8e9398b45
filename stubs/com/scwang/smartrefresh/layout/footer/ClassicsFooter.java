// Stand-in for SmartRefreshLayout 1.x footer.ClassicsFooter (the served 2.x fails here).
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;

import com.scwang.smartrefresh.layout.internal.InternalClassics;

import h.n.a.b.e.f_2;

public class ClassicsFooter extends InternalClassics<ClassicsFooter> implements f_2 {

    public ClassicsFooter(Context context) {
        super(context, "正在加载...");
    }
}
