// Stand-in for the feedback-form SDK (renamed, not served here): a form page view
// com.lorrovia.sdk.ubform.sdk.page.view.d_2 (R8's name) and its presenter a; a.k() is the
// page's main button (send the form).
package com.lorrovia.sdk.ubform.sdk.page.view

import android.content.Context
import android.widget.LinearLayout

class d_2(context: Context, @JvmField val a: PagePresenter) : LinearLayout(context) {
    init {
        orientation = VERTICAL
    }
}

/** What the page's buttons do. */
class PagePresenter(private val onMainButton: Runnable, private val onCancel: Runnable) {
    /** The main button: sends the form. */
    fun k() = onMainButton.run()

    fun cancel() = onCancel.run()
}
