/*
 * Holds the state of a location fix as public mutable fields with setters: protocol, status,
 * source, timestamp, Wi-Fi flag, location mode and single-shot flag. clone builds a separate
 * report from these fields.
 */
package app.location.quality;

import com.amap.api.location.AMapLocationClientOption;

import h.l.z3;

public class LocationQualityReport
        implements Cloneable {
    public boolean onceLocation = false;

    /**
     * Defaults to 2 until setProtocol is called.
     */
    public int protocol = 2;

    public int status = 0;

    /**
     * Stays "UNKNOWN" until setSource is called.
     */
    public String source = "UNKNOWN";

    public long timestamp = 0L;

    public boolean wifiEnabled = false;
    public AMapLocationClientOption.AMapLocationMode locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy;

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setLocationMode(AMapLocationClientOption.AMapLocationMode mode) {
        this.locationMode = mode;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setWifiEnabled(boolean enabled) {
        this.wifiEnabled = enabled;
    }

    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }

    public void setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
    }

    /**
     * Copies every field onto a new report through its setters. If copying throws, the error is
     * passed to z3.a with two labels, and the partly copied report is still returned, so the
     * result is never null.
     */
    public LocationQualityReport clone() {
        LocationQualityReport report = new LocationQualityReport();
        try {
            super.clone();
        } catch (Throwable ignored) {
        }
        try {
            report.setProtocol(this.protocol);
            report.setStatus(this.status);
            report.setOnceLocation(this.onceLocation);
            report.setTimestamp(this.timestamp);
            report.setSource(this.source);
            report.setLocationMode(this.locationMode);
            report.setWifiEnabled(this.wifiEnabled);
        } catch (Throwable e) {
            z3.a(e, "AMapLocationQualityReport", "clone");
        }
        return report;
    }
}
