/*
 * Starts the right payment screen for a selected payment from the given activity. Redsys and
 * Sabadell payments go to a disclaimer web screen launched for a result. Every other payment opens
 * the pay view with the payment and tip as extras. A null payment starts nothing.
 */
package com.fenroLix.utils

import android.app.Activity
import android.content.Intent
import com.fenroLix.datamodel.Payment
import com.fenroLix.view.DisclaimerActivity
import com.fenroLix.view.redsys.CardDataActivity
import com.fenroLix.view.serviceFinished.PayViewActivity

class PaymentUtil(private val activity: Activity) {

    fun launchPayment( selectedPayment: Payment?, tip : Float) {
        selectedPayment?.let {
            if((it.className == PAYMENTMETHOD.REDSYS || it.className == PAYMENTMETHOD.SABADELL)) {
                launchWebview(it)
            } else
                initPaymentView(it, tip)
        }
    }

    private fun launchWebview(selected: Payment) {
        val intent = Intent(activity, DisclaimerActivity::class.java)
        intent.putExtra("title", selected.name)
        intent.putExtra("url_conditions", selected.url)
        intent.putExtra("needs_token", true)
        // Request code 800 lets the calling activity's onActivityResult recognize this screen's
        // result.
        activity.startActivityForResult(intent, 800)
    }

    private fun initPaymentView(selected : Payment, tip : Float) {
        val intent = Intent(activity, PayViewActivity::class.java)
        intent.putExtra("payment", selected)
        intent.putExtra("tip", tip)
        // The pay view opens in a new task and returns no result to the caller.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }

    private fun initRedysPay(selected : Payment, tip : Float) {
        val intent= Intent(activity, CardDataActivity::class.java)
        intent.putExtra("payment", selected)
        intent.putExtra("tip", tip)
        activity.startActivity(intent)
    }




}
