package com.fenrebex.citysharehouse.module.my.activity;

/**
 * 邮件网页：extra "url"
 */
public class EMailActivity extends WebviewActivity {
}
