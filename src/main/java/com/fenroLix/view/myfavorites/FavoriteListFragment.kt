/*
 * Shows the favorites held in a FavoriteModelView shared with the host activity, in a
 * RecyclerView. The adapter is built once in onCreate from the list instance then in the view
 * model, and later updates only call notifyDataSetChanged, so the rows show new data only through
 * changes to that instance. A plain row click goes to the activity through FavoriteListener, while
 * a selection click opens a contextual action mode whose delete and default actions call the view
 * model. onCreate must run before onViewCreated, which attaches this adapter, and onResume reloads
 * the list each time the fragment returns.
 */
package com.fenroLix.view.myfavorites

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenroLix.R
import com.fenroLix.datamodel.Favorite
import com.fenroLix.utils.Method
import com.fenroLix.utils.UtilsFunction
import com.fenroLix.utils.setVisible
import com.fenroLix.view.adapter.FavoriteAdapter
import com.google.android.material.floatingactionbutton.FloatingActionButton

class FavoriteListFragment : Fragment() {

    private lateinit var modelView: FavoriteModelView
    private var mListener: FavoriteListener? = null
    private var mActionMode: ActionMode? = null

    private lateinit var viewAdapter: FavoriteAdapter
    private var favoriteSelected : Favorite? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so any other fragment of the same activity that asks for
        // FavoriteModelView gets this same instance.
        modelView = ViewModelProviders.of(activity!!).get(FavoriteModelView::class.java)
        // Throws if arrayfavorite has no value yet, so the view model must hold a list before this
        // fragment is created.
        val arrayFavoites = modelView.arrayfavorite.value!!
        // A plain click opens the favorite, a selection click starts the contextual action mode
        viewAdapter = FavoriteAdapter(arrayFavoites){ favorite, aBoolean ->
            if(!aBoolean){
                // The activity opens the detail screen, the view model records the chosen favorite
                // for it, and then any open action mode is closed.
                mListener?.onClickFavorite(favorite)
                modelView.selectedFavorite(favorite)
                mActionMode?.finish()
            }else{
                // Closes any open mode first so its destroy clears the previous selection.
                mActionMode?.finish()
                favoriteSelected = favorite
                // The callback's onDestroyActionMode later clears isSelected on favoriteSelected
                // and nulls mActionMode.
                mActionMode = (view?.context as AppCompatActivity).startSupportActionMode(mActionModeCallback)
                viewAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_favorite_list, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Also called directly by FavoritesActivity.onRefreshFavorite to reload after a detail
        // screen is popped.
        modelView.getFavoriteList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<FloatingActionButton>(R.id.btn_add_favorite).setOnClickListener {
            mListener?.onNewFavorite()
        }
        val btnNewFavorite = requireView().findViewById<FloatingActionButton>(R.id.btn_add_favorite)
        // The add button is shown only when UtilsFunction.isAvailableEndpoint allows POST on
        // /favorites.
        btnNewFavorite.setVisible(UtilsFunction.isAvailableEndpoint("/favorites", Method.POST))

        initRecyclerView()

        // Observers use viewLifecycleOwner, so they are dropped when the view is destroyed and are
        // not duplicated when it is recreated.
        modelView.arrayfavorite.observe(viewLifecycleOwner, Observer { list ->
            updateFavoriteList(list)
        })

        modelView.isEmpty.observe(viewLifecycleOwner, Observer { isEmpty ->
            if(isEmpty)
                requireView().findViewById<View>(R.id.emptyList).visibility = View.VISIBLE
            else
                requireView().findViewById<View>(R.id.emptyList).visibility = View.GONE
        })

        modelView.isEditing.observe(viewLifecycleOwner, Observer { isEditing ->
            if(isEditing == false)
                // Only a false value ends the mode, so any other value leaves the contextual menu
                // open.
                mActionMode?.finish()
        })

        modelView.loading.observe(viewLifecycleOwner, Observer { isLoading ->
            if(!isLoading)
                requireView().findViewById<ProgressBar>(R.id.progressBarFav).visibility = View.GONE
            else
                requireView().findViewById<ProgressBar>(R.id.progressBarFav).visibility = View.VISIBLE
        })
    }

    /**
     * Kept as one property, so every startSupportActionMode call reuses the same callback and its
     * access to favoriteSelected.
     */
    private val mActionModeCallback = object : ActionMode.Callback {

        // Called when the action mode is created; startActionMode() was called
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            // Inflate a menu resource providing context menu items
            val inflater: MenuInflater = mode.menuInflater
            inflater.inflate(R.menu.menu_context_favorite, menu)
            return true
        }

        // Called each time the action mode is shown. Always called after onCreateActionMode, but
        // may be called multiple times if the mode is invalidated.
        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            // Delete and make-default items are each shown only if the matching DELETE or PUT on
            // /favorite/{id} is available.
            menu.findItem(R.id.action_delete_favorite).setVisible(UtilsFunction.isAvailableEndpoint("/favorite/{id}", Method.DELETE))
            menu.findItem(R.id.action_make_default).setVisible(UtilsFunction.isAvailableEndpoint("/favorite/{id}", Method.PUT))
            return false // Return false if nothing is done
        }

        // Called when the user selects a contextual menu item
        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            // Unknown item ids return false, which leaves the click unhandled by this mode.
            return when (item.itemId) {
                R.id.action_delete_favorite -> {
                    deleteFavorite()
                    true
                }
                R.id.action_make_default -> {
                    makeDefault()
                    true
                }
                else -> false
            }
        }

        // Called when the user exits the action mode
        override fun onDestroyActionMode(mode: ActionMode) {
            // Nulling mActionMode makes later finish() calls no-ops; favoriteSelected still points
            // at the last favorite, with only its isSelected flag reset.
            mActionMode = null
            favoriteSelected?.isSelected=false
            viewAdapter.notifyDataSetChanged()
        }
    }

    private fun makeDefault() {
        favoriteSelected?.let {
            // Toggles the flag, e.g. a favorite with isDefaultFavorite true is sent as
            // updateFavorite(it, false).
            modelView.updateFavorite(it, !it.isDefaultFavorite)
        }
    }

    private fun deleteFavorite() {
        favoriteSelected?.let {
            modelView.deleteFavorite(it)
        }
    }

    private fun updateFavoriteList(favorites: ArrayList<Favorite>?) {
        favorites?.let {
            // A null list triggers no redraw; the emptyList view is driven by isEmpty()
            // instead.
            viewAdapter.notifyDataSetChanged()
        }
    }

    private fun initRecyclerView() {
        val viewManager = LinearLayoutManager(context)
        viewManager.orientation=LinearLayoutManager.VERTICAL

        // The vertical layout manager is set first, and its orientation also sets the divider
        // direction.
        requireView().findViewById<RecyclerView>(R.id.recyclerViewFavorites).layoutManager = viewManager

        val dividerItemDecoration = DividerItemDecoration(requireView().findViewById<RecyclerView>(R.id.recyclerViewFavorites).context, viewManager.orientation)
        requireView().findViewById<RecyclerView>(R.id.recyclerViewFavorites).addItemDecoration(dividerItemDecoration)
        requireView().findViewById<RecyclerView>(R.id.recyclerViewFavorites).adapter=viewAdapter

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws if the host cannot receive the list's callbacks, so the fragment fails at attach
        // rather than silently ignoring clicks.
        if(context !is FavoriteListener)
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        else
            mListener = context
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so callbacks after detach reach no activity through the safe calls on mListener.
        mListener = null
    }
}
