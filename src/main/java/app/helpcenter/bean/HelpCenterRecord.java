/*
 * A plain record of one article's id, text, author name, publish time and picture address. It has
 * public fields with matching getters, and it is Serializable so it can be passed between screens.
 */
package app.helpcenter.bean;

import java.io.Serializable;

/**
 * One help-centre article in the search result.
 */
public class HelpCenterRecord implements Serializable {

    public String id;
    public String text;
    public String createName;
    public String pushTime;
    public String picUrl;

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getCreateName() {
        return createName;
    }

    public String getPushTime() {
        return pushTime;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
