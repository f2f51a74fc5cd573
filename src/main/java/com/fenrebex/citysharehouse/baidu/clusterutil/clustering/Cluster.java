/*
 * Contract for a cluster that exposes the items grouped inside it.
 */
package com.fenrebex.citysharehouse.baidu.clusterutil.clustering;

import java.util.Collection;

/**
 * 地图上的一个聚合点及其中的房源
 */
public interface Cluster<T> {
    Collection<T> getItems();
}
