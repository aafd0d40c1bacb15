/*
 * Routes each change event from an observed value to one of two handlers, picked by the type code
 * given at construction. With code 3 the target must be a LorroviaUtils and the value a
 * ClosingFormData. A closed passive form is removed from MainActivity's fragment manager, and a
 * closed campaign updates a stored cancel counter and submit flag. In both cases a rating of 4 or
 * more starts a review flow handled by ReviewOrHandAnimationStarter. Any other code fills a
 * ColourOfTheYearFragment's views from the emitted Color, and a mismatched target or value makes
 * the casts throw.
 */
package app.ui.callbacks

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.lifecycle.Observer
import app.ui.helpers.RgbColors
import com.google.android.play.core.review.ReviewManagerFactory
import com.lorrovia.sdk.ubform.sdk.form.FormType
import com.lorrovia.sdk.ubform.utils.ClosingFormData
import com.norsazo.de.dulux.R
import com.norsazo.entity.colors.Color
import com.norsazo.utils.LorroviaUtils
import com.norsazo.utils.NumberAndShareUtils
import com.norsazo.views.activities.MainActivity
import com.norsazo.views.fragments.ReviewOrHandAnimationStarter
import com.norsazo.views.fragments.colours.ColourOfTheYearFragment

/**
 * `type` picks the branch and how `target` and `value` are cast: 3 is a closed feedback form, and any
 * other value the colour of the year.
 */
class MultiObserver(val target: Any, val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?){
        when (type) {
            3 -> {
                val lorroviaUtils = target as LorroviaUtils
                val formResult = value as ClosingFormData
                if (formResult.formType.equals(FormType.PASSIVE_FEEDBACK)) {
                    if (lorroviaUtils.passiveForm != null) {
                        val supportFragmentManager = (lorroviaUtils.context as MainActivity).supportFragmentManager
                        val transaction = supportFragmentManager.beginTransaction()
                        // The transaction is committed before passiveForm is cleared, because the
                        // fragment is read from passiveForm.
                        transaction.remove(lorroviaUtils.passiveForm.getFragment())
                        transaction.commit()
                        val feedback = formResult.feedbackResult
                        // A rating of 4 or more asks for a Play Store review
                        if (feedback != null && feedback.rating >= 4) {
                            val ownerContext = lorroviaUtils.context
                            val applicationContext = ownerContext.applicationContext
                            // Uses the application context when there is one, or falls back to the
                            // owning context.
                            val context: Context = applicationContext ?: ownerContext
                            val reviewManager = ReviewManagerFactory.create(context)
                            reviewManager.requestReviewFlow().addOnCompleteListener(ReviewOrHandAnimationStarter(2, lorroviaUtils, reviewManager))
                        }
                        (lorroviaUtils.context as MainActivity).onFeedbackClosed()
                        lorroviaUtils.passiveForm = null
                    }
                } else if (formResult.formType.equals(FormType.CAMPAIGN)) {
                    val feedback = formResult.feedbackResult
                    // The showing flag is cleared even when no feedback result came back.
                    lorroviaUtils.campaignShowing = false
                    if (feedback != null) {
                        // Not sent: count the cancelled campaign, up to 2
                        if ((if (feedback.sent) -1 else feedback.abandonedPageIndex) != -1) {
                            val cancelCount = lorroviaUtils.prefs.getInt("cancelCampaigns", 0)
                            // The stored count is capped at 2: 0 becomes 1, 1 becomes 2, and 2
                            // stays 2.
                            if (cancelCount < 2) {
                                lorroviaUtils.prefs.setInt("cancelCampaigns", cancelCount + 1)
                            }
                        } else {
                            lorroviaUtils.prefs.setInt("cancelCampaigns", 0)
                            lorroviaUtils.campaignPrefs.storage.setBoolean("submitCampaign", true)
                        }
                        // This check runs after either counter branch, so a high rating also sets
                        // the submit flag even when the campaign was abandoned.
                        if (feedback.rating >= 4) {
                            lorroviaUtils.campaignPrefs.storage.setBoolean("submitCampaign", true)
                            val ownerContext = lorroviaUtils.context
                            val applicationContext = ownerContext.applicationContext
                            val context: Context = applicationContext ?: ownerContext
                            val reviewManager = ReviewManagerFactory.create(context)
                            reviewManager.requestReviewFlow().addOnCompleteListener(ReviewOrHandAnimationStarter(2, lorroviaUtils, reviewManager))
                        }
                    }
                }
            }
            else -> {
                val fragment = target as ColourOfTheYearFragment
                // A null colour skips all binding and only reveals the content.
                val colour = value as Color?
                if (colour != null) {
                    fragment.primaryLabel = colour.primaryLabel
                    fragment.uid = colour.uid
                    fragment.collectionId = colour.collectionId
                    fragment.colour = colour
                    val colourHex = RgbColors.toColorString(colour.rgb)
                    (fragment.binding.colourSwatch.background as GradientDrawable).setColor(android.graphics.Color.parseColor(colourHex))
                    fragment.binding.primaryLabel.text = colour.primaryLabel
                    fragment.binding.secondaryLabel.text = colour.secondaryLabel
                    // Dark text and icon on light colours, white on dark ones
                    if (RgbColors.isLightColor(colour.rgb)) {
                        fragment.binding.primaryLabel.setTextColor(android.graphics.Color.BLACK)
                        fragment.binding.secondaryLabel.setTextColor(android.graphics.Color.BLACK)
                        fragment.binding.favouriteButton.setImageResource(R.drawable.heart_image_radio_button_bg_black)
                    } else {
                        fragment.binding.primaryLabel.setTextColor(android.graphics.Color.WHITE)
                        fragment.binding.secondaryLabel.setTextColor(android.graphics.Color.WHITE)
                        fragment.binding.favouriteButton.setImageResource(R.drawable.heart_image_radio_button_bg_white)
                    }
                    // When the colour is not a favourite, the button keeps the heart drawable set
                    // just above.
                    if (colour.isFavourite) {
                        fragment.updateColourIcon()
                    }
                    fragment.binding.favouriteButton.setOnClickListener(ScreenClickListener(fragment, 12))
                    if (NumberAndShareUtils.isSharingEnabled(fragment.context, 0)) {
                        // The label button is only ever made visible here, never hidden.
                        fragment.binding.labelButton.visibility = View.VISIBLE
                    }
                    fragment.binding.labelButton.setOnClickListener(PayloadClickHandler(7, fragment, colour))
                    // Content is revealed only after every label, colour and listener is set, and
                    // the swatch is made visible last.
                    fragment.showContent()
                    fragment.binding.colourSwatch.visibility = View.VISIBLE
                } else {
                    fragment.showContent()
                }
            }
        }
    }
}
