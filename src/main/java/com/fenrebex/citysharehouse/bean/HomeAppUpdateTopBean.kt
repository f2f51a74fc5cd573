/*
 * Holds a nullable code and info string, both defaulting to empty.
 */
package com.fenrebex.citysharehouse.bean

data class HomeAppUpdateTopBean(var code: String? = "", var info: String? = "")
