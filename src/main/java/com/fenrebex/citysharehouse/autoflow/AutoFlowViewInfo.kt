/*
 * Holds one mutable integer position, with equality and copy from the data class.
 */
package com.fenrebex.citysharehouse.autoflow

data class AutoFlowViewInfo(var position: Int)
