/*
 * Passes the banner's current pixel size and the fragment's config values through
 * AnalyticsEvents.dpToPx to cap height and width and set margins. It reads both fragment.config
 * and the fragment's context and resources, so it needs the fragment still attached when the
 * pre-draw fires.
 */
package com.lorrovia.sdk.ubform.sdk.banner

import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.norsazo.analytics.AnalyticsEvents
import com.norsazo.de.dulux.R

/**
 * Limits the banner to the configured maximum height and width and applies the configured margins
 * once, right before the banner is first drawn.
 */
internal class BannerLayoutListener(private val layout: LinearLayout, private val fragment: BannerConfigurableFragment) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        // Unregistering first makes the changes run on the first pre-draw only, since the
        // layoutParams reassignments below trigger another layout pass that would otherwise call
        // this again.
        layout.viewTreeObserver.removeOnPreDrawListener(this)

        val height = layout.height
        // A null maxHeight skips the height cap and leaves the measured height as it is.
        fragment.config.maxHeight?.toInt()?.let {
            val maxHeight = AnalyticsEvents.dpToPx(fragment.requireContext(), it)
            if (height > maxHeight) {
                with(layout.layoutParams) {
                    this.height = maxHeight
                    layout.layoutParams = this
                }
            }
        }

        val width = layout.width
        // A null maxWidth falls back to the ub_element_max_width dimension, so width is capped in
        // every case.
        val maxWidth = fragment.config.maxWidth?.toInt()?.let { AnalyticsEvents.dpToPx(fragment.requireContext(), it) }
                ?: fragment.resources.getDimensionPixelSize(R.dimen.ub_element_max_width)
        if (width > maxWidth) {
            with(layout.layoutParams) {
                this.width = maxWidth
                layout.layoutParams = this
            }
        }

        // This cast assumes the banner sits in a RelativeLayout; any other parent's params throw
        // ClassCastException.
        with(layout.layoutParams as RelativeLayout.LayoutParams) {
            val marginLeft = AnalyticsEvents.dpToPx(fragment.requireContext(), fragment.config.marginLeft)
            val marginTop = AnalyticsEvents.dpToPx(fragment.requireContext(), fragment.config.marginTop)
            val marginRight = AnalyticsEvents.dpToPx(fragment.requireContext(), fragment.config.marginRight)
            val marginBottom = AnalyticsEvents.dpToPx(fragment.requireContext(), fragment.config.marginBottom)
            this.setMargins(marginLeft, marginTop, marginRight, marginBottom)
            layout.layoutParams = this
        }
        // Returning true lets the current frame draw.
        return true
    }
}
