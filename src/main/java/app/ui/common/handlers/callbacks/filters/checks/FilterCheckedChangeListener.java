/*
 * Keeps a store filter fragment's selected sub filters in step with a checkbox. The checkbox tag
 * is compared with each sub filter's code, and the matching filter is added or removed.
 * findSelectedFilter decides whether it is already selected, so a filter is never added twice and
 * never removed when absent.
 */
package app.ui.common.handlers.callbacks.filters.checks;

import android.widget.CompoundButton;

import com.norsazo.entity.stores.StoreSubFilter;
import com.norsazo.views.fragments.stores.StoreFilterFragment;

/**
 * Checkbox of a store filter row (kind 2, target a StoreFilterFragment): the sub filter whose code
 * the checkbox carries as tag joins or leaves the selection.
 */
public final class FilterCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final int kind;

    public FilterCheckedChangeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        StoreFilterFragment fragment = (StoreFilterFragment) target;
        Object code = button.getTag();
        // Only the first sub filter with a matching code is handled. A tag that matches no code
        // leaves the selection unchanged.
        for (StoreSubFilter subFilter : fragment.subFilters) {
            if (subFilter.getCode() != null && subFilter.getCode().equals(code)) {
                StoreSubFilter selected = fragment.findSelectedFilter(subFilter);
                if (checked && selected == null) {
                    fragment.selectedSubFilters.add(subFilter);
                } else if (!checked && selected != null) {
                    fragment.selectedSubFilters.remove(selected);
                }
                return;
            }
        }
    }
}
