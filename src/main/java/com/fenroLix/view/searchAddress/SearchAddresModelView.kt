/*
 * Backs an address search: it turns typed text into geocoded suggestions and loads the user's
 * favorites and recent addresses, each list led by a header item. setTextToSearch only stages
 * text, and the search runs when updateValueToSearch pushes that text into textToSearch.
 * getSuggestions switches on textToSearch to call the geocoding repository near the origin or the
 * current position. The favorite and recent loaders run in viewModelScope and refill lists kept on
 * the view model. setAddress writes the chosen suggestion into searchOptionsModel as origin or
 * destination.
 */
package com.fenroLix.view.searchAddress

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope

import com.fenroLix.FenrolixApplication
import com.fenroLix.R
import com.fenroLix.apijson.repository.FavoriteRepository
import com.fenroLix.apijson.repository.GeoCodeRepository
import com.fenroLix.datamodel.Address
import com.fenroLix.datamodel.Favorite
import com.fenroLix.datamodel.GeocodeSearchResult
import com.fenroLix.datamodel.LastAddresses
import com.fenroLix.datamodel.Position
import com.fenroLix.datamodel.Resource
import com.fenroLix.datamodel.SearchAddressModel
import com.fenroLix.datamodel.Suggestion
import com.fenroLix.utils.UtilsFunction
import com.fenroLix.utils.UtilsFunction.Companion.longToast

import kotlinx.coroutines.launch

class SearchAddresModelView(application: Application) : AndroidViewModel(application) {
    var searchOptionsModel: SearchAddressModel? = null

    var isFavorite: Boolean = false

    var text: String = ""

    private val geoRepository: GeoCodeRepository = GeoCodeRepository()

    private var suggestionList: LiveData<ArrayList<Suggestion>>? = null

    /**
     * Every getFavoriteList call reuses this list, so each returned LiveData holds the same list
     * instance.
     */
    internal var favoriteArrayList: ArrayList<Suggestion> = arrayListOf()

    internal var lastAddressArrayList: ArrayList<Suggestion> = arrayListOf()

    private var textToSearch = MutableLiveData<String>()

    fun setAddress(suggestion: Suggestion) {

        var selectedAddress: Address? = null

        if (suggestion is Favorite) {

            // Throws if a favorite has no address.
            selectedAddress = suggestion.address!!

        } else if (suggestion is LastAddresses) {
            suggestion.also {
                // A recent address carries its own fields, so an Address is built from them, with
                // the remaining constructor arguments left null.
                selectedAddress = Address(it.name, null, null, it.street, it.locality, it.province, it.country, null, it.latitude, it.longitude)
            }
        } else if (suggestion is Address) {
            selectedAddress = suggestion
        }

        // Mode 12 selects the origin, any other mode the destination
        if (searchOptionsModel?.modeSelection == 12) {
            // A suggestion of any other type leaves selectedAddress null, and that null is still
            // written. Nothing is written when searchOptionsModel is null.
            searchOptionsModel?.addressOrigin = selectedAddress
        } else {
            searchOptionsModel?.addresDestination = selectedAddress
        }
    }

    fun setTextToSearch(text: String) {
        this.text = text
    }

    fun updateValueToSearch() {
        // Setting this value is what fires the switchMap in getSuggestions. It uses setValue, so
        // it must be called on the main thread.
        textToSearch.value = this.text
    }

    /**
     * Loads the favorites, preceded by a header, into the returned LiveData.
     */
    fun getFavoriteList(): LiveData<ArrayList<Suggestion>> {
        val favoriteLiveData = MutableLiveData<ArrayList<Suggestion>>()

        val repository: FavoriteRepository
        repository = FavoriteRepository()
        // The coroutine publishes favoriteArrayList even when the request throws or is
        // unsuccessful. Observers then get the previous contents, or an empty list on the first
        // load.
        viewModelScope.launch {

            try {
                val response = repository.getFavorites()
                if (response.isSuccessful && response.body() != null) {

                    val list = response.body()!!
                    //Add the header before fill the list of suggestions
                    val header = Suggestion(3)
                    header.title = getApplication<Application>().getString(R.string.search_addres_favorite_header)
                    header.suggestion = false
                    favoriteArrayList.clear()
                    favoriteArrayList.add(header)

                    for (s in list) {
                        // Favorites are tagged 1, geocoding results 2 and recent addresses 4, so
                        // consumers of the combined lists can tell them apart.
                        s.typeSuggestion = 1
                        favoriteArrayList.add(s)
                    }
                }
            } catch (throwable: Throwable) {
                // The toast is posted to the UI thread; the failure is otherwise dropped.
                UtilsFunction.runOnUiThread {
                    FenrolixApplication.context?.let { appContext ->
                        appContext.longToast(FenrolixApplication.context?.getString(R.string.failed_conexion) ?: "Error")
                    }
                }
            }

            favoriteLiveData.value = favoriteArrayList
        }
        return favoriteLiveData
    }

    fun getLastAddress(): LiveData<ArrayList<Suggestion>> {
        val lastAddress = MutableLiveData<ArrayList<Suggestion>>()
        val repository: FavoriteRepository = FavoriteRepository()
        viewModelScope.launch {
            try {
                val response = repository.getLastAddress()
                if (response.isSuccessful && response.body() != null) {
                    val list = response.body()!!

                    val header = Suggestion(3)
                    header.title = getApplication<Application>().getString(R.string.title_header_last_address)
                    header.suggestion = false
                    lastAddressArrayList.clear()
                    lastAddressArrayList.add(header)

                    for (s in list) {
                        s.typeSuggestion = 4
                        lastAddressArrayList.add(s)
                    }
                }
            } catch (throwable: Throwable) {
                // Unlike in getFavoriteList, a failure here is only logged, and the earlier list
                // is still published below.
                Log.e("SearchAddress", throwable.message.toString())
            }
            lastAddress.value = lastAddressArrayList
        }

        return lastAddress
    }

    /**
     * Searches addresses for the text to search, preferring the zone around
     * the origin address or, without one, the current position.
     */
    fun getSuggestions(): LiveData<ArrayList<Suggestion>> {

        if (suggestionList == null)
            suggestionList = MutableLiveData()

        // The bias point is read once per getSuggestions call, so an origin set later is not used
        // until this is called again. An origin without coordinates gives a Position holding two
        // nulls.
        var LatLng = if (searchOptionsModel?.addressOrigin != null) {
            val addressOrigin = searchOptionsModel?.addressOrigin
            Position(addressOrigin?.latitude?.toDouble(), addressOrigin?.longitude?.toDouble())
        } else if (searchOptionsModel?.position != null)
            searchOptionsModel?.position
        else null

        val suggestions = Transformations.switchMap(textToSearch) { textToSearch ->

            if (textToSearch != null) {
                // Each new text replaces the inner source, so only the latest query's answer
                // reaches the returned LiveData.
                suggestionList = Transformations.switchMap(geoRepository.geoCodeSearch(textToSearch, LatLng)) { resource ->

                    resource?.let { geocodeSearchResultResource ->
                        if (geocodeSearchResultResource.status == Resource.Status.SUCCESS) {

                            geocodeSearchResultResource.data?.let { geoCodeSearchResult ->

                                suggestionList = createArraySuggestionFavorite(geoCodeSearchResult)
                            }
                        }
                    }
                    // Until a successful answer arrives, the lambda returns whatever
                    // suggestionList holds at that moment.
                    suggestionList
                }
            }

            suggestionList

        }
        // From here the field points at the outer result, which the lambdas above read whenever
        // they run.
        suggestionList = suggestions

        return suggestions
    }

    private fun createArraySuggestionFavorite(geoCodeSearchResult: GeocodeSearchResult): LiveData<ArrayList<Suggestion>> {
        val geoResultMutable = MutableLiveData<ArrayList<Suggestion>>()
        val suggestionsList = ArrayList<Suggestion>()

        // Empties, in place, the list currently held by suggestionList before the new one is
        // built.
        suggestionList?.value?.clear()

        val header = Suggestion(3)
        header.title = getApplication<Application>().getString(R.string.search_addres_suggestion_header)
        header.suggestion = true

        suggestionsList.add(header)

        // An empty addressList yields a list that holds only the header.
        for (address in geoCodeSearchResult.addressList) {
            address.typeSuggestion = 2
            suggestionsList.add(address)
        }

        // The new LiveData already holds its value, so the switchMap that returns it emits at
        // once.
        geoResultMutable.value = suggestionsList

        return geoResultMutable
    }
}
