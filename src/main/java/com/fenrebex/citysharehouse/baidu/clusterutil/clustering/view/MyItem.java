/*
 * An immutable pair of one MapBean and one AvailabilityBean, both fixed at construction and read
 * back unchanged through getters.
 */
package com.fenrebex.citysharehouse.baidu.clusterutil.clustering.view;

import com.fenrebex.citysharehouse.bean.AvailabilityBean;
import com.fenrebex.citysharehouse.bean.MapBean;

/**
 * 聚合点中的一项：酒店（MapBean）或小区房源（AvailabilityBean）
 */
public class MyItem {
    private final MapBean bean;
    private final AvailabilityBean availabilityBean;

    /**
     * Nothing here checks either argument, so either may be null; code reading an item must test
     * which one is set.
     */
    public MyItem(MapBean bean, AvailabilityBean availabilityBean) {
        this.bean = bean;
        this.availabilityBean = availabilityBean;
    }

    public MapBean getBean() {
        return bean;
    }

    public AvailabilityBean getAvailabilityBean() {
        return availabilityBean;
    }
}
