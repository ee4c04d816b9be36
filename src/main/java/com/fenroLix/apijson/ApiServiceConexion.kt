/*
 * Builds and caches the ApiClient that every repository reaches through apiService. All requests
 * run on one shared OkHttp client, whose interceptor adds the auth token. setTokenInteceptorToHttp
 * only swaps the token field. The interceptor reads that field on each request, so a new token
 * applies to later calls without rebuilding anything.
 */
package com.fenroLix.apijson

import com.fenroLix.BuildConfig
import com.fenroLix.FenrolixApplication
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The Retrofit ApiClient. The server is the custom one stored in prefs.urlBase, else
 * BuildConfig.SERVER_URL; every request carries the current client's auth token, which starts as
 * the stored client's.
 */
object ApiServiceConexion {

    private var token: String? = FenrolixApplication.prefs?.token
    private var baseUrl: String? = null
    private var service: ApiClient? = null

    private val httpClient = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val request = chain.request().newBuilder()
            // A null or empty token sends no Authorization header at all. Otherwise the raw value
            // is sent as it is, with no scheme prefix.
            token?.takeIf { it.isNotEmpty() }?.let { request.header("Authorization", it) }
            chain.proceed(request.build())
        }
        .build()

    val apiService: ApiClient
        @Synchronized get() {
            val url = FenrolixApplication.prefs?.urlBase ?: BuildConfig.SERVER_URL
            // The client is rebuilt whenever urlBase in prefs differs from the URL it was built
            // for, so a server switch takes effect on the next access. The trim step below turns a
            // base ending in zero or several slashes into one ending in exactly one, which
            // Retrofit requires.
            if (service == null || url != baseUrl) {
                baseUrl = url
                service = Retrofit.Builder()
                    .baseUrl(url.trimEnd('/') + "/")
                    .client(httpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build()
                    .create(ApiClient::class.java)
            }
            return service!!
        }

    fun setTokenInteceptorToHttp(token: String?) {
        this.token = token
    }
}
