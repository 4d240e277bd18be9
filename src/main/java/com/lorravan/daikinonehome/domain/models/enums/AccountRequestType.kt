/*
 * Names each kind of account request the client can make; the token refresh callback uses it to
 * choose which request to re-run.
 */
package com.lorravan.daikinonehome.domain.models.enums

enum class AccountRequestType {
    FORGOTPASSWORD,
    UPDATEUSERPASSWORD,
    EDITOWNERNAME,
    GETDEVICES,
    CREATEDEVICE,
    GETLOCATIONS,
    GETLOCATIONDETAILS,
    CREATELOCATION,
    REPLACELOCATION,
    DELETEDEVICE,
    DELETELOCATION,
    DELETEACCOUNT,
    UPDATEUSEREMAIL,
    FETCHOWNERDETAILS,
    FORCELOGOUT
}
