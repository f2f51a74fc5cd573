package com.fenrebex.citysharehouse.bean;

/**
 * 房屋管理：一条已上线的房源（Housing/ad_housing, state=2），字段同待审核
 */
public class HouseManagerAlreadyApprovalBean extends HouseManagerWaitApprovalBean {
}
