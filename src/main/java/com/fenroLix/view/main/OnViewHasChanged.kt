package com.fenroLix.view.main

/** Told by the fragments in the main screen's bottom panel when their content changes. */
interface OnViewHasChanged {
    fun viewHasChange()
}
