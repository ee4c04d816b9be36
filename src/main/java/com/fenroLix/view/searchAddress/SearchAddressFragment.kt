/*
 * Lets the user pick an origin and a destination address with two SearchViews above one suggestion
 * list. The list is filled first with favorites and then with last addresses, both from a view
 * model scoped to the activity. Typing three or more characters stores the text in that model and,
 * after 500 ms with no further typing, asks it to search; the suggestions it publishes are added
 * to the adapter. Mode 12 is tied to the origin field and 13 to the destination field. The focused
 * field writes its mode to both the adapter and the model and tints the map-selection row.
 */
package com.fenroLix.view.searchAddress

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenroLix.R
import com.fenroLix.datamodel.Suggestion
import com.fenroLix.utils.ColorUtil
import com.fenroLix.utils.Method
import com.fenroLix.utils.UtilsFunction
import com.fenroLix.utils.UtilsFunction.Companion.hide
import com.fenroLix.view.adapter.SearchSuggestionAdapter

/*
* Fragment for searching the origin and destination addresses,
* showing favorites, last addresses and search suggestions.
* The host context must implement OnSearchAddressFragment.
* */


class SearchAddressFragment : Fragment(), SearchView.OnQueryTextListener {


    /**
     * Obtained from the activity's ViewModelProvider, so this fragment and anything else in the
     * same activity share one instance and its search options.
     */
    private lateinit var modelView: SearchAddresModelView
    /**
     * Set in onAttach from the host context; it receives the map-button and suggestion-click
     * events.
     */
    private var mListener: OnSearchAddressFragment? = null
    private var viewAdapter: SearchSuggestionAdapter? = null
    private var lastTextEdit: Long = 0
    /**
     * Quiet period for the debounce: a search runs only if no qualifying keystroke arrives within
     * this many milliseconds.
     */
    private var delay: Long = 500 // milliseconds after user stops typing

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the fragment.
     */
    private var handler = Handler()
    private val addressList = arrayListOf<Suggestion>()

    /**
     * Posted by setTimer and cancelled by removeCallback; it asks the model to run the search for
     * the text stored by setTextToSearch.
     */
    private val input_finish_checker = Runnable {
        modelView.updateValueToSearch()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.activity?.let {
            // If activity is null here, modelView stays uninitialized and any later access throws
            // UninitializedPropertyAccessException.
            modelView = ViewModelProvider(it).get(SearchAddresModelView::class.java)
        }
    }

    private fun removeCallback() {
        handler.removeCallbacks(input_finish_checker)
    }

    private fun setTimer() {
        this.lastTextEdit = System.currentTimeMillis()
        // Callers run removeCallback first, so at most one pending search is queued at a time.
        handler.postDelayed(input_finish_checker, delay)
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        viewAdapter?.filter?.filter(query)
        // Returning false lets the SearchView carry out its default submit handling after the
        // adapter filter runs.
        return false
    }

    //search address
    override fun onQueryTextChange(newText: String?): Boolean {
        // The progress bar is shown when a search is scheduled and hidden when a suggestion
        // list arrives.
        if (!newText.isNullOrEmpty()) {
            // Only three or more characters start a remote search: "ab" only filters the list,
            // while "abc" shows the progress bar and schedules a search.
            if (newText.length > 2) {
                requireView().findViewById<ProgressBar>(R.id.progressBar2).visibility = View.VISIBLE
                //update value
                modelView.setTextToSearch(newText)
                //addCallback
                removeCallback()
                // Typing "abcd" 200 ms after "abc" cancels the pending run and restarts the 500 ms
                // wait, so only the final text is searched.
                setTimer()

            }
        }
        // Runs for every change, including null, empty or short text, so the local list is
        // filtered even when no search is scheduled.
        viewAdapter?.filter?.filter(newText)
        return false
    }




    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_search_address, container, false)
    }

    override fun onViewCreated(
            view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // initRecycler must run before the search inits, because they set
        // viewAdapter?.modeSelection, which is silently skipped while the adapter is still
        // null.
        initModelView()
        initRecycler()
        initSearchOrigin()
        initSearchDestination()
        requestFocusSearch()
        initMapButton()
        setupFont()

    }

    private fun initMapButton() {
        requireView().findViewById<View>(R.id.buttonSelectInMap).setOnClickListener {
            mListener?.onSearchInMapButton()
        }
    }

    private fun initModelView() {
        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed and resume
        // for a recreated view.
        modelView.getSuggestions().observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // Only a non-empty suggestion list is passed to the adapter.
                if (it.size > 0) {
                    viewAdapter?.addSuggestions(it)
                }
            }
            // Runs for null and empty lists as well, so the spinner shown by onQueryTextChange is
            // always cleared when a result arrives.
            requireView().findViewById<ProgressBar>(R.id.progressBar2).visibility = View.INVISIBLE
        })
    }


    private fun initSearchDestination() {
        // In favorite mode only the origin field stays visible.
        if (modelView.isFavorite) {
            requireView().findViewById<SearchView>(R.id.textDestination).hide()
            requireView().findViewById<ImageView>(R.id.imageView8).hide()
            requireView().findViewById<ImageView>(R.id.imageView6).hide()
        }
        // The EditText inside the SearchView is looked up so the cursor can be moved after the
        // query is prefilled.
        val searchView_edit: EditText = requireView().findViewById<SearchView>(R.id.textDestination).findViewById(R.id.search_src_text)
        if (modelView.searchOptionsModel?.modeSelection == 13) {
            viewAdapter?.modeSelection = 13
            requireView().findViewById<SearchView>(R.id.textDestination).requestFocus()
            requireView().findViewById<SearchView>(R.id.textDestination).isIconified = false
            changeColorMapSelection(13)
        }
        if (modelView.searchOptionsModel?.addresDestination != null) {
            requireView().findViewById<SearchView>(R.id.textDestination).setQuery(modelView.searchOptionsModel?.addresDestination?.name, false)
            requireView().findViewById<SearchView>(R.id.textDestination).isIconified = false
            // Moves the cursor to position 0 so the start of a long prefilled name is visible.
            searchView_edit.setSelection(0)
        }
        requireView().findViewById<SearchView>(R.id.textDestination).setOnQueryTextListener(this)
        // Focus writes mode 13 to the model as well as the adapter, so the chosen field is
        // remembered in the shared model; the other field collapses only if it is empty.
        requireView().findViewById<SearchView>(R.id.textDestination).setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewAdapter?.modeSelection = 13
                modelView.searchOptionsModel?.modeSelection = 13
                changeColorMapSelection(13)
                if (TextUtils.isEmpty(requireView().findViewById<SearchView>(R.id.textDestination).query)) {
                    requireView().findViewById<SearchView>(R.id.textDestination).setIconified(false)
                }

                if (TextUtils.isEmpty(requireView().findViewById<SearchView>(R.id.textOrigin).query)) {
                    requireView().findViewById<SearchView>(R.id.textOrigin).setIconified(true)
                }
            }
        }

        // Expanding on click makes a tap anywhere on the collapsed SearchView open its text field.
        requireView().findViewById<SearchView>(R.id.textDestination).setOnClickListener {
            requireView().findViewById<SearchView>(R.id.textDestination).setIconified(false);
        }

    }

    private fun requestFocusSearch() {

        // Runs after both field inits, so the mode stored in the model decides which field ends up
        // holding focus.
        if (modelView.searchOptionsModel?.modeSelection == 13) {
            requireView().findViewById<SearchView>(R.id.textDestination).requestFocus()
            requireView().findViewById<SearchView>(R.id.textDestination).isIconified = false
            changeColorMapSelection(13)
        } else if (modelView.searchOptionsModel?.modeSelection == 12) {
            requireView().findViewById<SearchView>(R.id.textOrigin).requestFocus()
            requireView().findViewById<SearchView>(R.id.textOrigin).isIconified = false
            changeColorMapSelection(12)
        }

    }

    private fun initSearchOrigin() {
        val searchView_edit: EditText = requireView().findViewById<SearchView>(R.id.textOrigin).findViewById(R.id.search_src_text)
        if (modelView.searchOptionsModel?.modeSelection == 12) {
            viewAdapter?.modeSelection = 12
            requireView().findViewById<SearchView>(R.id.textOrigin).requestFocus()
            requireView().findViewById<SearchView>(R.id.textOrigin).isIconified = false
            changeColorMapSelection(12)
        }
        if (modelView.searchOptionsModel?.addressOrigin != null) {
            requireView().findViewById<SearchView>(R.id.textOrigin).setQuery(modelView.searchOptionsModel?.addressOrigin?.name, false)
            requireView().findViewById<SearchView>(R.id.textOrigin).isIconified = false
            searchView_edit.setSelection(0)
        }
        requireView().findViewById<SearchView>(R.id.textOrigin).setOnQueryTextListener(this)
        requireView().findViewById<SearchView>(R.id.textOrigin).setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewAdapter?.modeSelection = 12
                modelView.searchOptionsModel?.modeSelection = 12
                changeColorMapSelection(12)
                if (TextUtils.isEmpty(requireView().findViewById<SearchView>(R.id.textDestination).query)) {
                    requireView().findViewById<SearchView>(R.id.textDestination).setIconified(true)
                }
                if (TextUtils.isEmpty(requireView().findViewById<SearchView>(R.id.textOrigin).query)) {
                    requireView().findViewById<SearchView>(R.id.textOrigin).setIconified(false)
                }
            }
        }
        requireView().findViewById<SearchView>(R.id.textOrigin).setOnClickListener {
            requireView().findViewById<SearchView>(R.id.textOrigin).setIconified(false);
        }

        // with shared services the origin cannot be edited (in favorite mode it is the only field)
        if (UtilsFunction.isAvailableEndpoint("/shared_services", Method.GET) && !modelView.isFavorite) {
            // When the shared-services endpoint is available outside favorite mode, the origin
            // text cannot be edited and the clear button is disabled and loses its icon.
            searchView_edit.isEnabled = false
            val closeButton: ImageView = requireView().findViewById<SearchView>(R.id.textOrigin).findViewById(R.id.search_close_btn)
            closeButton.isEnabled = false
            closeButton.setImageDrawable(null)
        }
    }


    private fun changeColorMapSelection(colorPicker: Int) {
        val color =
                when (colorPicker) {
                    // 12 (origin) tints with the primary color, 13 (destination) with the
                    // secondary; any other value passes 0 to the tint helpers.
                    12 -> R.color.colorPrimary
                    13 -> R.color.colorSecondary
                    else -> 0
                }
        ColorUtil.tintImageViewCompact(requireContext(), color, requireView().findViewById<AppCompatImageView>(R.id.imageSearchMap))
        ColorUtil.tintText(requireContext(), color, requireView().findViewById<TextView>(R.id.textSearchMap))
        // Rebinds every row so the list is redrawn after a mode change.
        viewAdapter?.notifyDataSetChanged()
    }

    private fun initRecycler() {
        // Cleared because the fragment instance, and so this list, can outlive a destroyed view;
        // without this a recreated view would show favorites twice.
        addressList.clear()
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        // The click callback stores the chosen suggestion in the model before notifying the host,
        // so the host can read it there.
        viewAdapter =
                SearchSuggestionAdapter(requireContext(), addressList) { suggesion ->
                    modelView.setAddress(suggesion)
                    mListener?.onSuggestionClick()
                }
        //recyclerView assignments
        requireView().findViewById<RecyclerView>(R.id.recyclerSearch).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.recyclerSearch).adapter = viewAdapter
        requireView().findViewById<RecyclerView>(R.id.recyclerSearch).visibility = View.VISIBLE
        // add a divider after each item for more clarity
        val dividerItemDecoration = DividerItemDecoration(
                requireView().findViewById<RecyclerView>(R.id.recyclerSearch).context,
                layoutManager.orientation
        )
        requireView().findViewById<RecyclerView>(R.id.recyclerSearch).addItemDecoration(dividerItemDecoration)

        // Runs only after the favorites step, so last addresses are appended after favorites in
        // addressList.
        val getLastAddresses = Runnable {
            if (UtilsFunction.isAvailableEndpoint("/last_addresses", Method.GET)) {
                modelView.getLastAddress().observe(viewLifecycleOwner, Observer {
                    if (it != null) {
                        addressList.addAll(it)
                        viewAdapter?.notifyDataSetChanged()
                    }
                })
            }
        }

        // favorites are loaded first, then the last addresses
        val getFavorites = Runnable {
            if (UtilsFunction.isAvailableEndpoint("/favorites", Method.GET)) {
                modelView.getFavoriteList().observe(viewLifecycleOwner, Observer {
                    if (it != null) {
                        addressList.addAll(it)
                        viewAdapter?.notifyDataSetChanged()
                    }
                    // Called inside the favorites observer, so last addresses load only once
                    // favorites have emitted, even when that emission is null.
                    getLastAddresses.run()
                })
            } else {
                getLastAddresses.run()
            }
        }

        // Starts the chain; with neither endpoint available the list stays empty until suggestions
        // arrive.
        getFavorites.run()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement the interface; any other context makes attach throw a
        // RuntimeException.
        if (context is OnSearchAddressFragment) {
            mListener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnOrderNowFragmentListener");
        }
    }




    /*
    *  In this method all text view must be assign with installed font
    */
    private fun setupFont() {
    }

}
