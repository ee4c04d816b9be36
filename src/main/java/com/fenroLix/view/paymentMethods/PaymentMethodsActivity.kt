/*
 * Hosts PaymentMethodsFragment under the tag "payment_methods", plus a bottom sheet of methods
 * that can be added. The view model receives the intent extras first and, later and
 * asynchronously, the device's last location. Picking a method in the sheet dismisses it and
 * passes the method to the fragment's addPayment.
 */
package com.fenroLix.view.paymentMethods

import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenroLix.R
import com.fenroLix.datamodel.Payment
import com.fenroLix.datamodel.Resource
import com.fenroLix.utils.UtilsFunction.Companion.hide
import com.fenroLix.view.adapter.PaymentToAddAdapter
import com.google.android.gms.location.LocationServices
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Hosts PaymentMethodsFragment. The methods are those of the agrupation and position passed as
 * "service_application" or "extra_origin", else of the device's last location.
 */
class PaymentMethodsActivity : AppCompatActivity() {

    private lateinit var modelView: PaymentsMethodModelView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        modelView = ViewModelProvider(this).get(PaymentsMethodModelView::class.java)
        // initExtras first: a position from the extras wins over the device's.
        modelView.initExtras(intent.extras)
        setContentView(R.layout.activity_payment_methods)
        initToolbar()
        // The location arrives after onCreate returns and may be null. It is passed on as it is.
        LocationServices.getFusedLocationProviderClient(this).lastLocation
            .addOnSuccessListener { location: Location? -> modelView.initLocation(location) }

        findViewById<Button>(R.id.addNewButton).setOnClickListener { showPaymentsToAdd() }
        // No recharge flow belongs to this screen.
        findViewById<Button>(R.id.rechargeButton).hide()
    }

    private fun initToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar!!.setTitle(R.string.menu_main_payment)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
    }

    /**
     * The methods the customer can add here; picking one adds it through the fragment.
     */
    private fun showPaymentsToAdd() {
        // The list starts empty and is filled when the request answers. Until then the adapter is
        // left in its loading state.
        val payments = ArrayList<Payment>()
        val dialog = BottomSheetDialog(this)
        // The fragment is found by the tag it was added with when a method is picked.
        val adapter = PaymentToAddAdapter(payments) {
            dialog.dismiss()
            (supportFragmentManager.findFragmentByTag("payment_methods") as PaymentMethodsFragment).addPayment(it)
        }
        dialog.setContentView(R.layout.fragment_paymenttoadd_list_dialog)
        dialog.findViewById<RecyclerView>(R.id.recyclerPayments)!!.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        dialog.findViewById<View>(R.id.buttonCancelDialog)!!.setOnClickListener { dialog.dismiss() }
        dialog.show()
        // A failed request or empty data leaves the list empty but still ends the loading state.
        // Each opening of the sheet starts a new request.
        modelView.getPaymentsToAdd().observe(this, Observer {
            adapter.loading = false
            if (it?.status == Resource.Status.SUCCESS && it.data != null) payments.addAll(it.data.payments)
            adapter.notifyDataSetChanged()
        })
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
