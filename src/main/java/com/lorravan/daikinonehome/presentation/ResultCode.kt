/*
 * Outcome attached to a fragment result, either OK or CANCELED.
 */
package com.lorravan.daikinonehome.presentation

enum class ResultCode {
    OK,
    CANCELED
}
