/*
 * Shows a web page named by intent extras in a WebView and reports RESULT_OK when the user leaves.
 * The title comes from "title" and the address from "url_conditions". When "needs_token" is true,
 * the stored token is sent as an Authorization header. After each page load, MyWebViewClient reads
 * the body element's id and reveals the accept button. The accept button, the back key and the up
 * arrow all end in onBackPressed, which sets the result and finishes.
 */
package com.fenroLix.view

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.fenroLix.FenrolixApplication
import com.fenroLix.R
import com.fenroLix.utils.UtilsFunction.Companion.show
import kotlinx.android.synthetic.main.activity_disclaimer.*
import java.util.HashMap

class DisclaimerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_disclaimer)
        setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar)
        // The non-null assertions rely on setSupportActionBar having installed the toolbar on the
        // line above.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true);
        supportActionBar!!.setDisplayShowHomeEnabled(true);
        val title = intent.getStringExtra("title")
        supportActionBar!!.title  = title
        // A missing extra gives null, and the let calls below then load nothing, leaving the
        // WebView blank.
        val url = intent.getStringExtra("url_conditions");

        webview_conditions.webViewClient = MyWebViewClient()

        webview_conditions.settings.javaScriptEnabled = true
        webview_conditions.settings.domStorageEnabled = true
        webview_conditions.settings.allowFileAccessFromFileURLs = false
        webview_conditions.settings.allowFileAccessFromFileURLs = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webview_conditions.settings.safeBrowsingEnabled = false // api 26
        }
        val needToken = intent.getBooleanExtra("needs_token", false);
        if (needToken) {
            val map = HashMap<String, String?>()
            // If prefs or the token is null, the header is still sent, with an empty string as its
            // value.
            val token = FenrolixApplication.prefs?.token ?: ""
            map["Authorization"] = token
            url?.let { webview_conditions.loadUrl(it, map) }
        } else {
            url?.let { webview_conditions.loadUrl(it) }
        }
        btn_accept.setOnClickListener { onBackPressed() }
    }

    private inner class MyWebViewClient : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            // Shows the accept button once the page body id reports a final state
            view?.evaluateJavascript("(function() { return ('<html>'+document.getElementsByTagName('body')[0].getAttribute('id')+'</html>'); })();")
            { s ->
                if (s.contains("_ok") || s.contains("_ko")) {
                    // The callback gets the script's result as a JSON-encoded string and does a
                    // plain substring test, so any body id containing "_ok" or "_ko" shows the
                    // button. A body with no id yields "null" and leaves the button as it is.
                    btn_accept.show()
                }
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // This checks the framework fragmentManager, not the support one. With one entry or none,
        // it falls through to onBackPressed, which finishes the screen.
        if (fragmentManager.backStackEntryCount > 1) {
            fragmentManager.popBackStack()
        } else {
            onBackPressed()
        }
        return false
    }

    /**
     * The result is RESULT_OK with an empty intent whether or not the accept button was ever
     * shown.
     */
    override fun onBackPressed() {
        val intent = Intent()
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

}
