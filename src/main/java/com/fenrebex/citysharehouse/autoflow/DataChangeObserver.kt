/*
 * Declares one onChange callback for implementers to run when notified of a change.
 */
package com.fenrebex.citysharehouse.autoflow

interface DataChangeObserver {
    fun onChange()
}
