package com.fenrebex.citysharehouse.bean;

/**
 * 小区房型列表，与 FangxBean 同一结构
 */
public class HouseTBean extends FangxBean {
}
