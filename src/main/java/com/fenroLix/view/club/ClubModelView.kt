/*
 * Holds the club screens' state and turns it into PromoRepository calls. These calls list promos
 * near the last known location, read, create, update and delete a single promo, and read and
 * update the plus profile. The location enters through initLocation. Because getPromo is switched
 * off that LiveData, no list request is made until a location exists, and each later location runs
 * the request again. Sort order, selected tags and the current promo id are mutable fields that
 * screens set before they call the matching method. Upload methods wrap each image in
 * ProgressRequestBody with its own index, so one listener can report progress for several files.
 */
package com.fenroLix.view.club

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.fenroLix.FenrolixApplication
import com.fenroLix.R
import com.fenroLix.apijson.ProgressRequestBody
import com.fenroLix.apijson.ProgressRequestBody.UploadCallBacks
import com.fenroLix.apijson.repository.PromoRepository
import com.fenroLix.datamodel.Resource
import com.fenroLix.datamodel.ResponseModel
import com.fenroLix.datamodel.TagsPromo
import com.fenroLix.datamodel.promo.OpeningHours
import com.fenroLix.datamodel.promo.OpeningHoursDetail
import com.fenroLix.datamodel.promo.RequestProfilePlus
import com.fenroLix.datamodel.promo.ResponseDetailPromo
import com.fenroLix.datamodel.promo.ResponseProfilePlus
import com.fenroLix.datamodel.promo.ResponsePromo
import com.fenroLix.datamodel.promo.SpinnerPromo
import com.google.android.gms.maps.model.LatLng
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ClubModelView : ViewModel() {
    private val promoRepository = PromoRepository()
    /**
     * Stays without a value until initLocation receives a non-null location, and getPromo waits on
     * it.
     */
    private var lastLocation = MutableLiveData<LatLng>()

    /**
     * Read once when the view model is built; if the configuration or plusClub is missing, it is
     * an empty list.
     */
    val tags: ArrayList<TagsPromo> = FenrolixApplication.configurationApp?.plusClub?.tags ?: ArrayList()
    var listSpinnerPromo: ArrayList<SpinnerPromo> = arrayListOf()

    /**
     * Sent as the order parameter of getPromo; setDataSpinnerPromo handles only "proximity",
     * "recent" and "discount".
     */
    var idOrderPromo = "proximity"
    /**
     * Its ids are joined by getPromo into the tags parameter.
     */
    var idTags = ArrayList<TagsPromo>()

    /**
     * getDetailPromo, updatePromo and deletePromo all target this id, so it must be set before any
     * of them is called.
     */
    var idPromo = ""

    /**
     * Appends the three options in the fixed order proximity, recent, discount, and flags only the
     * one matching id as true; for example, "recent" gives false, true, false. Any other id
     * appends nothing, and the list is not cleared first.
     */
    fun setDataSpinnerPromo(id: String) {
        when (id) {
            "proximity" -> {
                listSpinnerPromo.add(SpinnerPromo("proximity", R.drawable.ic_location, R.string.promo_proximity, true))
                listSpinnerPromo.add(SpinnerPromo("recent", R.drawable.ic_clock, R.string.promo_recent, false))
                listSpinnerPromo.add(SpinnerPromo("discount", R.drawable.ic_offer, R.string.promo_discount, false))
            }
            "recent" -> {
                listSpinnerPromo.add(SpinnerPromo("proximity", R.drawable.ic_location, R.string.promo_proximity, false))
                listSpinnerPromo.add(SpinnerPromo("recent", R.drawable.ic_clock, R.string.promo_recent, true))
                listSpinnerPromo.add(SpinnerPromo("discount", R.drawable.ic_offer, R.string.promo_discount, false))
            }
            "discount" -> {
                listSpinnerPromo.add(SpinnerPromo("proximity", R.drawable.ic_location, R.string.promo_proximity, false))
                listSpinnerPromo.add(SpinnerPromo("recent", R.drawable.ic_clock, R.string.promo_recent, false))
                listSpinnerPromo.add(SpinnerPromo("discount", R.drawable.ic_offer, R.string.promo_discount, true))
            }
        }
    }

    fun initLocation(location: Location?) {
        location?.let {
            // A null location leaves any earlier value in place. Setting a new value triggers the
            // switchMap in getPromo.
            lastLocation.value = LatLng(it.latitude, it.longitude)
        }
    }

    fun getPromo(offset: String): LiveData<Resource<ResponsePromo>> {
        // Joins the tag ids with commas and leaves no trailing comma: ids 3, 7, 9 give "3,7,9",
        // and an empty idTags gives "".
        val tagsOne = StringBuilder()
        idTags.forEachIndexed { index, data ->
            if (index == idTags.size - 1) {
                tagsOne.append(data.id)
            } else {
                tagsOne.append(data.id).append(",")
            }
        }

        // The tags string and offset are fixed when getPromo is called, but the location is read
        // on every emission. A new location therefore repeats the request with the same offset and
        // tags, with a page size of "50".
        return Transformations.switchMap(lastLocation) { latLng: LatLng ->
            promoRepository.getPromo(
                FenrolixApplication.configurationApp?.plusClub?.plusClubAgrupation!!,
                offset, tagsOne.toString(), "50", idOrderPromo,
                latLng.latitude.toString(), latLng.longitude.toString()
            )
        }
    }

    fun getDetailPromo(): LiveData<Resource<ResponseDetailPromo>> = promoRepository.getDetailPromo(idPromo)

    fun postPromo(description: String,
        discount: String, beginsAt: String, endsAt: String, tags: ArrayList<String>,
        frontBanner: File, banners: List<File>, listener: UploadCallBacks): LiveData<Resource<ResponseDetailPromo>> {
        // Each text field is sent as its own text/plain part.
        val descriptionPart = RequestBody.create(MediaType.parse("text/plain"), description)
        val discountPart = RequestBody.create(MediaType.parse("text/plain"), discount)
        val beginsAtPart = RequestBody.create(MediaType.parse("text/plain"), beginsAt)
        val endsAtPartPart = RequestBody.create(MediaType.parse("text/plain"), endsAt)
        // The front banner uses progress index 0, so the listener can tell it apart from the
        // banners.
        val imageFrontPart = MultipartBody.Part.createFormData(
            "front_banner", frontBanner.name,
            ProgressRequestBody(0, MediaType.parse("image/*"), frontBanner, listener)
        )

        // Banners are sent under "banners[]" with progress indices starting at 1; three files get
        // 1, 2, 3, and an empty list gives an empty array.
        val bannersPart: Array<MultipartBody.Part?> = arrayOfNulls(banners.size)
        for (index in banners.indices) {
            bannersPart[index] = MultipartBody.Part.createFormData(
                "banners[]", banners[index].name,
                ProgressRequestBody(
                    index + 1, MediaType.parse("image/*"),
                    banners[index], listener
                )
            )
        }
        return promoRepository.postPromo(descriptionPart, discountPart,
            beginsAtPart, endsAtPartPart, tags, imageFrontPart, bannersPart
        )
    }

    fun updatePromo(description: String,
        discount: String, beginsAt: String, endsAt: String, tags: ArrayList<String>,
        frontBanner: File?, banners: List<File>, deleteBanners: ArrayList<String>,
        listener: UploadCallBacks): LiveData<Resource<ResponseDetailPromo>> {
        val descriptionPart = RequestBody.create(MediaType.parse("text/plain"), description)
        val discountPart = RequestBody.create(MediaType.parse("text/plain"), discount)
        val beginsAtPart = RequestBody.create(MediaType.parse("text/plain"), beginsAt)
        val endsAtPartPart = RequestBody.create(MediaType.parse("text/plain"), endsAt)
        // A null frontBanner leaves imageFrontPart null, so the repository receives no new front
        // image.
        val imageFrontPart = frontBanner?.let {
            MultipartBody.Part.createFormData(
                "front_banner", it.name,
                ProgressRequestBody(0, MediaType.parse("image/*"), frontBanner, listener)
            )
        }

        val bannersPart: Array<MultipartBody.Part?> = arrayOfNulls(banners.size)
        for (index in banners.indices) {
            bannersPart[index] = MultipartBody.Part.createFormData(
                "banners[]",
                banners[index].name,
                ProgressRequestBody(
                    index + 1,
                    MediaType.parse("image/*"),
                    banners[index],
                    listener
                )
            )
        }
        // idPromo selects the promo. deleteBanners and tags are passed through as given.
        return promoRepository.updatePromo(
            idPromo, descriptionPart, discountPart, beginsAtPart,
            endsAtPartPart, tags, deleteBanners, imageFrontPart, bannersPart
        )
    }

    fun deletePromo(): LiveData<Resource<ResponseModel>> = promoRepository.deletePromo(idPromo)

    fun getProfilePlus(): LiveData<Resource<ResponseProfilePlus>> = promoRepository.getProfilePlus()

    fun updateProfilePlus(name: String, description: String, fromMonday: String, toMonday: String,
        closedMonday: Boolean, fromTuesday: String, toTuesday: String, closedTuesday: Boolean,
        fromWednesday: String, toWednesday: String, closedWednesday: Boolean, fromThursday: String,
        toThursday: String, closedThursday: Boolean, fromFriday: String, toFriday: String,
        closedFriday: Boolean, fromSaturday: String, toSaturday: String, closeSaturday: Boolean,
        fromSunday: String, toSunday: String, closedSunday: Boolean, tags: ArrayList<String>,
        address: String, latitude: String, longitude: String): LiveData<Resource<ResponseProfilePlus>> {

        // Days are passed in order from Monday to Sunday, and each closed flag is turned into "1"
        // or null by closed.
        val openingHours = OpeningHours(
            OpeningHoursDetail(fromMonday, toMonday, closed(closedMonday)),
            OpeningHoursDetail(fromTuesday, toTuesday, closed(closedTuesday)),
            OpeningHoursDetail(fromWednesday, toWednesday, closed(closedWednesday)),
            OpeningHoursDetail(fromThursday, toThursday, closed(closedThursday)),
            OpeningHoursDetail(fromFriday, toFriday, closed(closedFriday)),
            OpeningHoursDetail(fromSaturday, toSaturday, closed(closeSaturday)),
            OpeningHoursDetail(fromSunday, toSunday, closed(closedSunday))
        )

        // Latitude and longitude stay strings and are not parsed or checked here.
        val requestProfilePlus = RequestProfilePlus(name, description, openingHours, tags, address, latitude, longitude)
        return promoRepository.updateProfilePlus(requestProfilePlus)
    }

    // "1" marks a closed day, null leaves it open
    private fun closed(closed: Boolean): String? = if (closed) "1" else null
}
