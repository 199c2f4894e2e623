/*
 * Groups search hits under one component: the header stores a component name and id plus the list
 * of hits, and the expandable list library reads that list through getChildList.
 */
package com.jalrerex.noahmembers.models;

import com.bignerdranch.expandablerecyclerview.model.Parent;

import java.io.Serializable;
import java.util.List;

/**
 * A component section of the global search results; its items are the children the expandable
 * list shows under it.
 */
public class GlobalSearchHeader implements Serializable, Parent<GlobalSearchItem> {
    String component = "";
    int componentId = 0;
    /**
     * Has no initializer, so it stays null until setGlobalSearchItem runs; getChildList returns
     * this same reference.
     */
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

    @Override
    public List<GlobalSearchItem> getChildList() {
        return globalSearchItem;
    }

    @Override
    public boolean isInitiallyExpanded() {
        // Fixed at false, so every header starts collapsed.
        return false;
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
