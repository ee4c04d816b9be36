/*
 * Wraps the shared-service endpoints of ApiServiceConexion.apiService in RxJava chains that run
 * each request on the io scheduler and pass every outcome to a caller-supplied completion callback
 * on the Android main thread. Each public method builds its own chain and adds the resulting
 * Disposable to the lazily created compositeDisposable. It then removes that Disposable again from
 * inside its own success or error handler once the Single has finished. Callbacks receive Resource
 * values in order: an optional loading marker, then loading(false) in the methods that show
 * progress, then exactly one success or error. The private rxObserver expresses the same chain
 * generically over any Single<Response<T>>.
 */
package com.fenroLix.apijson.repository

import com.fenroLix.FenrolixApplication
import com.fenroLix.R
import com.fenroLix.apijson.ApiServiceConexion
import com.fenroLix.apijson.ErrorUtils
import com.fenroLix.datamodel.Error
import com.fenroLix.datamodel.RequestSharedServices
import com.fenroLix.datamodel.Resource
import com.fenroLix.datamodel.ResponseModel
import com.fenroLix.datamodel.ResponseSharedServices
import com.fenroLix.datamodel.Service
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.Response

class SharedServiceRepository {
    /**
     * Holds the subscriptions of requests still in flight; it is created on first access, which is
     * the add in whichever public method runs first.
     */
    private val compositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    /**
     * Generic form of the request chain, where loading decides whether the loading() and
     * loading(false) markers are sent around the result.
     */
    private fun <T> rxObserver(
        single: Single<Response<T>>,
        completion: ((Resource<T>) -> Unit),
        loading: Boolean = true
    ): Disposable {
        val disposable = single.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // doOnSubscribe sits below subscribeOn, which signals onSubscribe on the
                // subscribing thread, so this loading state reaches completion synchronously,
                // before subscribe() returns, rather than through the main-thread scheduler.
                if (loading) completion(Resource.loading())
            }
            .subscribe(
                { response ->
                    if (loading) completion(Resource.loading(false))
                    // Success needs both a 2xx status and a non-null body; a 2xx with no body,
                    // such as 204, falls into the error branch and is reported with that code.
                    if (response.isSuccessful && response.body() != null)
                        completion(Resource.success(response.body()))
                    else {
                        // The message text comes from ErrorUtils.validateError, given the raw
                        // response and the literal "error"; the HTTP code is passed through
                        // unchanged, so a 404 yields Error(code = 404).
                        val error = ErrorUtils.validateError(response, "error")
                        completion(Resource.error(
                            Error(message = error, code = response.code())))
                    }
                    compositeDisposable.clear()
                },
                {
                    // Any thrown failure, such as no network or a parse error, is reported as code
                    // 500. The message is null when FenrolixApplication.context is null.
                    completion(Resource.error(
                        Error(message = FenrolixApplication.context?.getString(R.string.failed_conexion),
                            code = 500
                        )))
                    compositeDisposable.clear()
                })
        return disposable
    }

    /**
     * Fetches the list of shared services with progress markers; for example, a 404 reaches
     * completion as loading(), then loading(false), then an error with code 404.
     */
    fun getListSharedServices(completion: (Resource<ResponseSharedServices>) -> Unit) {
        var disposable: Disposable? = null
        // The var is assigned only after subscribe() returns; the handlers read it through the
        // captured reference, and because delivery is posted to the main thread they see the
        // assigned value.
        disposable = ApiServiceConexion.apiService.getSharedServices()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // As in rxObserver, this fires on the caller's thread before subscribe() returns.
                if (true) completion(Resource.loading())
            }
            .subscribe(
                { response ->
                    completion(Resource.loading(false))
                    if (response.isSuccessful && response.body() != null)
                        completion(Resource.success(response.body()))
                    else {
                        val error = ErrorUtils.validateError(response, "error")
                        completion(Resource.error(
                            Error(message = error, code = response.code())))
                    }
                    // delete() drops the finished subscription from the container without
                    // disposing it, so the container does not keep accumulating completed
                    // requests.
                    disposable?.let { compositeDisposable.delete(it) }
                },
                {
                    // The failure path also sends loading(false) before the error, so both paths
                    // close the loading marker before the outcome arrives.
                    completion(Resource.loading(false))
                    completion(Resource.error(
                        Error(message = FenrolixApplication.context?.getString(R.string.failed_conexion),
                            code = 500
                        )))
                    disposable?.let { compositeDisposable.delete(it) }
                })
        // The result is posted to the main thread, so when this is called from the main thread the
        // callbacks' delete() always runs after this add.
        compositeDisposable.add(disposable)
    }

    /**
     * Sends request for the service identified by id and receives a ResponseSharedServices, with
     * the same progress sequence and container cleanup as getListSharedServices.
     */
    fun postSharedService(id: String, request: RequestSharedServices,  completion: (Resource<ResponseSharedServices>) -> Unit) {
        var disposable: Disposable? = null
        disposable = ApiServiceConexion.apiService.postSharedService(id, request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                if (true) completion(Resource.loading())
            }
            .subscribe(
                { response ->
                    completion(Resource.loading(false))
                    if (response.isSuccessful && response.body() != null)
                        completion(Resource.success(response.body()))
                    else {
                        val error = ErrorUtils.validateError(response, "error")
                        completion(Resource.error(
                            Error(message = error, code = response.code())))
                    }
                    disposable?.let { compositeDisposable.delete(it) }
                },
                {
                    completion(Resource.loading(false))
                    completion(Resource.error(
                        Error(message = FenrolixApplication.context?.getString(R.string.failed_conexion),
                            code = 500
                        )))
                    disposable?.let { compositeDisposable.delete(it) }
                })
        compositeDisposable.add(disposable)
    }

    /**
     * Fetches one shared service by id without progress markers, so completion receives only the
     * single success or error.
     */
    fun getSharedService (id: String,  completion: (Resource<ResponseSharedServices>) -> Unit) {
        var disposable: Disposable? = null
        disposable = ApiServiceConexion.apiService.getSharedService(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                if (false) completion(Resource.loading())
            }
            .subscribe(
                { response ->
                    if (response.isSuccessful && response.body() != null)
                        completion(Resource.success(response.body()))
                    else {
                        val error = ErrorUtils.validateError(response, "error")
                        completion(Resource.error(
                            Error(message = error, code = response.code())))
                    }
                    disposable?.let { compositeDisposable.delete(it) }
                },
                {
                    completion(Resource.error(
                        Error(message = FenrolixApplication.context?.getString(R.string.failed_conexion),
                            code = 500
                        )))
                    disposable?.let { compositeDisposable.delete(it) }
                })
        compositeDisposable.add(disposable)
    }

    /**
     * Fetches the in-process shared service, also without progress markers; an empty 2xx body
     * still lands in the error branch with its status code.
     */
    fun getSharedServiceInProcess( completion: (Resource<ResponseSharedServices>) -> Unit) {
        var disposable: Disposable? = null
        disposable = ApiServiceConexion.apiService.getSharedServiceInProcess()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                if (false) completion(Resource.loading())
            }
            .subscribe(
                { response ->
                    if (response.isSuccessful && response.body() != null)
                        completion(Resource.success(response.body()))
                    else {
                        val error = ErrorUtils.validateError(response, "error")
                        completion(Resource.error(
                            Error(message = error, code = response.code())))
                    }
                    disposable?.let { compositeDisposable.delete(it) }
                },
                {
                    completion(Resource.error(
                        Error(message = FenrolixApplication.context?.getString(R.string.failed_conexion),
                            code = 500
                        )))
                    disposable?.let { compositeDisposable.delete(it) }
                })
        compositeDisposable.add(disposable)
    }

    /**
     * Cancels the service with the given id; the body is parsed as ResponseModel instead of
     * ResponseSharedServices, and progress markers surround the result as in postSharedService.
     */
    fun cancelSharedService(id: String,  completion: (Resource<ResponseModel>) -> Unit) {
        var disposable: Disposable? = null
        disposable = ApiServiceConexion.apiService.cancelSharedService(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                if (true) completion(Resource.loading())
            }
            .subscribe(
                { response ->
                    completion(Resource.loading(false))
                    if (response.isSuccessful && response.body() != null)
                        completion(Resource.success(response.body()))
                    else {
                        val error = ErrorUtils.validateError(response, "error")
                        completion(Resource.error(
                            Error(message = error, code = response.code())))
                    }
                    disposable?.let { compositeDisposable.delete(it) }
                },
                {
                    completion(Resource.loading(false))
                    completion(Resource.error(
                        Error(message = FenrolixApplication.context?.getString(R.string.failed_conexion),
                            code = 500
                        )))
                    disposable?.let { compositeDisposable.delete(it) }
                })
        compositeDisposable.add(disposable)
    }

    /**
     * Reads the status of service id as a Service with no progress markers, so completion is
     * called exactly once per request.
     */
    fun serviceStatus(id: String,  completion: (Resource<Service>) -> Unit) {
        var disposable: Disposable? = null
        disposable = ApiServiceConexion.apiService.getServiceStatus(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                if (false) completion(Resource.loading())
            }
            .subscribe(
                { response ->
                    if (response.isSuccessful && response.body() != null)
                        completion(Resource.success(response.body()))
                    else {
                        val error = ErrorUtils.validateError(response, "error")
                        completion(Resource.error(
                            Error(message = error, code = response.code())))
                    }
                    disposable?.let { compositeDisposable.delete(it) }
                },
                {
                    completion(Resource.error(
                        Error(message = FenrolixApplication.context?.getString(R.string.failed_conexion),
                            code = 500
                        )))
                    disposable?.let { compositeDisposable.delete(it) }
                })
        compositeDisposable.add(disposable)
    }

}
