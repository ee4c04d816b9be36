/*
 * Hosts the favorites screens in one container: the list on first creation, then detail or create
 * fragments that replace it and go on the back stack, so back returns to the list. It implements
 * FavoriteListener, so clicks in FavoriteListFragment drive these transitions, and
 * onRefreshFavorite pops back and reloads the visible list.
 */
package com.fenroLix.view.myfavorites

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.fenroLix.R
import com.fenroLix.datamodel.Favorite
import com.fenroLix.view.myfavorites.createFavorite.CreateFavoriteFragment

class FavoritesActivity : AppCompatActivity(), FavoriteListener{

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_favorites)
        initToolbar()
        // On recreation the fragment manager restores the current fragment itself, so the list is
        // added only on first start.
        if (savedInstanceState == null)
            initFragmentFavoriteList()
    }

    private fun initFragmentFavoriteList() {
        val fragmentListFavorites = FavoriteListFragment()

        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                android.R.anim.slide_in_left,
                android.R.anim.slide_out_right
            )
            .replace(R.id.containerFavorite, fragmentListFavorites, "LIST_FAVORITE")
            .commit()
    }

    private fun initToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbarFavorites) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun initFragmentDetail() {
        val fragmentCheck = supportFragmentManager.findFragmentByTag("DETAIL_FRAGMENT")
        // Skips a second detail fragment if one is already shown, e.g. after a quick double click.
        if (fragmentCheck == null) {
            val fragmentSelected = DetailFavoriteFragment()

            // The back stack entry lets back pop from detail to the list.
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    android.R.anim.slide_in_left,
                    android.R.anim.slide_out_right)
                .replace(R.id.containerFavorite, fragmentSelected, "DETAIL_FRAGMENT")
                .addToBackStack("LIST_FAVORITE")
                .commit()
        }
    }

    private fun  initFragmentCreateFavorite() {
        val fragmentCreateFavorite = CreateFavoriteFragment()

        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                android.R.anim.slide_in_left,
                android.R.anim.slide_out_right)
            .replace(R.id.containerFavorite, fragmentCreateFavorite, "CREATE_FAVORITE")
            .addToBackStack("LIST_FAVORITE")
            .commit()
    }

    override fun onClickFavorite(favorite: Favorite) {
        initFragmentDetail()
    }

    override fun onNewFavorite() {
        initFragmentCreateFavorite()
    }

    override fun onRefreshFavorite() {

        onBackPressed()

        // Reload the visible favorite list after returning to it
        if(this.supportFragmentManager.getFragments().size > 0)
            for (fragment in supportFragmentManager.fragments) {
                if (fragment != null){
                    // Only a visible FavoriteListFragment gets onResume called directly, which
                    // reruns modelView.getFavoriteList().
                    if(fragment is FavoriteListFragment && fragment.isVisible)
                        fragment.onResume()
                }
            }

    }

    override fun onBackPressed() {
        // Shows the action bar again if it is hidden before back is handled.
        supportActionBar?.let {
            if(!it.isShowing)
                it.show()
        }
        super.onBackPressed()
    }

}
