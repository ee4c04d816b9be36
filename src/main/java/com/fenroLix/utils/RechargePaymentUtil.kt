/*
 * Launches a recharge for the selected payment method and amount from any context. Methods of type
 * share build a link carrying the amount and hand it to the system share chooser. All others open
 * the disclaimer web screen on the payment URL with the amount and an external payment flag. A
 * null payment starts nothing.
 */
package com.fenroLix.utils

import android.content.Context
import android.content.Intent
import com.fenroLix.R
import com.fenroLix.datamodel.RechargePayment
import com.fenroLix.view.DisclaimerActivity

object RechargePaymentUtil {

    fun launchRechargePayment(context: Context, selectedPayment: RechargePayment?, amount : Float) {
        selectedPayment?.let {
            if(it.type == PAYMENTMETHOD.SHARE) {
                initShareUrl(context, it, amount)
            } else {
                initWebView(context, it, amount)
            }
        }
    }

    private fun initWebView(context: Context, selectedPayment: RechargePayment, amount: Float) {
        val intent = Intent(context, DisclaimerActivity::class.java)
        intent.putExtra("title", "")
        // An amount of 10f yields url?amount=10.0&external_payment=true, since the Float is
        // written with its decimal.
        intent.putExtra("url_conditions", "${selectedPayment.url}?amount=${amount}&external_payment=true")
        // A new task is required because the context need not be an activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    private fun initShareUrl(context: Context, selectedPayment: RechargePayment, amount: Float) {
        val subject = "${context.getString(R.string.share_payment_recharge_body)} ${context.getString(R.string.app_name)}"
        val urlToShare = "${selectedPayment.url}?amount=${amount}"
        val bodyMessage = "${context.getString(R.string.share_payment_recharge_text)}${context.getString(R.string.app_name)} $urlToShare"

        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.type = "text/plain"
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        sendIntent.putExtra(Intent.EXTRA_TEXT, bodyMessage)
        val shareIntent = Intent.createChooser(sendIntent, subject)
        shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(shareIntent)
    }
}
