/*
 * Scans a QR code with the back camera and returns its text. The first non-empty result is put in
 * a "QRTEXT" extra with RESULT_OK, and the screen closes. The camera starts in onResume and stops
 * in onPause.
 */
package com.fenroLix.view

import android.app.Activity
import android.content.Intent
import android.graphics.PointF
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dlazaro66.qrcodereaderview.QRCodeReaderView
import com.fenroLix.databinding.ActivityScanQrBinding
import com.fenroLix.utils.UtilsFunction.Companion.vibrate

class ScanQrActivity : AppCompatActivity(), QRCodeReaderView.OnQRCodeReadListener {

    private lateinit var binding: ActivityScanQrBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScanQrBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()
    }

    private fun init() {
        binding.qrCodeView.setOnQRCodeReadListener(this)
        binding.qrCodeView.setQRDecodingEnabled(true)
        // Autofocus runs every 2000 ms, and the torch is switched on for scanning.
        binding.qrCodeView.setAutofocusInterval(2000L)
        binding.qrCodeView.setTorchEnabled(true)
        binding.qrCodeView.setBackCamera()
    }

    override fun onQRCodeRead(text: String?, points: Array<PointF>?) {
        // Null or empty reads are ignored, so the camera keeps scanning until it gets real text.
        if (text != null && text.isNotEmpty()) {
            vibrate(100)
            val resultIntent = Intent()
            resultIntent.putExtra("QRTEXT", text)
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.qrCodeView.startCamera()
    }

    override fun onPause() {
        super.onPause()
        binding.qrCodeView.stopCamera()
    }
}
