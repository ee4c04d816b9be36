/*
 * Fragment that lists club promos in pages, sharing ClubModelView with its activity. onViewCreated
 * wires the toolbar, QR button, tag chips, order menu and list, then loads the first page.
 * loadPromos restarts the list, and getPromos fetches the next page from the offset
 * arrayPromos.size; a request counter lets only the newest fetch's answer apply. isLoading and
 * lastPage gate the scroll listener, and any change of tags or order restarts the list.
 */
package com.fenroLix.view.club

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenroLix.R
import com.fenroLix.databinding.FragmentClubBinding
import com.fenroLix.databinding.ItemSpinnerPromoBinding
import com.fenroLix.datamodel.Resource
import com.fenroLix.datamodel.promo.Promo
import com.fenroLix.prefs
import com.fenroLix.utils.UtilsFunction.Companion.hide
import com.fenroLix.utils.UtilsFunction.Companion.longToast
import com.fenroLix.utils.UtilsFunction.Companion.show
import com.fenroLix.view.ViewQrActivity
import com.fenroLix.view.adapter.PromoListAdapter
import com.fenroLix.view.adapter.PromoTagsAdapter

/**
 * Club promos near the user, filtered by the tag chips (kept in prefs) and sorted by the order
 * chosen in the drop-down; pages load as the end of the list comes into view.
 */
class ClubFragment : Fragment() {

    private var _binding: FragmentClubBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!
    private lateinit var modelView: ClubModelView
    private val arrayPromos = arrayListOf<Promo>()
    private lateinit var adapterPromo: PromoListAdapter
    /**
     * True from a fetch until its own answer arrives, which keeps the scroll listener from asking
     * twice.
     */
    private var isLoading = false
    /**
     * Raised on every fetch; each observer keeps its value to tell whether it is still the newest.
     */
    private var request = 0
    /**
     * Set once a page comes back shorter than PAGE, which ends paging until the list restarts.
     */
    private var lastPage = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentClubBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shared with ClubActivity, which gives it the position.
        modelView = ViewModelProvider(requireActivity())[ClubModelView::class.java]
        (requireActivity() as AppCompatActivity).apply {
            setSupportActionBar(binding.toolbar.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setTitle(R.string.club)
        }
        binding.toolbar.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        binding.btnShowQr.setOnClickListener {
            startActivity(Intent(requireContext(), ViewQrActivity::class.java).putExtra("QR_PLUS", true))
        }
        initTags()
        initOrder()
        initPromos()
        loadPromos()
    }

    private fun initTags() {
        binding.listTabPromo.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.listTabPromo.adapter = PromoTagsAdapter(modelView.tags) { tag, position ->
            val selected = !prefs.getSelectedTag(tag.id)
            prefs.setSelectedTag(tag.id, selected)
            if (selected) modelView.idTags.add(tag) else modelView.idTags.remove(tag)
            binding.listTabPromo.adapter?.notifyItemChanged(position)
            loadPromos()
        }
    }

    /** The chosen order shows in the closed drop-down; opening it lists the three orders. */
    private fun initOrder() {
        // The list is rebuilt from the saved order id; first throws if no entry comes back
        // selected.
        modelView.listSpinnerPromo.clear()
        modelView.setDataSpinnerPromo(modelView.idOrderPromo)
        val chosen = modelView.listSpinnerPromo.first { it.selected }
        binding.itemSpinnerPromoSelected.iconItemOrderPromoSelected.setImageResource(chosen.icon)
        binding.itemSpinnerPromoSelected.textItemOrderPromoSelected.setText(chosen.text)
        // The menu starts closed on every rebuild, including right after a choice.
        binding.linearDesgloseSpinnerPromo.hide()
        binding.itemSpinnerPromoSelected.clickSelectedSpinnerPromo.setOnClickListener {
            if (binding.linearDesgloseSpinnerPromo.visibility == View.VISIBLE) binding.linearDesgloseSpinnerPromo.hide()
            else binding.linearDesgloseSpinnerPromo.show()
        }
        // Old rows are removed so that repeated calls to initOrder do not pile up copies.
        binding.linearDesgloseSpinnerPromo.removeAllViews()
        modelView.listSpinnerPromo.forEach { order ->
            val row = ItemSpinnerPromoBinding.inflate(layoutInflater, binding.linearDesgloseSpinnerPromo, true)
            row.iconItemOrderPromo.setImageResource(order.icon)
            row.textItemOrderPromo.setText(order.text)
            row.clickItemOrderPromo.setOnClickListener {
                modelView.idOrderPromo = order.id
                // Rebuilding marks the new choice and closes the menu, and the list then restarts
                // in the new order.
                initOrder()
                loadPromos()
            }
        }
    }

    private fun initPromos() {
        adapterPromo = PromoListAdapter(arrayPromos, false) { promo, _, _, _, _ ->
            val intent = Intent(requireContext(), DetailClubActivity::class.java)
                .putExtra("id_promo", promo.id)
                .putExtra("name_promo", promo.name)
                .putExtra("location_promo", if (!promo.zone.isNullOrEmpty()) promo.zone else promo.address)
                .putExtra("url_promo", promo.front_banner?.original ?: promo.front_banner?.medium ?: "")
                .putExtra("discount_promo", promo.discount ?: 0)
            // ClubActivity hands a "ride me" result on to its own caller.
            requireActivity().startActivityForResult(intent, INTENT_DETAIL)
        }
        // The manager is kept so the listener can read the last visible position.
        val manager = LinearLayoutManager(requireContext())
        binding.listPromo.layoutManager = manager
        binding.listPromo.adapter = adapterPromo
        binding.listPromo.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // This fires when the position just past the promos is visible, for example
                // position 50 with 50 loaded, which needs the adapter to have a row there.
                if (!isLoading && !lastPage && manager.findLastVisibleItemPosition() == arrayPromos.size) getPromos()
            }
        })
    }

    /** Starts the list again from the first page, for the current tags and order. */
    private fun loadPromos() {
        // Clearing first makes the next offset "0".
        arrayPromos.clear()
        lastPage = false
        getPromos()
    }

    private fun getPromos() {
        isLoading = true
        adapterPromo.isLoading = true
        // Notifying lets the adapter show its loading state at once.
        adapterPromo.notifyDataSetChanged()
        // If a tag is tapped while page 2 loads, request goes from 2 to 3 and the page-2 answer is
        // dropped.
        val mine = ++request
        // The offset is the number of promos already loaded, sent as a string.
        modelView.getPromo(arrayPromos.size.toString()).observe(viewLifecycleOwner) {
            // Answers to a list since started again are dropped.
            if (mine != request) return@observe
            isLoading = false
            adapterPromo.isLoading = false
            if (it.status == Resource.Status.SUCCESS && it.data != null) {
                arrayPromos.addAll(it.data.promos)
                // A page of 50 leaves paging open and one of 37 ends it; a last page of exactly 50
                // costs one more fetch that returns none.
                lastPage = it.data.promos.size < PAGE
            } else requireContext().longToast(it.error?.message ?: "Error")
            adapterPromo.notifyDataSetChanged()
            if (arrayPromos.isEmpty()) binding.emptyListPromo.show() else binding.emptyListPromo.hide()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so views are not held after the view is destroyed.
        _binding = null
    }

    companion object {
        /**
         * Request code for the detail screen; the result goes to the activity, since the activity
         * starts it.
         */
        private const val INTENT_DETAIL = 100
        // ClubModelView asks for pages of 50.
        private const val PAGE = 50
    }
}
