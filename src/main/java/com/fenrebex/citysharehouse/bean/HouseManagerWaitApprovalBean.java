/*
 * Four public string fields with getters; HouseManagerAlreadyApprovalBean extends this class, so
 * any field added here appears in both.
 */
package com.fenrebex.citysharehouse.bean;

/**
 * 房屋管理：一条待审核的房源（Housing/ad_housing, state=1）
 */
public class HouseManagerWaitApprovalBean {
    public String cont, phone, community, cell_address;

    public String getCont() { return cont; }
    public String getPhone() { return phone; }
    public String getCommunity() { return community; }
    public String getCell_address() { return cell_address; }
}
