/*
 * Keeps the user's list of saved favorite places and reverse-geocodes a map position into an
 * address for creating a new favorite. Favorite requests run through FavoriteRepository in
 * viewModelScope. On success the code changes the one ArrayList held by mArrayFavorites in place
 * and posts it again. The loading and isEditing flags are raised around these requests, and a
 * failure shows a long toast. For addresses, updateLocation feeds location, and the mediator
 * returned by getAddress turns each position into a geocode lookup; addNewFavorite then reads that
 * address back through valueAddress.
 */
package com.fenroLix.view.myfavorites

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenroLix.FenrolixApplication.Companion.context
import com.fenroLix.R
import com.fenroLix.apijson.ErrorUtils
import com.fenroLix.apijson.repository.FavoriteRepository
import com.fenroLix.apijson.repository.GeoCodeRepository
import com.fenroLix.datamodel.Address
import com.fenroLix.datamodel.Favorite
import com.fenroLix.datamodel.GeoResponse
import com.fenroLix.datamodel.Message
import com.fenroLix.datamodel.Position
import com.fenroLix.datamodel.Resource
import com.fenroLix.datamodel.SearchAddressModel
import com.fenroLix.datamodel.parameters.GeocodeReverseParameters
import com.fenroLix.utils.UtilsFunction.Companion.longToast
import com.fenroLix.utils.UtilsFunction.Companion.runOnUiThread
import com.google.gson.JsonObject
import kotlinx.coroutines.launch

class FavoriteModelView : ViewModel() {

    private val favoriteRepository = FavoriteRepository()
    private var mArrayFavorites = MutableLiveData<ArrayList<Favorite>>()
    /**
     * Read-only view of the same LiveData, so observers see the single list instance that every
     * method mutates and posts again.
     */
    var arrayfavorite: LiveData<java.util.ArrayList<Favorite>> = mArrayFavorites
    var isEditing = MutableLiveData<Boolean>()
    var isEmpty = MutableLiveData<Boolean>()
    /**
     * Starts true in init, so the UI shows progress until the first getFavoriteList finishes.
     */
    var loading: MutableLiveData<Boolean>
    /**
     * Set only through selectedFavorite; updateAliasFavorite dereferences it with !!, so a
     * favorite must be selected first.
     */
    var favoriteSelected: Favorite? = null
        private set

    //----- Geocode ---------

    private val geoRepository = GeoCodeRepository()
    /**
     * Holds the geocode source currently attached to addresDecode, so the next position can detach
     * it before adding a new one.
     */
    private var geoCode: LiveData<Resource<GeoResponse>>? = null
    private val location = MutableLiveData<Position>()
    /**
     * getAddress replaces this with a new mediator on each call; setAddress and valueAddress act
     * on whichever instance is current.
     */
    var addresDecode = MediatorLiveData<Resource<Address>>()
    var searchAddress: SearchAddressModel
    var loadingAddress: MutableLiveData<Boolean>


    init {
        loadingAddress = MutableLiveData()
        loading = MutableLiveData()
        searchAddress = SearchAddressModel()
        // A non-null empty list lets the later methods clear, add to or remove from it without
        // creating a new one.
        mArrayFavorites.value = ArrayList()
        isEditing.value = false
        isEmpty.value = false
        loading.value = true

    }

    fun getFavoriteList() {

        viewModelScope.launch {

            // This is the list instance created in init, so its contents are replaced rather than
            // the list itself.
            val listfavor = arrayfavorite.value
            try {
                val response = favoriteRepository.getFavorites()

                // A successful response with a null body is handled like an error.
                if (response.isSuccessful && response.body() != null) {
                    listfavor?.clear()
                    listfavor?.addAll(response.body() ?: emptyList())
                    mArrayFavorites.postValue(listfavor)


                } else {
                    // The fallback text is the localized connection-failure string, or "Error"
                    // when the application context is null.
                    val error = ErrorUtils.validateError(
                        response, context?.getString(R.string.failed_conexion) ?: "Error"
                    )
                    runOnUiThread {
                        context?.let {
                            it.longToast(error)
                        }
                    }
                }

            } catch (e: Throwable) {


                // Any thrown failure shows the generic connection message and leaves the current
                // list unchanged.
                runOnUiThread {
                    context?.let {
                        it.longToast(
                            context?.getString(R.string.failed_conexion) ?: "Error"

                        )
                    }
                }
            }
            // Runs after both branches, so isEmpty and loading are settled whether or not the
            // request succeeded.
            isArrayEmpty()
            loading.postValue(false)

        }
    }

    /**
     * This sees the new size before the posted value is dispatched, because the list is changed in
     * place.
     */
    private fun isArrayEmpty(){
        arrayfavorite.value?.let {
            isEmpty.postValue(it.size==0)
        }
    }

    fun selectedFavorite(favorite:Favorite){
        favoriteSelected=favorite
    }

    fun deleteFavorite(favorite:Favorite){


        // Posted before the request starts, so the UI can block further edits while the delete is
        // pending.
        isEditing.postValue(true)
        loading.postValue(true)

        viewModelScope.launch {

            val listFavor = arrayfavorite.value
            try {
                // The favorite must have a non-null id, or this throws inside the try and ends in
                // the generic toast.
                val response = favoriteRepository.deleteFavorite(favorite.id!!)
                if (response.isSuccessful && listFavor!=null && listFavor.size>0) {

                    // Matching is by id, but remove(favorite) relies on Favorite's equality. The
                    // break right after the removal stops the iteration, which would otherwise
                    // touch an ArrayList changed during a for loop.
                    loop@ for (itemfav in listFavor) {
                        if (favorite.id == itemfav.id) {
                            listFavor.remove(favorite)
                            break@loop
                        }
                    }
                    mArrayFavorites.postValue(listFavor)
                    isArrayEmpty()

                } else {
                    val error = ErrorUtils.validateError(
                        response, context?.getString(R.string.failed_conexion) ?: "Error"
                    )
                    runOnUiThread {
                        context?.let {
                            it.longToast(error)
                        }
                    }
                }


            } catch (e: Throwable) {

                runOnUiThread {
                    context?.let {
                        it.longToast(
                            context?.getString(R.string.failed_conexion) ?: "Error"

                        )
                    }
                }
            }
            // Both flags are cleared after success or failure alike.
            loading.postValue(false)
            isEditing.postValue(false)

        }
    }

    /**
     * Builds {"favorito":{"alias":...,"default_favorite":...}}. A null alias falls back to the
     * favorite's current alias, so alias null with favorite.alias "Home" and isDefault true gives
     * {"favorito":{"alias":"Home","default_favorite":true}}.
     */
    private fun getJsonUpdateFavorite(favorite:Favorite,alias:String?,isDefault:Boolean):String{
        val objectFavor= JsonObject()
        if(alias!=null) {
            objectFavor.addProperty("alias", alias)
        }else{
            objectFavor.addProperty("alias", favorite.alias)
        }
        objectFavor.addProperty("default_favorite", isDefault)

        val objectFavorito= JsonObject()

        objectFavorito.add("favorito",objectFavor)
        val json = objectFavorito.toString()
        return json

    }
    fun updateFavorite(favorite:Favorite,isDefault:Boolean){
        loading.postValue(true)
        isEditing.postValue(true)

        val json=getJsonUpdateFavorite(favorite,null,isDefault)

        viewModelScope.launch {
            try {
                val response = favoriteRepository.updateFavorite(favorite.id!!, json)
                if (response.isSuccessful) {

                    val listfavor = mArrayFavorites.value
                    for (itemfav in listfavor!!) {
                        // Applied locally as a toggle based on the favorite's current flag, not on
                        // isDefault. For id 7 with isDefaultFavorite false, item 7 becomes true
                        // and all others false. If item 7 was already the default, every item
                        // becomes false.
                        itemfav.isDefaultFavorite = (favorite.id==itemfav.id)&&!(favorite.isDefaultFavorite)
                    }

                    mArrayFavorites.postValue(listfavor)



                } else {
                    val error = ErrorUtils.validateError(
                        response, context?.getString(R.string.failed_conexion) ?: "Error"
                    )
                    runOnUiThread {
                        context?.let {
                            it.longToast(error)
                        }
                    }
                }

            } catch (e: Throwable) {


                runOnUiThread {
                    context?.let {
                        it.longToast(
                            context?.getString(R.string.failed_conexion) ?: "Error"

                        )
                    }
                }
            }


            isEditing.postValue(false)
            loading.postValue(false)

        }

    }
    fun updateAliasFavorite(text: String?) {
        isEditing.postValue(true)


        // Keeps the selected favorite's current default flag and changes only the alias.
        val json=getJsonUpdateFavorite(favoriteSelected!!,text,favoriteSelected!!.isDefaultFavorite)

        viewModelScope.launch {


            try {
                val response = favoriteRepository.updateFavorite(favoriteSelected?.id!!, json)
                if (response.isSuccessful) {

                    val listfavor = mArrayFavorites.value
                    for (itemfav in listfavor!!) {
                        if (itemfav.id == favoriteSelected?.id)
                            itemfav.alias = text
                    }

                    mArrayFavorites.postValue(listfavor)



                } else {
                    val error = ErrorUtils.validateError(
                        response, context?.getString(R.string.failed_conexion) ?: "Error"
                    )
                    runOnUiThread {
                        context?.let {
                            it.longToast(error)
                        }
                    }
                }

            } catch (e: Throwable) {


                runOnUiThread {
                    context?.let {
                        it.longToast(
                            context?.getString(R.string.failed_conexion) ?: "Error"

                        )
                    }
                }
            }


            // Unlike updateFavorite, this never sets loading.
            isEditing.postValue(false)

        }
    }

    // ---------------------              Decodificar Direccion    ---------------------------------


    fun updateLocation(latitude: Double, longitude: Double) {
        val position = Position(latitude, longitude)
        // postValue allows calls from any thread; several posts before the main thread dispatches
        // keep only the last position.
        this.location.postValue(position)
    }

    fun getAddress(): MediatorLiveData<Resource<Address>> {
        if (geoCode == null) {
            // The empty placeholder gives the first removeSource call something to act on;
            // MediatorLiveData ignores removal of a source it never added.
            geoCode = MutableLiveData()
        }
        addresDecode = MediatorLiveData()

        // Positions reach this callback only while the returned mediator has an active observer.
        addresDecode.addSource(location) { reverse ->
            reverse?.let { position ->
                loadingAddress.postValue(true)
                val parameters = GeocodeReverseParameters(position)
                geoCode?.let { addresDecode.removeSource(it) }
                val source = geoRepository.geoCodeReverse(parameters)
                geoCode = source
                // Each location update replaces the previous geocode source, so only the latest
                // lookup can publish an address.
                addresDecode.addSource(source) { resource ->
                    loadingAddress.postValue(false)
                    // A lookup counts as a hit only with SUCCESS status and at least one address.
                    // Any other status, or an empty list, publishes Resource.empty().
                    if (resource != null &&
                        resource.status == Resource.Status.SUCCESS &&
                        resource.data != null &&
                        resource.data!!.arryAddress.size > 0
                    ) {
                        val address: Address = resource.data?.arryAddress?.first()!!
                        // The first address also becomes the origin of a fresh searchAddress.
                        setSearchAddress(address)
                        addresDecode.value = Resource.success(address)
                        // Detaching after the first hit ignores any later emission from the same
                        // lookup.
                        addresDecode.removeSource(source)
                    } else {
                        addresDecode.value = Resource.empty()
                    }
                }
            }
        }

        return addresDecode
    }

    fun setAddress(address: Address) {
        // Overrides the decoded address, so valueAddress and getJsonFavorite use it; searchAddress
        // is not changed.
        addresDecode.value = Resource.success(address)
    }

    val valueAddress: Address?
        get() = addresDecode.value?.data

    fun setSearchAddress(address: Address) {
        searchAddress = SearchAddressModel()
        searchAddress.addressOrigin = address
        searchAddress.modeSelection = 12
    }

    private fun getJsonFavorite(alias: String,infoExtra: String, isDefault:Boolean, typedAddress: String?):String{

        val objectFavor= JsonObject()
        val address: Address? = valueAddress
        // An empty string tells addNewFavorite there is no address to save.
        if (address == null) return ""
        objectFavor.addProperty("alias", alias)
        // An address the user typed, when nothing was prefilled, is the one saved.
        objectFavor.addProperty(
            "direccion",
            typedAddress ?: address.street ?: address.name ?: ""
        )
        objectFavor.addProperty("lat", address.latitude)
        objectFavor.addProperty("lng", address.longitude)
        objectFavor.addProperty("datos_extra", infoExtra)
        objectFavor.addProperty("default_favorite", isDefault)

        val objectFavorito= JsonObject()

        objectFavorito.add("favorito",objectFavor)
        val json = objectFavorito.toString()
        return json


    }
    fun addNewFavorite(
        alias: String,
        extra: String,
        isDefault: Boolean,
        typedAddress: String?
    ): LiveData<Resource<Message>> {
        val json = getJsonFavorite(alias,extra,isDefault,typedAddress)
        var createFavorite: LiveData<Resource<Message>> = MutableLiveData()
        // When the JSON is empty, the caller gets a MutableLiveData that is never given a value,
        // so its observers receive nothing.
        if (!TextUtils.isEmpty(json))
            // The mapping passes each repository result through unchanged.
            createFavorite = Transformations.map(
                favoriteRepository.createFavorite(json)

            ) { message: Resource<Message> -> message }
        return createFavorite
    }
}
