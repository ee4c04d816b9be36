/*
 * Declares the Retrofit HTTP contract the app uses to reach its backend, covering accounts and
 * login, geocoding and fares, ride services, favorites, payments, messages, support tickets,
 * promos and shared services. Retrofit builds an implementation from these annotations at runtime,
 * and each method maps its arguments onto the path, query string, form fields, JSON body or
 * multipart parts of one request. Three calling styles are mixed: suspend functions returning
 * Response, which report HTTP error codes through the response instead of throwing; Call objects
 * that the caller must execute or enqueue exactly once; and RxJava3 Single wrappers. Methods
 * taking @Url send to whatever address the caller passes, as uploadAudioChat does for its
 * multipart upload.
 */
package com.fenroLix.apijson

import com.fenroLix.datamodel.Agrupation
import com.fenroLix.datamodel.Balance
import com.fenroLix.datamodel.Client
import com.fenroLix.datamodel.CompanyFavorites
import com.fenroLix.datamodel.ConfigurationApp
import com.fenroLix.datamodel.FareResponse
import com.fenroLix.datamodel.Favorite
import com.fenroLix.datamodel.GeoResponse
import com.fenroLix.datamodel.GeocodeSearchResult
import com.fenroLix.datamodel.LastAddresses
import com.fenroLix.datamodel.LoginGoogleRequest
import com.fenroLix.datamodel.Message
import com.fenroLix.datamodel.Messages
import com.fenroLix.datamodel.MessagesList
import com.fenroLix.datamodel.MetaType
import com.fenroLix.datamodel.Movement
import com.fenroLix.datamodel.NativePayment
import com.fenroLix.datamodel.NearestTaxi
import com.fenroLix.datamodel.PaymentsAvailable
import com.fenroLix.datamodel.PaymentsAvailableForCustomer
import com.fenroLix.datamodel.RechargePayment
import com.fenroLix.datamodel.RegistrationData
import com.fenroLix.datamodel.ReplyMessage
import com.fenroLix.datamodel.RequestSharedServices
import com.fenroLix.datamodel.ResponseAudioChat
import com.fenroLix.datamodel.ResponseModel
import com.fenroLix.datamodel.ResponseSharedServices
import com.fenroLix.datamodel.Service
import com.fenroLix.datamodel.ServiceApplication
import com.fenroLix.datamodel.ServiceCacelated
import com.fenroLix.datamodel.ServiceDetail
import com.fenroLix.datamodel.TicketResponse
import com.fenroLix.datamodel.Tickets
import com.fenroLix.datamodel.Token
import com.fenroLix.datamodel.UrlPayment
import com.fenroLix.datamodel.maps.PositionsResponse
import com.fenroLix.datamodel.parameters.AuthenticationRequest
import com.fenroLix.datamodel.parameters.ConfirmationRequest
import com.fenroLix.datamodel.parameters.GeocodeReverseParameters
import com.fenroLix.datamodel.promo.RequestProfilePlus
import com.fenroLix.datamodel.promo.ResponseDetailPromo
import com.fenroLix.datamodel.promo.ResponseProfilePlus
import com.fenroLix.datamodel.promo.ResponsePromo

import io.reactivex.rxjava3.core.Single

import java.util.ArrayList

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ApiClient {

    /**
     * Without a leading slash, this path is appended to the base URL's own path. Paths such as
     * /account/movements start with a slash, so Retrofit resolves them from the host root and
     * drops any path segment of the base URL. The two forms only reach the same place when the
     * base URL has no path.
     */
    @GET("account/balance/{id}")
    suspend fun getBalance(@Path("id") id: String): Response<Balance>

    /**
     * A null bound is left out of the query string, so passing null for both sends the request
     * with neither newer_than nor older_than.
     */
    @GET("/account/movements/{id}")
    suspend fun getMovements2(
        @Path("id") id: String,
        @Query("newer_than") newerThan: String?,
        @Query("older_than") olderThan: String?
    ): Response<ArrayList<Movement>>

    /**
     * Retrofit percent-encodes the path value, so a slash inside the id stays within this one
     * segment.
     */
    @GET("/customer/recharge_methods/{agrupacion_id}")
    suspend fun getRechagePayments(@Path("agrupacion_id") agrupacionId: String): Response<ArrayList<RechargePayment>>

    /**
     * The whole address comes from the caller, and the base URL only applies when url is relative.
     * The amount is sent as the float's text, so 12.5f gives amount=12.5.
     */
    @GET
    suspend fun getUrlPrepaidPayment(
        @Url url: String,
        @Query("amount") tip:Float
    ): Response<UrlPayment>

    @GET("/account/info")
    suspend fun getInfoHelp(): Response<ArrayList<MetaType>>

    /* USER */

    @POST("/customer/signup")
    fun signup(@Body body: RegistrationData): Call<Client>

    @POST("/customer/google_login")
    suspend fun loginWithGoogle(@Body body: LoginGoogleRequest?): Response<Client>

    /**
     * login, confirm and resendCode take their endpoint from the caller's url. The body object is
     * serialized by whatever converter the Retrofit instance was built with.
     */
    @POST
    fun login(@Url url: String, @Body body:AuthenticationRequest): Call<Client>

    @POST
    fun confirm(@Url url: String, @Body body: ConfirmationRequest): Call<Client>

    @POST
    fun resendCode(@Url url: String, @Body body: ConfirmationRequest): Call<ResponseModel>

    @GET("customer/configuration")
    fun costumerConfiguration(): Call<Client>

    /**
     * Form-encoded, so email and agrupacion_id travel in the request body as key=value pairs
     * rather than in the query string.
     */
    @FormUrlEncoded
    @POST
    fun recoverPassword(
        @Url url:String,
        @Field("email") email: String,
        @Field("agrupacion_id") agrupationId: String

    ): Call<ResponseModel>

    /**
     * The candidate phone number is sent as the value query parameter and percent-encoded by
     * Retrofit. The header line adds a form Content-Type to this GET.
     */
    @GET("customer/available/telefono")
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    fun phoneAvailable(@Query(value = "value", encoded = false) telefono: String): Call<ResponseModel>

    @GET("customer/available/email")
    fun emailAvailable(@Query(value = "value", encoded = false) email: String): Call<ResponseModel>

    @GET("/token/valid")
    fun validToken(): Call<Client>

    /**
     * A null near coordinate is omitted from the query, so with both set to null the search is
     * sent with no near point. The bracketed names are used literally as query keys.
     */
    @GET("/geocode/search")
    fun geocodeSearch(
        @Query("address") address: String, @Query("near[latitude]") latitud: Double?,
        @Query("near[longitude]") latitulongituded: Double?, @Query("extras") extras: Boolean
    ): Call<GeocodeSearchResult>

    @POST("/geocode/reverse")
    fun geocodeReverse(
        @Body body: GeocodeReverseParameters
    ): Call<GeoResponse>

    /**
     * locale is always sent. latitude and longitude are dropped from the query when null.
     */
    @GET("/v4/configuration/{permalink}")
    fun configuration(
        @Path("permalink") permalink: String,
        @Query("locale") locale: String,
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?
    ): Call<ConfigurationApp>

    /**
     * All five parameters are non-null, so a fare request always carries both the origin and the
     * destination point.
     */
    @GET("/fares/get")
    fun getFare(
        @Query("origin[latitude]") originLat: Double, @Query("origin[longitude]") originLong: Double,
        @Query("destination[latitude]") destLat: Double, @Query("destination[longitude]") destLong: Double,
        @Query("agrupacion_id") agrupacionId: String
    ): Call<FareResponse>

    /**
     * The coordinates are Strings, so the caller decides their textual format before they reach
     * the query.
     */
    @GET("/taxis/nearest")
    fun getTaxiNearest(
        @Query("agrupacion_id") agrupacionId: String, @Query("latitude") lat: String,
        @Query("longitude") lng: String
    ): Call<NearestTaxi>

    //ticket
    @GET("/support_tickets")
    fun getTickets(
        @Query("offset") offset: String,
        @Query("agrupation_id") agrupation: String,
        @Query("status") status: String,
        @Query("limit") limit:Int=10
    ): Call<ArrayList<Tickets>>

    @GET("/favorites")
    suspend fun getFavorites(): Response<ArrayList<Favorite>>

    @GET("/companies/favorites")
    suspend fun getCompanyFavorites(): Response<ArrayList<CompanyFavorites>>

    /**
     * The caller builds the raw RequestBody, including its content type. updateFavorite below
     * works the same way.
     */
    @POST("/favorites")
    fun createFavorite(@Body favorite: RequestBody): Call<Message>

    @PUT("/favorite/{id}")
    suspend fun updateFavorite(
        @Path("id") idFavorite: String, @Body favorite: RequestBody
    ): Response<Message>

    @DELETE("/favorite/{id}")
    suspend fun deleteFavorite(
        @Path("id") idFavorite: String
    ): Response<Message>

    /**
     * Returns a Call; the suspend getters nearby return Response directly.
     */
    @GET("/v3/services/scheduled")
    fun scheduleServices(): Call<ArrayList<Service>>

    /**
     * This lookup is sent as a form-encoded POST. Every field is non-null, so each of the eight
     * keys is always present in the body.
     */
    @FormUrlEncoded
    @POST("/promos")
    fun getPromos(
        @Field("agrupacion_id") id: String,
        @Field("limit") limit: Int,
        @Field("offset") offset: String,
        @Field("tags") tags: String,
        @Field("distance") distance: String,
        @Field("order") order: String,
        @Field("latitude") latitude: String,
        @Field("longitude") longitude: String
    ): Call<ResponsePromo>

    @GET("/customer/plus_club/promos")
    fun getCustomerPromos(@Query("limit") limit: Int, @Query("offset") offset: String): Call<ResponsePromo>

    /**
     * A suspend call, so it must run inside a coroutine. Network failures throw, while HTTP errors
     * come back in the Response.
     */
    @GET("/last_addresses")
    suspend fun getLastAddresses(): Response<ArrayList<LastAddresses>>

    @POST("/services")
    fun createService(@Body requestService: ServiceApplication): Call<Service>

    @GET("/service/{id}")
    fun serviceStatus(@Path("id") idService: String): Call<Service>

    /**
     * Returns a single in-process Service; serviceInProcessList below returns all of them as a
     * list.
     */
    @GET("/services/in_process")
    fun serviceInProgress(): Call<Service>

    @GET("/services/in_process_list")
    fun serviceInProcessList(): Call<List<Service>>


    /**
     * A form-encoded PUT: the id goes in the path and the reason key goes in the body.
     */
    @FormUrlEncoded
    @PUT("/service/{id}/cancel")
    fun cancelService(@Path("id") idService: String, @Field("reason") reasonKey: String): Call<ServiceCacelated>

    @POST("/service/{id}/call_driver")
    fun callTaxi(@Path("id") idService: String): Call<Message>

    @GET("/service/{id}/positions")
    fun getPositions(@Path("id") idService: String): Call<PositionsResponse>

    /**
     * Pages through services with limit and offset. offset is passed as text, so the caller
     * formats it.
     */
    @GET("/services")
    fun seviceList(@Query("limit") limit: Int, @Query("offset") offset: String): Call<ArrayList<Service>>

    @GET("/service/{id}/detail")
    fun serviceDetail(@Path("id") idService: String): Call<ServiceDetail>

    @PUT("/service/{id}/confirm")
    fun confirmService(@Path("id") idService: String): Call<Service>

    /**
     * The traveler id is sent as a form field in the PUT body. The service id is sent in the path.
     */
    @FormUrlEncoded
    @PUT("/service/{id}/confirm_traveler")
    fun confirmScheduledTraveler(
        @Path("id") idService: String,
        @Field("traveler_id") travelerId: String
    ): Call<ResponseModel>

    /**
     * stars is sent in the query string, so this POST carries no body.
     */
    @POST("/service/{id}/rate")
    fun rate(@Path("id") idService: String, @Query("stars") stars: Int): Call<Message>

    /**
     * Registering sends the token object as a JSON body on a PUT. Removal below passes the token
     * in the query string of a DELETE instead.
     */
    @PUT("/customer/fcm_token")
    fun sendToken(@Body token: Token): Call<Message>

    @DELETE("/customer/fcm_token")
    fun deleteToken(@Query("token") token: String): Call<Message>

    @GET("/payments/available")
    fun getPaymentsAvailable(@Query("servicio_id") idService: String): Call<PaymentsAvailable>

    /**
     * Same response type as getPaymentsAvailable, but keyed by agrupacion_id and a lat/lng pair
     * instead of a service id.
     */
    @GET("/payments/available_for_agrupation")
    fun getPaymentsAvailableForAgrupation(
        @Query("agrupacion_id") agrupacionId: String, @Query("lat") lat: String,
        @Query("lng") lng: String): Call<PaymentsAvailable>

    @PUT("/customer/request_remove_account")
    fun deleteUSer(): Call<ResponseModel>

    /**
     * Multipart PUT. Each RequestBody part carries the content type its caller set. The five text
     * parts are always sent, and a null avatar leaves the image part out. An overload below sends
     * only an avatar.
     */
    @Multipart
    @PUT("/customer/update_profile")
    fun updateProfile(@Part("name") name:RequestBody,
                      @Part("cifnif") cnif:RequestBody,
                      @Part("address") addres:RequestBody,
                      @Part("invoice_address") addressInvoice:RequestBody,
                      @Part("invoice") invoice:RequestBody,
                      @Part avatar:MultipartBody.Part?
    ):Call<Client>

    @FormUrlEncoded
    @POST("/payments/redsys/process_response_ws")
    fun processResponseWS(@Field("response") response: String): Call<NativePayment>

    @FormUrlEncoded
    @POST("/payments/redsys/dummy")
    fun redsysDummy(@Field("id") id: String): Call<NativePayment>

    /**
     * This method and the three below share the same four query values. Each returns the
     * customer's payment methods as a PaymentsAvailableForCustomer.
     */
    @PUT("/customer/default_payment_method")
    fun setDefaultPaymentMethod(
        @Query("id") idMethod: String, @Query("agrupacion_id") agrupacionId: String,
        @Query("lat") lat: String, @Query("lng") lng: String): Call<PaymentsAvailableForCustomer>

    @DELETE("/customer/payment_method")
    fun deleteDefaultPaymentMethod(
        @Query("id") idMethod: String, @Query("agrupacion_id") agrupacionId: String,
        @Query("lat") lat: String, @Query("lng") lng: String): Call<PaymentsAvailableForCustomer>

    @PUT("/customer/payment_method")
    fun addPaymentMethod(@Query("id") idMethod: String, @Query("agrupacion_id") agrupacionId: String, @Query("lat") lat: String, @Query("lng") lng: String): Call<PaymentsAvailableForCustomer>

    @GET("/customer/payment_methods")
    fun getPaymentsAvailableForCustomer(@Query("agrupacion_id") agrupacionId: String, @Query("lat") lat: String, @Query("lng") lng: String, @Query("only_cards") onlycard:Boolean): Call<PaymentsAvailableForCustomer>

    /**
     * amount travels as form text, so decimal formatting is left to the caller.
     */
    @FormUrlEncoded
    @POST("/customer/transfer_credit")
    fun sendTransfer(
        @Field("agrupacion_id") id: String,
        @Field("amount") amount: String,
        @Field("recipient") recipient: String
    ): Call<ResponseModel>

    /**
     * Relative path, resolved under the base URL. The single-message endpoints below use
     * root-relative /message paths.
     */
    @GET("messages")
    fun getMessagesListing(@Query("offset") offset: String): Call<MessagesList>

    @GET("/message/{id}")
    fun getMessageDetails(@Path("id") id: String): Call<Messages>

    /**
     * Uses the same relative path as the listing, but as a POST with a JSON body.
     */
    @POST("messages")
    fun replyMessage(@Body replyMessage: ReplyMessage): Call<Messages>

    @PUT("/message/{id}/readed")
    fun putMessageReaded(@Path("id") id: String): Call<ResponseModel>

    @DELETE("/message/{id}")
    fun deleteMessage(@Path("id") id: String): Call<ResponseModel>

    /**
     * File parts are added in array order and null entries are skipped. A null idService, or the
     * default null type, leaves that part out, so Kotlin callers may omit type.
     */
    @POST("/support_ticket")
    @Multipart
    fun sendReport(@Part("support_ticket[subject]") subject: RequestBody, @Part("support_ticket[content]") content: RequestBody, @Part("support_ticket[servicio_id]") idService: RequestBody?, @Part files: Array<MultipartBody.Part?>, @Part("support_ticket[ticket_type]") type: RequestBody? = null): Call<TicketResponse>

    /**
     * The ticket id goes in the path, and the answer text and files go in as multipart parts.
     */
    @POST("/support_ticket/{id}/answer")
    @Multipart
    fun answerTicket(@Path("id") id: String, @Part("answer[content]") content: RequestBody, @Part files: Array<MultipartBody.Part?>): Call<TicketResponse>

    @GET("/support_ticket/{id}")
    fun showTicket(@Path("id") id: String): Call<Tickets>

    @GET("/support_ticket/download_attachment/{attachment_id}")
    @Streaming
    suspend fun downloadFileTicket(@Path("attachment_id") attachmentId: String): Response<ResponseBody>

    /**
     * Same streaming rules as the ticket download, but the audio address is supplied whole by the
     * caller.
     */
    @GET
    @Streaming
    suspend fun downloadAudioChat(@Url url: String): Response<ResponseBody>

    @GET("/chat/audio/{id}/upload_url")
    fun getUrlAudioChat(@Path("id") id: String): Call<ResponseAudioChat>

    /**
     * applicable=true is fixed in the path string, so every call sends it.
     */
    @GET("/customer/promos?applicable=true")
    fun getDiscountPromos(): Call<ResponsePromo>

    /**
     * tag_ids[] goes in the query string once per element, so [a, b] gives
     * tag_ids[]=a&tag_ids[]=b, and an empty list sends no tag key. Everything else is multipart,
     * and front_banner is required here.
     */
    @Multipart
    @POST("/promo")
    fun postPromo(
        @Part("description") description: RequestBody,
        @Part("discount") discount: RequestBody,
        @Part("begins_at") beginsAt: RequestBody,
        @Part("ends_at") endsAt: RequestBody,
        @Query("tag_ids[]") tagPermalinks: ArrayList<String>,
        @Part front_banner: MultipartBody.Part,
        @Part banners: Array<MultipartBody.Part>): Call<ResponseDetailPromo>


    /**
     * delete_banner[] and tag_ids[] repeat per element in the query string, as in postPromo.
     * A null front_banner sends no front banner part.
     */
    @Multipart
    @PUT("promo/{id}")
    fun updatePromo(
        @Path("id") idPromo: String,
        @Part("description") description: RequestBody,
        @Part("discount") discount: RequestBody,
        @Part("begins_at") beginsAt: RequestBody,
        @Part("ends_at") endsAt: RequestBody,
        @Query("delete_banner[]") deleteBanner: ArrayList<String>,
        @Query("tag_ids[]") tagPermalinks: ArrayList<String>,
        @Part front_banner: MultipartBody.Part?,
        @Part banners: Array<MultipartBody.Part>): Call<ResponseDetailPromo>

    /**
     * Relative promo/{id}, unlike the root-relative /promo/{id} used by getDetailPromo.
     */
    @DELETE("promo/{id}")
    fun deletePromo(@Path("id") idPromo: String): Call<ResponseModel>

    @PUT("/customer/renew_privacy")
    fun renewPrivacy(): Call<ResponseModel>

    @GET("/promo/{id}")
    fun getDetailPromo(@Path("id") idPromo: String): Call<ResponseDetailPromo>

    /**
     * Reads the plus club profile. updateProfilePlus below writes to the same relative path with a
     * JSON body.
     */
    @GET("customer/plus_club")
    fun getProfilePlus():Call<ResponseProfilePlus>

    @PUT("customer/plus_club")
    fun updateProfilePlus(@Body body: RequestProfilePlus):Call<ResponseProfilePlus>

    /**
     * Three sendToGateway overloads share this name. This suspend one takes a full URL and no tip,
     * while the two below return Call and append tip as a query parameter.
     */
    @GET
    suspend fun sendToGateway(
        @Url url: String): Response<NativePayment>

    /**
     * The path is built from three segments, with the paymentId segment filled from the tipo
     * argument.
     */
    @GET("/payments/redsys/send_to_gateway/{servicio}/{idService}/{paymentId}")
    fun sendToGateway(
        @Path("servicio") servicio: String,
        @Path("idService") idService: String,
        @Path("paymentId") tipo: String,
        @Query("tip") tip: Float): Call<NativePayment>

    /**
     * The caller gives the whole gateway address, and tip is appended to its query.
     */
    @GET
    fun sendToGateway(
        @Url url: String,
        @Query("tip") tip: Float): Call<NativePayment>

    /**
     * Retrofit can only create this Single when an RxJava3 call adapter factory is registered.
     * Because the Single wraps Response, HTTP error codes arrive as success values, while network
     * failures end in onError.
     */
    @GET("/service/{id}")
    fun getServiceStatus(@Path("id") id:String) : Single<Response<Service>>

    /**
     * Overload of the multipart profile update that sends only the avatar part, with no text
     * fields.
     */
    @Multipart
    @PUT("/customer/update_profile")
    fun updateProfile(@Part avatar:MultipartBody.Part):Call<Client>

    @GET("/shared_services")
    fun getSharedServices():Single<Response<ResponseSharedServices>>

    /**
     * Relative path, unlike the root-relative /shared_services endpoints around it.
     */
    @GET("shared_service/{id}")
    fun getSharedService(@Path("id")id:String):Single<Response<ResponseSharedServices>>

    @GET("/shared_services/in_process")
    fun getSharedServiceInProcess():Single<Response<ResponseSharedServices>>

    /**
     * Cancelling sends a DELETE to the request sub-path. Joining, below, POSTs a JSON body to the
     * same sub-path.
     */
    @DELETE("/shared_service/{id}/request")
    fun cancelSharedService(@Path("id")id:String):Single<Response<ResponseModel>>

    @POST("/shared_service/{id}/request")
    fun postSharedService(@Path("id") id: String, @Body body:RequestSharedServices):Single<Response<ResponseSharedServices>>

    /**
     * A POST whose values all travel in the query string, with no body. agrupation_id and
     * accounting are always sent, and every nullable value is omitted when null.
     */
    @POST("/v4/agrupations/search")
    fun agrupationsSearch(
        @Query("agrupation_id") agrupationId: String, @Query("origin_latitude") origin_latitude:String?,
        @Query("origin_longitude") origin_longitude:String?,@Query("destination_latitude") destination_latitude:String?,
        @Query("destination_longitude") destination_longitude:String?, @Query("accounting") accounting:Boolean,
        @Query("alsa_locator") locator:String?, @Query("at") dateTime:String?,
        @Query("ignore_available_hours_closed")ignoreAvailable:Boolean?, @Query("nested")nested:Boolean?):Call<ArrayList<Agrupation>>

    @Multipart
    @POST
    fun uploadAudioChat(
        @Url url: String,
        @Part("key") key: RequestBody,
        @Part("x-amz-storage-class") storageClass: RequestBody,
        @Part("acl") acl: RequestBody,
        @Part("policy") policy: RequestBody,
        @Part("x-amz-credential") credencial: RequestBody,
        @Part("x-amz-algorithm") algorithm: RequestBody,
        @Part("x-amz-date") date: RequestBody,
        @Part("x-amz-security-token") securityToken: RequestBody,
        @Part("x-amz-signature") signature: RequestBody,
        @Part file:MultipartBody.Part
    ):Call<ResponseModel>
}
