package com.fenrebex.citysharehouse.module.my.activity;

/**
 * 特产商品网页：extra "url"
 */
public class SpecialtyActivity extends WebviewActivity {
}
