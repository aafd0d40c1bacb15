// Stand-in for the feedback-form SDK (renamed, not served here): the closing-form data
// com.lorrovia.sdk.ubform.utils.a_2 (R8's name, which the app uses): a_5 the form type, b the result.
package com.lorrovia.sdk.ubform.utils

import com.lorrovia.sdk.ubform.sdk.entity.FeedbackResult
import com.lorrovia.sdk.ubform.sdk.form.f_2

class a_2(@JvmField val a_5: f_2, @JvmField val b: FeedbackResult?)
