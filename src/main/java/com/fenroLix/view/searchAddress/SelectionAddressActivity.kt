/*
 * Shows the address search screen and returns the chosen search model to whoever started it.
 * onCreate gets the screen's ViewModel and copies the search model and favorite flag from the
 * launch intent into it. The two OnSearchAddressFragment callbacks read that model back out, set
 * it as the result and close the activity. Up navigation hides the keyboard before going back.
 */
package com.fenroLix.view.searchAddress

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import com.fenroLix.R
import com.fenroLix.utils.ViewUtils

class SelectionAddressActivity: AppCompatActivity(),OnSearchAddressFragment {

    private lateinit var modelView: SearchAddresModelView

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        modelView = ViewModelProviders.of(this).get(SearchAddresModelView::class.java)
        // Extras are copied only on a fresh start, because after recreation the ViewModel from
        // ViewModelProviders still holds its values, and copying again would overwrite any edits
        // with the launch data.
        if (savedInstanceState == null && intent.extras != null) {
            modelView.searchOptionsModel = intent.getParcelableExtra("SEARCHMODEL_EXTRA")
            modelView.isFavorite = intent.getBooleanExtra("EXTRA_SEARCHMODEL_FAVORITE", false)
        }
        setContentView(R.layout.activity_search_address)
        initToolBar()
    }
    private fun initToolBar(){
        val toolbar:Toolbar = findViewById(R.id.toolbarSearch)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        ViewUtils.hideSoftKeyboard(this)
        // Pops one back-stack entry of the framework fragment manager when there is more than one;
        // otherwise it behaves like Back. Returning false skips the default up handling.
        if (fragmentManager.backStackEntryCount > 1) {
            fragmentManager.popBackStack()
        } else {
            onBackPressed()
        }
        return false
    }

    override fun onSearchInMapButton() {
        val returnData = Intent()
        returnData.putExtra("SEARCHMODEL_EXTRA", modelView.searchOptionsModel)
        // Both callbacks return result code 85 with the same search model under
        // "SEARCHMODEL_EXTRA"; this one also asks the caller to open the map picker.
        returnData.putExtra("SEARCHMODEL_EXTRA_IN_MAP", true)
        setResult(85, returnData)
        finish()
    }

    /**
     * Same result as onSearchInMapButton, but without the in-map flag.
     */
    override fun onSuggestionClick() {
        val returnData = Intent()
        returnData.putExtra("SEARCHMODEL_EXTRA", modelView.searchOptionsModel)
        setResult(85, returnData)
        finish()
    }

}
