/*
 * Shows the client's permalink both as text and as a QR code image. onCreate inflates the binding
 * and reads the QR_PLUS flag, then sets up the toolbar. After that, init fills the views and
 * generateQR renders the bitmap.
 */
package com.fenroLix.view

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import androidmads.library.qrgenearator.QRGEncoder
import androidx.appcompat.app.AppCompatActivity
import com.fenroLix.R
import com.fenroLix.databinding.ActivityQrViewBinding
import com.fenroLix.prefs
import io.sentry.Sentry

class ViewQrActivity : AppCompatActivity() {

  private lateinit var binding: ActivityQrViewBinding
  /**
   * Comes from the QR_PLUS intent extra and is false when the extra is absent; it only picks which
   * explanatory string is shown.
   */
  private var plus = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    this.binding = ActivityQrViewBinding.inflate(layoutInflater)
    setContentView(binding.root)
    plus = intent.getBooleanExtra("QR_PLUS", false)

    initToolbar()
    init()
  }

  private fun initToolbar() {
    setSupportActionBar(binding.toolbar.toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.setDisplayShowHomeEnabled(true)
    binding.toolbar.toolbar.setNavigationOnClickListener { finish() }
  }

  private fun init() {
    binding.textInfo.text = getString(if (plus) R.string.msg_qr_view_plus else R.string.msg_qr_view)
    val client = prefs.client
    binding.textIdQrView.text = client.permalink
    // A null permalink leaves the text view empty and is still encoded, as an empty string.
    generateQR(client.permalink ?: "")
  }

  private fun generateQR(textQr: String) {
    val qrgEncoder = QRGEncoder(textQr, "TEXT_TYPE", 650)

    // Opaque black on opaque white
    qrgEncoder.colorBlack = -16777216
    qrgEncoder.colorWhite = -1

    // An encoding failure is logged and sent to Sentry instead of crashing, and the image view
    // keeps no bitmap.
    try {
      val bitmap: Bitmap = qrgEncoder.bitmap
      binding.imageQrView.setImageBitmap(bitmap)

    } catch (e: Throwable) {
      Log.e("QRView", e.message.toString())
      Sentry.captureException(e)
    }
  }
}
