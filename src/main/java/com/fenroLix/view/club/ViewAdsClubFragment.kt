/*
 * Shows the plus club presentation image from the app configuration, with a seven-second countdown
 * visible, then notifies the host through OnFinishAds. The notice comes either when the timer
 * finishes or when the user taps continue. Tapping continue cancels the timer first so the host is
 * not notified twice. The host becomes the listener only if it implements the interface when the
 * fragment attaches.
 */
package com.fenroLix.view.club

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.fenroLix.FenrolixApplication
import com.fenroLix.databinding.FragmentAdsClubBinding
import com.fenroLix.utils.UtilsFunction.Companion.hide
import com.fenroLix.utils.UtilsFunction.Companion.show

class ViewAdsClubFragment : Fragment() {

    private var _binding: FragmentAdsClubBinding? = null
    private val binding
        get() = _binding!!

    var listener: OnFinishAds? = null
    var counter: CountDownTimer? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement OnFinishAds, listener stays null and the end of the ads
        // is reported to no one unless listener is assigned from outside.
        if (context is OnFinishAds)
            listener = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAdsClubBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        binding.linearCountAds.hide()
        val urlImage = FenrolixApplication.configurationApp?.plusClub?.presentationImage ?: ""
        Glide.with(this).load(urlImage)
            .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
            .into(binding.imageAds)
        binding.continueAds.setOnClickListener {
            counter?.cancel()
            listener?.onFinishAds()
        }
        counterAds()
    }

    private fun counterAds(){
        binding.linearCountAds.show()
        counter = object : CountDownTimer(7000,1000){
            override fun onFinish() {
                listener?.onFinishAds()
            }

            override fun onTick(millisUntilFinished: Long) {
                // Shows whole seconds left, rounded down, so 4,600 ms left displays 4. With a
                // 7,000 ms timer the modulo 60 never changes the value.
                val counter = (millisUntilFinished / 1000) % 60
                binding.counterAds.text = counter.toString()
            }
        }
        counter?.start()
    }

    override fun onDestroyView() {
        // The countdown must not hand over to the club list once this view is gone.
        counter?.cancel()
        super.onDestroyView()
        // Cleared after the view is destroyed so the fragment no longer holds the old view, and
        // any later use of binding throws.
        _binding = null
    }

    interface OnFinishAds{
        fun onFinishAds()
    }
}
