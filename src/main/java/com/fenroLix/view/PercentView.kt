/*
 * A compound view that adjusts an integer percent with less and more buttons and shows it as "N%".
 * Holding a button repeats the step: RepeatListener fires once on press, again after 400 ms, then
 * every 100 ms until release. Button steps keep the value between 5 and 100 and notify the
 * listener. setPercent changes the value without notifying it.
 */
package com.fenroLix.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.fenroLix.databinding.LayoutPercentViewBinding
import java.lang.Runnable

class PercentView : FrameLayout {

    private var binding: LayoutPercentViewBinding? = null
    /**
     * The buttons keep this within 5..100. setPercent accepts any positive value, including ones
     * above 100 or below 5.
     */
    private var _percent: Int = 5
    private var listener: ((Int) -> Unit)? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()

    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    fun getPercent(): Int {
        return _percent
    }

    /**
     * Zero or negative input is ignored, but the view is still refreshed. For example,
     * setPercent(0) keeps the current value and only redraws it.
     */
    fun setPercent(value: Int) {
        if (value > 0) {
            _percent = value
        }
        updateView()
    }

    fun onPercentChanged(listener: ((Int) -> Unit)) {
        this.listener = listener
    }

    private fun initView() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The layout is inflated without attaching and then added by hand, so the binding root
        // becomes this FrameLayout's only child.
        binding = LayoutPercentViewBinding.inflate(inflater, this, false)
        addView(binding!!.root)


        // initView never calls updateView, so the label shows the layout's own text until
        // setPercent or a button press.
        binding?.buttonLess?.setOnTouchListener(RepeatListener {
            subtractPercent()
            updateView()
        })
        binding?.buttonMore?.setOnTouchListener(RepeatListener {
            morePercent()
            updateView()
        })
    }

    fun updateView() {
        binding?.tipAmountText?.setText("${_percent}%")
    }

    private fun morePercent() {
        // At 100 the value stays put, but the listener is still called with 100.
        if (_percent < 100) _percent++
        listener?.invoke(_percent)
    }

    private fun subtractPercent() {
        // At 5 the value stays put, but the listener is still called with 5.
        if (_percent > 5) _percent--
        listener?.invoke(_percent)
    }

    class RepeatListener(private val clickListener: () -> Unit) : OnTouchListener {
        private var touchedView: View? = null
        private val handler = Handler(Looper.getMainLooper())

        /**
         * Each tick posts itself again before calling clickListener, so steps continue every 100
         * ms. When the view is cleared or disabled, the chain stops and the pressed state is
         * reset.
         */
        private val handlerRunnable: Runnable = object : Runnable {
            override fun run() {
                if (touchedView != null && touchedView!!.isEnabled) {
                    handler.postDelayed(this, 100)
                    clickListener()
                } else {
                    handler.removeCallbacks(this)
                    touchedView?.isPressed = false
                    touchedView = null
                }
            }
        }

        override fun onTouch(view: View?, motionEvent: MotionEvent): Boolean {
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Clearing pending callbacks first stops a fresh press from running two repeat
                    // chains at once.
                    handler.removeCallbacks(handlerRunnable)
                    handler.postDelayed(handlerRunnable, 400)
                    touchedView = view
                    touchedView?.isPressed = true
                    clickListener()
                    // Returning true claims the gesture, so the later UP or CANCEL event reaches
                    // this listener and stops the repeat.
                    return true
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    handler.removeCallbacks(handlerRunnable)
                    touchedView?.isPressed = false
                    touchedView = null
                    return true
                }
            }
            // Other actions, such as MOVE, are not consumed.
            return false
        }
    }

}
