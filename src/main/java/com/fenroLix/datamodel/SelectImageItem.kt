package com.fenroLix.datamodel

import androidx.annotation.DrawableRes

/**
 * An entry of the picture source dialog (library, camera, delete).
 */
data class SelectImageItem(@DrawableRes val icon: Int, val text: String)
