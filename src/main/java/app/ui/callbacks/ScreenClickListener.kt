/*
 * Routes a click to one of many screen-specific handlers, picked by the integer action code given
 * at construction together with an owner object. The owner is held untyped and cast inside each
 * branch to the type that code expects, so whoever creates the listener must pair each code with
 * the matching owner; a mismatch fails with ClassCastException only when the view is clicked. Most
 * branches forward straight to a method on the owner, while a few carry their own logic: colour
 * selection results, saving a colour behind login and consent checks, sign-up with newsletter
 * consent, product comparison, and camera or media permissions.
 */
package app.ui.callbacks

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.app.ActivityCompat
import app.core.util.BundleFactory
import com.norsazo.ar.views.fragments.ArFragment
import com.norsazo.ar.views.fragments.BottomSheetChildFragment
import com.norsazo.ar.views.fragments.ColorPickerARFragment
import com.norsazo.ar.views.fragments.RecentColoursBottomSheetFragment
import com.norsazo.analytics.AnalyticsBridge
import com.norsazo.entity.colors.Color
import com.norsazo.framework.base.BaseAction
import com.norsazo.framework.base.BaseLoadFragment
import com.norsazo.framework.base.BaseScreen
import com.norsazo.utils.ConsentStateUtils
import com.norsazo.utils.DialogRegistry
import com.norsazo.utils.MarketTexts
import com.norsazo.utils.onetrust.OneTrustConsentChecker
import com.norsazo.views.activities.MainActivity
import com.norsazo.views.fragments.SearchResultsFragment
import com.norsazo.views.fragments.colours.ColorSearchFragment
import com.norsazo.views.fragments.colours.ColourDetailPageFragment
import com.norsazo.views.fragments.colours.ColourOfTheYearFragment
import com.norsazo.views.fragments.login.LoginCompletionCallback
import com.norsazo.views.fragments.login.SignUpTermsConsentFragment
import com.norsazo.views.fragments.myideas.IdeaDialogFragment
import com.norsazo.views.fragments.products.ComparisonFragment
import com.norsazo.views.fragments.products.ComparisonResultFragment
import com.norsazo.views.fragments.products.AddToCartSuccessObserver
import com.norsazo.views.fragments.stores.StoreFinderFragment
import com.norsazo.views.fragments.userprofile.PermissionFilter
import com.norsazo.views.fragments.userprofile.ProfilePhotoFragment
import com.norsazo.viewmodels.fragmentviewmodel.FavouriteLoginCallback
import com.norsazo.viewmodels.fragmentviewmodel.RegistrationObserver
import java.util.stream.Collectors
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK

/**
 * Both values are fixed at construction; onClick reads them on every click and keeps no other
 * state between clicks.
 */
class ScreenClickListener(private val owner: Any?, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            // Codes 3 to 5 pass the owner and the clicked view to a static handler on the owner's
            // own class.
            3 -> {  ArFragment.onViewClicked(owner as ArFragment, view)}
            4 -> {  ColorPickerARFragment.onViewClicked(owner as ColorPickerARFragment, view)}
            5 -> {  RecentColoursBottomSheetFragment.onViewClicked(owner as RecentColoursBottomSheetFragment, view)}
            6 -> {
                val fragment: BaseLoadFragment? = owner as BaseLoadFragment?
                fragment!!.reload()
            }
            7 ->  {
                val listener = owner as ConsentStateUtils.DialogListener?
                ConsentStateUtils.DialogController.dismiss()
                listener!!.onDialogDismissed()
            }
            // Code 8 forwards to the owner's onScreenAction, the same call that
            // ViewActionClickListener makes for its code 5.
            8 -> { (owner as BaseScreen).onScreenAction() }
            9 ->  {
                // Swaps the live search view for its disabled placeholder; nothing in this branch
                // restores them.
                val fragment : SearchResultsFragment? = owner as SearchResultsFragment?
                fragment!!.binding.search.visibility = View.GONE
                fragment.binding.searchDisabled.visibility = View.VISIBLE
            }
            10 -> {
                // Closing the detail page is handed to the host activity's back handling rather
                // than removing the fragment here.
                val fragment : ColourDetailPageFragment? = owner as ColourDetailPageFragment?
                fragment!!.activity!!.onBackPressed()
            }
            11 ->  {
                val fragment : ColorSearchFragment = owner as ColorSearchFragment
                // Views without a tag are ignored; a tagged view must carry a Color, which becomes
                // the single selection.
                if (view.tag != null) {
                    val color = view.tag as Color
                    // The analytics event carries the colour's uid and primary label, given to
                    // BundleFactory as key and value pairs.
                    val bundle = BundleFactory.create("colour_id", color.uid,
                        "selected_colour", color.primaryLabel)
                    AnalyticsBridge.getInstance().logEvent(bundle, "select_searched_colour")
                    // The result is shaped like a palette pick: a one-element list with
                    // selectedPosition 0, so that colour is the one chosen.
                    val colorList: ArrayList<Color?> = ArrayList<Color?>()
                    colorList.add(color)
                    val intent : Intent? = Intent()
                    intent!!.putParcelableArrayListExtra("colorList", colorList)
                    intent.putExtra("selectedPosition", 0)
                    // The result bypasses the normal activity-result path and is delivered
                    // straight to the target fragment of the grandparent fragment, using the
                    // palette request and result codes; any missing link in that chain throws at
                    // its !!.
                    fragment.parentFragment!!.parentFragment!!.targetFragment!!.onActivityResult(BottomSheetChildFragment.PALETTE_REQUEST, BottomSheetChildFragment.PALETTE_RESULT, intent)
                }
            }
            12 ->  {
                val fragment : ColourOfTheYearFragment? = owner as ColourOfTheYearFragment?
                val title = MarketTexts.getText(fragment!!.activity, "login_error_go_online_add")
                val message = MarketTexts.getText(fragment.activity, "login_function_cookie_desc")
                // If accountManager is null or the user is not logged in, the colour is saved at
                // once. A logged-in user without consent gets the consent dialog, whose text is
                // the sign-in label, a space, then the save-products text. Otherwise the save
                // happens only if checkLogin passes.
                if (fragment.accountManager != null && fragment.accountManager.isLoggedIn) {
                    if (!fragment.accountManager.hasConsent()) {
                        val sb = SpannableStringBuilder(MarketTexts.getText(fragment.activity, "account_signinbutton"))
                        sb.append(" ");sb.append(MarketTexts.getText(fragment.activity, "login_save_products_account"))
                        fragment.accountManager.showConsentDialog(fragment.requireContext(), sb.toString(), title, message, "favourites", FavouriteLoginCallback(fragment, title, message));
                    } else if (fragment.accountManager.checkLogin(fragment.requireActivity(), title)) {
                        fragment.onSaveColourClicked()
                    }
                } else fragment.onSaveColourClicked()
            }
            13 ->  {
                val fragment: SignUpTermsConsentFragment? = owner as SignUpTermsConsentFragment?
                if (ConsentStateUtils.isOnline(fragment!!.requireContext())) {
                    if (fragment.binding.subscribeNewsLetter.isChecked) {
                        val context = view.context
                        // Consent counts only when the SDK reports status 1 for group C0003; if
                        // creating the SDK or reading the status throws, it counts as not given.
                        val isAnalyticsConsentEnabled = try { OTPublishersHeadlessSDK(context).getConsentStatusForGroupId("C0003") == 1 }
                        catch (e: Exception) { e.printStackTrace(); false }
                        // With the newsletter box ticked, both this status and
                        // OneTrustConsentChecker must agree; otherwise the prompt is shown and the
                        // click ends before any registration.
                        if (!(isAnalyticsConsentEnabled && OneTrustConsentChecker.isConsentGiven(context))) {
                            OneTrustConsentChecker.showConsentPrompt(fragment.requireContext(), MarketTexts.getText(fragment.requireContext(), "newsletter_subscribe_info"))
                            return
                        }
                    }
                    val viewModel = fragment.viewModel
                    val completionCallback = LoginCompletionCallback(fragment)
                    val isFormValid = viewModel.isFormValid
                    // A valid form shows progress and disables sign-up through
                    // setSignUpEnabled(false) while the request runs; the subscription is kept in
                    // the view model's disposables, and RegistrationObserver reports back through
                    // the completion callback.
                    if (isFormValid) {
                        fragment.binding.progressBar.visibility = View.VISIBLE
                        fragment.setSignUpEnabled(false)
                        viewModel.disposables.add(viewModel.repository.register(viewModel.firstName, viewModel.lastName,
                            viewModel.email, viewModel.password, RegistrationObserver(viewModel, completionCallback)))
                    } else {
                        if (isFormValid) {
                            fragment.binding.validationError.visibility = View.GONE
                        } else {
                            fragment.binding.validationError.visibility = View.VISIBLE
                        }
                        // After an invalid form the validation error is shown and sign-up stays
                        // enabled so the user can correct it and tap again.
                        fragment.setSignUpEnabled(true)
                    }
                } else ConsentStateUtils.showOfflineDialog(fragment.requireContext(), MarketTexts.getText(fragment.activity, "login_error_go_online_signup"), null)
            }
            14 ->  {
                val fragment: IdeaDialogFragment? = owner as IdeaDialogFragment?
                fragment!!.dialog.dismiss()
                DialogRegistry.getInstance().unregister(fragment.dialog)
            }
            15 ->  {
                val dialog: Dialog? = owner as Dialog?
                dialog!!.dismiss()
            }
            // The owner here is the observer, not a fragment; the click is forwarded to its
            // fragment's add-to-cart listener as a success.
            16 ->  {
                (owner as AddToCartSuccessObserver).fragment.addToCartListener.onSuccess()

            }
            17 ->  {
                val fragment: ComparisonFragment? = owner as ComparisonFragment?
                AnalyticsBridge.getInstance().logEvent(null, "product_comparison_initiated")
                // The comparison opens only with at least two selected products; with one
                // selection, for example, showNotEnoughProducts runs instead. The initiated event
                // above is logged before this check, so it is sent either way.
                if (fragment!!.comparisonData.selected.size >= 2) {
                    val productList = fragment.comparisonData.products
                    run {
                        var i = 0
                        // One view_comparison event is logged per non-null entry of products,
                        // which is walked in full rather than the selected set.
                        while (i < productList.size) {
                            if (productList.get(i) != null) {
                                val bundle = Bundle()
                                bundle.putString("item_id", productList.get(i).productId)
                                AnalyticsBridge.getInstance().logEvent(bundle, "view_comparison")
                            }
                            i++
                        }
                    }
                    val activity = fragment.activity as MainActivity?
                    val arguments = fragment.arguments
                    // The result screen gets the comparison fragment's arguments object and is
                    // loaded through MainActivity with its class name as tag; a host that is not
                    // MainActivity fails the cast.
                    val resultFragment = ComparisonResultFragment()
                    resultFragment.arguments = arguments
                    activity!!.loadFragment(resultFragment, ComparisonResultFragment::class.java.name)
                    } else fragment.showNotEnoughProducts()
                }
            18 ->  {
                val fragment: StoreFinderFragment? = owner as StoreFinderFragment?
                fragment!!.dialog.dismiss()
                fragment.showMapWhenOnline(false)
            }
            19 ->  {
                val fragment: ProfilePhotoFragment? = owner as ProfilePhotoFragment?
                var allPermissionsGranted = true
                //checking for device and app permissions
                val requiredPermissions: MutableList<String>  = ArrayList()
                // Camera is requested on every platform level; exactly one storage permission is
                // added after it.
                requiredPermissions.add(Manifest.permission.CAMERA)

                // Include READ_MEDIA_IMAGES for Android 13 and above
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { requiredPermissions.add(Manifest.permission.READ_MEDIA_IMAGES) }
                //including WRITE_EXTERNAL_STORAGE for older version
                else { requiredPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE) }
                //checking which required permissions are not granted
                val permissionsToRequest = requiredPermissions.stream().filter(PermissionFilter(fragment)).collect(
                    Collectors.toList()
                )
                // Permissions kept by PermissionFilter are requested with PERMISSION_REQUEST_CODE. If any
                // are requested, the dialog is not shown on this click.
                if (permissionsToRequest.isNotEmpty()) {
                    allPermissionsGranted = false
                    // The request does not block; the user's answer comes back later through the
                    // permission callback with this request code, not in this click.
                    ActivityCompat.requestPermissions(
                        fragment!!.requireActivity(), permissionsToRequest.toTypedArray(), ProfilePhotoFragment.PERMISSION_REQUEST_CODE)
                }
                // If all required permissions are granted, show the dialog
                if (allPermissionsGranted) {
                    // If permissionDialog is null, nothing is shown even when every permission is
                    // granted.
                    fragment!!.permissionDialog?.show()
                }
            }
            else -> {  (owner as BaseAction?)!!.execute() }
        }
    }
}
