/*
 * Shows an information screen whose continue button reads the Payment parcelable from the
 * launching intent, passes it to PaymentUtil with a zero tip, and then finishes, so back
 * navigation does not return to this screen.
 */
package com.fenroLix.view.redsys

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.fenroLix.R
import com.fenroLix.datamodel.Payment
import com.fenroLix.utils.PaymentUtil

class CardDataInfoActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_info)

        initToolbar()
        setupFont()

        val button = findViewById<Button>(R.id.buttonContinueInfo)
        button.setOnClickListener {
            // The extra is read when the button is clicked rather than in onCreate, and it is null
            // if the intent has no "payment" key.
            val payment = intent.getParcelableExtra<Payment>("payment")
            PaymentUtil(this).launchPayment(payment, 0f)
            finish()
        }
    }

    private fun initToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbarInfo))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }


    private fun setupFont() {
    }
}
