// Stand-in for the feedback-form SDK (renamed, not served here): the result of a closed form.
// Field names are R8's, as the app reads them: a rating, b abandoned page index (-1 when the form
// was sent), c sent.
package com.lorrovia.sdk.ubform.sdk.entity

class FeedbackResult(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Boolean)
