// Stand-in for the feedback-form SDK (renamed, not served here): its HTTP error, made from a
// Volley error.
package com.lorrovia.sdk.ubform.net.http

import com.android.volley.VolleyError

class RequestError(@JvmField val volleyError: VolleyError) {
    val statusCode: Int get() = volleyError.networkResponse?.statusCode ?: -1
}
