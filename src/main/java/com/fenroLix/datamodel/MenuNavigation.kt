/*
 * Describes one navigation menu entry, where num is nullable and defaults to 0.
 */
package com.fenroLix.datamodel

data class MenuNavigation(val id:String, val name: Int, val icon: Int, val selected: Boolean, var num: Int? = 0)
