/*
 * Declares the backend's REST endpoints as a Retrofit interface returning RxJava 2 Observables,
 * and builds the clients that implement it. All three Retrofit instances in the companion share
 * one OkHttp client and create this same interface, so any method can be called on any of them,
 * and the chosen instance's base URL decides the host. The first two decode with a Gson that has
 * the custom BaseResponse and BaseListResponse deserializers, and the third uses a plain lenient
 * Gson. SessionHeaderInterceptor reads and refills the shared EstetApp.requestHeader around every
 * call and, on HTTP 403, posts TokenExpiredEvent and calls EsthetStorage.logout().
 */
package com.weltarex.estet.network

import android.text.TextUtils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.weltarex.estet.EstetApp
import com.weltarex.estet.api.model.BaseListResponse
import com.weltarex.estet.api.model.BaseResponse
import com.weltarex.estet.api.model.CountResponse
import com.weltarex.estet.api.model.DeletePlayerIdBody
import com.weltarex.estet.api.model.DeleteResponse
import com.weltarex.estet.api.model.OnlineAppointmentStatusResponse
import com.weltarex.estet.api.model.RequestHeader
import com.weltarex.estet.api.model.ReservationBody
import com.weltarex.estet.api.model.ReservationResponse
import com.weltarex.estet.api.model.ScheduleBody
import com.weltarex.estet.api.model.check_card.CheckCardResponse
import com.weltarex.estet.api.model.feedback.FeedbackRequest
import com.weltarex.estet.api.model.feedback.FeedbackResponse
import com.weltarex.estet.api.model.forgot_password.ForgotPasswordRequest
import com.weltarex.estet.api.model.forgot_password.ForgotPasswordResponse
import com.weltarex.estet.api.model.instagram.InstagramUser
import com.weltarex.estet.api.model.login.EsthetUser
import com.weltarex.estet.api.model.login.LoginRequest
import com.weltarex.estet.api.model.login.SocialStatusResponse
import com.weltarex.estet.api.model.news.NewsResponse
import com.weltarex.estet.api.model.notifications.NotificationListResponse
import com.weltarex.estet.api.model.notifications.NotificationReadResponse
import com.weltarex.estet.api.model.photo_gallery.Album
import com.weltarex.estet.api.model.price_list.CategoryInfoResponse
import com.weltarex.estet.api.model.price_list.PriceListCategoriesResponse
import com.weltarex.estet.api.model.price_list.PriceListResponse
import com.weltarex.estet.api.model.profile.PreferenceResponse
import com.weltarex.estet.api.model.profile.ProfileResponse
import com.weltarex.estet.api.model.profile.ReservationsResponse
import com.weltarex.estet.api.model.question.CreateQuestionBody
import com.weltarex.estet.api.model.question.ThreadResponse
import com.weltarex.estet.api.model.receipt.OrderCountResponse
import com.weltarex.estet.api.model.receipt.OrderPaymentRequest
import com.weltarex.estet.api.model.receipt.OrderPaymentResponse
import com.weltarex.estet.api.model.receipt.OrdersResponse
import com.weltarex.estet.api.model.register.RegisterRequest
import com.weltarex.estet.api.model.register.RegisterResponse
import com.weltarex.estet.api.model.reservation.ComplimentsResponse
import com.weltarex.estet.api.model.reservation.MasterResponse
import com.weltarex.estet.api.model.reservation.ReservationGroupResponse
import com.weltarex.estet.api.model.reservation.ServiceResponse
import com.weltarex.estet.api.model.reservation.WaitingListBody
import com.weltarex.estet.api.model.update_profile.UpdateProfileResponse
import com.weltarex.estet.api.model.visits.VisitRecordIdResponse
import com.weltarex.estet.constants.AuthData
import com.weltarex.estet.deserializer.BaseListResponseDeserializer
import com.weltarex.estet.deserializer.BaseResponseDeserializer
import com.weltarex.estet.model.event.TokenExpiredEvent
import com.weltarex.estet.storage.EsthetStorage

import io.reactivex.Observable

import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import okio.Buffer

import org.greenrobot.eventbus.EventBus

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface WebService {

    @POST("/api/v1/push")
    @FormUrlEncoded
    fun storePushPlayerId(@Field("player_id") playerId: String?): Observable<BaseResponse<SocialStatusResponse>>

    @HTTP(method = "DELETE", path = "/api/v1/push", hasBody = true)
    fun deletePushPlayerId(@Body body: DeletePlayerIdBody): Observable<BaseResponse<SocialStatusResponse>>

    @GET("/api/v1/settings/record_disabled")
    fun getOnlineAppointmentStatus(@Query("client_id") clientId: String): Observable<OnlineAppointmentStatusResponse>

    /**
     * Paths without a leading slash, like this one, resolve against the base URL's path, while
     * paths starting with a slash replace it. With the default base URLs, which have no path, both
     * forms reach the same address.
     */
    @POST("api/v1/waiting-list")
    fun sendToWaitingList(@Body body: WaitingListBody): Observable<BaseResponse<SocialStatusResponse>>

    /**
     * The three values are sent as query strings exactly as given, and no date format is enforced
     * here.
     */
    @GET("/api/v1/reservation/reserved/count")
    fun getReservedPlaces(@Query("master_id") masterId: String,
                          @Query("service_id") serviceId: String,
                          @Query("datetime") datetime: String): Observable<BaseResponse<Int>>

    @GET("/api/v1/profile")
    fun getProfile(): Observable<BaseResponse<ProfileResponse>>

    /**
     * value is a Boolean field, so Retrofit sends it through toString as true or false.
     */
    @PUT("/api/v1/preferences")
    @FormUrlEncoded
    fun updatePreference(@Field("name") name: String,
                         @Field("value") value: Boolean): Observable<BaseResponse<PreferenceResponse>>

    @PUT("/api/v1/update-password")
    @FormUrlEncoded
    fun updatePassword(@Field("password") password: String,
                       @Field("password_confirmation") confirm: String,
                       @Field("current_password") currentPassword: String): Observable<BaseResponse<Boolean>>

    /**
     * Although this is a PUT, the changed fields travel as URL query parameters, one per map
     * entry, rather than in a request body.
     */
    @PUT("/api/v1/profile")
    fun updateProfile(@QueryMap updatedFields: Map<String, String>): Observable<BaseResponse<UpdateProfileResponse>>

    @GET("/api/v1/albums")
    fun getAlbums(): Observable<BaseListResponse<Album>>

    @POST("/api/v1/orders/{id}/payments")
    fun getOrderPayment(@Path("id") id: Int, @Body bodyRequest: OrderPaymentRequest): Observable<OrderPaymentResponse>

    /**
     * confirmVisit and deleteVisit decode a bare JSON array rather than a BaseResponse wrapper, so
     * the custom deserializers do not touch them.
     */
    @POST("/api/v1/records/{recordId}/confirm-visit")
    fun confirmVisit(@Path("recordId") recordId: String, @Query("client_id") clientId: String?): Observable<List<VisitRecordIdResponse>>

    @DELETE("/api/v1/records/{recordId}/decline-visit")
    fun deleteVisit(@Path("recordId") recordId: String, @Query("client_id") clientId: String?): Observable<List<VisitRecordIdResponse>>

    @GET("/api/v1/card/{number}/check")
    fun checkCardNumber(@Path("number") number: String): Observable<BaseResponse<CheckCardResponse>>

    /**
     * Starts the reset. Both via and data go in as path segments, so this request has no body.
     */
    @POST("/api/v1/forget-password/{via}/{data}")
    fun recoverPasswordStepOne(@Path("via") via: String, @Path("data") data: String): Observable<BaseResponse<ForgotPasswordResponse>>

    /**
     * Steps two and three call the same path. Step two sends no body and expects a
     * BaseListResponse, while step three adds a ForgotPasswordRequest body and expects a single
     * BaseResponse. data is an Int, so it appears in the path as decimal digits.
     */
    @POST("/api/v1/reset-password/{via}/{identification}/{data}")
    fun recoverPasswordStepTwo(@Path("via") via: String,
                               @Path("identification") identification: String,
                               @Path("data") data: Int): Observable<BaseListResponse<ForgotPasswordResponse>>

    @POST("/api/v1/reset-password/{via}/{identification}/{data}")
    fun recoverPasswordStepThree(@Path("via") via: String,
                                 @Path("identification") identification: String,
                                 @Path("data") data: Int, @Body forgotRequest: ForgotPasswordRequest): Observable<BaseResponse<ForgotPasswordResponse>>

    @POST("api/v1/records/reviews")
    fun sendFeedback(@Query("client_id") userId: String?, @Body body: FeedbackRequest): Observable<List<FeedbackResponse>>

    @DELETE("/api/v1/records/{id}")
    fun cancelReservation(@Path("id") reservationId: Int, @Query("client_id") clientId: String?): Observable<List<DeleteResponse>>

    @GET("/api/v1/records/future")
    fun getFutureReservations(@Query("client_id") userId: String, @Query("page") page: Int): Observable<ReservationsResponse>

    @GET("/api/v1/records/future/count")
    fun getFutureReservationsCount(@Query("client_id") userId: String?): Observable<CountResponse>

    @GET("/api/v1/records/history")
    fun getHistoryReservations(@Query("client_id") userId: String, @Query("page") page: Int): Observable<ReservationsResponse>

    @GET("/api/v1/news")
    fun getNews(@Query("perPage") perPage: Int, @Query("page") page: Int): Observable<NewsResponse>

    @POST("/api/v1/register")
    fun register(@Body body: RegisterRequest): Observable<BaseResponse<RegisterResponse>>

    @POST("api/v1/login")
    fun loginUser(@Body body: LoginRequest): Observable<BaseResponse<EsthetUser>>

    @FormUrlEncoded
    @POST("/api/v1/login-social")
    fun loginBySocial(@Field("type") type: String,
                      @Field("token") token: String): Observable<BaseResponse<EsthetUser>>

    @FormUrlEncoded
    @POST("/api/v1/social/enable")
    fun enableSocial(@Field("type") type: String,
                     @Field("token") token: String): Observable<BaseResponse<SocialStatusResponse>>

    @FormUrlEncoded
    @POST("/api/v1/social/disable")
    fun disableSocial(@Field("type") type: String): Observable<BaseResponse<SocialStatusResponse>>

    /**
     * The interceptor recognises this call by its URL ending in /api/v1/reservation and may
     * rewrite its body and headers before sending.
     */
    @POST("/api/v1/reservation")
    fun reserve(@Body body: ReservationBody): Observable<BaseListResponse<ReservationResponse>>

    /**
     * The schedule comes back as string keys mapped to Boolean values, and Gson builds a HashMap
     * because that concrete type is declared.
     */
    @POST("/api/v1/reservation/schedule")
    fun getScheduleForMonth(@Body body: ScheduleBody): Observable<BaseResponse<HashMap<String, Boolean>>>

    /**
     * Each map entry becomes its own query parameter, so several service ids can be sent under
     * different keys, and date is dropped from the URL when null.
     */
    @GET("/api/v1/reservation/masters")
    fun getMasters(@QueryMap serviceIds: Map<String, Int>, @Query("date") date: String?): Observable<BaseListResponse<MasterResponse>>

    @GET("/api/v1/reservation/compliments")
    fun getCompliments(@Query("service_id") serviceId: String): Observable<BaseListResponse<ComplimentsResponse>>

    @GET("/api/v1/pushes")
    fun getNotificationList(@Query("client_id") clientId: String): Observable<BaseResponse<List<NotificationListResponse>>>

    @GET("/api/v1/pushes/unread/count")
    fun getNotificationsCount(@Query("client_id") clientId: String?): Observable<CountResponse>

    /**
     * The response is a bare JSON array of Ints, decoded without the wrapper deserializers.
     */
    @PUT("/api/v1/pushes/read")
    fun setNotificationsRead(@Query("client_id") clientId: String?, @Body body: NotificationReadResponse?): Observable<List<Int>>

    @GET("/api/v1/price-list")
    fun getPriceList(@Query("service_group_parent_id") groupId: String,
                     @Query("service_group_id") serviceId: String): Observable<BaseListResponse<PriceListResponse>>

    @GET("/api/v1/price-list/categories/{id}/prices")
    fun getCategory(@Path("id") groupId: Int): Observable<BaseResponse<List<CategoryInfoResponse>>>

    @GET("/api/v1/price-list/categories")
    fun getPriceListCategories(): Observable<BaseResponse<List<PriceListCategoriesResponse>>>

    /**
     * The trailing slash stays in the request URL, so this calls groups/ rather than groups.
     */
    @GET("api/v1/reservation/groups/")
    fun getReservationMainGroup(): Observable<BaseListResponse<ReservationGroupResponse>>

    @GET("api/v1/reservation/groups/{id}/childs")
    fun getReservationChildGroup(@Path("id") groupId: String): Observable<BaseListResponse<ReservationGroupResponse>>

    @GET("api/v1/reservation/groups/{id}/services")
    fun getReservationServiceByGroup(@Path("id") groupId: String): Observable<BaseListResponse<ServiceResponse>>

    @GET("/api/v1/reservation/groups/{service_group_id}/masters")
    fun getMastersByGroup(@Path("service_group_id") serviceGroupId: String): Observable<BaseListResponse<MasterResponse>>

    @GET("/api/v1/threads")
    fun getThreads(): Observable<BaseListResponse<ThreadResponse>>

    @GET("/api/v1/thread/{id}")
    fun getThread(@Path("id") id: Int): Observable<BaseResponse<ThreadResponse>>

    @FormUrlEncoded
    @POST("/api/v1/thread/{id}/message")
    fun sendMessage(@Path("id") id: Int,
                    @Field("message") message: String): Observable<BaseResponse<SocialStatusResponse>>

    @POST("/api/v1/thread")
    fun createQuestion(@Body body: CreateQuestionBody?): Observable<BaseResponse<SocialStatusResponse>>

    @GET("/api/v1/orders")
    fun getOrders(@Query("client_id") clientId: String): Observable<BaseResponse<List<OrdersResponse>>>

    @GET("/api/v1/orders/new/count")
    fun ordersCount(@Query("client_id") clientId: String?): Observable<OrderCountResponse>

    /**
     * This is a relative path meant for instagramService; called on oldService or newService, it
     * would go to their host instead.
     */
    @GET("v1/users/self")
    fun getInstagramUser(@Query("access_token") token: String): Observable<InstagramUser>

    companion object {

        // One client is shared by all three Retrofit instances, so the timeouts, retry and
        // interceptors apply to every service. SessionHeaderInterceptor runs first, so the logging
        // interceptor sees the headers it adds, with "token" redacted.
        private val client = OkHttpClient.Builder()
                .readTimeout(100, TimeUnit.SECONDS)
                .connectTimeout(100, TimeUnit.SECONDS)
                .writeTimeout(100, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(SessionHeaderInterceptor())
                .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.HEADERS).apply { redactHeader(AuthData.HEADER_TOKEN) })
                .build()

        // Uses buildGson(), so wrapped responses pass through the custom deserializers. When the
        // JVM system property estet.backend.url is set, it replaces the default base URL of this
        // and the other two Retrofit instances alike.
        val oldRetrofit = Retrofit.Builder()
                .baseUrl(System.getProperty("estet.backend.url") ?: "https://api.est5.ru/")
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(buildGson()))
                .build()

        // Same setup as oldRetrofit, differing only in its default base URL. It is private and
        // reached through newService.
        private val newRetrofit: Retrofit = Retrofit.Builder()
                .baseUrl(System.getProperty("estet.backend.url") ?: "https://est5.ru/")
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(buildGson()))
                .build()

        // Lenient Gson without the custom deserializers. It is declared before instagramRetrofit
        // because companion properties initialise top to bottom; moved below, it would still be
        // null when GsonConverterFactory.create receives it, and that call rejects null.
        val gson = GsonBuilder()
                .setLenient()
                .create()

        // Builds a fresh Gson on each call, so oldRetrofit and newRetrofit each get their own
        // instance.
        fun buildGson(): Gson {
            val gsonBuilder = GsonBuilder()
            // Registered by raw class, so Gson applies the deserializer to every parameterised
            // BaseResponse<T> the endpoints declare, whatever T is.
            gsonBuilder.registerTypeAdapter(BaseResponse::class.java, BaseResponseDeserializer())
            gsonBuilder.registerTypeAdapter(BaseListResponse::class.java, BaseListResponseDeserializer())
            return gsonBuilder.create()
        }

        // The property getters would otherwise be named getOldService and getNewService, clashing
        // on the JVM with the explicit functions below. JvmName renames the getters so both can
        // exist.
        @get:JvmName("oldServiceInstance")
        val oldService: WebService = oldRetrofit.create(WebService::class.java)
        @get:JvmName("newServiceInstance")
        val newService: WebService = newRetrofit.create(WebService::class.java)
        // Plain accessors that return the same instances as the properties, for callers that use
        // method syntax.
        fun getOldService() = oldService
        fun getNewService() = newService

        // Uses the lenient gson, so responses here are not unwrapped by the BaseResponse
        // deserializers.
        private val instagramRetrofit: Retrofit = Retrofit.Builder()
                .baseUrl(System.getProperty("estet.backend.url") ?: "https://api.instagram.com/")
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
        val instagramService: WebService = instagramRetrofit.create(WebService::class.java)

        // Turns a request body into text by writing it into an in-memory okio Buffer and reading
        // it back as UTF-8. A null body gives an empty string, and an IOException while writing
        // gives a fixed text instead of propagating.
        fun bodyToString(body: RequestBody?): String {
            return try {
                val buffer = Buffer()
                if (body != null)
                    body!!.writeTo(buffer)
                else
                    return ""
                buffer.readUtf8()
            } catch (e: IOException) {
                "did not work"
            }

        }
    }

    /**
     * Application interceptor that runs for every call on all three services. It decorates
     * requests from EstetApp.requestHeader and inspects each response.
     */
    class SessionHeaderInterceptor : Interceptor {

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            // Declared var because the request is replaced when headers are added; otherwise the
            // original goes out unchanged.
            var request = chain.request()

            //add headers
            if (EstetApp.requestHeader != null && !TextUtils.isEmpty(EstetApp.requestHeader!!.token)) {

                // Headers are added only when a non-empty token is stored. Both values come from
                // the same shared header object, and addHeader appends rather than replacing a
                // value already on the request.
                val reqBuilder = request.newBuilder()
                        .addHeader(AuthData.HEADER_TOKEN, EstetApp.requestHeader!!.token!!)
                        .addHeader(AuthData.HEADER_CONTENT, EstetApp.requestHeader!!.contentType!!)

                // a reservation made for a separate reservation user is sent without the token
                if (request.url.toString().endsWith("/api/v1/reservation")) {
                    // Parses the outgoing JSON with a plain Gson into ReservationBody. An empty
                    // body makes fromJson return null, which leaves the token header in place.
                    val reservationBody = Gson().fromJson(bodyToString(request.body), ReservationBody::class.java)
                    if (reservationBody != null && reservationBody.reservationUser != null)
                        reqBuilder.removeHeader(AuthData.HEADER_TOKEN)
                    // The body is rebuilt from the parsed object, so JSON properties that
                    // ReservationBody does not map are dropped, and post() makes the rewritten
                    // request a POST.
                    val postBody = Gson().toJson(reservationBody)
                    // toRequestBody() without a media type gives the new body no content type of
                    // its own, so the content type header added above is what describes it.
                    reqBuilder.post(postBody.toRequestBody())
                }
                request = reqBuilder.build()
            }

            // Timing starts after any rewrite, so the measured time covers only chain.proceed,
            // that is, the rest of the chain and the network round trip.
            val t1 = System.nanoTime()

            // Prints to standard output with the token header removed from the printed copy only;
            // the request actually sent still carries it.
            println(String.format("Sending request %s on %n%s", request.url, request.headers.newBuilder().removeAll(AuthData.HEADER_TOKEN).build()))
            val response = chain.proceed(request)
            val t2 = System.nanoTime()

            // Elapsed nanoseconds divided by 1e6 give milliseconds; for example, 250,000,000 ns
            // prints as 250.0ms.
            println(String.format("Received response for %s in %.1fms%n%s", response.request.url, (t2 - t1) / 1e6, response.headers))

            // While no header is stored or its token is empty, each response replaces
            // EstetApp.requestHeader with a new object whose requestedWith and contentType come
            // from this response's headers, or null when those are absent. Because the request
            // side adds headers only once a token exists, no headers are added before login and
            // this refill repeats on every response.
            if (EstetApp.requestHeader == null || TextUtils.isEmpty(EstetApp.requestHeader!!.token)) {
                EstetApp.requestHeader = RequestHeader()
                EstetApp.requestHeader!!.requestedWith = response.headers.get(AuthData.HEADER_X_REQUESTED_WITH)
                EstetApp.requestHeader!!.contentType = response.headers.get(AuthData.HEADER_CONTENT)
            }
            // The event is sticky on the default EventBus, so subscribers that register later
            // still receive it, and storage is logged out. The response is still returned, so
            // Retrofit delivers it to the caller, which for these body-typed Observables means an
            // HttpException error.
            if (response.code == 403) {
                EventBus.getDefault().postSticky(TokenExpiredEvent())
                EsthetStorage.logout()
            }

            return response
        }
    }
}
