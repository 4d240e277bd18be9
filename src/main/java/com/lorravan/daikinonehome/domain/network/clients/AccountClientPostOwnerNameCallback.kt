/*
 * Handles the HTTP reply to an owner-name update sent through Fuel. The reply code decides the
 * path. On success it parses the confirmation and sets the shared statusCodeOK flag. On errors it
 * goes to the client's failure or unauthorized handling. On a timeout (-1) it retries through the
 * client, first refreshing the token if it has expired. After a success with emailFlag set, it
 * chains into the email update instead of reporting; otherwise the listener gets
 * onOwnerNameUpdated with client.message and the status code.
 */
package com.lorravan.daikinonehome.domain.network.clients

import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.models.enums.AccountRequestType
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import kotlin.jvm.internal.Ref

// Fuel callback
internal class AccountClientPostOwnerNameCallback(private val statusCodeOK: Ref.BooleanRef,
                                                  private val client: AccountClient,
                                                  private val url: String,
                                                  private val parameters: String,
                                                  private val nameFlag: Boolean,
                                                  private val emailFlag: Boolean) :
    (Request, Response, com.github.kittinunf.result.Result<ByteArray, FuelError>) -> Unit {

    override fun invoke(req: Request, res: Response, result: com.github.kittinunf.result.Result<ByteArray, FuelError>) {
            /*
            * 200: Updated Successfully
            * 400: "Bad Request"
            * 401: "Unauthorized"
            * 500: "Internal Server Error"
            */
            val statusCode = res.statusCode
            val data = res.data
            when (statusCode) {
                in 200..299 -> {
                    statusCodeOK.element = true
                    client.parseConfirmResponse(data)
                }
                in 400..599 -> {
                    // A 401 skips parseFail and goes to onUnauthorized(true), then still falls
                    // through to the final reporting step below.
                    if (statusCode == 401) {
                        client.accountListener.onUnauthorized(true)
                    } else {
                        client.parseFail(data, statusCode)
                    }
                }
                -1 -> {
                    // timeout
                    if (client.postOwnerNameRetries > 0) {
                        // Each timeout uses up one retry. With 2 retries left, the first two
                        // timeouts resend the request, and the third sets "timed out" and reports
                        // status -1.
                        client.postOwnerNameRetries--
                        if (Domain.config.isAccessTokenExpired) {
                            // Saves the url and parameters on the client so the refresh callback
                            // can resend this request once the new token arrives.
                            client.localUrl = url
                            client.localParameters = parameters
                            client.refresh(Domain.config.getStoredEmail(), AccountRequestType.EDITOWNERNAME)
                        } else {
                            client.postOwnerName(parameters, url, nameFlag, emailFlag)
                        }
                        // Returning here means the listener hears nothing until the retried or
                        // refreshed request replies.
                        return
                    } else {
                        client.message = "timed out"
                    }
                }
            }

            // A success with emailFlag set holds back the owner-name report. The email update runs
            // next with the client's stored extras and passes nameFlag along.
            if (statusCodeOK.element) {
                if ( emailFlag ) {
                    val url = client.root + "/users/me/email"
                    client.postUpdateUserEmail(client.localExtras, url, nameFlag)
                } else {
                    client.accountListener.onOwnerNameUpdated(client.message, statusCode)
                }
            } else {
                // Failures, status codes outside the handled ranges and used-up retries all report
                // here with the client's current message and the raw status code.
                client.accountListener.onOwnerNameUpdated(client.message, statusCode)
            }
        }
}
