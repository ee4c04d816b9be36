/*
 * A compound view that holds a Float tip amount and changes it by a fixed step with less and more
 * buttons. Each click updates the amount, notifies the listener and shows the value formatted as
 * currency. defaultFormat starts as the currency format for the device locale; setCurrency
 * replaces it. initTip sets the starting amount and whether the buttons respond.
 */
package com.fenroLix.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageButton
import com.fenroLix.R
import com.fenroLix.utils.UtilsFunction
import kotlinx.android.synthetic.main.layout_tip_view.view.*
import java.text.NumberFormat

class TipView : FrameLayout {

    private var totalTip: Float = 0.toFloat()
    private var stepAmount: Float = 1.toFloat()
    private var listener: ((Float) -> Unit)? = null
    private lateinit var defaultFormat: NumberFormat

    constructor(context: Context) : super(context) {
        initView()
        // initView does not use defaultFormat, so it can be set afterwards. updateView needs it,
        // and that only runs on later clicks or calls.
        defaultFormat = NumberFormat.getCurrencyInstance(resources.configuration.locale)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
        defaultFormat = NumberFormat.getCurrencyInstance(resources.configuration.locale)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
        defaultFormat = NumberFormat.getCurrencyInstance(resources.configuration.locale)
    }

    fun getTipAmount(): Float {
        return totalTip
    }

    fun onTipChanged(listener: (Float) -> Unit) {
        this.listener = listener
    }

    private fun initView() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating with a null parent means the root's layout parameters from the XML are not
        // applied before addView.
        val view =  inflater.inflate(R.layout.layout_tip_view, null)

        addView(view)


        var lessButton: ImageButton = view.findViewById(R.id.buttonLessTip)
        var moreButton: ImageButton = view.findViewById(R.id.buttonMoreTip)

        lessButton.setOnClickListener {
            subtractAmountToTotalTip()
            updateView()
        }

        moreButton.setOnClickListener {
            addAmountToTotalTip()
            updateView()
        }
    }

    fun setStepAmount(amount: Float) {
        stepAmount = amount
    }

    fun initTip(total: Float, editable: Boolean) {
        // A total of zero or less leaves both the amount and the button state unchanged, but the
        // display is still refreshed.
        if (total > 0.toFloat()) {
            totalTip = total
            // Only clickable and focusable change; the click listeners from initView stay
            // attached.
            buttonMoreTip.isClickable = editable
            buttonMoreTip.isFocusable = editable
            buttonLessTip.isClickable = editable
            buttonLessTip.isFocusable = editable

        }
        updateView()
    }

    fun updateView() {
        val formatted = defaultFormat.format(totalTip)
        tipAmountText.text = formatted
    }

    private fun addAmountToTotalTip() {

        // There is no upper bound. Repeated Float steps can build up rounding error, and the
        // currency formatter hides it on screen.
        totalTip += stepAmount
        listener?.invoke(totalTip)
    }
    private fun subtractAmountToTotalTip() {
        // The step is taken only if the amount can cover it. For example, 0.5 with a step of 1
        // stays 0.5, and the listener is still called.
        if (totalTip >= stepAmount) totalTip-= stepAmount
        listener?.invoke(totalTip)
    }

    fun setCurrency(isoCurrencyCode: String){
        // The display is not refreshed here. The new format shows only after the next updateView,
        // click or initTip.
        defaultFormat = UtilsFunction.getCurrencyFormat(isoCurrencyCode, true)
    }
}
