package com.jalrerex.noahmembers.models;

import java.io.Serializable;
import java.util.List;

/**
 * A component section of the global search results.
 */
public class GlobalSearchHeader implements Serializable {
    String component = "";
    int componentId = 0;
    List<GlobalSearchItem> globalSearchItem;

    public String getComponent() {
        return component;
    }

    public int getComponentId() {
        return componentId;
    }

    public List<GlobalSearchItem> getGlobalSearchItem() {
        return globalSearchItem;
    }

    public void setComponent(String component) {
        this.component = component;
    }

    public void setComponentId(int componentId) {
        this.componentId = componentId;
    }

    public void setGlobalSearchItem(List<GlobalSearchItem> globalSearchItem) {
        this.globalSearchItem = globalSearchItem;
    }
}
