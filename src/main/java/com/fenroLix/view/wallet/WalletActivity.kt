/*
 * Shows the customer's balance per agrupation and the list of wallet movements, all held in
 * WalletViewModel. Without location permission the screen closes at once; otherwise it passes the
 * last known location to the view model, loads the agrupations into the spinner and wires up the
 * movement list. The reload and transfer buttons stay disabled until at least one agrupation
 * arrives, and both act on selectedAgrupation, which the spinner sets. Movements page through
 * getOlderMovement when scrolling near the end and getNewerMovement on pull to refresh, and
 * isLoading keeps those requests from overlapping.
 */
package com.fenroLix.view.wallet

import android.Manifest
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenroLix.R
import com.fenroLix.databinding.ActivityWalletBinding
import com.fenroLix.datamodel.Resource
import com.fenroLix.utils.PermissionUtil
import com.fenroLix.utils.UtilsFunction
import com.fenroLix.utils.UtilsFunction.Companion.longToast
import com.fenroLix.view.adapter.AgrupationSpinnerAdapter
import com.fenroLix.view.adapter.MovementAdapter
import com.google.android.gms.location.LocationServices

/**
 * The wallet of a customer outside the plus club: WalletPlusActivity without the promo panel.
 */
class WalletActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWalletBinding
    private lateinit var modelView: WalletViewModel
    /**
     * True while a movement request started here is pending; cleared when the movement LiveData
     * emits.
     */
    private var isLoading = false
    private var adapterSpinner: AgrupationSpinnerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWalletBinding.inflate(layoutInflater)
        setContentView(binding.root)
        modelView = ViewModelProvider(this)[WalletViewModel::class.java]

        // Both location permissions are required; if either is missing the activity finishes
        // before any view is wired.
        if (!PermissionUtil.hasPermissions(this, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION))) {
            longToast(R.string.permissions_location_not_granted)
            finish()
            return
        }
        LocationServices.getFusedLocationProviderClient(this).lastLocation
            .addOnSuccessListener { location: Location? -> modelView.initLocation(location) }

        setSupportActionBar(binding.toolbarWallet.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbarWallet.toolbar.setTitle(R.string.title_activity_wallet)
        initSpinnerBalance()
        initMovementList()
        modelView.getHelp()

        // The refresh indicator stays on until the first movement emission, and the buttons stay
        // off until agrupations arrive.
        binding.refreshView.isRefreshing = true
        binding.buttonReload.isEnabled = false
        binding.buttonTransfer.isEnabled = false
    }

    private fun initSpinnerBalance() {
        val progressDialog = UtilsFunction.showProgressDialog(this, getString(R.string.get_groups_wallet))
        // Registered before the adapter exists, but LiveData delivers only once the activity is
        // started, and by then onCreate has set adapterSpinner.
        modelView.getRelatedAgrupations().observe(this) {
            if (progressDialog.isShowing) progressDialog.dismiss()
            // A success with no agrupations leaves the buttons disabled and shows nothing.
            if (it.status == Resource.Status.SUCCESS && !it.data.isNullOrEmpty()) {
                // Items are appended to the same list the adapter was built on, so notifying it is
                // enough to show them.
                modelView.agrupationBalanceList.addAll(it.data)
                adapterSpinner?.notifyDataSetChanged()
                binding.buttonReload.isEnabled = true
                binding.buttonTransfer.isEnabled = true
            } else if (it.status == Resource.Status.ERROR) {
                // On error an alert is shown, and its callback closes the screen.
                UtilsFunction.showDialogAlert(this, getString(R.string.message_todriver_title), it.error?.message ?: "Error", false) { finish() }
            }
        }
        val adapter = AgrupationSpinnerAdapter(applicationContext, R.layout.item_agrupation_balance, modelView.agrupationBalanceList)
        adapterSpinner = adapter
        binding.spinnerBalance.adapter = adapter
        binding.spinnerBalance.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The selection is stored for the reload and transfer buttons, the refresh
                // indicator is shown and the agrupation's currency is displayed, or an empty text
                // when there is none.
                modelView.selectedAgrupation = adapterSpinner?.getItem(position)
                binding.refreshView.isRefreshing = true
                binding.textCurrency.text = adapterSpinner?.getItem(position)?.currency ?: ""
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
    }

    private fun initMovementList() {
        val movementListAdapter = MovementAdapter(modelView.movementArray) {}
        val viewManager = LinearLayoutManager(baseContext)
        binding.recyclerView.adapter = movementListAdapter
        binding.recyclerView.layoutManager = viewManager
        modelView.liveDatamovementArray.observe(this) {
            // A null value skips the redraw but still ends loading and hides the indicator.
            if (it != null) movementListAdapter.notifyDataSetChanged()
            isLoading = false
            binding.refreshView.isRefreshing = false
            // The empty-state group shows only when the adapter has no items.
            binding.emptyMovementGroup.visibility = if (movementListAdapter.itemCount <= 0) View.VISIBLE else View.GONE
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Pull to refresh is enabled only while the first item is fully visible, so
                // scrolling up inside the list does not trigger it.
                binding.refreshView.isEnabled = viewManager.findFirstCompletelyVisibleItemPosition() == 0
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Older movements load once the end of the list comes near.
                if (!isLoading && viewManager.findLastCompletelyVisibleItemPosition() >= movementListAdapter.itemCount - 3 &&
                    viewManager.findFirstCompletelyVisibleItemPosition() != 0) {
                    // The guard is set before the request so later scroll events do not ask again.
                    // With 20 items, loading starts once the last fully visible position reaches
                    // 17, but not while the first item is still fully visible.
                    isLoading = true
                    modelView.getOlderMovement()
                }
            }
        })
        binding.refreshView.setOnRefreshListener {
            isLoading = true
            // Marks a load in progress as well, so a scroll near the end cannot also page while
            // the refresh runs.
            modelView.getNewerMovement()
        }
        binding.buttonHelp.setOnClickListener {
            HelpMovementFragment().show(supportFragmentManager.beginTransaction(), "dialog")
        }
        binding.buttonReload.setOnClickListener {
            // Reload receives only the agrupation id; transfer receives the whole selected
            // agrupation.
            startActivity(Intent(this, ReloadActivity::class.java).putExtra("ID_AGRUPACION", modelView.selectedAgrupation?.id))
        }
        binding.buttonTransfer.setOnClickListener {
            startActivity(Intent(this, TransferActivity::class.java).putExtra("AGRUPATION", modelView.selectedAgrupation))
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onResume() {
        super.onResume()
        modelView.getBalance()
        // Observers registered by this activity are removed before one is added, so each resume
        // leaves a single observer that redraws the spinner.
        modelView.balanceUpdate.removeObservers(this)
        modelView.balanceUpdate.observe(this) { adapterSpinner?.notifyDataSetChanged() }
    }
}
