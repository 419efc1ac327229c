/*
 * A group of check items, each with an id, a name and a checked flag. setChecked on an item is the
 * only setter.
 */
package com.jalnevel.module.fly.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 飞行检查: one group of check items (before or after a flight) for a drone type.
 */
public class FlyCheckEntity {
    private String id;
    private String name;
    private List<DeteItemsBean> item = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<DeteItemsBean> getItem() {
        // When item is null, each call returns a new empty list that is not stored, so items added
        // to it are lost.
        return item == null ? new ArrayList<>() : item;
    }

    /** 检查项 */
    public static class DeteItemsBean {
        private String id;
        private String name;
        private boolean checked;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
