/*
 * Wraps the access-point Retrofit API in RxJava Observables. scan and connect each pass a Call
 * factory to callApi, which builds an Observable whose subscription runs call. call enqueues the
 * request and turns its outcome into emitter signals. A successful response emits its body if it
 * is non-null and then completes. An error status becomes a DaikinServerException, and a transport
 * failure is passed on as it is. Every instance shares the one companion api client and its
 * logging interceptor.
 */
package com.lorravan.daikinonehome.domain.network.clients.lite

import android.util.Log
import com.lorravan.daikinonehome.domain.baseclient.BaseClient
import com.lorravan.daikinonehome.domain.network.clients.lite.model.RequestConnect
import com.lorravan.daikinonehome.domain.network.clients.lite.model.Response
import com.lorravan.daikinonehome.domain.network.clients.lite.model.ResponseBody
import com.lorravan.daikinonehome.domain.network.clients.lite.model.ResponseScan
import com.lorravan.daikinonehome.domain.network.clients.logger.AnalyticsMs
import com.lorravan.daikinonehome.domain.network.clients.rf.DaikinServerException
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Callback

class DaikinMiniServer {
    companion object {

        /**
         * BODY level logs full request and response bodies, so each line is masked first; for
         * example {"ap":"x","psk":"abc"} is logged as {"ap":"x","psk":"*"}, both to AnalyticsMs
         * and to Logcat.
         */
        private val interceptor = HttpLoggingInterceptor {
            var msg = it
            // mask the Wi-Fi passphrase before logging
            msg = msg.replace("\"psk\":\"([^\"]*)\"".toRegex(), "\"psk\":\"*\"")
            AnalyticsMs.logMs("Lite", "msg" to msg)
            Log.d("OKH", "->$msg")
        }.apply { level = HttpLoggingInterceptor.Level.BODY }


        private val baseUrlServer = com.lorravan.daikinonehome.domain.Config.root("http://192.168.4.1:8080")

        /**
         * Built once from the fixed root, so every DaikinMiniServer object sends through the same
         * client.
         */
        var api = BaseClient(baseUrlServer, null).create(DaikinMiniInterface::class.java)


        /**
         * getInstance hands out this shared object, although the constructor stays public.
         */
        private val instance = DaikinMiniServer()

        fun getInstance() = instance
        val gson = Gson()
        const val TAG = "DaikinMiniServer"

        const val ERROR_400: Int = 400
        const val ERROR_401: Int = 401
    }


    fun scan(): Observable<List<ResponseScan>>  = callApi<List<ResponseScan>>{
        api.scan()
    }



    fun connect(rc: RequestConnect): Observable<Response> = callApi{
        api.connect(rc)
    }





     /**
      * The Call is made inside create, so each subscription sends a fresh request; errors are
      * logged before they reach the subscriber.
      */
     private fun <T> callApi(api: ()-> Call<T>):  Observable<T>
         = Observable.create<T> {
             call(it, api) }
                 .doOnError { Log.e(TAG, "ERROR", it) }


    fun <T> call(o: ObservableEmitter<T>, api: ()-> Call<T>) {


        // api() has to build a new Call on each run, because a Retrofit Call can be enqueued only
        // once.
        val exec = api()
        exec.enqueue(object: Callback<T> {

            override fun onResponse(call: Call<T>, response: retrofit2.Response<T>) {
                if (response.isSuccessful.not()) {

                    Log.e(TAG, "Error: ${response.code()} ${response.message()}")
                    response.errorBody()?.run{
                        Log.i("test", "exec.body().-> " + this)
                        val d = string()
                        Log.i("test", "exec.data -> " + d)
                        AnalyticsMs.logMs("LITE","Error" to d)
                        var msg = "Unknown"
                        var code = response.code()
                        // Parses the error body twice: once for its error text and once as a map
                        // for an optional code. For example, status 400 with {"error":"bad
                        // psk","code":"7"} gives msg "bad psk" and code 7. A missing error field
                        // gives an empty msg, while a blank body keeps "Unknown" and the HTTP
                        // status. Invalid JSON gives "unknown".
                        if (!d.isBlank()) {
                            try {
                                msg = gson.fromJson(d, ResponseBody::class.java).message ?: ""
                                gson.fromJson(d, LinkedTreeMap::class.java)?.run{
                                    val c = get("code")
                                    // Gson reads untyped JSON numbers into a LinkedTreeMap as
                                    // Double, hence the Number branch; a non-numeric string keeps
                                    // the HTTP status.
                                    if(c is Number)
                                        code = c.toInt()
                                    if(c is String)
                                        code = c.toIntOrNull() ?: code
                                }
                            }
                            catch (t: Throwable){
                                msg = "unknown"
                            }
                        }
                        if (response.code() == ERROR_401){

                            o.onError(DaikinServerException(code, msg ?: "Unknown"))
                        }
                        else{
                            o.onError(DaikinServerException(code, msg ?: "Unknown"))
                        }
                    }



                } else {
                    val exec = response
                    Log.i(TAG, "exec.body() isSuccessful ")
                    // A null body, as in an empty 204 reply, emits nothing, and the stream only
                    // completes.
                    exec.body()?.run {
                        o.onNext(this)
                    }


                }


                o.onComplete()
            }
            // I/O failures such as timeouts or an unreachable host land here and reach the
            // subscriber unwrapped, not as DaikinServerException.
            override fun onFailure(call: Call<T>, t: Throwable) {
                Log.e(TAG, "Error:  ${t.message}", t)

                o.onError(t)
            }
        })

    }



}
