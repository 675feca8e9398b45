/*
 * JPush common service with no behaviour added to JCommonService.
 */
package com.ralnetix.elevator.cn.pages.jiguang;

import cn.jpush.android.service.JCommonService;

import java.io.Serializable;

public class JiGuangService extends JCommonService implements Serializable {
}
