/*
 * Handles the reply to a token refresh and, on success, resumes the request that needed it. A 2xx
 * reply is parsed into the shared LoginResponse reference, and its tokens and expiry are written
 * to Domain.config. The client's saved local fields then drive a re-run chosen by
 * accountRequestType. A 401 goes to the unauthorized handler, and other error codes are parsed
 * into the reference. Any remaining code stores a fallback response.
 */
package com.lorravan.daikinonehome.domain.network.clients

import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.models.LoginResponse
import com.lorravan.daikinonehome.domain.models.enums.AccountRequestType
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import kotlin.jvm.internal.Ref

// Fuel callback
internal class AccountClientRefreshCallback(private val mLoginResponse: Ref.ObjectRef<LoginResponse?>,
                                            private val client: AccountClient,
                                            private val accountRequestType: AccountRequestType) : (Request, Response, com.github.kittinunf.result.Result<ByteArray, FuelError>) -> Unit {

    override fun invoke(req: Request, res: Response, result: com.github.kittinunf.result.Result<ByteArray, FuelError>) {
            val statusCode = res.statusCode
            when (statusCode) {
                in 200..299 -> {
                    // The parsed login is kept in the shared reference for the caller, and config
                    // is updated before the re-run below starts.
                    mLoginResponse.element = client.handle200(res.data)
                    Domain.config.userToken = mLoginResponse.element!!.accessToken
                    Domain.config.expiration = mLoginResponse.element!!.expiration
                    // An empty refresh token in the reply leaves the stored one in place, so a
                    // reply without a new token does not erase the old one.
                    if(mLoginResponse.element!!.refreshToken != ""){
                        Domain.config.refreshToken = mLoginResponse.element!!.refreshToken
                    }

                    // re-run original methods
                    when (accountRequestType) {
                        // Each re-run reads the client's local fields, so the sender must set them
                        // before calling refresh; the owner-name timeout path, for example, sets
                        // localUrl and localParameters first. Types not listed, such as
                        // GETDEVICES, are not re-run.
                        AccountRequestType.UPDATEUSERPASSWORD -> client.postUpdateUserPassword(client.localParameters, client.localUrl)
                        AccountRequestType.EDITOWNERNAME -> client.postOwnerName(
                            client.localParameters,
                            client.localUrl,
                            client.localNameFlag,
                            client.localEmailFlag
                        )
                        AccountRequestType.DELETEACCOUNT -> client.deleteAccountRequest(client.localUrl)
                        AccountRequestType.UPDATEUSEREMAIL -> client.postUpdateUserEmail(client.localExtras, client.localUrl, client.localNameFlag)
                        AccountRequestType.FETCHOWNERDETAILS -> client.fetchOwnerDetails()
                        AccountRequestType.FORCELOGOUT -> client.forceLogout(client.localForceLogout)
                        else -> {}
                    }
                }
                in 400..599 -> {
                    // A 401 leaves the reference untouched and reports through
                    // onUnauthorized(true).
                    if (statusCode == 401) {
                        client.accountListener.onUnauthorized(true)
                    } else {
                        // Other 4xx and 5xx bodies are parsed together with the status code into
                        // an error login response.
                        mLoginResponse.element = client.handleNot200(res.data, statusCode)
                    }
                }
                else -> {
                    // Codes outside both ranges, such as -1 on a timeout, get a fallback response
                    // holding -1 and "Unknown Error". Unlike the owner-name callback, nothing is
                    // retried here.
                    mLoginResponse.element = LoginResponse("", 0, "", "", -1, "Unknown Error")
                }
            }
        }
}
