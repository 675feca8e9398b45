// Stand-in for AMap's AMapLocationClientOption (not served by any registry): the mode and the interval between fixes.
package com.amap.api.location;

public class AMapLocationClientOption {
    public AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    public long interval = 2000;

    public enum AMapLocationMode {
        /**
         * Only Hight_Accuracy; AMap also offers Battery_Saving and Device_Sensors.
         */
        Hight_Accuracy
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        locationMode = mode;
        return this;
    }

    /** Sets the interval between fixes in milliseconds. */
    public AMapLocationClientOption setInterval(long millis) {
        interval = millis;
        return this;
    }
}
