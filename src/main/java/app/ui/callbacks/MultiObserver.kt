package app.ui.callbacks

import android.content.Context
import android.graphics.drawable.GradientDrawable
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.Observer
import app.ui.helpers.ColorUtils
import com.adyen.checkout.core.exception.ComponentException
import com.adyen.checkout.qrcode.QRCodeComponent
import com.norsazo.de.dulux.R
import com.norsazo.entity.colors.Color
import com.norsazo.utils.LorroviaUtils
import com.norsazo.views.activities.MainActivity
import com.norsazo.views.fragments.colours.ColourOfTheYearFragment
import com.norsazo.views.fragments.ReviewOrHandAnimationStarter
import com.norsazo.utils.NumberAndShareUtils

/**
 * `type` picks the branch and how `target` and `t` are cast: 3 is a closed feedback form, and any
 * other value the colour of the year.
 */
class MultiObserver(val target: Any, val type: Int) : Observer<Any?> {
    override fun onChanged(t: Any?){
        when (type) {
            3 -> {
                val lorroviaObj = target as LorroviaUtils
                val formResult = t as com.lorrovia.sdk.ubform.utils.a_2
                // Only passive feedback and campaign forms are handled; any other form type does
                // nothing.
                if (formResult.a_5.equals(com.lorrovia.sdk.ubform.sdk.form.f_2.PASSIVE_FEEDBACK)) {
                    if (lorroviaObj.passiveForm != null) {
                        val supportFragmentManager = (lorroviaObj.context as MainActivity).supportFragmentManager
                        // This runs only while passiveForm is set, and passiveForm is cleared at
                        // the end, so a repeated close event does nothing.
                        val transaction = supportFragmentManager.beginTransaction()
                        transaction.remove(lorroviaObj.passiveForm.getFragment())
                        transaction.commit()
                        val feedback = formResult.b
                        // A rating of 4 or more asks for a Play Store review
                        if (feedback != null && feedback.a >= 4) {
                            val ownerContext = lorroviaObj.context
                            val applicationContext = ownerContext.applicationContext
                            // The application context is preferred, with the owner's context used
                            // when it is null.
                            val context: Context = applicationContext ?: ownerContext
                            val reviewManager = com.google.android.play.core.review.ReviewManagerFactory.create(context)
                            reviewManager.requestReviewFlow().addOnCompleteListener(ReviewOrHandAnimationStarter(2, lorroviaObj, reviewManager))
                        }
                        (lorroviaObj.context as MainActivity).onFeedbackClosed()
                        lorroviaObj.passiveForm = null
                    }
                } else if (formResult.a_5.equals(com.lorrovia.sdk.ubform.sdk.form.f_2.CAMPAIGN)) {
                    val feedback = formResult.b
                    // The campaign is marked as not showing whether or not feedback came back.
                    lorroviaObj.campaignShowing = false
                    if (feedback != null) {
                        // Not sent: count the cancelled campaign, up to 2
                        if ((if (feedback.c) -1 else feedback.b) != -1) {
                            val cancelCount = lorroviaObj.prefs.getInt("cancelCampaigns", 0)
                            // The count stops at 2: cancels take it 0, 1, 2, and further cancels
                            // leave it at 2.
                            if (cancelCount < 2) {
                                lorroviaObj.prefs.setInt("cancelCampaigns", cancelCount + 1)
                            }
                        } else {
                            // A sent campaign resets the cancel count to 0 and sets
                            // submitCampaign.
                            lorroviaObj.prefs.setInt("cancelCampaigns", 0)
                            lorroviaObj.campaignPrefs.storage.setBoolean("submitCampaign", true)
                        }
                        // A rating of 4 or more also sets submitCampaign and asks for a review,
                        // whichever branch ran above.
                        if (feedback.a >= 4) {
                            lorroviaObj.campaignPrefs.storage.setBoolean("submitCampaign", true)
                            val ownerContext = lorroviaObj.context
                            val applicationContext = ownerContext.applicationContext
                            val context: Context = applicationContext ?: ownerContext
                            val reviewManager = com.google.android.play.core.review.ReviewManagerFactory.create(context)
                            reviewManager.requestReviewFlow().addOnCompleteListener(ReviewOrHandAnimationStarter(2, lorroviaObj, reviewManager))
                        }
                    }
                }
            }
            else -> {
                val fragment = target as ColourOfTheYearFragment
                // A null colour only hides the progress and leaves the swatch and labels
                // unchanged.
                val colour = t as Color?
                if (colour != null) {
                    fragment.primaryLabel = colour.primaryLabel
                    fragment.uid = colour.uid
                    fragment.collectionId = colour.collectionId
                    fragment.colour = colour
                    // `colourHex` must be a format android.graphics.Color.parseColor accepts, or
                    // it throws IllegalArgumentException. The cast also requires the swatch
                    // background to be a GradientDrawable.
                    val colourHex = ColorUtils.toColorString(colour.rgb)
                    (fragment.binding.colourSwatch.background as GradientDrawable).setColor(android.graphics.Color.parseColor(colourHex))
                    fragment.binding.primaryLabel.text = colour.primaryLabel
                    fragment.binding.secondaryLabel.text = colour.secondaryLabel
                    // Dark text and icon on light colours, white on dark ones
                    if (ColorUtils.isLightColor(colour.rgb)) {
                        fragment.binding.primaryLabel.setTextColor(-16777216)
                        fragment.binding.secondaryLabel.setTextColor(-16777216)
                        fragment.binding.favouriteButton.setImageResource(R.drawable.heart_image_radio_button_bg_black)
                    } else {
                        fragment.binding.primaryLabel.setTextColor(-1)
                        fragment.binding.secondaryLabel.setTextColor(-1)
                        fragment.binding.favouriteButton.setImageResource(R.drawable.heart_image_radio_button_bg_white)
                    }
                    if (colour.isFavourite) {
                        fragment.updateColourIcon()
                    }
                    // Listeners are set again on each emitted colour, so the label button acts on
                    // the colour from this emission.
                    fragment.binding.favouriteButton.setOnClickListener(ScreenClickListener(fragment, 12))
                    if (NumberAndShareUtils.isSharingEnabled(fragment.context, 0)) {
                        // 0 is View.VISIBLE. The label button is only ever made visible here,
                        // never hidden.
                        fragment.binding.labelButton.visibility = 0
                    }
                    fragment.binding.labelButton.setOnClickListener(ClickHandler2(7, fragment, colour))
                    fragment.showContent()
                    // The swatch is shown only after labels, text colours and listeners are set.
                    fragment.binding.colourSwatch.visibility = 0
                } else {
                    fragment.showContent()
                }
            }
        }
    }
}
