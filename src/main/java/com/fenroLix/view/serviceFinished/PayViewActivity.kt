/*
 * Shows a payment page in a WebView with JavaScript turned on. onCreate reads a Payment and a tip
 * from the intent and loads the payment URL with the tip added as a query parameter. Up navigation
 * pops a fragment or acts like Back, in the same way as the address screen.
 */
package com.fenroLix.view.serviceFinished

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.fenroLix.R
import com.fenroLix.datamodel.Payment

class PayViewActivity : AppCompatActivity(){

    private var tip=0f

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_view)

        val payment:Payment? = intent.getParcelableExtra("payment")
        val tip=intent.getFloatExtra("tip",0f)
        initToolbar()
        initWebview(payment,tip)

    }



    private fun initWebview(payment: Payment?, tip: Float) {
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to another app.
        findViewById<WebView>(R.id.webviewPayment).webViewClient = WebViewClient()
        findViewById<WebView>(R.id.webviewPayment).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.webviewPayment).settings.allowFileAccessFromFileURLs = false
        findViewById<WebView>(R.id.webviewPayment).settings.allowFileAccessFromFileURLs = false
        // Nothing loads when payment or its url is null. Example: url P with tip 2.5 loads
        // P?tip=2.5, and a missing tip extra gives P?tip=0.0.
        if(payment?.url!=null)
        findViewById<WebView>(R.id.webviewPayment).loadUrl(payment.url+"?tip="+tip)
    }


    private fun initToolbar() {
        val appToolbar = findViewById<Toolbar>(R.id.tootlbarPayment)
        setSupportActionBar(appToolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
    }

    /**
     * Returns false so the default up handling is skipped after popping or going back.
     */
    override fun onSupportNavigateUp(): Boolean {
        if (fragmentManager.backStackEntryCount > 1) {
            fragmentManager.popBackStack()
        } else {
            onBackPressed()
        }
        return false
    }

}
