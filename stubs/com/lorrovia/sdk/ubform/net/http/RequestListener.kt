// Stand-in for the feedback-form SDK (renamed, not served here): its HTTP request listener, told
// of a failed request.
package com.lorrovia.sdk.ubform.net.http

fun interface RequestListener {
    fun onRequestError(error: RequestError)
}
