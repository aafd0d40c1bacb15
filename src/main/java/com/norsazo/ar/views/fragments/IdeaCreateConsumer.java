/*
 * Consumer that completes two idea flows chosen by kind. Kind 0 forwards an emitted Long to
 * ArFragment.onIdeaSaved along with the colour and idea name held in first and second. Any other
 * kind receives whether an idea name already exists for a NewIdeaFragment. If the name exists, the
 * fragment's dialog is reset so the user can pick another name. If not, a logged-in user gets a
 * space created through the spaces API, while a signed-out user triggers a local lookup by name
 * handled by IdeaCheckConsumer.
 */
package com.norsazo.ar.views.fragments;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norsazo.analytics.EventTracker;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.entity.myidea.MyIdeaVisualizationColour;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.model.spacemodel.AddAssetsModel;
import com.norsazo.model.spacemodel.Assets;
import com.norsazo.model.spacemodel.Association;
import com.norsazo.model.spacemodel.CreateSpaceModel;
import com.norsazo.model.spacemodel.Spaces;
import com.norsazo.utils.ApiHelper;
import com.norsazo.utils.DisposableResponseObserver;
import com.norsazo.utils.MarketTexts;
import com.norsazo.utils.SpacesRepository;
import com.norsazo.utils.StringUtils;
import com.norsazo.viewmodels.fragmentviewmodel.IdeaViewModel;
import com.norsazo.viewmodels.fragmentviewmodel.SpaceResponseHandler;
import com.norsazo.views.fragments.myideas.NewIdeaFragment;
import com.norsazo.views.fragments.myideas.NewIdeaSpaceCallback;

import java.util.ArrayList;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableDoOnEach;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.schedulers.Schedulers;

public final class IdeaCreateConsumer implements Consumer {
    public final int kind;
    public final BaseFragment target;
    /**
     * The meaning of first and second depends on kind: colour and idea name for kind 0, idea name
     * and description otherwise.
     */
    public final Object first;
    public final Object second;

    public IdeaCreateConsumer(BaseFragment target, Object first, Object second, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object argument) {
        switch (kind) {
            case 0:
                // The emitted Long is passed as the last argument, after the stored colour and
                // name.
                ArFragment.onIdeaSaved((ArFragment) target, (MyIdeaVisualizationColour) first, (MyIdeaName) second, (Long) argument);
                return;
            default:
                NewIdeaFragment newIdeaFragment = (NewIdeaFragment) target;
                String ideaName = (String) first;
                String ideaDescription = (String) second;
                Boolean ideaExists = (Boolean) argument;
                // Unboxing a null Boolean here throws NullPointerException, so upstream must emit
                // true or false.
                if(ideaExists)
                {
                    // Reopens the name dialog, clears the chip outlines and puts the rejected name
                    // back in the field for editing.
                    newIdeaFragment.showEnterIdeaDialog();
                    NewIdeaFragment.clearChipStrokes(newIdeaFragment.chips);
                    newIdeaFragment.ideaNameEdit.setText(ideaName);
                    newIdeaFragment.titleText.setVisibility(View.VISIBLE);
                    String duplicateMessage= MarketTexts.getText(newIdeaFragment.getActivity(), "workspace_idea_exists");
                    String editMessage =  MarketTexts.getText(newIdeaFragment.getActivity(), "workspace_idea_editName");
                    // The heading is the duplicate text, then the selected name in single quotes,
                    // then the edit prompt. For texts A and B and the name Kitchen it becomes
                    // A'Kitchen'. B. The quoted name comes from selectedName, not from the
                    // ideaName argument.
                    String message= shared.support.util.common.text.builder.StringBuilders.startWith(duplicateMessage).append("'").append(newIdeaFragment.selectedName).append("'. ").append(editMessage).toString();
                   newIdeaFragment.titleText.setText(message);
                   newIdeaFragment.addButton.setText(MarketTexts.getText(newIdeaFragment.getActivity(), "workspace_projects_new_continue"));
                }
                else
                {
                    // Login status decides the path: logged-in users create a space on the server,
                    // and others check local storage for the name.
                    if (ApiHelper.getInstance(newIdeaFragment.requireContext()).isLoggedIn()) {
                        IdeaViewModel viewModel = newIdeaFragment.viewModel;
                        FragmentActivity activity =
                                newIdeaFragment.requireActivity();
                        NewIdeaSpaceCallback newIdeaSpaceCallback = new NewIdeaSpaceCallback(newIdeaFragment, ideaName, ideaDescription);
                        final ApiHelper apiHelper = viewModel.apiHelper;
                        SpaceResponseHandler responseHandler = new SpaceResponseHandler(newIdeaSpaceCallback);
                        // When the check reports no network, nothing is sent and apiDisposable
                        // stays null.
                        boolean networkAvailable = apiHelper.isNetworkAvailable(activity, false);
                        DisposableResponseObserver apiDisposable = null;
                        if(networkAvailable)
                        {
                            final SpacesRepository repository = apiHelper.spacesRepository;
                            final CreateSpaceModel spaceModel =new CreateSpaceModel();
                            AddAssetsModel assetsModel= new AddAssetsModel();
                            ArrayList<Assets>  assetsList= new ArrayList<>();
                            ArrayList<Association>  associations= new ArrayList<>();
                            // A single Spaces entry of type job carries the name and description,
                            // and it becomes the only element of the list set on the
                            // CreateSpaceModel.
                            Spaces spaces= new Spaces();
                            spaces.setName(ideaName);
                            spaces.setDescription(ideaDescription);
                            spaces.setType("job");
                            String type = null;
                            String ref = null;
                            String assetName = null;

                                    if (!StringUtils.isEmpty(type) && !StringUtils.isEmpty(ref)) {
                                        Association association = new Association();
                                        association.setType(type);
                                        association.setRef(ref);

                                        if (!StringUtils.isEmpty(assetName))
                                            association.setName(assetName);
                                        associations.add(association);
                                    }

                            String typeAsset = null;
                            String refAsset = null;
                            String assetNameAsset = null;
                            if (!StringUtils.isEmpty(typeAsset) && !StringUtils.isEmpty(refAsset)) {
                                Assets assets = new Assets();
                                assets.setType(typeAsset);

                                if (!StringUtils.isEmpty(assetNameAsset))
                                assets.setName(assetNameAsset);
                                assets.setRef(refAsset);
                                assetsList.add(assets);
                                if (!associations.isEmpty())
                                assets.setAssociations(associations);
                                spaces.setAssetsList(assetsList);
                            }
                            ArrayList<Spaces> listSpaces = new ArrayList<>();
                            listSpaces.add(spaces);
                            spaceModel.setSpaces(listSpaces);
                            // The user id and token are read from the repository at call time and
                            // sent with the createSpace request.
                            final String userId = repository.getUserId();
                            final String token = repository.getToken();
                            final String mappingRef = "ededlx";
                            final String localeCode = StringUtils.getLocaleCode();
                            final boolean createFlag = true;
                                // The request runs on the io scheduler, and SingleObserveOn
                                // delivers its result on the Android main thread, so
                                // SpaceResponseHandler and NewIdeaSpaceCallback run where views
                                // can be touched.
                                io.reactivex.Single apiSubscribe = repository.api.createSpace(userId, token, mappingRef, localeCode, createFlag, spaceModel)
                                        .subscribeOn(Schedulers.io());
                                Scheduler mainScheduler = AndroidSchedulers.mainThread();
                                Single observed = new SingleObserveOn<>(apiSubscribe, mainScheduler);
                            // DisposableResponseObserver wraps the handler and is also the
                            // Disposable that is added to the fragment's container below.
                            apiDisposable= new DisposableResponseObserver(responseHandler);
                            observed.subscribe(apiDisposable);
                        }

                        // The null check covers the offline case, where no request was made.
                        if(apiDisposable!=null)
                        {newIdeaFragment.disposables.add(apiDisposable);}
                    }
                    else {
                        // For signed-out users, each result of findIdeaByName goes to
                        // IdeaCheckConsumer kind 1 with the name and description, and the
                        // subscription joins the fragment's disposables.
                        io.reactivex.disposables.Disposable subscribe =
                                new ObservableDoOnEach<>(newIdeaFragment.viewModel.findIdeaByName(ideaName),
                                        new com.norsazo.utils.IdeaCheckConsumer(newIdeaFragment, ideaName, ideaDescription, 1),
                                        Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
                                        .subscribe();
                        newIdeaFragment.disposables.add(subscribe);
                    }
                }

                // Reached on every non-zero path, including the duplicate-name one, with the
                // entered name as the event label.
                EventTracker.trackEvent("Idea Created", "Click", ideaName);
                return;
        }
    }
}
