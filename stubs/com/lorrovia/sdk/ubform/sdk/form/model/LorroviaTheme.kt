// Stand-in for the feedback-form SDK (renamed, not served here): the form theme
// com.lorrovia.sdk.ubform.sdk.form.model.LorroviaTheme (colours as ARGB ints, a font resource).
package com.lorrovia.sdk.ubform.sdk.form.model

import android.graphics.Color

class LorroviaTheme @JvmOverloads constructor(
    var accentColor: Int = Color.parseColor("#012169"),
    var textColor: Int = Color.BLACK,
    var backgroundColor: Int = Color.WHITE,
    var fontResource: Int = 0
)
