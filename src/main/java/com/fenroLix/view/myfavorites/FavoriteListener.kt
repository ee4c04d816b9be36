/*
 * Callbacks the favorites list sends to its host activity.
 */
package com.fenroLix.view.myfavorites

import com.fenroLix.datamodel.Favorite

interface  FavoriteListener{
    fun onClickFavorite(favorite: Favorite)

    fun onNewFavorite()

    fun onRefreshFavorite()
}
