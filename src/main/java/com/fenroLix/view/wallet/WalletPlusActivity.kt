package com.fenroLix.view.wallet

import android.Manifest
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.fenroLix.R
import com.fenroLix.databinding.ActivityWalletPlusBinding
import com.fenroLix.datamodel.Movement
import com.fenroLix.datamodel.Resource
import com.fenroLix.datamodel.promo.Promo
import com.fenroLix.utils.ColorUtil
import com.fenroLix.utils.PermissionUtil
import com.fenroLix.utils.UtilsFunction
import com.fenroLix.utils.UtilsFunction.Companion.hide
import com.fenroLix.utils.UtilsFunction.Companion.longToast
import com.fenroLix.utils.UtilsFunction.Companion.show
import com.fenroLix.view.adapter.AgrupationSpinnerAdapter
import com.fenroLix.view.adapter.MovementAdapter
import com.fenroLix.view.adapter.PromoListAdapter
import com.fenroLix.view.club.MenuPromoActivity
import com.fenroLix.view.club.PromoActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

class WalletPlusActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWalletPlusBinding
    private lateinit var modelView: WalletViewModel
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Both coarse and fine location must be granted; otherwise onCreate shows a toast and calls
     * finish() instead of starting the location client.
     */
    private val LOCATION_PERMISSIONS = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )
    /**
     * Backing list handed to PromoListAdapter, so adding or clearing items here changes what the
     * promo list shows once the adapter is notified.
     */
    private val arrayPromos = arrayListOf<Promo>()
    /**
     * True while a page of promos is being requested; the promo scroll listener checks it so one
     * scroll does not start a second request for the same page.
     */
    private var isLoadingPromo = false
    /**
     * True while the promo panel is shown instead of the movement list; back press, the piggy bank
     * item and the promo button all read it.
     */
    private var promoCheck = false
    /**
     * Guards movement paging: set before asking the view model for older or newer movements and
     * cleared only when liveDatamovementArray emits.
     */
    private var isLoading = false
    private var lastItemVisible = 0
    private var adapterSpinner: AgrupationSpinnerAdapter? = null
    private var progressDialog: MaterialDialog? = null
    private var adapterPromo: PromoListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityWalletPlusBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The view model must exist before any init method below, because each of them reads or
        // observes it.
        modelView = ViewModelProvider(this)[WalletViewModel::class.java]
        if (PermissionUtil.hasPermissions(this, LOCATION_PERMISSIONS)) {
            initLocationClient()
        } else {
            Toast.makeText(
                baseContext,
                baseContext.getString(R.string.permissions_location_not_granted),
                Toast.LENGTH_SHORT
            )
                .show()
            finish()
        }
        initToolbar()
        iniSpinnerBalance()
        initReclyclerPromos()
        initMovementList()
        modelView.getHelp()

        // The refresh spinner and disabled buttons stay this way until the groups load: a
        // successful group result enables reload and transfer, and the first movement emission
        // stops the spinner.
        binding.refreshView.isRefreshing = true
        binding.buttonReload.isEnabled = false
        binding.buttonTransfer.isEnabled = false

        // Back first closes the promo panel and only leaves the activity when the movement view is
        // already showing.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (promoCheck) {
                    showPromo(false)
                } else {
                    finish()
                }
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)

        val itemPiggyBank = menu.findItem(R.id.action_piggy_bank)
        // The icon is recoloured after inflation; the safe call skips it if the menu has no such
        // item.
        ColorUtil.setColorMenuItem(itemPiggyBank?.icon, resources)

        return super.onCreateOptionsMenu(menu)
    }

    private fun initLocationClient() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        // The last known location can be null, for example when the device has no recent fix, and
        // it is passed on unchanged.
        fusedLocationClient.lastLocation
            .addOnSuccessListener { location: Location? ->
                modelView.initLocation(location)
            }
    }

    /**
     * Switches between two panels that share one screen: visible shows the promo list, add button
     * and promo refresh view and hides the movement views; false does the reverse. The promo
     * button text and icon tint show which panel is active.
     */
    private fun showPromo(visible: Boolean) {
        promoCheck = visible
        if (visible) {
            binding.toolbarWallet.toolbar.setTitle(R.string.promo)

            // An empty promo list shows the empty placeholder instead of a blank RecyclerView.
            if (arrayPromos.size == 0) {
                binding.listPromos.hide()
                binding.emptyListPromo.show()
            } else {
                binding.listPromos.show()
                binding.emptyListPromo.hide()
            }

            binding.buttonAddPromo.show()
            binding.refreshViewPromo.show()

            binding.refreshView.hide()
            binding.buttonHelp.hide()
            binding.emptyMovementGroup.hide()
            binding.textView37.text = getString(R.string.active_campaigns)
            binding.textCurrency.hide()

            binding.buttonPromo.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.light_grey
                )
            )
            binding.buttonPromo.compoundDrawables[0]
                .setTint(ContextCompat.getColor(this, R.color.light_grey))
        } else {
            binding.toolbarWallet.toolbar.setTitle(R.string.title_activity_wallet)

            binding.emptyListPromo.hide()
            binding.buttonAddPromo.hide()
            binding.refreshViewPromo.hide()

            binding.refreshView.show()
            binding.buttonHelp.show()
            binding.textView37.text = getString(R.string.wallet_movement_title)
            binding.textCurrency.show()

            binding.buttonPromo.setTextColor(
                ContextCompat.getColor(
                    this,
                    android.R.color.black
                )
            )
            binding.buttonPromo.compoundDrawables[0]
                .setTint(ContextCompat.getColor(this, R.color.colorPrimary))
        }
    }

    /**
     * Starts over from offset "0"; the list is emptied first so the new first page is not appended
     * after older results.
     */
    private fun getPromos() {
        clearList()
        getListPromo("0")
    }

    private fun initReclyclerPromos() {

        binding.buttonAddPromo.setOnClickListener {
            startActivity(Intent(this, MenuPromoActivity::class.java))
        }
        binding.buttonPromo.setOnClickListener {
            showPromo(promoCheck.not())
        }

        binding.refreshViewPromo.setOnRefreshListener {
            getPromos()
        }

        // Clicking a promo opens PromoActivity with its id under the extra key "id_promo"; the
        // other callback arguments are ignored.
        adapterPromo = PromoListAdapter(arrayPromos, true) { promo, _, _, _, _ ->
            val intent = Intent(this, PromoActivity::class.java)
            intent.putExtra("id_promo", promo.id)
            startActivity(intent)
        }

        val manager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        // Loads the next page when scrolling stops with the last item in view, e.g. 20 items and
        // last visible position 19 gives 20 == 20. The offset sent is the number of promos already
        // held, so the next call asks from 20.
        val scrollListener1 = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val totalItemCount = recyclerView.layoutManager?.itemCount
                val visibleItemCount = manager.findLastVisibleItemPosition() + 1
                if (!isLoadingPromo) {
                    if (totalItemCount == visibleItemCount) {
                        isLoadingPromo = true
                        // The flag is raised before the request so later scroll-state changes are
                        // ignored until a successful result clears it.
                        getListPromo(arrayPromos.size.toString())
                    }
                }
            }
        }

        binding.listPromos.apply {
            layoutManager = manager
            adapter = adapterPromo
            recycledViewPool.clear()
            addOnScrollListener(scrollListener1)
        }
    }

    /**
     * Stops the pull-to-refresh spinner and lets the adapter draw its own loading state instead,
     * redrawing the whole list.
     */
    private fun showLoading() {
        binding.refreshViewPromo.isRefreshing = false
        adapterPromo?.isLoading = true
        adapterPromo?.notifyDataSetChanged()
    }

    private fun clearList() {
        arrayPromos.clear()
    }

    private fun getListPromo(start: String) {

        showLoading()

        // Each call observes a new LiveData returned for this offset, bound to this activity's
        // lifecycle.
        modelView.getListPromos(start)
            .observe(this) { result ->

                if (result.status == Resource.Status.SUCCESS && result.data != null) {

                    // Results are appended, so pages pile up in the order they arrive; an empty
                    // page changes nothing but still ends the loading state.
                    if (result.data.promos.size != 0) {
                        arrayPromos.addAll(result.data.promos)
                    }

                    isLoadingPromo = false
                    adapterPromo?.isLoading = false
                    adapterPromo?.notifyDataSetChanged()

                    // Placeholder visibility is only updated while the promo panel is open;
                    // showPromo sets it again when the panel is opened.
                    if (promoCheck) {
                        if (arrayPromos.size == 0) {
                            binding.listPromos.hide()
                            binding.emptyListPromo.show()
                        } else {
                            binding.listPromos.show()
                            binding.emptyListPromo.hide()
                        }
                    }
                } else {

                    adapterPromo?.isLoading = false
                    adapterPromo?.notifyDataSetChanged()

                    // A failed result shows the error message from the view model, or "Error" when
                    // it has none.
                    longToast(result?.error?.message ?: "Error")

                    if (promoCheck) {
                        if (arrayPromos.size == 0) {
                            binding.listPromos.hide()
                            binding.emptyListPromo.show()
                        } else {
                            binding.listPromos.show()
                            binding.emptyListPromo.hide()
                        }
                    }
                }
            }
    }

    private fun initMovementList() {
        // The adapter shares the view model's movementArray, so the view model fills that list and
        // this observer only has to notify the adapter; item clicks do nothing.
        val movementListAdapter = MovementAdapter(modelView.movementArray) { _: Movement -> }
        binding.listMovements.adapter = movementListAdapter
        val viewManager = LinearLayoutManager(baseContext)
        viewManager.orientation = RecyclerView.VERTICAL
        binding.listMovements.layoutManager = viewManager
        // Every emission, even a null one, ends loading and stops the refresh spinner, and the
        // empty placeholder follows the adapter's item count.
        modelView.liveDatamovementArray.observe(this, Observer {
            if (it != null) {
                movementListAdapter.notifyDataSetChanged()
            }
            isLoading = false
            binding.refreshView.isRefreshing = false
            if (movementListAdapter.itemCount <= 0) {
                binding.emptyMovementGroup.visibility = View.VISIBLE
            } else {
                binding.emptyMovementGroup.visibility = View.GONE
            }
        })

        binding.listMovements.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Pull-to-refresh is only allowed while the list is at its top
                binding.refreshView.isEnabled = viewManager.findFirstCompletelyVisibleItemPosition() == 0
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val totalItemCount = recyclerView.adapter?.itemCount ?: 0
                if (!isLoading) {
                    // Older movements load when the last fully visible row is within three of the
                    // end while the first row is not fully visible, e.g. 20 items and last fully
                    // visible 17 gives 17 >= 17. The second test keeps a list short enough to fit
                    // on screen from paging at once.
                    if (viewManager.findLastCompletelyVisibleItemPosition() >= totalItemCount - 3 && viewManager.findFirstCompletelyVisibleItemPosition() != 0) {
                        isLoading = true
                        modelView.getOlderMovement()
                        lastItemVisible = viewManager.findLastVisibleItemPosition()
                    }
                }
            }
        })
        // Pull-to-refresh asks for newer movements, while scrolling to the bottom asks for older
        // ones.
        binding.refreshView.setOnRefreshListener {
            refreshTable()
        }
        binding.buttonHelp.setOnClickListener {
            HelpMovementFragment().show(supportFragmentManager.beginTransaction(), "dialog")
        }
        binding.buttonReload.setOnClickListener {
            val intent = Intent(this, ReloadActivity::class.java)
            // Both buttons send the spinner's current selection, which is null until an item has
            // been chosen.
            intent.putExtra("ID_AGRUPACION", modelView.selectedAgrupation?.id)
            startActivity(intent)
        }
        binding.buttonTransfer.setOnClickListener {
            val intent = Intent(this, TransferActivity::class.java)
            intent.putExtra("CLUB_TRANSFER", true)
            intent.putExtra("AGRUPATION", modelView.selectedAgrupation)
            startActivity(intent)
        }

    }

    private fun refreshTable() {
        // Setting isLoading here blocks the scroll listener from also asking for older movements
        // until the list observer clears it.
        isLoading = true
        modelView.getNewerMovement()
    }

    private fun iniSpinnerBalance() {
        progressDialog = UtilsFunction.showProgressDialog(
            this,
            getString(R.string.get_groups_wallet)
        )
        // The observer is registered before adapterSpinner is built, so an early emission skips
        // the notify call; the adapter is then created on the same agrupationBalanceList and sees
        // whatever was added.
        modelView.getRelatedAgrupations().observe(
            this,
            Observer {

                // The progress dialog goes away on the first result of any status.
                progressDialog?.let {
                    if (it.isShowing) {
                        it.dismiss()
                    }
                }

                // Only a successful, non-empty list enables reload and transfer; an empty list
                // leaves both buttons disabled with no message.
                if (it?.status == Resource.Status.SUCCESS && !it.data.isNullOrEmpty()) {
                    modelView.agrupationBalanceList.addAll(it.data)
                    adapterSpinner?.notifyDataSetChanged()
                    binding.buttonReload.isEnabled = true
                    binding.buttonTransfer.isEnabled = true
                    return@Observer
                }

                // An error shows a non-cancelable alert whose callback closes the activity.
                if (it?.status == Resource.Status.ERROR) {
                    UtilsFunction.showDialogAlert(
                        this,
                        getString(R.string.message_todriver_title),
                        it.error?.message ?: "Error",
                        false
                    ) {
                        finish()
                    }
                }
            }
        )

        adapterSpinner = AgrupationSpinnerAdapter(
            applicationContext,
            R.layout.item_agrupation_balance,
            modelView.agrupationBalanceList
        )

        binding.spinnerBalance.adapter = adapterSpinner
        binding.spinnerBalance.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long,
            ) {
                // The selection is stored in the view model, where the reload and transfer buttons
                // read it; the currency label falls back to an empty string when the item or its
                // currency is null.
                modelView.selectedAgrupation = adapterSpinner?.getItem(position)
                binding.refreshView.isRefreshing = true
                binding.textCurrency.text = adapterSpinner?.getItem(position)?.currency ?: ""
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
            }
        }
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbarWallet.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.toolbarWallet.toolbar.setTitle(R.string.title_activity_wallet)
        // The piggy bank item returns to the movement panel if promos are showing; returning false
        // marks the click as not consumed.
        binding.toolbarWallet.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.action_piggy_bank) {
                if (promoCheck) {
                    showPromo(false)
                }
            }
            false
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // The up arrow goes through the same back callback, so it also closes the promo panel
        // before it leaves.
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    override fun onDestroy() {
        // The progress dialog is dismissed here so its window is not left attached to a destroyed
        // activity.
        progressDialog?.dismiss()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // The balance is requested again each time the screen returns to the foreground, for
        // example after ReloadActivity or TransferActivity.
        modelView.getBalance()

        // Old observers are removed first, since onResume runs many times and each observe call
        // would otherwise add another observer.
        modelView.balanceUpdate.removeObservers(this)
        modelView.balanceUpdate.observe(this) {
            adapterSpinner?.notifyDataSetChanged()
        }

        // Promos are reloaded from the first page on every resume, so changes made in the promo
        // screens appear.
        getPromos()
    }
}
