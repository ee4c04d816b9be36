/*
 * Holds a payment, its tip and its formatted total for the card screens, and chains the network
 * steps of a card payment. sendToGateway or sendDummy fetch a response that is parsed into
 * redsysModel. sendCreditCardData or saveCreditCardData then build a CreditCard SOAP string from
 * that model, post it, and pass a successful reply to processResponseWS. Each chain is built from
 * LiveData transformations, so nothing runs until the returned LiveData is observed.
 */
package com.fenroLix.view.redsys

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.fenroLix.apijson.repository.RedsysRepository
import com.fenroLix.apijson.repository.RedsysWebServiceRepository
import com.fenroLix.datamodel.CreditCard
import com.fenroLix.datamodel.Error
import com.fenroLix.datamodel.NativePayment
import com.fenroLix.datamodel.NumericAmount
import com.fenroLix.datamodel.Payment
import com.fenroLix.datamodel.RedsysModel
import com.fenroLix.datamodel.Resource
import com.fenroLix.utils.UtilsFunction
import com.google.gson.Gson

class CardViewModel : ViewModel() {
    var payment: MutableLiveData<Payment> = MutableLiveData()
    var totalFinal: MutableLiveData<String> = MutableLiveData()

    /**
     * Set to true only when initExtas finds a total_amount extra.
     */
    var isPayNow = false
    val redsysRepository = RedsysRepository()
    /**
     * Written as a side effect inside the gateway and dummy mappings, then read by the card-data
     * chains; it stays null until a response with code 1 is parsed.
     */
    var redsysModel: RedsysModel? = null
    var tip: Float = 0f

    fun initExtas(extras: Bundle?) {
        val numericAmount =
            extras?.getParcelable<NumericAmount>("total_amount")
        val currencyService = extras?.getString("service_currency")
        payment.value = extras?.getParcelable("payment")
        tip = extras?.getFloat("tip", 0f) ?: 0f
        // For example, an amount without tip of 20.0 and a tip of 2.5 give 22.5, formatted in
        // service_currency; with no amount, totalFinal is left unchanged.
        if (numericAmount != null) {
            totalFinal.value = UtilsFunction.getStringFormattedCurrency(
                currencyService,
                numericAmount.numericTtotalAmountWithoutTip + tip
            )

            isPayNow = true
        }
    }


    fun sendToGateway(): LiveData<Resource<NativePayment>> {
        // The last two path segments of the url become the ids: a url ending in /R1/S1 gives
        // redsysId R1 and storeId S1.
        val params = payment.value?.url?.split("/")
        var storeId = ""
        var redsysId = ""

        if (!params.isNullOrEmpty()) {
            storeId = params[params.size - 1]
            redsysId = params[params.size - 2]
        }

        // The url must be non-null, because !! throws otherwise. The mapping stores redsysModel
        // and then passes the resource on unchanged, so anything chained after it can read the
        // parsed model.
        return Transformations.map(redsysRepository.sendToGateway(payment.value?.url!!, redsysId, storeId, tip)) {

            if (it.status == Resource.Status.SUCCESS) {
                // Only a body with code 1 is parsed; any other code or status leaves redsysModel
                // as it was.
                if (it.data != null && it.data?.code == 1) {
                    val gson = Gson()
                    redsysModel = gson.fromJson(it.data?.data, RedsysModel::class.java)
                }
            }
            return@map it
        }
    }


    fun sendDummy(idPayment: String): LiveData<Resource<NativePayment>> {
        return Transformations.map(redsysRepository.dummyRedsys(idPayment) ) {
            if (it.status == Resource.Status.SUCCESS) {
                if (it.data != null && it.data?.code == 1) {
                    redsysModel = Gson().fromJson(it.data?.data, RedsysModel::class.java)
                }
            }
            return@map it
        }
    }


    fun saveCreditCardData(cardNumber: String, expiredDate: String, cvv: String): LiveData<Resource<NativePayment>> {

            val redsysWebServiceRepository = RedsysWebServiceRepository()
            val result = MutableLiveData<Resource<NativePayment>>()

            // The payment id must be non-null. Each emission of the dummy call reruns this block
            // and switches to a new inner LiveData, dropping the previous one.
            return  Transformations.switchMap(sendDummy(payment.value?.id!!)) {
                val model = CreditCard(cardNumber, expiredDate, cvv, redsysModel?.xml, redsysModel?.signature)
                // The sendDummy mapping has already run for this emission, so redsysModel reflects
                // it; a success with a parsed model is required before the card data is posted.
                if (it.status == Resource.Status.SUCCESS && redsysModel != null) {
                    val resultWS = redsysWebServiceRepository.sendData(model.soapString)
                    return@switchMap Transformations.switchMap(resultWS) { responseWS ->
                        if (responseWS.status == Resource.Status.SUCCESS && responseWS.data != null) {
                            return@switchMap redsysRepository.processResponseWS(responseWS.data!!)
                        } else {
                            result.value = Resource.error(Error("Error", 500))
                            return@switchMap result
                        }
                    }
                } else {
                    result.value = Resource.error(Error("Error", 500))
                    return@switchMap result
                }
            }

    }


    /**
     * Same three-stage chain as saveCreditCardData, but it starts from sendToGateway, so the
     * url-derived ids and the tip reach the first request.
     */
    fun sendCreditCardData(cardNumber: String, expiredDate: String, cvv: String): LiveData<Resource<NativePayment>> {
        val redsysWebServiceRepository = RedsysWebServiceRepository()
        val result = MutableLiveData<Resource<NativePayment>>()
        return  Transformations.switchMap(sendToGateway()) {
            val model = CreditCard(cardNumber, expiredDate, cvv, redsysModel?.xml, redsysModel?.signature)
            if (it.status == Resource.Status.SUCCESS && redsysModel != null) {
                val resultWS = redsysWebServiceRepository.sendData(model.soapString)
                return@switchMap Transformations.switchMap(resultWS) { responseWS ->
                    if (responseWS.status == Resource.Status.SUCCESS && responseWS.data != null) {
                        return@switchMap redsysRepository.processResponseWS(responseWS.data!!)
                    } else {
                        result.value = Resource.error(Error("Error", 500))
                        return@switchMap result
                    }
                }
            } else {
                result.value = Resource.error(Error("Error", 500))
                return@switchMap result
            }
        }

    }

}
