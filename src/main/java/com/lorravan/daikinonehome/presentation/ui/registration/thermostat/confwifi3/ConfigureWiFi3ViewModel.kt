package com.lorravan.daikinonehome.presentation.ui.registration.thermostat.confwifi3

import android.app.Application
import android.util.Log

import androidx.databinding.ObservableField

import com.lorravan.daikinonehome.domain.network.clients.lite.DaikinMiniServer
import com.lorravan.daikinonehome.domain.network.clients.lite.model.RequestConnect
import com.lorravan.daikinonehome.domain.network.clients.lite.model.Response
import com.lorravan.daikinonehome.domain.network.clients.lite.model.ResponseScan
import com.lorravan.daikinonehome.presentation.extensions.update
import com.lorravan.daikinonehome.presentation.ui.base.ObservableViewModel

class ConfigureWiFi3ViewModel(application: Application) : ObservableViewModel(application) {
    var homes = ObservableField<List<ResponseScan>>()
    var statusConnect = ObservableField<Any>()
    var connected = ObservableField<Boolean>()
    var showErrorEvent = ObservableField<String>()
    var showWiFiErrorEvent = ObservableField<String>()

    fun preScanWifi() {
        CheckWiFiSsid(context) {
            if (it) {
                // WiFi is correct => scan wifi auto
                scanWiFi()
            } else {
                // WiFi is incorrect => show dialog connect to thermostat's wifi
                showWiFiErrorEvent.update("")
            }
        }.check()
    }

    private fun scanWiFi(
        listMain: MutableList<ResponseScan> = mutableListOf(),
        countRecall: Int = REREADING_ATTEMPTS
    ) {
        scanWiFiRequest { list, onError ->
            val result = aggregateList(listMain, list)
            // With REREADING_ATTEMPTS = 3 the scan runs three times (counts 3, 2, 1), merging each
            // result into listMain before this check.
            if (countRecall <= 1) {
                // showErrorEvent fires when no scan found anything, with the error message when
                // the last scan failed.
                if (result.isNotEmpty()) {
                    // --- open dialog with results ---
                    homes.set(result)
                } else {
                    // --- open error screen ---
                    onError.invoke()
                }
            } else {
                // --- next step rereading list of results ---
                scanWiFi(result, countRecall - 1)
            }
        }
    }

    // Merges both lists into listMain, one entry per access point
    fun aggregateList(listMain: MutableList<ResponseScan>, list: List<ResponseScan>?): MutableList<ResponseScan> {
        val hashMap: HashMap<Any?, ResponseScan> = HashMap()
        // A null list from a failed scan leaves listMain untouched, keeping results from earlier
        // attempts.
        list?.run {
            listMain.map {
                hashMap[it.ap] = it
            }
            // Newer entries overwrite older ones with the same ap, e.g. listMain [A(ap=x),
            // B(ap=y)] plus list [C(ap=x)] gives {x: C, y: B}.
            map {
                it?.let { hashMap[it.ap] = it }
            }

            // Rebuilt from a HashMap, so the merged list does not keep scan order.
            listMain.clear()
            hashMap.entries.map {
                listMain.add(it.value)
            }
        }
        return listMain
    }

    // --- Scan Wi-Fi networks request ---
    private fun scanWiFiRequest(call: (list: List<ResponseScan>?, onError: () -> Unit) -> Unit) {
        DaikinMiniServer.getInstance().scan().subscribe({ list ->
            list?.let {
                // A null emission calls nothing back, so the rescan chain ends here without
                // setting homes or an error.
                call(it) {
                    showErrorEvent.update("")
                }
            }
        }, {
            call(null) {
                showErrorEvent.update(it.message ?: "")
            }
        })
    }

    fun preSendRequest(rc: RequestConnect) {
        CheckWiFiSsid(context) {
            if (it) {
                // WiFi is correct => send connect request
                sendRequest(rc)
            } else {
                // WiFi is incorrect => show dialog connect to thermostat's wifi
                showWiFiErrorEvent.update("")
            }
        }.check()
    }

    // --- Connect request ---
    private fun sendRequest(rc: RequestConnect) {
        DaikinMiniServer.getInstance().connect(rc).subscribe({ response ->
        Log.d(TAG, " wifi:" + response)
        if (response.error == null) {
            //successfully connected
            connected.update(true)
        } else {
            //show errors
            response.error?.let { statusConnect.update(it) }

        }
        }, {
            showErrorEvent.update(it.message ?: "")
        })
    }

    companion object {
        const val REREADING_ATTEMPTS = 3
        const val TAG = "ConfigureWiFi3ViewModel"
    }
}
