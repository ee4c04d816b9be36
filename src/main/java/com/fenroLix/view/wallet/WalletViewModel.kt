/*
 * Backs the wallet screen by paging the selected agrupation's movements, first from the local
 * movement table and then from the network, and by loading balance, help entries, recharge
 * payments, transfers and promotions. Movement paging runs through getOlderMovement,
 * getNewerMovement and procesNetworkResponse, which share movementArray, offsetMovement and
 * movementGeneration and update them while holding movementArray's lock. The coroutine-based calls
 * run on Dispatchers.Default under parentJob, so they hand results to the UI with postValue and
 * show failures as toasts through runOnUiThread. The Retrofit enqueue methods instead return a
 * fresh LiveData on each call, and that LiveData receives one Resource from whichever callback
 * fires.
 */
package com.fenroLix.view.wallet

import android.app.Application
import android.location.Location

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.fenroLix.FenrolixApplication
import com.fenroLix.R
import com.fenroLix.apijson.ApiServiceConexion
import com.fenroLix.apijson.ErrorUtils
import com.fenroLix.apijson.repository.AgrupationsRepository
import com.fenroLix.datamodel.Agrupation
import com.fenroLix.datamodel.Error
import com.fenroLix.datamodel.MetaType
import com.fenroLix.datamodel.Movement
import com.fenroLix.datamodel.NativePayment
import com.fenroLix.datamodel.RechargePayment
import com.fenroLix.datamodel.Resource
import com.fenroLix.datamodel.ResponseModel
import com.fenroLix.datamodel.promo.ResponsePromo
import com.fenroLix.getDataBase
import com.fenroLix.utils.RechargePaymentUtil
import com.fenroLix.utils.UtilsFunction
import com.fenroLix.utils.UtilsFunction.Companion.addSeconds
import com.fenroLix.utils.UtilsFunction.Companion.longToast
import com.google.android.gms.maps.model.LatLng

import java.util.Calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import kotlin.coroutines.CoroutineContext

class WalletViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Number of movements already held, used as the row offset for the next database page; it
     * grows for database pages and also for network pages, because those pages are written to the
     * database too.
     */
    private var offsetMovement = 0
    /**
     * Incremented whenever the agrupation changes; each load reads it at start and drops its
     * result if the value no longer matches, so a page for a previous agrupation never lands in
     * the new list.
     */
    private var movementGeneration = 0
    /**
     * Lower date bound for the newer-movements request, taken from the newest held movement plus
     * one second.
     */
    private var dateNewer: String? = null
    var selectedAgrupation: Agrupation? = null
        set(value) {
            // Only a non-null agrupation with a different id counts as a change. Reassigning the
            // same id keeps the loaded list, and assigning null stores null without clearing or
            // reloading anything.
            val changed = value != null && value.id != field?.id
            field = value
            if (changed) {
                // The list, offset and generation are reset together under the lock, so a load
                // running at the same time cannot append old rows between the clear and the
                // increment.
                synchronized(movementArray) {
                    movementArray.clear()
                    offsetMovement = 0
                    movementGeneration++
                }
                // Paging restarts from the current time, then the first page for the new
                // agrupation is requested.
                dateOlder = UtilsFunction.parseDateToString(Calendar.getInstance())
                getOlderMovement()
            }
        }
    var idAgrupation:String?=null
    /**
     * Parent of every coroutine started through scope, so cancelling it in onCleared stops all of
     * them.
     */
    private val parentJob = Job()
    private val coroutineContext: CoroutineContext
        get() = parentJob + Dispatchers.Default
    private val scope = CoroutineScope(coroutineContext)
    /**
     * Local table of wallet movements; it is read one page at a time and filled with the pages
     * that come from the network.
     */
    private val movementRepository = getDataBase().walletMovementsrDao()

    /**
     * Only ever set or posted with movementArray itself, so observers receive that same list
     * instance each time rather than a snapshot.
     */
    val liveDatamovementArray = MutableLiveData<ArrayList<Movement>>()
    /**
     * Treated as newest first: newer pages are prepended, older pages are appended, index 0 is
     * read as the newest entry and the last index as the oldest.
     */
    val movementArray = ArrayList<Movement>()
    val movementHelpArray = MutableLiveData<ArrayList<MetaType>>()
    val  agrupationBalanceList = ArrayList<Agrupation>()
    val payment = ArrayList<RechargePayment>()
    var selectedPayment = MutableLiveData<RechargePayment>()
    /**
     * Source for getRelatedAgrupations; it stays empty until initLocation receives a non-null
     * location.
     */
    private var lastLocation = MutableLiveData<LatLng>()
    /**
     * Set to true only when the gateway answers with code 0, and to false in every other case.
     */
    var paymentOk = MutableLiveData<Boolean>()
    /**
     * Receives the selected agrupation object after getBalance writes the new balance into it.
     */
    var balanceUpdate = MutableLiveData<Agrupation>()
    private val agrupationsRepository= AgrupationsRepository()
    private var dateOlder: String? = null


    init {
        dateOlder = UtilsFunction.parseDateToString(Calendar.getInstance())
        // Observers see the empty shared list right away, before the first page arrives.
        liveDatamovementArray.value = movementArray
    }

    override fun onCleared() {
        super.onCleared()
        parentJob.cancel()
    }

    fun initLocation(location: Location?) {
        if (location != null) {
            lastLocation.value = LatLng(location.latitude, location.longitude)
        }
    }

    /**
     * Each new location starts a fresh repository query with the current
     * UtilsFunction.agrupationID and the coordinates as strings, and switchMap drops the previous
     * query. Until a location arrives, the returned LiveData emits nothing.
     */
    fun getRelatedAgrupations(): LiveData<Resource<ArrayList<Agrupation>>> =
        Transformations.switchMap(lastLocation) { lng ->
            val agrupationID = UtilsFunction.agrupationID

            agrupationsRepository.agrupations(agrupationID,
                lng.latitude.toString(),
                lng.longitude.toString(),
                null,
                null,
                true,
                null
            )
        }

    /**
     * Loads the next older page. The local table is tried first at offsetMovement, and the network
     * is asked only when the table has nothing beyond that offset.
     */
    fun getOlderMovement() {
        scope.launch {
            // Read before any work starts, so if the agrupation changes during the database read
            // or the request, the result is thrown away.
            val generation = synchronized(movementArray) { movementGeneration }
            // When no agrupation is selected, the read uses account 0.
            val listMovement = movementRepository.getAllMovement(offsetMovement,selectedAgrupation?.accountId?:0)
            if (listMovement != null && listMovement.isNotEmpty()) {
                synchronized(movementArray) {
                    if (generation != movementGeneration) return@launch
                    movementArray.addAll(listMovement)
                    liveDatamovementArray.postValue(movementArray)
                    offsetMovement += listMovement.size
                }
                // A local page is enough for this call, so no network request is made.
                return@launch
            }

            // The oldest held movement's date becomes the upper bound for the request. With an
            // empty list, dateOlder keeps the time set at start or at the last agrupation change.
            synchronized(movementArray) {
                liveDatamovementArray.value?.let {
                    if(it.isNotEmpty()) {
                        val movement = it.last()
                        dateOlder = movement.date
                    }
                }
            }

            try {
                // A null agrupation id throws here, and the catch reports it as a connection
                // failure.
                val response =
                    ApiServiceConexion.apiService.getMovements2(
                        selectedAgrupation?.id!!,
                        null, dateOlder
                    )
                synchronized(movementArray) {
                    // procesNetworkResponse runs inside the lock, so its offset update and list
                    // change happen as one step for other loads.
                    if (generation == movementGeneration) procesNetworkResponse(response, false)
                }
            } catch (t: Throwable) {
                UtilsFunction.runOnUiThread {
                    FenrolixApplication.context?.let {
                        it.longToast(
                            FenrolixApplication.context?.getString(R.string.failed_conexion) ?: "Error"
                        )
                    }
                }
            }
        }
    }

    /**
     * Expects the caller to hold movementArray's lock and to have checked the generation already.
     * addBegening picks where the page goes in the list.
     */
    private fun procesNetworkResponse(
        response: Response<ArrayList<Movement>>?,
        addBegening: Boolean
    ) {
        if (response != null && response.isSuccessful && response.body() != null) {
            // Prepending is used for newer pages and appending for older ones. Either way, the
            // page is also written to the database, so the offset counts it.
            offsetMovement += response.body()?.size ?: 0
            if (addBegening) movementArray.addAll(0, response.body() ?: ArrayList())
            else movementArray.addAll(response.body() ?: ArrayList())

            liveDatamovementArray.postValue(movementArray)
            saveInDataBase(response.body())
        } else {
            // The unchanged list is posted even on failure, so observers still get an update when
            // a request fails.
            liveDatamovementArray.postValue(movementArray)
            val msgerror = ErrorUtils.validateError(response, "Error")
            UtilsFunction.runOnUiThread {
                FenrolixApplication.context?.let {
                    it.longToast(msgerror)
                }
            }
        }
    }


    /**
     * Fetches movements newer than the newest one held, and prepends them through
     * procesNetworkResponse.
     */
    fun getNewerMovement() {
        scope.launch {
            val generation = synchronized(movementArray) { movementGeneration }
            val movement = synchronized(movementArray) {
                val listMovement = liveDatamovementArray.value
                // With no movements held there is no newest date, so nothing is requested and no
                // toast is shown.
                if (listMovement == null || listMovement.isEmpty()) return@launch
                listMovement[0]
            }
            // The start is one second after the newest held movement, so that movement itself is
            // not returned again.
            dateNewer = movement.date?.addSeconds(1)
            try {
                val response =
                    ApiServiceConexion.apiService.getMovements2(
                        selectedAgrupation?.id!!,
                        dateNewer, null
                    )
                synchronized(movementArray) {
                    // The page is dropped if the agrupation changed while the request was running.
                    if (generation == movementGeneration) procesNetworkResponse(response, true)
                }
            } catch (t: Throwable) {
                UtilsFunction.runOnUiThread {
                    FenrolixApplication.context?.let {
                        it.longToast(
                            FenrolixApplication.context?.getString(R.string.failed_conexion) ?: "Error"
                        )
                    }
                }
            }
        }
    }


    /**
     * Fills movementHelpArray with the help entries; on a failed response or an exception it only
     * shows a toast and posts nothing.
     */
    fun getHelp() {
        scope.launch {

            try {
                val response = ApiServiceConexion.apiService.getInfoHelp()
                if (response.isSuccessful) {
                    movementHelpArray.postValue(response.body())
                } else {
                    val msgerror = ErrorUtils.validateError(
                        response,
                        FenrolixApplication.context?.getString(R.string.failed_conexion) ?: "Error"
                    )
                    UtilsFunction.runOnUiThread { FenrolixApplication.context?.let { it.longToast(msgerror) } }
                }
            } catch (t: Throwable) {
                UtilsFunction.runOnUiThread {
                    FenrolixApplication.context?.let {
                        it.longToast(
                            FenrolixApplication.context?.getString(R.string.failed_conexion) ?: "Error"
                        )
                    }
                }
            }
        }
    }

    /**
     * Does nothing when no agrupation id is selected. On success the balance is written into the
     * selected agrupation object itself, and that same object is posted.
     */
    fun getBalance() {
        if(!selectedAgrupation?.id.isNullOrEmpty()) {
            scope.launch {
                try {
                    val response = ApiServiceConexion.apiService.getBalance(selectedAgrupation?.id!!)
                    if (response.isSuccessful) {
                        selectedAgrupation?.balance = response.body()
                        balanceUpdate.postValue(selectedAgrupation)
                    }  else {
                        val msgerror = ErrorUtils.validateError(
                            response,
                            FenrolixApplication.context?.getString(R.string.failed_conexion)?:"Error"
                        )
                        UtilsFunction.runOnUiThread{FenrolixApplication.context?.let {it.longToast(msgerror) }}
                    }
                } catch (t: Throwable) {
                    UtilsFunction.runOnUiThread{
                        FenrolixApplication.context?.let {it.longToast(FenrolixApplication.context?.getString(R.string.failed_conexion)?:"Error")}
                    }
                }
            }
        }

    }

    /**
     * Returns a new LiveData on every call. Without an idAgrupation it never receives a value, and
     * a failed request posts null, so observers can tell a failure apart from still waiting.
     */
    fun getPayment_2(): MutableLiveData<ArrayList<RechargePayment>> {
        val livePayment = MutableLiveData<ArrayList<RechargePayment>>()
        if(!idAgrupation.isNullOrEmpty() ) {
            scope.launch {
                try {
                    val response = ApiServiceConexion.apiService.getRechagePayments(idAgrupation!!)
                    if (response.isSuccessful) {
                        livePayment.postValue(response.body())
                    } else {
                        livePayment.postValue(null)
                        val msgerror = ErrorUtils.validateError(
                            response,
                            FenrolixApplication.context?.getString(R.string.failed_conexion)?:"Error"
                        )
                        UtilsFunction.runOnUiThread{FenrolixApplication.context?.let {it.longToast(msgerror) }}
                    }
                } catch (t: Throwable) {
                    livePayment.postValue(null)
                    UtilsFunction.runOnUiThread{
                        FenrolixApplication.context?.let {it.longToast(FenrolixApplication.context?.getString(R.string.failed_conexion)?:"Error")}
                    }
                }
            }
        }
        return livePayment
    }

    /**
     * Runs on the calling thread; when called from procesNetworkResponse, that is a Default
     * dispatcher thread with movementArray's lock held.
     */
    private fun saveInDataBase(body: ArrayList<Movement>?) {
        if (body != null) {
            movementRepository.insertMovements(body.toList())
        }
    }

    /**
     * Tokenized methods are charged in the app through doRecharge. Any other type, including when
     * no payment is selected, is passed to RechargePaymentUtil with the application context.
     */
    fun processRechargeMethod(amount: Float) {
        if (selectedPayment.value?.type == "tokenized") {
            doRecharge(amount)
        } else
            RechargePaymentUtil.launchRechargePayment(getApplication(), selectedPayment.value, amount)
    }

    /**
     * Works in two steps: the selected payment's url and the amount give back a gateway url, and
     * that url is then called. A failed first step, or a successful one with an empty url, falls
     * through to the error toast.
     */
    private fun doRecharge(amount: Float) {
        scope.launch {
            try {

                val response = ApiServiceConexion.apiService.getUrlPrepaidPayment(selectedPayment.value?.url!!, amount)
                if(response.isSuccessful){
                    if (!response.body()?.url.isNullOrEmpty()) {
                        val gat = ApiServiceConexion.apiService?.sendToGateway(response.body()?.url!!)
                        processResponse(gat)
                        return@launch
                    }
                }
                val msgerror = ErrorUtils.validateError(
                    response,
                    FenrolixApplication.context?.getString(R.string.failed_conexion)?:"Error"
                )
                UtilsFunction.runOnUiThread{FenrolixApplication.context?.let {it.longToast(msgerror) }}

            } catch (t: Throwable) {
                UtilsFunction.runOnUiThread{
                    FenrolixApplication.context?.let {it.longToast(FenrolixApplication.context?.getString(R.string.failed_conexion)?:"Error")}
                }
            }
        }
    }

    /**
     * A null response, body or code counts as failure. For example, code 0 posts true and code 3
     * posts false.
     */
    private fun processResponse(gat: Response<NativePayment>?) {
        val code = gat?.body()?.code
        if (code == null || code != 0) {
            paymentOk.postValue(false)
        } else {
            paymentOk.postValue(true)
        }
    }


    /**
     * Retrofit on Android delivers these callbacks on the main thread, which is why setValue is
     * used. A failure with no response is reported as code 500 with the connection-failure text,
     * or with the exception message when no context is available.
     */
    fun sendTransfer(agrupationId:String,amount:String,recipient:String):LiveData<Resource<ResponseModel>>{
        val data = MutableLiveData<Resource<ResponseModel>>()
        ApiServiceConexion.apiService?.sendTransfer(agrupationId,amount,recipient)?.enqueue(object :
            Callback<ResponseModel> {
            override fun onResponse(

                call: Call<ResponseModel>,
                response: Response<ResponseModel>
            )
            {
                if (response.isSuccessful && response.body() != null) {
                    data.setValue(Resource.success(response.body()))
                } else {
                    val msgerror = ErrorUtils.validateError(
                        response,
                        "error"
                    )
                    data.setValue(Resource.error(Error(msgerror, response.code())))
                }
            }

            override fun onFailure(call: Call<ResponseModel>, t: Throwable) {
                val message =
                    FenrolixApplication.context?.getString(R.string.failed_conexion) ?: t.message.toString()
                data.setValue(Resource.error(Error(message, 500)))
            }
        })
        return data
    }

    /**
     * Asks for promotions in pages of 10, starting at the given offset; errors are shaped the same
     * way as in sendTransfer.
     */
    fun getListPromos(offset:String):LiveData<Resource<ResponsePromo>>{
        val data = MutableLiveData<Resource<ResponsePromo>>()
        ApiServiceConexion.apiService?.getCustomerPromos(10, offset)?.enqueue(object :
            Callback<ResponsePromo> {
            override fun onResponse(call: Call<ResponsePromo>, response: Response<ResponsePromo>) {
                if (response.isSuccessful && response.body() != null) {
                    data.setValue(Resource.success(response.body()))
                } else {
                    val msgerror = ErrorUtils.validateError(
                        response,
                        "error"
                    )
                    data.setValue(Resource.error(Error(msgerror, response.code())))
                }
            }

            override fun onFailure(call: Call<ResponsePromo>, t: Throwable) {
                val message =
                    FenrolixApplication.context?.getString(R.string.failed_conexion) ?: t.message.toString()
                data.setValue(Resource.error(Error(message, 500)))
            }
        })
        return data
    }

    /**
     * Same pattern as getListPromos, but for the discount promotions, with no paging.
     */
    private fun getDiscountPromo():LiveData<Resource<ResponsePromo>>{
        val data = MutableLiveData<Resource<ResponsePromo>>()
        ApiServiceConexion.apiService?.getDiscountPromos()?.enqueue(object :
            Callback<ResponsePromo> {
            override fun onResponse(call: Call<ResponsePromo>, response: Response<ResponsePromo>) {
                if (response.isSuccessful && response.body() != null) {
                    data.setValue(Resource.success(response.body()))
                } else {
                    val msgerror = ErrorUtils.validateError(
                        response,
                        "error"
                    )
                    data.setValue(Resource.error(Error(msgerror, response.code())))
                }
            }

            override fun onFailure(call: Call<ResponsePromo>, t: Throwable) {
                val message =
                    FenrolixApplication.context?.getString(R.string.failed_conexion) ?: t.message.toString()
                data.setValue(Resource.error(Error(message, 500)))
            }
        })
        return data
    }

    /**
     * Turns the discount promotions into a list of distinct discount values, leaving out null and
     * zero.
     */
    fun getListDiscount():LiveData<ArrayList<Int?>>{
        return Transformations.map(getDiscountPromo()){
            val list = ArrayList<Int?>()
            // A loading or error Resource maps to an empty list.
            if(it.status == Resource.Status.SUCCESS && it.data != null) {
                it.data?.promos?.forEach { promo ->
                    if(promo.discount != null && promo.discount != 0 ) list.add(promo.discount)
                }

                // removes duplicate discounts
                val hashSet = HashSet<Int?>()
                // After this step the order follows the set's iteration order, not the promotions'
                // order. For example, discounts 10, 0, 5, 10 and null keep 10 and 5 once each.
                hashSet.addAll(list)
                list.clear()
                list.addAll(hashSet)
            }
            list
        }
    }
}
