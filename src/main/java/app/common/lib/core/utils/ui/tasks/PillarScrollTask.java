/*
 * Runs a deferred scroll: for kind 4 it smooth-scrolls the fragment's colour pillar list to the
 * fragment's position field, and it does nothing for any other kind.
 */
package app.common.lib.core.utils.ui.tasks;

import com.norsazo.views.fragments.colours.ColorPillarFragment;

/**
 * Work posted to run after a list has been laid out. Kind 4 (target a ColorPillarFragment): the
 * selected pillar is brought into view.
 */
public final class PillarScrollTask implements Runnable {
    public final Object target;
    public final int kind;

    public PillarScrollTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            ColorPillarFragment fragment = (ColorPillarFragment) target;
            // A null binding skips the scroll instead of throwing.
            if (fragment.binding != null) {
                fragment.binding.colorPillarList.smoothScrollToPosition(fragment.position);
            }
        }
    }
}
