/*
 * A mutable holder of three private strings with a getter and setter each; every field stays null
 * until its setter runs.
 */
package com.fenrebex.citysharehouse.bean;

/**
 * 区域弹窗的一项：id 为区域代码、地标 id 或距离，titie 为显示名，type 为筛选类别
 */
public class AreaBean {
    private String id, titie, type;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getTitie() { return titie; }
    public void setTitie(String titie) { this.titie = titie; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
}
