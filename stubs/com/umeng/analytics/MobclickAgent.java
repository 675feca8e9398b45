// Stand-in for Umeng's MobclickAgent (not served by any registry): there is no analytics server, so every
// event is kept in a static list, as the server would receive it.
package com.umeng.analytics;

import android.content.Context;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    /** Each event id with a copy of its attributes, in order. */
    public static final List<Map.Entry<String, Map<String, String>>> events = new ArrayList<>();

    public enum EScenarioType {
        E_UM_NORMAL
    }

    public enum PageMode {
        AUTO
    }

    /**
     * Both setters are empty in this stub; the Umeng SDK stores the scenario type and the page
     * collection mode.
     */
    public static void setScenarioType(Context context, EScenarioType type) {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        events.add(new AbstractMap.SimpleEntry<>(eventId, new HashMap<>(attributes)));
    }
}
