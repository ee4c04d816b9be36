package com.fenroLix.view.searchAddress

/**
 * Implemented by the host activity; SearchAddressFragment requires it on attach.
 */
interface OnSearchAddressFragment {
    fun onSearchInMapButton()

    fun onSuggestionClick()
}
