/*
 * Holds one user type identifier as a string constant.
 */
package com.fenroLix.utils

object USERTYPE {
    const val IBERIA = "iberia"
}
