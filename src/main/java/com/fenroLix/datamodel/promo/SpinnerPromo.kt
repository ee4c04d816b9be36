package com.fenroLix.datamodel.promo

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * An entry of the promo order spinner.
 */
data class SpinnerPromo(
    val id: String,
    @DrawableRes val icon: Int,
    @StringRes val text: Int,
    val selected: Boolean
)
