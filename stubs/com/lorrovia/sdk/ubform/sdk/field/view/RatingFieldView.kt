// Stand-in for the feedback-form SDK (renamed, not served here): the rating field view: five
// choices; onChoiceClick(field, view) picks the choice of the tapped view.
package com.lorrovia.sdk.ubform.sdk.field.view

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

class RatingFieldView(context: Context, private val onRated: (Int) -> Unit) : LinearLayout(context) {
    var rating: Int = -1
        private set

    init {
        orientation = HORIZONTAL
        for (value in 1..5) {
            val choice = TextView(context)
            choice.text = value.toString()
            choice.tag = value
            choice.gravity = Gravity.CENTER
            choice.setPadding(24, 16, 24, 16)
            choice.setOnClickListener { onChoiceClick(this, it) }
            addView(choice, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    companion object {
        /** The tapped choice becomes the rating and is shown in bold. */
        @JvmStatic
        fun onChoiceClick(field: RatingFieldView, view: View?) {
            field.rating = view!!.tag as Int
            for (index in 0 until field.childCount) {
                val child = field.getChildAt(index) as TextView
                child.setTypeface(null, if (child.tag == field.rating) Typeface.BOLD else Typeface.NORMAL)
            }
            field.onRated(field.rating)
        }
    }
}
