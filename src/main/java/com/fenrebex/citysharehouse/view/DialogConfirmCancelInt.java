/*
 * Callbacks for a dialog's confirm and cancel buttons.
 */
package com.fenrebex.citysharehouse.view;

/**
 * 确认/取消对话框的回调
 */
public interface DialogConfirmCancelInt {
    void clickConfirmBtn();

    void clickCancelBtn();
}
