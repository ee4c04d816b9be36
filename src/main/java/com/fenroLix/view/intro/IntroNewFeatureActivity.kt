/*
 * Runs a five-page intro slideshow in a ViewPager and then opens MainActivity as the root of a
 * fresh task. setupViewPager builds the pages and sets the adapter. It must run before initButton,
 * because the Next handler dereferences the adapter with !!. A page-change listener relabels Next
 * as Done and hides Skip on the last page. Next either advances or, from the last page, starts
 * MainActivity.
 */
package com.fenroLix.view.intro

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.fenroLix.R
import com.fenroLix.view.main.MainActivity
import kotlinx.android.synthetic.main.activity_intro_new_feature.*

class IntroNewFeatureActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro_new_feature)

        setupViewPager()
        initButton()

    }



    private fun initButton() {
        buttonNext.setOnClickListener{
            // With 5 pages, index 3 gives 3+1<5, so it moves to index 4. Index 4 gives 4+1=5,
            // which is not below 5, so it starts MainActivity.
            if ((viewpargerInfo.currentItem+1) < viewpargerInfo.adapter!!.count) {
                viewpargerInfo.setCurrentItem(viewpargerInfo.currentItem + 1, true)
            } else {
                startMainActivity()
            }
        }
        buttonSkip.setOnClickListener{
            startMainActivity()
        }

    }

    private fun startMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        // CLEAR_TASK together with NEW_TASK empties the task, so Back from MainActivity does not
        // return to the intro.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    private fun setupViewPager() {
        val adapter = IntroPageAdapter(supportFragmentManager)


        // The first argument, the description, is 0 on every page, so IntoFeatureFragment leaves
        // the description text unset. Only the image and the title are used.
        val fragmentOne : IntoFeatureFragment = IntoFeatureFragment.newInstance(0, R.drawable.im_slide1, R.string.intro_slide1)
        val fragmentTwo : IntoFeatureFragment = IntoFeatureFragment.newInstance(0, R.drawable.im_slide2, R.string.intro_slide2)
        val fragmentThree : IntoFeatureFragment = IntoFeatureFragment.newInstance(0, R.drawable.im_slide3, R.string.intro_slide3)
        val fragmentFour : IntoFeatureFragment = IntoFeatureFragment.newInstance(0, R.drawable.im_slide4, R.string.intro_slide4)
        val fragmentFive : IntoFeatureFragment = IntoFeatureFragment.newInstance(0, R.drawable.im_slide5, R.string.intro_sliede5)


        adapter.addFragment(fragmentOne, "")
        adapter.addFragment(fragmentTwo, "")
        adapter.addFragment(fragmentThree, "")
        adapter.addFragment(fragmentFour, "")
        adapter.addFragment(fragmentFive, "")
        viewpargerInfo.adapter = adapter

        viewpargerInfo?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // On the last index, currentItem+1 equals the page count (4+1==5), which switches
                // the buttons to the Done state. Moving back restores Next and Skip.
                if ((viewpargerInfo.currentItem+1) == viewpargerInfo.adapter!!.count) {
                    buttonNext.text = getString(R.string.activity_intro_button_done)
                    buttonSkip.visibility = View.GONE
                } else {
                    buttonNext.text = getString(R.string.activity_intro_button_next)
                    buttonSkip.visibility = View.VISIBLE
                }

            }

        })
    }
}
