package com.norsazo.views.fragments;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.norsazo.ar.views.fragments.VideoGuideHandler;
import com.norsazo.databinding.FragmentOpeningAnimationBinding;
import com.norsazo.de.dulux.R;
import com.norsazo.framework.base.BaseScreenFragment;
import com.norsazo.utils.AnimationEndListener;
import com.norsazo.viewmodels.OpeningAnimationViewModel;
import com.norsazo.viewmodels.fragmentviewmodel.PairedCallback;

/**
 * Splash sequence built as a chain, where each animation's end listener starts the next step.
 */
public class OpeningAnimationFragment extends BaseScreenFragment  {

    public FragmentOpeningAnimationBinding binding;
    public ImageView handImageView;
    public Animation zoomAnimation;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        OpeningAnimationViewModel openingAnimationViewModel = new ViewModelProvider(this).get(OpeningAnimationViewModel.class);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_opening_animation, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // array containing all the drawable(hand with phone images)
        // this array used to animate the hand with phone icons
        int[] images = {R.drawable.hand_with_phone_image,
                R.drawable.hand_with_phone_red_image,
                R.drawable.hand_with_phone_yellow_image,
                R.drawable.hand_with_phone_purple_image,
                R.drawable.hand_with_phone_blue_image,
                R.drawable.hand_with_phone_green_image};

        // Delay in milliseconds before the first hand animation.
        int  splashScreenAnimationDelay = 50;

        // Type 0 makes AnimationStarter show the transparent hand image before animating it.
        int animationType=0;

        //here we are receiving all animations
        // which we want to animate bottom of to top, top to bottom, from very small to big
        Animation bottomToTopNextAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_to_top_animation);
        // Separate instances are loaded from the same resource because an Animation holds only one
        // listener, and each step needs its own.
        Animation bottomToTopFirstAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_to_top_animation);
        Animation topToBottomLastAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.top_to_bottom_animation);
        Animation  SuccessfulStatusImageViewFadeInAnimation  = AnimationUtils.loadAnimation(getActivity(), R.anim.image_fade_in_animation);

        // here we are loading the all fade in animations
        Animation firstFadeInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in_animation);
        Animation secondFadeInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in_animation);
        // There are three fade-in instances for the same reason, one for each step of the fade
        // chain.
        Animation thirdFadeInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in_animation);

        // Kept in a field so code outside this method can start the zoom. Its end listener starts
        // the fade chain.
        zoomAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.zoom_in_animation);

        // This must be set before the starter is posted below, since the starter reads this field.
        handImageView = view.findViewById(R.id.hand_with_phone_image_view);

        AnimationDrawable handWithPhoneFlippingFrameAnimation = new AnimationDrawable();

        // animation for frame interpolator hand with phone images
        // each image will be animated for 300 milliseconds one after another
        // by adding them in frame animation drawable
        handWithPhoneFlippingFrameAnimation.addFrame(ContextCompat.getDrawable(getContext(), images[0]), 300);
        // Six frames at 300 ms make 1800 ms in total. FrameAnimationCallback derives shorter
        // delays from the first frame's duration.
        handWithPhoneFlippingFrameAnimation.addFrame(ContextCompat.getDrawable(getContext(), images[1]), 300);
        handWithPhoneFlippingFrameAnimation.addFrame(ContextCompat.getDrawable(getContext(), images[2]), 300);
        handWithPhoneFlippingFrameAnimation.addFrame(ContextCompat.getDrawable(getContext(), images[3]), 300);
        handWithPhoneFlippingFrameAnimation.addFrame(ContextCompat.getDrawable(getContext(), images[4]), 300);
        handWithPhoneFlippingFrameAnimation.addFrame(ContextCompat.getDrawable(getContext(), images[5]), 300);


        // this handler will start animation for hand with phone image after 50 milli seconds
        new Handler().postDelayed(new AnimationStarter(this,bottomToTopFirstAnimation,animationType), splashScreenAnimationDelay);

        //this animation will start when a start animation get completed
        bottomToTopFirstAnimation.setAnimationListener(new AnimationEndListener(
                new ReviewOrHandAnimationStarter(4,this,bottomToTopNextAnimation)));
        // this frame interpolator animation for hand woth phone image will start when translave animation get completed
        bottomToTopNextAnimation.setAnimationListener(new AnimationEndListener(new FrameAnimationCallback(this, handWithPhoneFlippingFrameAnimation,topToBottomLastAnimation)));

        // runs when the top to bottom animation has completed
        topToBottomLastAnimation.setAnimationListener(new AnimationEndListener(new TrendsLocationAnimationCallback(this,5)));

        // starts the first fade in animation when the zoom animation has completed
        zoomAnimation.setAnimationListener(new AnimationEndListener(new VideoGuideHandler(4,this,firstFadeInAnimation)));

        // The end of each fade-in starts the next one: first, second, third, then the success
        // image fade.
        firstFadeInAnimation.setAnimationListener(new AnimationEndListener(new NextFadeInStarter(3,this,secondFadeInAnimation)));

        secondFadeInAnimation.setAnimationListener(new AnimationEndListener(new PairedCallback(this,thirdFadeInAnimation)));

        thirdFadeInAnimation.setAnimationListener(new AnimationEndListener(
                new SuccessFadeInStarter(this,SuccessfulStatusImageViewFadeInAnimation)));

        // The success image fade is the last link in the chain.
        SuccessfulStatusImageViewFadeInAnimation.setAnimationListener(new AnimationEndListener(
                new TabTitleAndSplashCallback(this,6)));

    }
}
