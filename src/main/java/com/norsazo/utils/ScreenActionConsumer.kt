/*
 * Turns values emitted by RxJava streams into screen updates for one target, choosing the work by
 * kind. The kinds cover progress bars, home favourites, product searches and filters, license
 * details, menu items, colour groups, order paging, errors, the visualizer and comparisons. Each
 * branch casts target and value to its own types before acting. Every branch touches views or
 * fragment transactions, so the stream must deliver on the main thread.
 */
package com.norsazo.utils

import android.os.Bundle
import android.os.Parcelable
import android.util.Pair
import android.view.Menu
import android.view.View
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import com.norsazo.de.dulux.R
import com.norsazo.entity.colors.TrendsSubCollection
import com.norsazo.model.SearchModel
import com.norsazo.ar.views.fragments.ColorFunction
import com.norsazo.datamigrators.MappingFunction
import com.norsazo.viewmodels.fragmentviewmodel.LoginViewModel
import com.norsazo.views.ColourHolderView
import com.norsazo.views.activities.MainActivity
import com.norsazo.views.fragments.HomeFragment
import com.norsazo.views.fragments.LicenseDetailFragment
import com.norsazo.views.fragments.LicenseListFragment
import com.norsazo.views.fragments.ProductsAndColoursFragment
import com.norsazo.views.fragments.VisualizerFragment
import com.norsazo.views.fragments.colours.ColourOfTheYearFragment
import com.norsazo.views.fragments.colours.ColourPickerFlow
import com.norsazo.views.fragments.login.LoginCallback
import com.norsazo.views.fragments.myorders.MyOrdersFragment
import com.norsazo.views.fragments.paintcalculator.PaintEstimateFragment
import com.norsazo.views.fragments.products.ComparisonFragment
import com.norsazo.views.fragments.products.ProductDetailsFragment
import com.norsazo.views.fragments.products.ProductFilterFragment
import com.norsazo.views.fragments.shoppingcart.PaymentConfirmationFragment
import com.norsazo.views.fragments.stores.StoreFinderFragment
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.stream.Collectors

/**
 * The kind picks the branch, and target must be the type that branch casts to, or the first value
 * throws ClassCastException.
 */
class ScreenActionConsumer(val target: Any, val kind: Int) : Consumer<Any> {
    override fun accept(value: Any?) {
        // value is nullable in the signature, but every branch except 11 casts it with as, so a
        // null value throws there.
        when (kind) {
            0 -> {
                // The value is only checked to be a Disposable. The progress bar is shown as soon
                // as it arrives.
                value as Disposable
                // viewModel.listener must be a LoginCallback whose fragment has its binding, or
                // this line throws.
                val viewModel = target as LoginViewModel
                (viewModel.listener as LoginCallback).fragment.binding.progressBar.visibility = View.VISIBLE
            }
            1 -> {
                val fragment = target as HomeFragment
                // Clearing first makes the map hold only the latest list, not entries left over
                // from earlier emissions.
                fragment.favoriteIdeas.clear()

                // Collectors.toMap throws IllegalStateException on a duplicate key and
                // NullPointerException on a null value, so the mapped items must be distinct and
                // non-null.
                fragment.favoriteIdeas.putAll((value as List<*>).stream().collect(
                    Collectors.toMap(MappingFunction(2),
                        ColorFunction(2)
                    )))
                // updateAdapter runs only after the whole map is rebuilt. If toMap threw, the map
                // stays cleared and this call is skipped.
                fragment.updateAdapter()
            }
            2 -> {
                // The value is stored on the fragment before the refresh, so filteredSearch holds
                // the filter applied here.
                val productFragment = target as ProductsAndColoursFragment
                productFragment.filteredSearch = value as SearchModel
                // The cast above gave a non-null SearchModel, so the !! holds. Loading is hidden
                // only after the refresh.
                productFragment.refreshProductListMadeByFilter(productFragment.filteredSearch!!)
                productFragment.hideLoading()
            }
            3 -> {
                val fragment = target as LicenseListFragment
                // value must be an Int, and the detail fragment gets it under "license_index".
                val position = value as Int
                var bundle = Bundle()
                bundle.putInt("license_index", position)
                // parentFragment must be set, or the !! throws. Adding to the back stack lets back
                // return to the list.
                val childFragTransaction = fragment.parentFragment!!.childFragmentManager.beginTransaction()
                var childFragment = LicenseDetailFragment()
                childFragment.arguments = bundle
                // replace swaps out whatever the parent's child_fragment_container holds. commit
                // schedules the change and throws IllegalStateException if the parent's state is
                // already saved.
                childFragTransaction.replace(R.id.child_fragment_container, childFragment).addToBackStack(null).commit()
            }
            4 -> {
                val colourPickerFlow = target as ColourPickerFlow
                val colourList = value as List<*>
                // A null or empty list leaves the menu untouched.
                if (!StringUtils.isNullOrEmpty(colourList)) {
                    // activity is null while detached. Checking first keeps the MainActivity cast
                    // from failing.
                    if (null != colourPickerFlow.activity) {

                        // colourPickerFlow.activity must be a MainActivity, or this cast throws.
                        var mainActivity = colourPickerFlow.activity as MainActivity
                        // When optionsMenu is set, it must contain action_home_video. Otherwise
                        // findItem returns null and setting the visibility throws.
                        var menu: Menu? = mainActivity.optionsMenu
                        if (null != menu) {
                            menu.findItem(R.id.action_home_video)
                                .isVisible = AppPreferences((mainActivity)).isHomeVideoEnabled()
                        }
                    }
                }
            }
            5 -> {
                val fragment = target as ColourOfTheYearFragment
                // The cast is unchecked. A list of other elements passes here and throws
                // ClassCastException only when an item's name is read.
                val subCollections = value as List<TrendsSubCollection>
                // One ColourHolderView is appended per sub-collection, in list order, with a
                // column span of 5.
                subCollections.forEachIndexed { index, item ->
                    val colourHolderView =
                        ColourHolderView(fragment.context);
                    colourHolderView.setColumnSpanCount(5)
                    colourHolderView.showColours(fragment,
                        item.name,
                        item.colours)
                    // A null or empty name hides the title row for that group.
                    if (item.name == null || item.name.isEmpty())
                        colourHolderView.binding.titleView.visibility =
                            View.GONE
                    fragment.binding.colourContainer.addView(colourHolderView)
                }
            }
            6 -> {
                val fragment = target as MyOrdersFragment
                // This cast is unchecked, and the adapter must be a PagingDataAdapter. submitData
                // with the fragment's lifecycle shows the data until the next emission's
                // PagingData replaces it.
                val pagingData = value as PagingData<Any>
                (fragment.adapter as PagingDataAdapter<Any, *>).submitData(fragment.lifecycle, pagingData)
            }
            7 -> {
                val fragment = target as PaintEstimateFragment
                // The Throwable is passed on unchanged.
                val throwable = value as Throwable
                fragment.showAddToCartError(throwable)
            }
            8 -> {
                val fragment = target as ProductDetailsFragment
                val colourPosition = value as Pair<*, *>
                // first must be an Int and second a List or null, or these casts throw.
                val position = colourPosition.first as Int
                val list = colourPosition.second as List<*>?
                fragment.binding.progressLayout.progressBar.visibility = View.GONE
                // The progress bar is hidden whatever the outcome. A Pair of -1 or a null list
                // leaves the screen as it was and opens nothing.
                if (position != -1 && list != null) {
                    val visualizerFragment = VisualizerFragment()
                    val args = Bundle()
                    args.putInt("selectedPosition", position)
                    // At runtime the list must be an ArrayList, or this cast throws.
                    args.putParcelableArrayList("colorList", list as ArrayList<out Parcelable?>)
                    // The idea and collection fields are copied from the fragment as they are,
                    // null strings included.
                    args.putInt("idea_id_key", fragment.ideaId)
                    args.putString("idea_name_key", fragment.ideaName)
                    args.putString("idea_space_key", fragment.spaceId)
                    args.putString("collectionId", fragment.collectionId)
                    // Both extra colour buttons are off when the visualizer is opened from here.
                    args.putBoolean("IsMoreColorButtonEnabled", false)
                    args.putBoolean("IsRecentColorButtonEnabled", false)
                    visualizerFragment.arguments = args
                    // fragment.activity must be a MainActivity. While the fragment is detached it
                    // is null and this cast throws.
                    var mainActivity = fragment.activity as MainActivity
                    mainActivity.loadFragment(visualizerFragment)
                }
            }
            9 -> {
                val productFragment = target as ProductFilterFragment
                val values = value as List<*>
                // The whole list is applied as the "surfaces" filter parameters.
                productFragment.applyFilterParams("surfaces", values)
            }
            10 -> {
                val comparisonFragment = target as ComparisonFragment
                // setUpAdapter is called on the class with the fragment as its first argument. The
                // list's element type is not checked here.
                ComparisonFragment.setUpAdapter(comparisonFragment, value as List<*>)
            }
            11 -> {
                val fragment = target as PaymentConfirmationFragment
                // The value is not read, so any emission, null included, shows the progress bar.
                fragment.binding.progressLayout.progressBar.visibility = View.VISIBLE
            }
            else -> {
                // Any kind outside 0 to 11 lands here. target must be a StoreFinderFragment and
                // value a Long, and a boxed Int fails the Long cast.
                val storeFinderFragment = target as StoreFinderFragment
                val cartCount = value as Long
            }
        }
    }
}
