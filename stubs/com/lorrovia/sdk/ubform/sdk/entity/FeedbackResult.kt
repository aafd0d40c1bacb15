// Stand-in for the feedback-form SDK (renamed, not served here): the result of a closed form: the
// rating, the abandoned page index (-1 when the form was sent), and whether it was sent.
package com.lorrovia.sdk.ubform.sdk.entity

class FeedbackResult(@JvmField val rating: Int, @JvmField val abandonedPageIndex: Int, @JvmField val sent: Boolean)
