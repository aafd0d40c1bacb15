package app.ui.callbacks

import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import com.norsazo.de.dulux.R
import com.norsazo.framework.base.BaseAction
import com.norsazo.framework.base.BaseScreen
import com.norsazo.framework.base.BaseSheet
import com.norsazo.utils.BackPressHandler
import com.norsazo.utils.ConsentStateUtils
import com.norsazo.utils.onetrust.OneTrustConsentChecker
import com.norsazo.views.fragments.login.LoginDialogFragment2
import com.norsazo.views.fragments.login.LoginFragment2
import com.norsazo.views.fragments.onetrust.PreferenceCenterFragment
import com.norsazo.views.fragments.paintcalculator.HeightWidthViewHolder
import com.norsazo.views.fragments.products.ProductFilterFragment
import com.norsazo.views.fragments.products.ProductsHolder
import com.norsazo.views.fragments.products.ProductsTabs
import com.norsazo.views.fragments.shoppingcart.CartHolder
import com.norsazo.views.fragments.stores.StoreFinderFragment

/**
 * One listener class serves many screens. `action` picks the branch, and `owner` must be the type
 * that branch casts to, or the click throws ClassCastException.
 */
class ViewActionClickListener(private val owner: Any?, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> { (owner as BannerFragment).trackEvent("Banner - Close", true) }
            1 -> {
                val frag = owner as com.adyen.checkout.dropin.ui.component.a_2
                frag.V().m()

                val component = frag.U() as com.adyen.checkout.bacs.a_2
                val status =
                    when (val componentState = component.state) {
                        is com.adyen.checkout.bacs.b_2 -> componentState.d
                        else -> null
                    }
                // A null status counts as 0, so any status other than 1 ends the click here.
                if ((status ?: 0) != 1) {
                    return
                }
                val currentState = component.state
                // A null state also stops here. Both this check and the status check must pass
                // before the view is swapped.
                if (currentState == null || !currentState.b) {
                    return
                }

                val bacsComponent = frag.U() as com.adyen.checkout.bacs.a_2

                // The d_2 view is added only once. Later clicks while it is already in the
                // container do nothing more.
                val hasBacsView = frag.binding.viewContainer.children.any { it is com.adyen.checkout.bacs.d_2 }

                if (!hasBacsView) {
                    val bacsView = com.adyen.checkout.bacs.d_2(frag.requireContext())

                    // Load animations
                    val inAnimation = AnimationUtils.loadAnimation(frag.requireContext(), R.anim.slide_in_right_to_left)
                    val outAnimation = AnimationUtils.loadAnimation(frag.requireContext(), R.anim.slide_out_right_to_left)

                    // Find the view that is being replaced
                    val oldView = frag.binding.viewContainer.children.firstOrNull { it is com.adyen.checkout.bacs.l }

                    // Start the animations
                    outAnimation.setAnimationListener(
                        com.adyen.checkout.dropin.ui.component.b_2(
                            oldView,
                            frag.binding.viewContainer
                        )
                    )
                    // The new view is added before either animation starts, so the old view slides
                    // out while the new one slides in. b_2 holds the old view and the container
                    // for when the out-animation ends.
                    frag.binding.viewContainer.addView(bacsView)

                    oldView?.startAnimation(outAnimation)
                    bacsView.startAnimation(inAnimation)

                    // Binding happens after the view is attached, using the fragment's view
                    // lifecycle owner rather than the fragment itself.
                    bacsView.d(bacsComponent, frag.viewLifecycleOwner)
                }
            }
            2 ->  { (owner as BaseAction).execute() }
            3 ->  {
                // With a null owner only the dialog is dismissed. Otherwise the owner must also be
                // a BackPressHandler, and back is pressed only while it is enabled.
                if (owner != null) {
                    val holder = owner as ConsentStateUtils.DialogHolder?
                    ConsentStateUtils.LoadingDialog.dismiss()
                    val handler = holder as BackPressHandler
                    if (handler.enabled) handler.activity.onBackPressed()
                } else ConsentStateUtils.LoadingDialog.dismiss()
            }
            4 -> {
                val activity: FragmentActivity?  = owner as FragmentActivity?
                OneTrustConsentChecker.dialog.dismiss()

                // A null owner throws here, after the dialog has already been dismissed.
                val fragmentManager = activity!!.supportFragmentManager
                // A fragment already registered under "PreferenceCenter" is reused, so that tag
                // keeps mapping to one instance.
                var preferenceCenterFragment: PreferenceCenterFragment? = fragmentManager.
                            findFragmentByTag("PreferenceCenter") as PreferenceCenterFragment?

                if (preferenceCenterFragment == null) {
                    preferenceCenterFragment = PreferenceCenterFragment()
                }
                preferenceCenterFragment.show(fragmentManager, "PreferenceCenter")
                androidx.room.r.d().b(preferenceCenterFragment)
            }
            5 -> { (owner as BaseScreen).onScreenAction() }
            6 -> { (owner as BaseSheet).onSheetAction() }
            7 -> {
                val fragment : LoginDialogFragment2? = owner as LoginDialogFragment2?
                fragment!!.dismiss()
            }
            8 ->  {
                val fragment : LoginFragment2? = owner as LoginFragment2?
                if (view.tag === fragment!!.signUpText) {
                    // Tags are compared by identity, so the button tag must be the very signUpText
                    // or signUpTextButtonLess object. Expanding to 50 lines also swaps the tag and
                    // text, so the next click takes the other branch.
                    fragment.binding.signUpDescription.maxLines = 50
                    fragment.binding.signUpTextButton.tag = fragment.signUpTextButtonLess
                    fragment.binding.signUpTextButton.text = fragment.signUpTextButtonLess
                } else
                if (view.tag === fragment.signUpTextButtonLess) {
                    // This collapses back to two lines and flips the tag so the next click expands
                    // again.
                    fragment.binding.signUpDescription.maxLines = 2
                    fragment.binding.signUpTextButton.tag = fragment.signUpText
                    fragment.binding.signUpTextButton.text = fragment.signUpText
                }
            }
            9 ->  {
                val fragment : HeightWidthViewHolder? = owner as HeightWidthViewHolder?
                if(fragment!!.selectedDimension.equals("height", true)){
                    HeightWidthViewHolder.removeLastCharacter(fragment.binding.height)
                }else{
                    HeightWidthViewHolder.removeLastCharacter(fragment.binding.width)
                }
            }
            // Switches the pager back to its first page.
            10 -> {
                ((owner as ProductsHolder).listener as ProductsTabs).binding.viewPager.currentItem =  0
            }
            11 ->  {
                val fragment : ProductFilterFragment? = owner as ProductFilterFragment?
                fragment!!.viewModel.filterParams = HashMap(fragment.filterData.selectedFilterParams)
                fragment.activity!!.onBackPressed()
            }
            12 -> { (owner as CartHolder).callback.perform() }
            else ->  {
                // This branch handles action 13 and every unlisted action value.
                val fragment = owner as StoreFinderFragment
                fragment.permissionsMessage.close()
                fragment.requestLocationPermission()
            }
        }
    }
}
