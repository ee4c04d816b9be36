/*
 * Collects an amount and a destination code, either typed or filled in by the QR scanner, and
 * sends a transfer for the Agrupation passed in the launching intent. Two text watchers keep the
 * confirm button enabled only while both fields hold text. Every change recalculates the shown
 * total from the amount and the current discount percentage. In club mode, discount percentages
 * are loaded from WalletViewModel and drawn as buttons, and confirming requires one to have been
 * tapped. The last computed total, not the raw amount text, is what sendTransfer submits.
 */
package com.fenroLix.view.wallet

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.fenroLix.R
import com.fenroLix.databinding.ActivityTransferBinding
import com.fenroLix.databinding.ItemDiscountBinding
import com.fenroLix.datamodel.Agrupation
import com.fenroLix.datamodel.DiscountModel
import com.fenroLix.datamodel.Resource
import com.fenroLix.utils.PermissionUtil
import com.fenroLix.utils.UtilsFunction
import com.fenroLix.utils.UtilsFunction.Companion.hide
import com.fenroLix.utils.UtilsFunction.Companion.longToast
import com.fenroLix.utils.UtilsFunction.Companion.show
import com.fenroLix.view.ScanQrActivity

class TransferActivity : AppCompatActivity() {

    private lateinit var modelView: WalletViewModel
    private lateinit var binding: ActivityTransferBinding

    private val INTENT_PERMISSION = 100
    private val INTENT_SCAN_QR = 200
    private val PERMISIONS = arrayOf(Manifest.permission.CAMERA)
    private var pDialog: MaterialDialog? = null

    private var agrupation: Agrupation? = null
    /**
     * Read from the CLUB_TRANSFER extra. It switches the amount hint, shows the tax label, loads
     * the discount buttons and makes confirming depend on promoSelected.
     */
    private var club = false

    /**
     * Percentage passed to UtilsFunction.calculateDiscount. It stays 0 until a discount button is
     * tapped, so outside club mode the total is always computed with 0.
     */
    private var discount = 0
    /**
     * Only ever assigned true, in setListDiscount when a position is given, so after the first tap
     * it stays true for the life of the activity.
     */
    private var promoSelected = false
    /**
     * String result of the latest calculateDiscount call, and the amount argument sent by
     * sendTransfer.
     */
    private var total = "0"

    /**
     * arrayDiscount holds the loaded percentages, while arrayDiscountSelected is rebuilt on every
     * render with the selected flag set.
     */
    private val arrayDiscount = ArrayList<DiscountModel>()
    private val arrayDiscountSelected = ArrayList<DiscountModel>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTransferBinding.inflate(layoutInflater)
        setContentView(binding.root)
        club = intent.getBooleanExtra("CLUB_TRANSFER", false)
        // The typed getParcelableExtra overload runs on the newer-API branch. The older branch
        // uses a safe cast, so an extra of another type leaves agrupation null.
        agrupation = if (UtilsFunction.isAndroidT) {
            intent.getParcelableExtra("AGRUPATION", Agrupation::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("AGRUPATION") as? Agrupation
        }
        // The ViewModel must exist before init, because init calls getListDiscount in club mode.
        modelView = ViewModelProvider(this)[WalletViewModel::class.java]
        initToolbar()
        init()
    }

    /**
     * Configurar toolbar
     */
    private fun initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.toolbar.toolbar.setNavigationOnClickListener { finish() }
    }

    /**
     * Inicia el layout
     */
    private fun init() {
        binding.currentAmountTransfer.text = agrupation?.currency ?: ""
        binding.btnOpenScanQr.setOnClickListener {
            verifyPermission {
                openScanQr()
            }
        }

        binding.btnConfirmTransfer.setOnClickListener {
            // In club mode nothing is sent until a discount button has been tapped, and a toast
            // explains why.
            if (club) {
                if (promoSelected)
                    sendTransfer()
                else
                    longToast(R.string.promo_selected)
            } else
                sendTransfer()
        }

        // Starts with confirm disabled, the total hidden and the QR hint shown, before any text is
        // entered.
        disableConfirm()
        validateData()

        if (club) {
            binding.edtAmountToTransfer.hint = getString(R.string.invoice_amount)
            binding.textImpuestos.show()
            getListDiscount()
        } else {
            binding.progressTransfer.hide()
            binding.image.show()
        }
    }


    /**
     * Obtiene los descuentos disponibles
     */
    private fun getListDiscount() {
        // Every emission hides the progress bar. An empty list shows the placeholder image, and
        // otherwise each value is wrapped and rendered with no button highlighted.
        modelView.getListDiscount().observe(this) { list ->
            binding.progressTransfer.hide()
            if (list.isEmpty())
                binding.image.show()
            else {
                list.forEach { discount ->
                    arrayDiscount.add(DiscountModel(discount))
                }
                clearSelectedDiscount()
                setListDiscount(null)
            }
        }
    }

    /**
     * Agrega cada booton de descuento a la vista
     * @param positionSelected Descuento seleccionado
     */
    private fun setListDiscount(positionSelected: Int?) {
        // Rebuilt from arrayDiscount on every call, so exactly one entry, or none when
        // positionSelected is null, carries selected = true.
        arrayDiscountSelected.clear()
        for (i in arrayDiscount.indices) {
            // For example, with percentages [5, 10, 15] and positionSelected 1, only the 10 entry
            // is marked selected and drawn with white text.
            if (positionSelected != null && positionSelected == i) {
                promoSelected = true
                arrayDiscountSelected.add(DiscountModel(arrayDiscount[i].discount, true))
            } else {
                arrayDiscountSelected.add(DiscountModel(arrayDiscount[i].discount, false))
            }
        }
        binding.scrollItemDiscount.show()
        binding.titleItemDiscount.show()
        // Old buttons are removed before re-adding, so each tap redraws the row instead of
        // appending a second copy.
        binding.linearDiscounts.removeAllViews()

        for (i in arrayDiscountSelected.indices) {
            val model = arrayDiscountSelected[i]
            val view = ItemDiscountBinding.inflate(LayoutInflater.from(this), null, false)
            val btnItemDiscount = view.btnItemDiscount
            btnItemDiscount.text = "${model.discount}%"

            if (model.selected) {
                btnItemDiscount.setTextColor(ContextCompat.getColor(this, android.R.color.white))
                btnItemDiscount.background = ContextCompat.getDrawable(this, R.drawable.drawable_tabs_discount_selected)
            } else {
                btnItemDiscount.setTextColor(ContextCompat.getColor(this, android.R.color.black))
                btnItemDiscount.background = ContextCompat.getDrawable(this, R.drawable.drawable_tabs_discounts_unselected)
            }

            // Tapping sets the percentage, recomputes the total from the current amount text, and
            // then redraws with this index i highlighted.
            btnItemDiscount.setOnClickListener {
                discount = model.discount
                calculateDiscount(binding.edtAmountToTransfer.text.toString())
                clearSelectedDiscount()
                setListDiscount(i)
            }
            binding.linearDiscounts.addView(view.root)
        }
    }

    /**
     * Valida informacion del formulario
     */
    private fun validateData() {
        binding.edtAmountToTransfer.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // The amount watcher enables confirm only when the QR field also has text, passing the
            // new amount so the total updates on every keystroke.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if ( s.isNotEmpty() ) {
                    if ( binding.edtQrTransfer.text.toString() != "" )
                        enableConfirm(s.toString())
                    else
                        disableConfirm()
                } else
                    disableConfirm()
            }
            override fun afterTextChanged(s: Editable) {}
        })

        binding.edtQrTransfer.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // The QR watcher mirrors the amount watcher, but reads the amount from the other field
            // to recompute the total.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    if ( binding.edtAmountToTransfer.text.toString() != "" )
                        enableConfirm(binding.edtAmountToTransfer.text.toString())
                    else
                        disableConfirm()
                } else
                    disableConfirm()
            }
            override fun afterTextChanged(s: Editable) {}
        })
    }

    /**
     * clauldr descuentos
     * @param amount monto a calcular
     */
    private fun calculateDiscount(amount: String) {
        // The label shows the total followed by the currency, or prefixed with "$" when agrupation
        // or its currency is null.
        total = UtilsFunction.calculateDiscount(amount, discount)
        binding.textTotalTransfer.text = if (agrupation?.currency != null)
            "$total ${agrupation?.currency}"
        else
            "$$total"
    }

    /**
     * Habilita el boton de confirmar
     * @param amount monto a calcular
     */
    private fun enableConfirm(amount : String) {
        // Recalculates here too, so the total shown when the button becomes enabled matches the
        // latest amount.
        binding.textTotal.show()
        binding.textTotalTransfer.show()
        calculateDiscount(amount)
        binding.btnConfirmTransfer.isEnabled = true
        binding.msgCompleteQr.hide()
    }

    /**
     * Deshabilitar boton de confirmar
     */
    private fun disableConfirm() {
        binding.textTotal.hide()
        binding.textTotalTransfer.hide()
        binding.btnConfirmTransfer.isEnabled = false
        binding.msgCompleteQr.show()
    }

    /**
     * Permiso de acceso para CAMERA
     * @param action Accion a ejecutar si se concedio el permiso
     */
    private fun verifyPermission(action: ()-> Unit) {
        // When granted, the action runs at once. Otherwise the request result arrives in
        // onRequestPermissionsResult, which opens the scanner directly instead of running the
        // passed action.
        if ( PermissionUtil.hasPermissions(this, PERMISIONS) )
            action()
        else {
            ActivityCompat.requestPermissions(this, PERMISIONS, INTENT_PERMISSION)
        }
    }

    /**
     * Resultado de la resolucion del permiso para CAMERA
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Results for other request codes are ignored.
        if ( requestCode == INTENT_PERMISSION ) {
            if ( !PermissionUtil.verifyPermissions(grantResults) )
                longToast(R.string.error_no_permision_granted)
            else
                openScanQr()
        }
    }

    /**
     * Abrir activiry para escanear QR
     */
    fun openScanQr() {
        val i = Intent(this, ScanQrActivity::class.java)
        // The scanner's result comes back to onActivityResult under INTENT_SCAN_QR.
        startActivityForResult(i, INTENT_SCAN_QR)
    }

    /**
     * Resultado de scaneo de QR
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if ( requestCode == INTENT_SCAN_QR ) {
            // resultCode is not checked, so any returned intent's QRTEXT extra is written. setText
            // then fires the QR watcher, which may enable confirm.
            if (data != null) {
                val result = data.getStringExtra("QRTEXT")
                binding.edtQrTransfer.setText(result)
            }
        }
    }

    /**
     * Enviar solicitud de transferencia
     */
    private fun sendTransfer() {
        showProgress()
        // Requires a non-null agrupation with a non-null id, or the !! throws NullPointerException
        // before the request is made.
        modelView.sendTransfer(agrupation?.id!!, total, binding.edtQrTransfer.text.toString()).observe(this) {
            when {
                // Success also needs non-null data. Statuses other than SUCCESS or ERROR match no
                // branch, so the progress dialog stays open for them.
                it?.status == Resource.Status.SUCCESS && it.data != null -> {
                    dismissProgress()
                    UtilsFunction.showDialogAlert(
                        this,
                        getString(R.string.title_done),
                        getString(R.string.message_done_transfer),
                        false,
                        {
                            // Runs from the dialog's callback, so the fields are cleared only
                            // after the user dismisses the confirmation.
                            cleanData()
                        }
                    )
                }
                it.status == Resource.Status.ERROR -> {
                    dismissProgress()
                    longToast(it.error?.message ?: getString(R.string.error_dialog_title_service))
                }
            }
        }
    }

    /**
     * Limpiar data de transferencia
     */
    fun cleanData() {
        // Clearing both fields fires the watchers, which disable confirm and hide the total. The
        // selected discount and promoSelected are left as they were.
        binding.edtAmountToTransfer.setText("")
        binding.edtQrTransfer.setText("")
    }

    private fun showProgress() {
        pDialog = UtilsFunction.showProgressDialog(this, getString(R.string.sent_report))
    }

    private fun dismissProgress() {
        try {
            // Skips dismissal while the activity is finishing, and any exception thrown by dismiss
            // is logged rather than propagated.
            if (!isFinishing) {
                pDialog?.let { if (it.isShowing) it.dismiss() }
            }
        } catch (e: Throwable) {
            Log.e("TransferActivity", e.message.toString())
        }
    }

    private fun clearSelectedDiscount() {}
}
