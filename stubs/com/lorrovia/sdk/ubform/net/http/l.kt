// Stand-in for the feedback-form SDK (renamed, not served here): its HTTP request listener
// com.lorrovia.sdk.ubform.net.http.l (R8's name), told of a failed request.
package com.lorrovia.sdk.ubform.net.http

fun interface l {
    fun a(error: j)
}
