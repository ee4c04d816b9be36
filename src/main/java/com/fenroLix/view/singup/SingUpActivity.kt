/*
 * Hosts the sign-up steps in R.id.container. It starts with SingUpMailFragment and swaps in
 * SingUpNameFragment when the mail step reports its data. On registration success it hands off to
 * ActivationCodeActivity. Fragments reach it through OnFragmentSingUpListener, which they expect
 * the host to implement.
 */
package com.fenroLix.view.singup

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.fenroLix.R
import com.fenroLix.view.accountActivation.ActivationCodeActivity

class SingUpActivity : AppCompatActivity(), OnFragmentSingUpListener {

    /**
     * Used both as the mail fragment's tag and as the back stack entry name.
     */
    private val TAG_FRAGMENT_SING_UP = "FRAGMENT_SING_UP_MAIL"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sing_up)
        // On recreation the fragment manager restores the fragment itself, so adding one again
        // would stack a duplicate.
        if (savedInstanceState == null)
            initFragmentSingUp()
        initToolBar()
    }

    private fun initFragmentSingUp() {
        val fragment = SingUpMailFragment()
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment, TAG_FRAGMENT_SING_UP)
                .commit()
    }

    private fun initToolBar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
    }
    
    /**
     * Adding to the back stack lets Back return to the mail step instead of leaving the activity.
     */
    override fun onClickContinueButton(email: String, phone: String, countryCode: String) {
        val fragment: Fragment = SingUpNameFragment.newInstance(email, phone, countryCode)
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(TAG_FRAGMENT_SING_UP)
                .commit()
    }

    override fun onRegistrationSuccessfull(code: Int, phone: String) {
        val intent = Intent(this, ActivationCodeActivity::class.java)
        intent.putExtra("extra_code", code)
        intent.putExtra("extra_phone", phone)
        // finish removes sign-up from the task, so Back from activation does not return here.
        startActivity(intent)
        finish()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Pops a fragment when fragmentManager has more than one back stack entry, and otherwise
        // defers to onBackPressed; it always returns false.
        if (fragmentManager.backStackEntryCount > 1) {
            fragmentManager.popBackStack()
        } else {
            onBackPressed()
        }
        return false
    }
}
