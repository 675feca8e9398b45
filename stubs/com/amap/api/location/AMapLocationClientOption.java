// Stand-in for AMap's AMapLocationClientOption (not served by any registry): the mode and the interval between fixes.
package com.amap.api.location;

public class AMapLocationClientOption {
    public AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    public long interval = 2000;

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        locationMode = mode;
        return this;
    }

    /** Same as setLocationMode. */
    public AMapLocationClientOption a(AMapLocationMode mode) {
        return setLocationMode(mode);
    }

    /** Sets the interval between fixes in milliseconds. */
    public AMapLocationClientOption c(long millis) {
        interval = millis;
        return this;
    }
}
