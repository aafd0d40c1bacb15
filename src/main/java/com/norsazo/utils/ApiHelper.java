/*
 * Joins the signed-in user's ideas on the spaces server with their local copies. Space and asset
 * requests go through SpacesRepository on the io scheduler, and their results are delivered to the
 * given callbacks on the main thread; each returned Disposable belongs to the caller. syncSpaces
 * reads the server spaces and writes or updates one local idea per space through IdeaRepository,
 * blocking on each step inside the io work. Sign-in and connection checks go through
 * AccountManager and NetworkUtils, and texts are read from the market translation preferences.
 */
package com.norsazo.utils;

import android.app.Activity;
import android.content.Context;

import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.model.spacemodel.AddAssetsModel;
import com.norsazo.model.spacemodel.AssetResponse;
import com.norsazo.model.spacemodel.Assets;
import com.norsazo.model.spacemodel.CreateSpaceModel;
import com.norsazo.model.spacemodel.SpaceResponse;
import com.norsazo.model.spacemodel.Spaces;
import com.norsazo.persistance.repository.IdeaRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Ideas of the signed-in user on the spaces server and their local copies: the repositories, the
 * connection and sign-in checks, and the callbacks of the space and asset requests.
 */
public class ApiHelper {

    /** Result of a request with a body. */
    public interface ApiCallback<T> {
        void onSuccess(T response);

        void onError(Throwable throwable);
    }

    /** Result of adding a colour asset; implementors override one of the two success methods. */
    public interface AssetCallback {
        /**
         * Each success method forwards to the other, so the result reaches whichever one the
         * implementor overrides.
         */
        default void onSuccess(AssetResponse assetResponse) {
            onAssetResponse(assetResponse);
        }

        default void onAssetResponse(AssetResponse assetResponse) {
            onSuccess(assetResponse);
        }

        void onError(Throwable throwable);
    }

    /** Result of adding a product asset. */
    public interface AssetListener {
        void onAssetsLoaded(AssetResponse assetResponse);

        void onError(Throwable throwable);
    }

    /** Result of a space request (delete). */
    public interface SpaceCallback {
        void onSuccess(SpaceResponse spaceResponse);

        void onError(Throwable throwable);
    }

    /** A failure without details. */
    public interface ErrorCallback {
        void onError();
    }

    /** A failed request. */
    public interface RequestCallback {
        void onFailure();
    }

    /** The local ideas, or a failure to load them. */
    public interface IdeasCallback {
        void onSuccess(java.util.List<com.norsazo.entity.myidea.MyIdeaCustomClass> ideas);

        void onFailure();
    }

    /** Whether a request (sign-in, sync) succeeded. */
    public interface ResultCallback {
        void onResult(Boolean success);
    }

    /** Told when a signed-in user goes on to a page that needs the account. */
    public interface LoginCallback {
        void onLoggedIn();
    }

    // The sign-in prompt closes when its button goes on to the sign-in page.
    public LoginCallback loginCallback = () -> this.messageDialog.dismiss();

    /**
     * Created once by getInstance and shared by all callers.
     */
    private static ApiHelper instance;

    public final Context context;
    public final IdeaRepository ideaRepository;
    public final SpacesRepository spacesRepository;
    public final FavouritesRepository syncRepository;
    // the progress dialog of a sync and the message dialog of a prompt (sign-in)
    public final com.norsazo.framework.base.BaseAction progressDialog = new com.norsazo.framework.base.BaseAction();
    public final com.norsazo.framework.base.BaseAction messageDialog = new com.norsazo.framework.base.BaseAction();

    private ApiHelper(Context context) {
        // The application context is kept when there is one, so the singleton does not hold an
        // activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // The repository singletons are fetched once, here, with the same context.
        ideaRepository = IdeaRepository.getInstance(this.context);
        spacesRepository = SpacesRepository.getInstance(this.context);
        syncRepository = FavouritesRepository.getInstance(this.context);
    }

    public static synchronized ApiHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ApiHelper(context);
        }
        return instance;
    }

    public boolean isLoggedIn() {
        return AccountManager.getInstance(context).isLoggedIn();
    }

    /**
     * Ideas live on the spaces server: accounts are offered and the user is signed in.
     */
    public boolean isSpaceEnabled() {
        // Both the market flag and a stored token are needed; either one alone is not enough.
        return AccountManager.getInstance(context).isLoginEnabled() && isLoggedIn();
    }

    public boolean isSyncEnabled() {
        return isSpaceEnabled();
    }

    /**
     * Whether the device is online; when not and showMessage is set, says so.
     */
    public boolean isNetworkAvailable(Activity activity, boolean showMessage) {
        boolean available = NetworkUtils.isNetworkAvailable(activity);
        if (!available && showMessage) {
            // The message text is looked up by key, so a missing translation shows the key itself.
            NetworkUtils.showMessage(activity, getText("login_error_network_status"), null);
        }
        return available;
    }

    public boolean checkConnection(Activity activity, boolean showMessage) {
        return isNetworkAvailable(activity, showMessage);
    }

    /**
     * The gate of the sign-in prompt's button (ProductClickListener kind 0, which then closes the
     * prompt and opens the sign-in page): the sign-in can go ahead when the device is online; when
     * not and showMessage is set, says so.
     */
    public boolean isUserLoggedIn(Activity activity, boolean showMessage) {
        // Only the connection is checked here; the sign-in state is not.
        return isNetworkAvailable(activity, showMessage);
    }

    /**
     * The text of the key from the market data texts; the key itself when there is none.
     */
    public String getText(String key) {
        // getString's default is the key, so a missing text never yields null.
        return context.getSharedPreferences(MarketTexts.TRANSLATION_PREFERENCES, Context.MODE_PRIVATE).getString(key, key);
    }

    /**
     * Creates the idea on the server (type "job"); the callback hears the result on the main
     * thread.
     */
    public Disposable createSpace(String name, String description, ApiCallback<SpaceResponse> callback) {
        // The request carries exactly one space with the given name and description.
        Spaces space = new Spaces();
        space.setName(name);
        space.setDescription(description);
        space.setType("job");
        CreateSpaceModel model = new CreateSpaceModel();
        // The single space is copied into a mutable ArrayList for the model.
        model.setSpaces(new ArrayList<>(Collections.singletonList(space)));
        // Runs on the io scheduler and delivers on the main thread; disposing the returned
        // Disposable stops the delivery.
        return spacesRepository.createSpace(model)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, callback::onError);
    }

    public Disposable deleteSpace(String spaceId, SpaceCallback callback) {
        return spacesRepository.deleteSpace(spaceId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, callback::onError);
    }

    /**
     * Adds a colour (type "colour", ref = colour uid) to the idea's space.
     */
    public Disposable addColourAsset(String spaceId, String colorUid, String name, AssetCallback callback) {
        // The asset's ref is the colour uid and its type is "colour"; the result goes to
        // AssetCallback.
        return spacesRepository.addAssets(spaceId, assets("colour", colorUid, name))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, callback::onError);
    }

    /**
     * Adds a product (type "product", ref = product id) to the idea's space.
     */
    public Disposable addProductAsset(String spaceId, String productId, String name, AssetListener listener) {
        // Same request as addColourAsset, but type "product" with the product id as ref, and the
        // result goes to AssetListener.
        return spacesRepository.addAssets(spaceId, assets("product", productId, name))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onAssetsLoaded, listener::onError);
    }

    /**
     * Copies the user's server spaces into the local ideas (new spaces become ideas, known ones
     * are updated); the callback hears whether it worked.
     */
    public Disposable syncSpaces(ResultCallback callback) {
        return spacesRepository.getSpaces()
                .subscribeOn(Schedulers.io())
                .map(response -> {
                    // A response without a spaces list still counts as success, with nothing
                    // written.
                    if (response.getSpacesList() != null) {
                        for (Spaces space : response.getSpacesList()) {
                            // Finds the local idea linked to the space; when none is found
                            // blockingFirst hands back a fresh MyIdeaName, which becomes a new
                            // idea.
                            MyIdeaName idea = ideaRepository.getMyLoggedInIdeaBySpace(space.getSpace_id()).blockingFirst(new MyIdeaName());
                            idea.setIdeaName(space.getName());
                            idea.setIdeaDesc(space.getDescription());
                            idea.setSpaceId(space.getSpace_id());
                            idea.setType(space.getType());
                            idea.setCreatedSpaceDate(space.getCreatedSpaceDate());
                            idea.setModifiedSpaceDate(space.getModifiedSpaceDate());
                            // An idea that already has a timestamp keeps it; only new ideas get
                            // the current time.
                            if (idea.getTimeStamp() == 0) {
                                idea.setTimeStamp(System.currentTimeMillis());
                            }
                            // Waits for each insert before the next space, so the ideas are
                            // written one at a time.
                            ideaRepository.insertIdea(idea).blockingFirst();
                        }
                    }
                    return Boolean.TRUE;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onResult, throwable -> callback.onResult(Boolean.FALSE));
    }

    /** Loads the local ideas with their colours and products; the callback hears the list. */
    public Disposable getIdeas(IdeasCallback callback) {
        // Queried on the io scheduler; any error reaches the callback as onFailure, without its
        // details.
        return ideaRepository.getIdeasWithDetails()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, throwable -> callback.onFailure());
    }

    /**
     * Builds the body of one asset of the given type, ref and name, inside a mutable list.
     */
    static AddAssetsModel assets(String type, String ref, String name) {
        Assets asset = new Assets();
        asset.setType(type);
        asset.setRef(ref);
        asset.setName(name);
        AddAssetsModel model = new AddAssetsModel();
        model.setAssets(new ArrayList<>(Collections.singletonList(asset)));
        return model;
    }
}
