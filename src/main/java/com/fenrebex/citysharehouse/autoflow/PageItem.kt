/*
 * Mutable record of id, name, three flags and whichPage, defaulting to empty or false.
 */
package com.fenrebex.citysharehouse.autoflow

data class PageItem(var id: String = "", var name: String = "",var isCanCheck:Boolean = false,var isCanShow:Boolean = false,var checkState:Boolean = false,var whichPage:String = "")
