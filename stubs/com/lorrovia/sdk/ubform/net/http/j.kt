// Stand-in for the feedback-form SDK (renamed, not served here): its HTTP error
// com.lorrovia.sdk.ubform.net.http.j (R8's name), made from a Volley error.
package com.lorrovia.sdk.ubform.net.http

import com.android.volley.VolleyError

class j(@JvmField val a: VolleyError) {
    val statusCode: Int get() = a.networkResponse?.statusCode ?: -1
}
