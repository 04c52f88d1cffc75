/*
 * Runs a call action against the shared CallsService on the io scheduler, delivers results on the
 * main thread and retries on errors before reporting to a ResultCallback. sendWithRetry creates
 * the service on first use, builds an Observable from CallActionSource and subscribes
 * DiversionActionObserver. Each subscription is kept in disposables, so onCleared cancels pending
 * work.
 */
package com.evrizo.mobile.android.ui.fragments

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import calls.CallActionSource
import calls.CallsService
import app.network3.VolleyManager
import config.RequestConfig
import com.evrizo.mobile.android.MobileConfig
import com.evrizo.mobile.android.ResultCallback
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class RetryingDiversionViewModel(application: Application) :
    AndroidViewModel(application) {

    /**
     * maxRetries is the count, and retryDelay the start value, of the range used in retryWhen.
     */
    val maxRetries = 5
    val retryDelay = 1

    private val disposables = CompositeDisposable()

    fun sendWithRetry(
        callId: String,
        action: String,
        callerId: String,
        callback: ResultCallback
    ) {
        val context = getApplication<Application>()  // Getting the application context here


        // Creates the shared CallsService once, first reading the stored user name, domain,
        // ticket and server address; later calls reuse it.
        if (CallsService.instance == null) {
            val config = RequestConfig()
            // Both TTLs are set to zero before the config goes into the service.
            config.softTtl = 0L
            config.hardTtl = 0L
            MobileConfig.getInstance().getString(MobileConfig.Keys.UserName, "")
            MobileConfig.getInstance().getString(MobileConfig.Keys.UserDomain, "")
            MobileConfig.getInstance().getString(MobileConfig.Keys.Ticket, "")
            MobileConfig.getInstance().getString(MobileConfig.Keys.ServerAddress, "")
            CallsService.instance = CallsService(
                config,
                VolleyManager.getInstance(context).createRequestQueue()
            )
        }

        val observable = Observable.create(
            CallActionSource(
                CallsService.instance!!,
                action,
                callId
            )
        )
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .retryWhen { errors ->
                val delaysRange = Observable.range(retryDelay, maxRetries)
                // The range emits 1 through 5, and zipWith pairs each error with one of these
                // values, so at most five errors are passed to ConflictRetryFunction and then
                // RetryDelayMapper.
                errors.zipWith(delaysRange, ConflictRetryFunction(this))
                    .flatMap(RetryDelayMapper(this))

            }
        // doOnSubscribe registers the Disposable, because DiversionActionObserver's onSubscribe
        // ignores it.
        observable.doOnSubscribe { disposables.add(it) }
            .subscribe(DiversionActionObserver(callback))

    }

    /**
     * Disposing stops any running or retrying action, so no callback runs after the view model is
     * cleared.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * Emitted values are ignored, and only the terminal event reaches the callback: onError as
     * onFailure and onComplete as onSuccess.
     */
    class DiversionActionObserver(private val callback: ResultCallback) : Observer<Any> {
        override fun onSubscribe(d: Disposable) {
        }

        override fun onNext(value: Any) {
        }

        override fun onError(e: Throwable) {
            callback.onFailure()
        }

        override fun onComplete() {
            callback.onSuccess()
        }
    }
}
