/*
 * Holds one page of help-centre records. getRecords and getList both return the same field, which
 * is null until it is filled.
 */
package module.app.base.core.http.response;

import app.helpcenter.bean.HelpCenterRecord;

import java.io.Serializable;
import java.util.List;

/**
 * One page of help-centre articles.
 */
public class HelpCenterResponse implements Serializable {

    public List<HelpCenterRecord> records;

    public List<HelpCenterRecord> getRecords() {
        return records;
    }

    public List<HelpCenterRecord> getList() {
        return records;
    }
}
