/*
 * Dispatches a click by action code to one of four behaviours, using a position captured when the
 * listener was created: choosing a colour collection, opening a colour name, playing a video
 * guide, or animating a tapped colour swatch. The target is cast per code to the adapter or
 * fragment that holds the data, so the code and the target type must agree.
 */
package com.norsazo.adapters;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.norsazo.ar.views.fragments.VideoGuideHandler;
import com.norsazo.de.dulux.R;
import com.norsazo.entity.colors.Collection;
import com.norsazo.entity.videoguide.VideoGuide;
import com.norsazo.framework.base.YoutubePlayerDialog;
import com.norsazo.utils.AnimationEndListener;
import com.norsazo.utils.ConsentStateUtils;
import com.norsazo.utils.DialogRegistry;
import com.norsazo.views.CollectionBottomSheet;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.colours.ColourCallback;
import com.norsazo.views.fragments.colours.ColoursFragment;
import com.norsazo.views.fragments.helpcenter.HelpCenterFragment;

import java.util.List;

public final class MultiActionClickListener implements View.OnClickListener {

    public final Object target;
    public final int position;
    public final int action;

    public MultiActionClickListener(int position, int action, Object target) {
        this.action = action;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Codes 0 to 2 have their own branches; any other value runs the colour-swatch animation.
        switch (action) {
            case 0:
                CollectionAdapter collectionAdapter = (CollectionAdapter) target;
                int collectionPosition = position;
                CollectionAdapter.CollectionSelectionListener selectionListener = collectionAdapter.listener;
                // The stored position indexes the adapter's current list, so that list must not be
                // reordered or shrunk without the rows being rebound.
                Collection collection = collectionAdapter.collections.get(collectionPosition);
                CollectionBottomSheet sheet = (CollectionBottomSheet)selectionListener;
                // The sheet is dismissed before the selection is reported to the sheet's own
                // listener.
                sheet.dismiss();
                sheet.listener.onCollectionSelected(collection);
                break;
            case 1:
                ColourNameAdapter colourAdapter = (ColourNameAdapter) target;
                int colourPosition = position;
                // The whole colour list is passed along with the tapped index, so the receiver can
                // look up the item itself.
                colourAdapter.listener.onColourNameClicked(colourAdapter.colours, colourPosition);
                break;
            case 2:
                VideoGuideAdapter videoAdapter = (VideoGuideAdapter) target;
                int videoPosition = position;
                VideoGuideAdapter.VideoGuideListener videoListener = videoAdapter.listener;
                // A null listener makes the tap do nothing.
                if(videoListener != null) {
                    VideoGuideHandler videoHandler = (VideoGuideHandler)videoListener;
                    Fragment helpCenter = (HelpCenterFragment)videoHandler.target;
                    // The handler's target is the help center fragment and its payload is the
                    // guide list, which is indexed by the tapped row's position.
                    List guides = (List)videoHandler.payload;
                    VideoGuide guide = (VideoGuide) guides.get(videoPosition);
                    // Without consent no video dialog opens; the host context, which must be a
                    // MainActivity, shows the consent dialog instead.
                    if (ConsentStateUtils.hasConsent(helpCenter.getActivity())) {
                        FragmentManager childFragmentManager = helpCenter.getChildFragmentManager();
                        String code = guide.getCode();
                        Bundle bundle = new Bundle();
                        bundle.putString("Youtube_Video_Id", code);
                        bundle.putBoolean("next_msg_to_be_displayed", false);
                        YoutubePlayerDialog dialog = new YoutubePlayerDialog();
                        dialog.setArguments(bundle);
                        dialog.show(childFragmentManager, YoutubePlayerDialog.class.getName());
                        // The dialog is shown in the help center's child fragment manager, tagged
                        // with the dialog class name, and then registered with the shared dialog
                        // registry.
                        DialogRegistry.getInstance().registerDialogFragment(dialog);
                    } else {
                        ((MainActivity) helpCenter.getContext()).showConsentDialog();
                    }
                }
                break;
            default:
                ColoursFragment coloursFragment = (ColoursFragment) target;
                int tappedPosition = position;
                Animation zoomAnimation = AnimationUtils.loadAnimation(coloursFragment.getContext(), R.anim.all_colors_zoom_anim);
                // The colour callback runs only when the zoom animation ends, carrying the
                // fragment and the tapped position. The animation plays on the clicked view
                // itself.
                zoomAnimation.setAnimationListener(new AnimationEndListener(new ColourCallback(coloursFragment, tappedPosition)));
                v.startAnimation(zoomAnimation);
                break;

        }

    }


}
