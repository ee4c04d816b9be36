package com.fenroLix.view.main

import android.content.Intent
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenroLix.FenrolixApplication
import com.fenroLix.R
import com.fenroLix.datamodel.MenuNavigation
import com.fenroLix.datamodel.Resource
import com.fenroLix.prefs
import com.fenroLix.utils.Method
import com.fenroLix.utils.UtilsFunction
import com.fenroLix.view.ViewQrActivity
import com.fenroLix.view.adapter.MenuNavigationAdapter
import com.fenroLix.view.directSelection.InfoTaxiFragment
import com.fenroLix.view.orderNow.OrderNowFragment
import com.fenroLix.view.profile.ProfileActivity
import com.fenroLix.view.rating.RateServiceFragment
import com.fenroLix.view.serviceFinished.ServiceFinishedFragment
import com.fenroLix.view.serviceWaitingTaxi.CancelationReasonDialogFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView

class MainActivity : AppCompatActivity(), OnMapReadyCallback, SelectionOriginDestinationFragment.OnSelectionDirectionFragment,
    OrderNowFragment.OnOrderNowFragmentListener, CancelationReasonDialogFragment.ListenerCancelationReason, OnViewHasChanged,
    ServiceFinishedFragment.OnServiceIsFinished, RateServiceFragment.OnServiceRated, GoogleMap.OnMarkerClickListener,
    InfoTaxiFragment.OnTaxiInfoListener, GoogleMap.OnMapClickListener {

    private lateinit var toggle: ActionBarDrawerToggle
    private lateinit var menuAdapter:MenuNavigationAdapter
    private var iconMenuPiggyBank: MenuItem? = null
    private var plusClub = false
    lateinit var modelView:MainModelView

    /**
     * Sets up the drawer toggle, the menu list, the logout action, the QR button and the user
     * header, in that order.
     */
    private fun initNavegationDrawer(){

        toggle = ActionBarDrawerToggle(
            this,
            findViewById<DrawerLayout>(R.id.drawer_layout),
            findViewById<Toolbar>(R.id.toolbar),
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close,
        )

        findViewById<DrawerLayout>(R.id.drawer_layout).addDrawerListener(toggle)
        // Matches the toolbar icon to the drawer's current open or closed state.
        toggle.syncState()

        // The adapter must exist before setInfoUser() runs below, because that call fills it;
        // touching the lateinit field earlier would throw.
        menuAdapter = MenuNavigationAdapter { it-> onNavigationItemSelected(it) }

        findViewById<RecyclerView>(R.id.list_menu_navigation).apply {

            layoutManager = LinearLayoutManager(this@MainActivity,LinearLayoutManager.VERTICAL,false)

            adapter = menuAdapter

            recycledViewPool.clear()
        }

        findViewById<RelativeLayout>(R.id.nav_logout).setOnClickListener {
            // Logs out first, then closes the drawer.
            logOut(); findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        }

        setBtnQr()

        setInfoUser()

    }

    /**
     * Only observes when the scheduled-services endpoint is available, the same condition that
     * adds the reservations entry.
     */
    private fun getNumScheduled(){
        if (UtilsFunction.isAvailableEndpoint("/services/scheduled", Method.GET)){
            modelView.getNumScheduled().observe(this){
                menuAdapter.updateNumScheduled(it)
            }
        }

    }

    private fun setInfoUser(){

        val imageUser = findViewById<CircleImageView>(R.id.user_imagen)
        val txNameUser = findViewById<TextView>(R.id.user_name)
        val txEmailUser = findViewById<TextView>(R.id.user_mail)
        val llEmployee  = findViewById<LinearLayout>(R.id.linear_if_employee)
        val txEmployee  = findViewById<TextView>(R.id.user_name_employee)

        if (FenrolixApplication.client?.employee != null){
            UtilsFunction.show(llEmployee)
            val name = FenrolixApplication.client?.employee?.name
            txEmployee.text = name

        }else UtilsFunction.hide(llEmployee)

        txNameUser.text  = FenrolixApplication.client?.name
        txEmailUser.text = FenrolixApplication.client?.email

        imageUser.setOnClickListener {
            val intent = Intent(this, ProfileActivity::class.java)
            // The target screen's view must use this same transition name for the shared-element
            // animation to pair them.
            val pImage = Pair.create(imageUser as View, "photoUserTransition")
            val optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(this, pImage)
            // 65 is the request code of the profile screen
            startActivityForResult(intent, 65,optionsCompat.toBundle())
        }

        //Set user punctuation
        if (FenrolixApplication.client?.rating != null){
            UtilsFunction.show(findViewById(R.id.image_star_punctuaction))
            UtilsFunction.show(findViewById(R.id.user_punctuation))
            findViewById<TextView>(R.id.user_punctuation).text = FenrolixApplication.client?.rating
        }
        else{
            UtilsFunction.hide(findViewById(R.id.image_star_punctuaction))
            UtilsFunction.hide(findViewById(R.id.user_punctuation))
        }

        // Images are resized to a square of 75 dp converted to pixels.
        val points = UtilsFunction.dpToPx(75).toInt()

        // A company logo takes priority over the avatar. A failed load falls back to the
        // placeholder through error().
        if(FenrolixApplication.client?.isCompany == true &&
            !TextUtils.isEmpty(FenrolixApplication.client?.logo)){
            Picasso.get().load(FenrolixApplication.client?.logo)
                .error(R.drawable.ic_placeholder_profile).resize(points, points)
                .into(imageUser)

        }else{
            if (!TextUtils.isEmpty(FenrolixApplication.client?.avatar))
                Picasso.get().load(FenrolixApplication.client?.avatar)
                    .error(R.drawable.ic_placeholder_profile).resize(points, points)
                    .into(imageUser)

            else{
                //user places holder
                Picasso.get().load(R.drawable.ic_placeholder_profile).resize(points, points)
                    .into(imageUser)
            }
        }

        // The menu is rebuilt from scratch on every call; without clearing, each call would append
        // duplicate entries.
        menuAdapter.clear()

        // Both variants use the id "account". More than one stored client shows the account list,
        // otherwise the add-user entry.
        if (prefs.clients.size > 1)
            menuAdapter.addMenu(MenuNavigation("account",R.string.see_accounts,R.drawable.ic_baseline_person_24, false, 0))
        else
            menuAdapter.addMenu(MenuNavigation("account",R.string.add_new_user,R.drawable.ic_baseline_person_add_24, false, 0))


        if (UtilsFunction.isAvailableEndpoint("/services", Method.GET))
            menuAdapter.addMenu(MenuNavigation("my_trips",R.string.menu_main_travels,R.drawable.ic_trip, false, 0))


        if (UtilsFunction.isAvailableEndpoint("/services/scheduled", Method.GET))
            menuAdapter.addMenu(MenuNavigation("reservations",R.string.menu_main_reservatios,R.drawable.ic_empty_services, false, 0))

        if (UtilsFunction.isAvailableEndpoint("/favorites", Method.GET))
            menuAdapter.addMenu(MenuNavigation("favorites",R.string.menu_main_favorites,R.drawable.ic_heart, false, 0))


        if (UtilsFunction.isAvailableEndpoint("/customer/payment_methods", Method.GET))
            menuAdapter.addMenu(MenuNavigation("payment_methods",R.string.menu_main_payment,R.drawable.ic_credit_cards_payment, false, 0))


        if (UtilsFunction.isAvailableEndpoint("/messages", Method.GET))
            menuAdapter.addMenu(MenuNavigation("messages",R.string.title_activity_messages,R.drawable.ic_outline_mail_24, false, 0))


        if (UtilsFunction.isAvailableEndpoint("/support_tickets", Method.GET))
            menuAdapter.addMenu(MenuNavigation("support",R.string.title_activity_tickets,R.drawable.ic_support, false, 0))


        if (!TextUtils.isEmpty(UtilsFunction.helpMenuURL))
            menuAdapter.addMenu(MenuNavigation("help",R.string.mav_help,R.drawable.ic_help, false, 0))


        // Always present, whatever endpoints are available.
        menuAdapter.addMenu(MenuNavigation("about",R.string.menu_main_about,R.drawable.ic_information, false, 0))

        //plus club
        if (FenrolixApplication.configurationApp?.plusClub?.plusClub == true &&
            UtilsFunction.isAvailableEndpoint("/promos", Method.POST, Method.GET)) {
            plusClub = true
            showClub(true)
        }
        else
            showClub(false)

        // This depends on the client's own plusClub flag, which is separate from the configuration
        // flag checked for the club entry.
        if (FenrolixApplication.client?.plusClub == true && UtilsFunction.isAvailableEndpoint(
                "/promos",
                Method.POST,
                Method.GET
            )
        ){
            menuAdapter.addMenu(MenuNavigation("access_plus",R.string.access_plus, R.drawable.ic_plus, false))
        }
    }

    private fun setBtnQr(){
        findViewById<FloatingActionButton>(R.id.btn_show_qr).apply {
            setOnClickListener { startActivity(Intent(this@MainActivity, ViewQrActivity::class.java)) }
            // Also called again after the configuration loads, so the button follows the latest
            // wallet setting.
            visibility = if (FenrolixApplication.configurationApp?.walletConfig?.enable == true) View.VISIBLE
                         else View.GONE
        }
    }

    /**
     * Only adds. Passing false leaves the menu unchanged and never removes an existing club entry.
     */
    private fun showClub(enable:Boolean){
        if (enable)
            menuAdapter.addMenu(MenuNavigation("club",R.string.club,R.drawable.ic_club, true))
    }

    /**
     * Reloads the configuration for the device country and the given position, then refreshes the
     * club entry, the piggy bank icon and the QR button.
     */
    private fun getConfiguration(latitude:Double, longitude:Double){
        // When plusClub is already true, setInfoUser() has added the club entry, so the whole
        // refresh is skipped to avoid a second one. The piggy bank icon and QR button then keep
        // their current state.
        if (plusClub.not()){
            modelView.getConfiguration(UtilsFunction.getCountry(this),latitude,longitude)?.observe(this){
                if (it.status == Resource.Status.SUCCESS){
                    //plus club
                    showClub(FenrolixApplication.configurationApp?.plusClub?.plusClub == true
                            && UtilsFunction.isAvailableEndpoint("/promos", Method.POST, Method.GET))

                    // The icon stays null until it is assigned, and the ?. call skips the update
                    // in that case. It is shown only when the wallet is enabled and the movements
                    // endpoint is available.
                    iconMenuPiggyBank?.isVisible = (FenrolixApplication.configurationApp?.walletConfig?.enable == true)
                            && UtilsFunction.isAvailableEndpoint("/account/movements/{id}", Method.GET)

                    //QR
                    setBtnQr()
                }
            }
        }
    }
}
