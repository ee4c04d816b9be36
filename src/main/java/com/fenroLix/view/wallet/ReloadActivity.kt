/*
 * Lets the user pick a payment method and an amount with a seek bar, then asks WalletViewModel to
 * process the top-up. onCreate stores the ID_AGRUPACION extra on the ViewModel, sets up the
 * toolbar, seek bar and payment spinner, and wires the reload button. The spinner writes the
 * chosen method into selectedPayment, and the seek bar holds the amount in hundredths. The button
 * sends progress / 100 to processRechargeMethod, guarded by buttonClicked so only one request goes
 * out until onResume resets it. The paymentOk result closes the screen on success or restores the
 * button on failure.
 */
package com.fenroLix.view.wallet

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.fenroLix.FenrolixApplication
import com.fenroLix.R
import com.fenroLix.utils.UtilsFunction
import com.fenroLix.utils.UtilsFunction.Companion.checkDecimals
import com.fenroLix.utils.UtilsFunction.Companion.hundredToInt
import com.fenroLix.utils.UtilsFunction.Companion.longToast
import com.fenroLix.view.adapter.PaymentReloadSpinnerAdapter
import kotlin.math.roundToInt

class ReloadActivity : AppCompatActivity() {

    private lateinit var  modelView : WalletViewModel
    /**
     * Set after a request is sent to block repeated taps; cleared in onResume, for example when
     * coming back from another screen.
     */
    private var buttonClicked = false
    private var adapterPayment : PaymentReloadSpinnerAdapter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        modelView = ViewModelProviders.of(this).get(WalletViewModel::class.java)
        modelView.idAgrupation = intent.getStringExtra("ID_AGRUPACION")
        setContentView(R.layout.activity_reload)

        initToolbar()
        setupFont()
        initseekBar()
        iniSpinnerPayment()

        if (!this.isFinishing) {
            if (findViewById<Button>(R.id.buttonReload) != null) {
                findViewById<Button>(R.id.buttonReload).setOnClickListener {
                    // Sends only when no request is pending, a method is selected, and the amount
                    // reaches the configured minimum as converted by
                    // checkDecimals(false).hundredToInt(); the progress > 0 check also rejects a
                    // zero amount.
                    if (!buttonClicked && modelView.selectedPayment.value != null &&
                        findViewById<AppCompatSeekBar>(R.id.seekBarWallet).progress
                        >= FenrolixApplication.configurationApp?.walletConfig?.minimumAmount.checkDecimals(false).hundredToInt() &&
                        findViewById<AppCompatSeekBar>(R.id.seekBarWallet).progress > 0) {

                        // Tokenized payments swap the button for a progress bar while waiting for
                        // paymentOk. Webview payments close this screen, and execution still
                        // continues to the processRechargeMethod call below.
                        if (modelView.selectedPayment.value?.type == "tokenized")
                        {
                            findViewById<Button>(R.id.buttonReload).visibility = View.GONE
                            findViewById<ProgressBar>(R.id.progressBar5).visibility = View.VISIBLE
                        }
                        else if (modelView.selectedPayment.value?.type == "webview"){
                            finish()
                        }
                        // Progress counts hundredths, so a progress of 2550 requests 25.5.
                        modelView.processRechargeMethod(findViewById<AppCompatSeekBar>(R.id.seekBarWallet).progress.toFloat() / 100)
                        buttonClicked = true

                    }else if (findViewById<AppCompatSeekBar>(R.id.seekBarWallet).progress < FenrolixApplication.configurationApp?.walletConfig?.minimumAmount.checkDecimals(false).hundredToInt()) {
                        longToast(R.string.reload_select)
                    }

                }
            }

        }

        modelView.selectedPayment.observe(this,Observer {})

        // A true value closes the screen after a confirmation toast. A false value undoes the
        // tokenized loading state, showing the button and hiding the progress bar.
        modelView.paymentOk.observe(this,Observer {
            if (it){
                Toast.makeText(application, "Recarga correcta", Toast.LENGTH_SHORT).show()
                finish()
            }else {

                findViewById<Button>(R.id.buttonReload).visibility = View.VISIBLE
                findViewById<ProgressBar>(R.id.progressBar5).visibility = View.GONE
            }

        })

    }

    private fun initseekBar() {
        // Step size in the same hundredths unit as the seek bar progress.
        val btnStep = FenrolixApplication.configurationApp?.walletConfig?.walletStep.checkDecimals().hundredToInt()
        // Maximum amount times 100; without a config it falls back to 100, giving a max of 10000.
        findViewById<AppCompatSeekBar>(R.id.seekBarWallet).max = (FenrolixApplication.configurationApp?.walletConfig?.maximumAmount?: 100) * 100
        // SeekBar min can only be set on API 26 and up. On older versions the bar starts at 0 and
        // the label keeps its layout text until the user moves the bar, while the click handler
        // still enforces the minimum.
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            (findViewById<AppCompatSeekBar>(R.id.seekBarWallet)).min = FenrolixApplication.configurationApp?.walletConfig?.minimumAmount.checkDecimals(false).hundredToInt()
            findViewById<TextView>(R.id.textTotalToReload).text = UtilsFunction.getStringFormattedCurrency(
                FenrolixApplication.configurationApp?.currency,FenrolixApplication.configurationApp?.walletConfig?.minimumAmount.checkDecimals())
        }
        findViewById<AppCompatSeekBar>(R.id.seekBarWallet).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
                override fun onStopTrackingTouch(seekBar: SeekBar) {}
                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // Snap the progress to a multiple of the configured step
                    val rd = btnStep * (progress / (btnStep * 1.0f)).roundToInt()
                    // Writes the snapped value back so the thumb stays on a step. The label shows
                    // rd / 100, and the button is enabled only at or above the minimum.
                    seekBar.progress = rd
                    findViewById<TextView>(R.id.textTotalToReload).text = UtilsFunction.getStringFormattedCurrency(
                        FenrolixApplication.configurationApp?.currency,
                        rd.toFloat() / 100)
                    findViewById<Button>(R.id.buttonReload).isEnabled =
                        (rd >= FenrolixApplication.configurationApp?.walletConfig?.minimumAmount.checkDecimals(false).hundredToInt())
                }
            }
        )
    }

    private fun iniSpinnerPayment() {
        // Registered in onCreate, so values arrive only after the activity starts, by which time
        // adapterPayment below has been set. Each non-empty list is appended to modelView.payment,
        // the list the adapter is built on. A null or empty list closes the screen.
        modelView.getPayment_2().observe(this, Observer {
            if (it != null && it.isNotEmpty()) {
                modelView.payment.addAll(it)
                adapterPayment?.notifyDataSetChanged()

            } else {
                finish()
            }

        })
        adapterPayment = PaymentReloadSpinnerAdapter(
            applicationContext,
            R.layout.item_payment_reload,
            modelView.payment
        )
        findViewById<Spinner>(R.id.spinnerReloadMethod).adapter = adapterPayment
        findViewById<Spinner>(R.id.spinnerReloadMethod).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {}

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Stores the chosen method for the click handler. The "share" type switches
                    // the button label to the share text; every other type uses the continue text.
                    modelView.selectedPayment.value = adapterPayment?.getItem(position)

                    if (modelView.selectedPayment.value?.type == "share")
                    {
                        findViewById<Button>(R.id.buttonReload).text = getString(R.string.taxicoming_share)
                    }
                    else {
                        findViewById<Button>(R.id.buttonReload).text = getString(R.string.reload_continue_button)
                    }
                }

            }
    }

    override fun onResume() {
        super.onResume()
        // Allows a new request after returning to this screen.
        buttonClicked = false
    }

    private fun initToolbar() {
        setSupportActionBar(findViewById<View>(R.id.toolbarReload) as Toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Makes the toolbar's up arrow behave like the back button.
        onBackPressed()
        return true
    }

    private fun setupFont() {
    }

}
