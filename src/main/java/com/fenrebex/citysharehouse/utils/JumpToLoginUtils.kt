/*
 * Gate for actions that need a login: returns true and opens LoginActivity when App.UID is empty.
 */
package com.fenrebex.citysharehouse.utils

import android.content.Context
import android.content.Intent
import com.fenrebex.citysharehouse.App
import com.fenrebex.citysharehouse.module.login.LoginActivity

class JumpToLoginUtils {
    companion object {
        fun isNeedJumpToLoginActivity(context: Context?): Boolean {
            //判断是否登陆，和判空
            if(context== null||App.UID.equals("")){
                context?.startActivity(Intent(context, LoginActivity::class.java))
                return true
            }
            return false
        }

    }
}
