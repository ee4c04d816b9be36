/*
 * Shows a list of shared-service origins fetched through ListSharedOriginsViewModel and returns
 * the user's pick to the caller. onCreate builds the binding and toolbar, then registers LiveData
 * observers. setUpView then reads the SearchAddressModel extra, wires the RecyclerView and starts
 * the request. A tapped item becomes an Address stored on that model, which goes back in the
 * result intent before the activity finishes.
 */
package com.fenroLix.view.sharedService.listorigin

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenroLix.databinding.ActivityListSharedOriginsBinding
import com.fenroLix.datamodel.Address
import com.fenroLix.datamodel.SearchAddressModel
import com.fenroLix.datamodel.SharedServices
import com.fenroLix.utils.UtilsFunction
import com.fenroLix.utils.UtilsFunction.Companion.longToast
import com.fenroLix.view.adapter.ListOriginsSharedAdapter
import androidx.lifecycle.ViewModelProvider

class ListSharedOriginsActivity : AppCompatActivity(), ListOriginsSharedAdapter.OnItemOriginsSharedClickListener {

    private lateinit var binding: ActivityListSharedOriginsBinding
    private lateinit var viewModel: ListSharedOriginsViewModel
    private var adapterShared: ListOriginsSharedAdapter? = null
    private var searchOptionsModel: SearchAddressModel? = null

    /**
     * Order matters here: the toolbar comes from the binding, and the observers are registered
     * before setUpView triggers the request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeBinding();
        initializeToolbar();
        setUpViewModel();
        setUpView();
    }


    private fun initializeBinding() {
        binding = ActivityListSharedOriginsBinding.inflate(layoutInflater);
        setContentView(binding.root);
    }


    private fun initializeToolbar() {
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true);
        supportActionBar?.setDisplayShowHomeEnabled(true);
    }

    /**
     * The Up arrow behaves exactly like the system back action.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    private fun setUpViewModel() {
        viewModel = ViewModelProvider(this).get(ListSharedOriginsViewModel::class.java);
        // LiveData delivers only once the activity is started, which is after onCreate returns, so
        // adapterShared from setUpView is already set when these observers run.
        viewModel.loading.observe(this) {
            binding.loading = it;
        }
        viewModel.error.observe(this) { info ->
            longToast(info)
        }
        viewModel.listSharedServices.observe(this) {
            // An empty list is ignored, so the adapter keeps whatever it showed before.
            if (it.isNotEmpty()) {
                adapterShared?.data = it
            }
        }
    }

    private fun setUpView() {
        // Get the Values from the Intent
        @Suppress("DEPRECATION")
        searchOptionsModel = if (UtilsFunction.isAndroidT) {
            intent.getParcelableExtra("SEARCHMODEL_EXTRA", SearchAddressModel::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("SEARCHMODEL_EXTRA") as? SearchAddressModel
        }
        adapterShared = ListOriginsSharedAdapter()
        adapterShared?.setItemClickListener(this)
        binding.listOrigins.adapter = adapterShared
        binding.listOrigins.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.listOrigins.addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        )
        binding.listOrigins.recycledViewPool.clear()
        binding.listOrigins.setHasFixedSize(true)
        // The request runs last, after the list is fully configured.
        viewModel.getListSharedOrigins()
    }

    override fun onItemClick(origin: SharedServices) {
        // The origin is replaced only when modeSelection is 12; otherwise the model is returned as
        // received. A null model still produces a result intent with a null extra.
        if (searchOptionsModel != null && searchOptionsModel?.modeSelection == 12) {
            // Carries the item's address text, its latitude and longitude as strings, and its id
            // as a string; every other field is null.
            val data = Address(
                origin.address,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                origin.latitude.toString(),
                origin.longitude.toString(),
                null,
                null,
                origin.id.toString()
            )
            searchOptionsModel?.addressOrigin = data
        }
        val intent: Intent = Intent()
        // The cast selects the Parcelable overload of putExtra, under the same key the model was
        // read from.
        intent.putExtra("SEARCHMODEL_EXTRA", searchOptionsModel as Parcelable?)
        // The caller receives result code 85 with this intent, and finish closes the list right
        // after.
        setResult(85, intent)
        finish()
    }
}
