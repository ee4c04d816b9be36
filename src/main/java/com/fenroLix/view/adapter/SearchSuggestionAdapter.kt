/*
 * Feeds a RecyclerView from a mixed list of Suggestion items. It picks the row layout and holder
 * from each item's typeSuggestion: 1 is a favorite, 2 an address, 3 a header and 4 a last address.
 * Clicks are reported to the listener passed in. suggestionList holds every item, while
 * suggerstionListFiltered is what gets shown, and the two start as the same object. ItemFilter
 * builds a narrowed list on a worker thread and swaps it in on the UI thread, while addSuggestions
 * replaces the address rows in both lists. Both lock on suggestionList so the filter's scan and
 * those updates do not overlap.
 */
package com.fenroLix.view.adapter

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenroLix.R
import com.fenroLix.datamodel.Address
import com.fenroLix.datamodel.Favorite
import com.fenroLix.datamodel.LastAddresses
import com.fenroLix.datamodel.Suggestion
import com.fenroLix.utils.ColorUtil

class SearchSuggestionAdapter(val context:Context, val suggestionList:ArrayList<Suggestion>  , private val listener:(Suggestion)-> Unit) :RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable  {

    /**
     * Drives getItemCount, getItemViewType and binding; publishResults and addSuggestions reassign
     * it, and it may be the very same object as suggestionList.
     */
    var suggerstionListFiltered = ArrayList<Suggestion>()
    private val mFilter = ItemFilter()
    /**
     * Passed to address and last-address rows: 12 tints their icon with colorPrimary, and any
     * other value tints it with colorSecondary.
     */
    var modeSelection = 0

    init {
        // Shares the list instead of copying it, so until a filter produces a separate list, a
        // change to one is a change to the other.
        suggerstionListFiltered = suggestionList
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Any other type inflates item_agrupation; onBindViewHolder has no branch for it, so such
        // rows keep the layout as inflated.
        return when (viewType) {
            1 -> {
                val v1 = inflater.inflate(R.layout.item_favorite_suggestion, parent, false)
                ViewHolderFavorite(v1)
            }
            2 -> {
                val v1 = inflater.inflate(R.layout.item_suggestion, parent, false)
                ViewHolderSuggestion(v1)
            }
            3 -> {
                val v1 = inflater.inflate(R.layout.item_header_search, parent, false)
                ViewHolderHeader(v1)
            }
            4 -> {
                val v1 = inflater.inflate(R.layout.item_suggestion, parent, false)
                ViewHolderLastAddress(v1)
            }
            else -> {
                val v1 = inflater.inflate(R.layout.item_agrupation, parent, false)
                ViewHolderFavorite(v1)
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch casts the item to the class for its type, so typeSuggestion 1 must be a
        // Favorite, 2 an Address and 4 a LastAddresses, or the cast throws ClassCastException.
        when (holder.getItemViewType()) {
            1 -> {
                val view = holder as ViewHolderFavorite
                view.bind(suggerstionListFiltered[position] as Favorite, listener)
            }
            2 -> {
                val view = holder as ViewHolderSuggestion
                view.bind(suggerstionListFiltered[position] as Address, modeSelection, listener)
            }
            3 -> {
                val view = holder as ViewHolderHeader
                view.bind(suggerstionListFiltered[position])
            }
            4 -> {
                val view = holder as ViewHolderLastAddress
                view.bind(suggerstionListFiltered[position] as LastAddresses, modeSelection, listener)
            }
        }
    }

    override fun getItemCount(): Int {
        return suggerstionListFiltered.size
    }

    override fun getItemViewType(position: Int): Int {
        // The item's own typeSuggestion is the view type, which is how onCreateViewHolder and
        // onBindViewHolder agree on layout and holder.
        return suggerstionListFiltered[position].typeSuggestion
    }

    override fun getFilter(): Filter {
        return mFilter
    }


    /**
     * Replaces the previous address results: drops every type 2 row and the header whose title
     * contains the search_addres_suggestion_header text, then puts the new rows first. Other
     * headers stay in place.
     */
    fun addSuggestions(arrayList:ArrayList<Suggestion>){
        val currentSuggestions = suggerstionListFiltered
        val toRemove = ArrayList<Suggestion>()
        for(suggestion in currentSuggestions)
        {
            if(suggestion.typeSuggestion == 2){
                toRemove.add(suggestion)
            }else if(suggestion.typeSuggestion == 3){
                if(suggestion.title?.contains(context.getString(R.string.search_addres_suggestion_header)) == true){
                    toRemove.add(suggestion)
                }
            }
        }
        // Removal works on the filtered list and on suggestionList, once when they are the same
        // object.
        synchronized(suggestionList) {
            currentSuggestions.removeAll(toRemove)
            // Index 0 puts the new rows ahead of everything that stayed, e.g. [favorite A, header
            // S, address X] plus [header S, address Y] gives [header S, address Y, favorite A].
            currentSuggestions.addAll(0,arrayList)
            if (currentSuggestions !== suggestionList) {
                suggestionList.removeAll(toRemove)
                suggestionList.addAll(0, arrayList)
            }
        }
        suggerstionListFiltered = currentSuggestions
        // A full refresh, since rows are both removed and inserted at the top.
        notifyDataSetChanged()
    }

    class ViewHolderFavorite(val view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Shows the alias and the saved address's name; a null address sets null text, which
         * leaves that line empty. A click hands the favorite itself to the listener.
         */
        fun bind(favorite: Favorite, listener: (Suggestion) -> Unit) = with(itemView) {


            val name = view.findViewById<TextView>(R.id.aliasFavorite)
            name.text = favorite.alias

            val direccion = view.findViewById<TextView>(R.id.completeDireccion)
            direccion.text = favorite.address?.name

            itemView.setOnClickListener {
                listener(favorite)
            }


        }
    }

    class ViewHolderSuggestion(val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(address: Address, modeSelection:Int,  listener: (Suggestion) -> Unit) = with(itemView) {

            val name = view.findViewById<TextView>(R.id.nameSuggestion)
            // A street address has no name: its street and number stand for it.
            name.text  = if (address.name.isNullOrEmpty()) listOfNotNull(address.street, address.number).joinToString(", ") else address.name
            var locationCompletely = ""

            val location = view.findViewById<TextView>(R.id.completeDireccionSuggest)

            // Locality "Centro" with province "Madrid" gives "Centro, Madrid"; only a province
            // gives "Madrid"; neither gives an empty line.
            if (!address.locality.isNullOrEmpty()) {
                locationCompletely += address.locality
            }

            if (!address.province.isNullOrEmpty()) {
                locationCompletely += if (locationCompletely.isEmpty()) address.province else ", " + address.province
            }

            location.text = locationCompletely

            if (modeSelection==12){
                ColorUtil.tintImageViewCompact(itemView.context, R.color.colorPrimary, view.findViewById<ImageView>(R.id.imgSuggestion))
            }else{
                ColorUtil.tintImageViewCompact(itemView.context, R.color.colorSecondary, view.findViewById<ImageView>(R.id.imgSuggestion))
            }

            itemView.setOnClickListener {
                listener(address)
            }

        }
    }

    class ViewHolderHeader(val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(suggestion: Suggestion) = with(itemView) {

            val name = view.findViewById<TextView>(R.id.titleHeader)
            name.text = suggestion.title



            val iconSuggestion = view.findViewById<ImageView>(R.id.iconHeader)
             // The icon appears only when the header's suggestion flag is set; GONE also removes
             // the space it takes.
             if (suggestion.suggestion) iconSuggestion.visibility = View.VISIBLE else iconSuggestion.visibility = View.GONE

        }
    }

    class ViewHolderLastAddress(val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Same layout and text rules as an address row, except the name is shown as is, with no
         * street-and-number fallback.
         */
        fun bind(lastAddress: LastAddresses, modeSelection: Int, listener: (Suggestion) -> Unit) = with(itemView) {

            val name = view.findViewById<TextView>(R.id.nameSuggestion)
            name.text  = lastAddress.name
            var locationCompletely = ""

            val location = view.findViewById<TextView>(R.id.completeDireccionSuggest)

            if (!lastAddress.locality.isNullOrEmpty()) {
                locationCompletely += lastAddress.locality
            }

            if (!lastAddress.province.isNullOrEmpty()) {
                locationCompletely += if (locationCompletely.isEmpty()) lastAddress.province else ", " + lastAddress.province
            }

            location.text = locationCompletely


            if (modeSelection==12){
                ColorUtil.tintImageViewCompact(itemView.context, R.color.colorPrimary, view.findViewById<ImageView>(R.id.imgSuggestion))
            }else{
                ColorUtil.tintImageViewCompact(itemView.context, R.color.colorSecondary, view.findViewById<ImageView>(R.id.imgSuggestion))
            }
            itemView.setOnClickListener {
                listener(lastAddress)
            }
        }
    }

    private inner  class ItemFilter : Filter() {
        /**
         * Runs on the Filter's worker thread and matches case-insensitively by substring. For
         * example, the constraint "Mayor" becomes "mayor" and keeps a favorite whose street is
         * "Calle Mayor".
         */
        override protected fun performFiltering(constraint: CharSequence): FilterResults {
            var filterResults = FilterResults()
            var list =  if (!TextUtils.isEmpty(constraint)) {

                val filterPattern = constraint.toString().toLowerCase()
               val filteredlist = ArrayList<Suggestion>()
                synchronized(suggestionList) {
                for(item in suggestionList){
                    // Only favorites and last addresses are tested; address suggestions, headers
                    // and any other type are kept whatever the text.
                    when(item.typeSuggestion){
                        1->{
                            var favorite = item as Favorite
                            var alias = favorite.alias?.toLowerCase()
                            var street = favorite.address?.street?.toLowerCase()
                            // Comparing with true makes a null alias, address or street count as
                            // no match instead of failing.
                            if(alias?.contains(filterPattern) == true || street?.contains(filterPattern) == true){
                                filteredlist.add(item)
                            }
                        }
                        4->{
                            var lastAddress = item as LastAddresses
                            var name = lastAddress.name?.toLowerCase()
                            var street = lastAddress.street?.toLowerCase()
                            if(name?.contains(filterPattern) == true || street?.contains(filterPattern) == true){
                                filteredlist.add(item)
                            }
                        }
                        else ->{
                            filteredlist.add(item)
                        }
                    }
                }
                }
                filteredlist
            } else {
               // An empty constraint returns suggestionList itself, so clearing the filter makes
               // the displayed list the full list object again.
               suggestionList
            }
            filterResults.values = list
            filterResults.count = list.size


            return filterResults
        }

        override protected fun publishResults(constraint: CharSequence, results: FilterResults) {
            // Runs on the UI thread and swaps in the list built by performFiltering; later calls
            // to addSuggestions edit this list too.
            suggerstionListFiltered = results.values as ArrayList<Suggestion>
            // An IndexOutOfBoundsException from the refresh is logged at debug level and
            // swallowed, keeping the new list in place.
            try {
                notifyDataSetChanged()
            }
            catch (e: IndexOutOfBoundsException) {
                Log.d("Exception adapter", "" + e)
            }
        }

        }

}
