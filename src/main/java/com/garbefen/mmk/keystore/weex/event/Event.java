package com.garbefen.mmk.keystore.weex.event;

import java.util.Map;

/**
 * A named event with its data, posted on the EventBus; Weex fragments run the handler they keep
 * under the event's name.
 */
public class Event {
    private String name;
    private Map<String, Object> info;

    public Event(String name, Map<String, Object> info) {
        this.name = name;
        this.info = info;
    }

    public String getName() {
        return name;
    }

    public Map<String, Object> getInfo() {
        return info;
    }
}
