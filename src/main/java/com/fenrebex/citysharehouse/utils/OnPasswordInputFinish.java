/*
 * Callback that PasswordView runs once six digits have been typed.
 */
package com.fenrebex.citysharehouse.utils;

/**
 * 密码输入满位时回调
 */
public interface OnPasswordInputFinish {
    void inputFinish();
}
