// Stand-in for the feedback-form SDK (renamed, not served here): a form page view and its
// presenter; presenter.onMainButtonClick() is the page's main button (send the form).
package com.lorrovia.sdk.ubform.sdk.page.view

import android.content.Context
import android.widget.LinearLayout

class PageView(context: Context, @JvmField val presenter: PagePresenter) : LinearLayout(context) {
    init {
        orientation = VERTICAL
    }
}

/** What the page's buttons do. */
class PagePresenter(private val onMainButton: Runnable, private val onCancel: Runnable) {
    /** The main button: sends the form. */
    fun onMainButtonClick() = onMainButton.run()

    fun cancel() = onCancel.run()
}
