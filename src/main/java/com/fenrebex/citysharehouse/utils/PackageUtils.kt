/*
 * Checks whether a package is installed by asking PackageManager for its PackageInfo, treating a
 * failed lookup as not installed.
 */
package com.fenrebex.citysharehouse.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

class PackageUtils {
    companion object {
        /**
         * 检测是否安装某个应用 ,需要有包名
         */
        fun isAppInstalled(context: Context?, packagename: String): Boolean {
            if (context != null) {
                var packageInfo: PackageInfo?
                try {
                    // Flags 0 asks only for basic info; an unknown package throws
                    // NameNotFoundException, caught below.
                    packageInfo = context.packageManager.getPackageInfo(packagename, 0)
                } catch (e: PackageManager.NameNotFoundException) {
                    packageInfo = null
                    e.printStackTrace()
                }

                // True only when the lookup returned info without throwing.
                return packageInfo != null
            }
            // With a null context nothing is checked and false is returned.
            return false
        }

    }
}
