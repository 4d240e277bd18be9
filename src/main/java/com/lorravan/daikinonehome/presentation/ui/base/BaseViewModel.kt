/*
 * Base view model that gives subclasses the application context, resources, Config and a loading
 * flag. Single streams wrapped by asyncLoading set isLoading when subscribed and clear it after
 * success or error. Subclasses watch observables through addOnchange or the += operator. Each
 * registration is stored in a map keyed by the observable, so registering again on the same
 * observable detaches the earlier callback. dispatchAll detaches every stored callback.
 */
package com.lorravan.daikinonehome.presentation.ui.base

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.util.Log
import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import com.lorravan.daikinonehome.presentation.app.Config
import com.lorravan.daikinonehome.presentation.app.DaikinApp
import com.lorravan.daikinonehome.presentation.extensions.async
import io.reactivex.Single

open class BaseViewModel(application: Application) : AndroidViewModel(application) {
    companion object {
        const val TAG = "BaseViewModel"
    }

    protected val config: Config = DaikinApp.config
    /**
     * Renames the JVM getter so it does not clash with the explicit getContext() below.
     */
    @get:JvmName("contextValue")
    val context: Context
        get() = getApplication<Application>().applicationContext
    val resources: Resources
        get() = getApplication<Application>().resources
    val isLoading = ObservableBoolean(false)

    fun getContext(): Context = context

    private fun destroy() {
    }

    fun <T> Single<T>.asyncLoading(): Single<T>{
        return this.compose { single ->
            single
                .doOnSubscribe { isLoading.set(true) }
                .async()
                .doAfterTerminate { isLoading.set(false) }
        }
    }

    /**
     * Renamed on the JVM because it would otherwise share a signature with the extension above;
     * plusAssignTo is renamed for the same reason.
     */
    @JvmName("asyncLoadingOf")
    fun <T> asyncLoading(single: Single<T>): Single<T> = single.asyncLoading()

    operator fun <T> BaseObservable.plusAssign(unit: (T) -> Unit) {
        addOnchange(this, unit)
    }

    @JvmName("plusAssignTo")
    fun <T> plusAssign(observable: BaseObservable, callback: (T) -> Unit) {
        addOnchange(observable, callback)
    }

    private val listBaseObservable = HashMap<BaseObservable, Observable.OnPropertyChangedCallback>()

    @Suppress("UNCHECKED_CAST")
    fun <T> addOnchange(observable: BaseObservable, callback: (T) -> Unit) {
        // Reads the sender's current value: a null ObservableField value is skipped, while an
        // ObservableBoolean value is always passed. The cast to T is unchecked, so a wrong T fails
        // only when the lambda receives the value, inside the try, and is just logged.
        val onChangeListener: Observable.OnPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                try {
                    sender?.let {
                        if (sender is ObservableField<*>) {
                            (sender.get() as T?)?.let(callback)
                        }
                        if (sender is ObservableBoolean) {
                            (sender.get() as T).let(callback)
                        }
                    }
                } catch (e: Throwable) {
                    Log.e(TAG, "addOnchange...", e)
                }
            }
        }
        // put returns any callback already stored for this observable; removing it keeps exactly
        // one callback attached per observable.
        listBaseObservable.put(observable, onChangeListener)?.let {
            observable.removeOnPropertyChangedCallback(it)
        }
        observable.addOnPropertyChangedCallback(onChangeListener)
    }

    fun dispatchAll() {
        listBaseObservable.forEach {
            it.key.removeOnPropertyChangedCallback(it.value)
        }
    }
}
