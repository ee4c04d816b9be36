/*
 * Collects a card number, expiry and CVV, checks them locally and hands them to the shared
 * CardViewModel, either to pay the pending amount or to store the card, as the view model's
 * isPayNow decides. The view model belongs to the host activity, so payment and totalFinal arrive
 * as LiveData filled outside this fragment. Each press that passes checkFields starts one request
 * through send, which shows the progress, disables both buttons and waits for the resulting
 * Resource. A success with the OK code closes the host; anything else re-enables the form and
 * shows an alert.
 */
package com.fenroLix.view.redsys

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.fenroLix.R
import com.fenroLix.datamodel.NativePayment
import com.fenroLix.datamodel.Resource
import com.fenroLix.utils.REDSYSCREDITCARD
import com.fenroLix.utils.UtilsFunction
import com.fenroLix.utils.UtilsFunction.Companion.hide
import com.fenroLix.utils.UtilsFunction.Companion.show
import kotlinx.android.synthetic.main.fragment_card_datas.*
import java.util.Calendar

/**
 * The card form of CardDataActivity: with an amount to pay it pays it, else it saves the card.
 * The screen closes with RESULT_OK once Redsys accepts the card.
 */
class CardDataFragment : Fragment() {

    private lateinit var modelView: CardViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to requireActivity(), so this is the same instance the host and any sibling
        // fragments get; a fragment-scoped one would never see the payment set by the host.
        modelView = ViewModelProviders.of(requireActivity()).get(CardViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_card_datas, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The form starts with the progress hidden and both buttons enabled.
        showProgress(false)
        // Observed, not read here: the host reads its extras after this view exists.
        modelView.payment.observe(viewLifecycleOwner, Observer { payment ->
            if (modelView.isPayNow) buttonSaveCard.hide() else {
                // In save-only mode the pay button and the total are removed; in pay-now mode only
                // the save button is.
                buttonPayWithCreditCard.hide()
                totalAmountToPay.hide()
            }
            // A null payment or a null conditionsURl leaves the web view as it is.
            payment?.conditionsURl?.let { privacyWebView.loadUrl(it) }
        })
        modelView.totalFinal.observe(viewLifecycleOwner, Observer { totalAmountToPay.text = it })
        buttonPayWithCreditCard.setOnClickListener {
            // Both buttons send the same three values: the card number without spaces, the expiry
            // built by expiryDate and the raw CVV text.
            if (checkFields()) send(modelView.sendCreditCardData(cardNumber(), expiryDate(), cvvEdit.text.toString()))
        }
        buttonSaveCard.setOnClickListener {
            if (checkFields()) send(modelView.saveCreditCardData(cardNumber(), expiryDate(), cvvEdit.text.toString()))
        }
    }

    /**
     * Removes the spaces typed between digit groups, e.g. "4000 1234" becomes "40001234", before
     * it is validated and sent.
     */
    private fun cardNumber() = creditCardNumberEdit.text.toString().replace(" ", "")

    /** Redsys takes the expiry as YYMM. */
    private fun expiryDate() = yearExpireEdit.text.toString() + monthExpireEdit.text.toString().padStart(2, '0')

    /**
     * Every field is checked and marked: a card number that passes the Luhn check, a month 1-12,
     * a two-digit year that with the month is not past, and a CVV of 3 or 4 digits.
     */
    private fun checkFields(): Boolean {
        val now = Calendar.getInstance()
        // A month that is not a number becomes 0, which fails the 1..12 check.
        val month = monthExpireEdit.text.toString().toIntOrNull() ?: 0
        // Only exactly two digits count, and yy becomes 2000 + yy; "5" or a four-digit year give
        // 0, so the expiry check below fails.
        val year = yearExpireEdit.text.toString().takeIf { it.length == 2 }?.toIntOrNull()?.plus(2000) ?: 0
        // Each pair ties a field to its verdict, so one list drives both the error marks and the
        // result. Expiry is compared in months: Calendar.MONTH is 0-based while the typed month is
        // 1-based, so when Calendar.MONTH is 2 (March) a card for month 3 of this year passes (+3
        // > +2) and month 2 fails. A card therefore stays valid through its expiry month.
        val checks = listOf(
            creditCardNumberEdit to isCardNumber(cardNumber()),
            monthExpireEdit to (month in 1..12),
            yearExpireEdit to (year * 12 + month > now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH)),
            cvvEdit to cvvEdit.text.toString().matches(Regex("\\d{3,4}"))
        )
        // Every field gets a mark, not just the first one that fails. An empty field shows the
        // mandatory text, a filled invalid one shows the invalid text, and a valid one has its
        // error cleared.
        checks.forEach { (field: EditText, valid) ->
            field.error = when {
                field.text.isNullOrEmpty() -> getString(R.string.credit_card_form_mandatory)
                !valid -> getString(R.string.credit_card_form_invalid)
                else -> null
            }
        }
        // True only when all four checks pass.
        return checks.all { it.second }
    }

    private fun isCardNumber(number: String): Boolean {
        // Anything other than 12 to 19 digits fails before the sum is taken.
        if (!number.matches(Regex("\\d{12,19}"))) return false
        // Walks from the rightmost digit. Every digit at an odd index is doubled and, above 9,
        // reduced by 9 (8 → 16 → 7). The number passes when the total is a multiple of 10.
        val sum = number.reversed().mapIndexed { i, c ->
            val d = (c - '0') * (if (i % 2 == 1) 2 else 1)
            if (d > 9) d - 9 else d
        }.sum()
        return sum % 10 == 0
    }

    /**
     * Each call observes a new LiveData tied to the view's lifecycle, so a result arriving after
     * the view is destroyed is not delivered.
     */
    private fun send(result: LiveData<Resource<NativePayment>>) {
        showProgress(true)
        result.observe(viewLifecycleOwner, Observer {
            // Only a SUCCESS whose data carries PAYMENT_OK counts; a SUCCESS with any other code
            // goes to the alert, like an error.
            if (it.status == Resource.Status.SUCCESS && it.data?.code == REDSYSCREDITCARD.PAYMENT_OK) {
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            } else {
                showProgress(false)
                // The server's message is shown when there is one; otherwise the generic refusal
                // text is shown.
                UtilsFunction.showDialogAlert(context, "", it.error?.message ?: getString(R.string.credit_card_refused))
            }
        })
    }

    /**
     * Besides toggling the indicator, this disables both buttons while it shows, so no second
     * request can start in the meantime.
     */
    private fun showProgress(show: Boolean) {
        if (show) {
            progressBarCreditCard.show()
            textViewProgress.show()
        } else {
            progressBarCreditCard.hide()
            textViewProgress.hide()
        }
        buttonPayWithCreditCard.isEnabled = !show
        buttonSaveCard.isEnabled = !show
    }
}
