/*
 * Pairs a Position with an extras flag that defaults to true.
 */
package com.fenroLix.datamodel.parameters

import com.fenroLix.datamodel.Position

data class GeocodeReverseParameters(
    val position: Position,
    val extras: Boolean = true
)
