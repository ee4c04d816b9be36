package com.fenroLix.datamodel

/**
 * A discount button of the transfer screen. The discounts come from a list typed Int? that
 * holds no nulls.
 */
class DiscountModel(discount: Int?, val selected: Boolean = false) {
    val discount: Int = discount ?: 0
}
