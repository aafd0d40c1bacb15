// Stand-in for the feedback-form SDK (renamed, not served here): the data of a closing form, its
// type and its result.
package com.lorrovia.sdk.ubform.utils

import com.lorrovia.sdk.ubform.sdk.entity.FeedbackResult
import com.lorrovia.sdk.ubform.sdk.form.FormType

class ClosingFormData(@JvmField val formType: FormType, @JvmField val feedbackResult: FeedbackResult?)
