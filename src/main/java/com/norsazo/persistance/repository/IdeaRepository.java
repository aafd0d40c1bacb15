package com.norsazo.persistance.repository;

import android.content.Context;

import com.norsazo.entity.myidea.MyIdeaColors;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.entity.myidea.MyIdeaProductDetails;
import com.norsazo.entity.myidea.MyIdeaVisualizationImageDetails;
import com.norsazo.entity.myidea.MyIdeaVisualizationWallType;
import com.norsazo.model.spacemodel.Assets;
import com.norsazo.persistance.dao.ColorDao;
import com.norsazo.persistance.dao.IdeaDao;
import com.norsazo.persistance.database.AppDatabase;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.List;

/**
 * The user's ideas (projects) in the database, with their colours, products and visualizations.
 */
public class IdeaRepository {

    private static IdeaRepository instance;
    private final AppDatabase database;
    private final IdeaDao ideaDao;
    private final ColorDao colorDao;

    private IdeaRepository(Context context) {
        database = AppDatabase.getInstance(context);
        ideaDao = database.ideaDao();
        colorDao = database.colorDao();
    }

    public static synchronized IdeaRepository getInstance(Context context) {
        if (instance == null) {
            instance = new IdeaRepository(context);
        }
        return instance;
    }

    public Observable<List<MyIdeaName>> getAllIdeas() {
        return Observable.fromCallable(ideaDao::getAllIdeas);
    }

    /** Every idea with its colours (and their colour rows) and products. */
    public Observable<List<com.norsazo.entity.myidea.MyIdeaCustomClass>> getIdeasWithDetails() {
        return Observable.fromCallable(() -> {
            List<com.norsazo.entity.myidea.MyIdeaCustomClass> ideas = new java.util.ArrayList<>();
            for (MyIdeaName idea : ideaDao.getAllIdeas()) {
                List<com.norsazo.entity.myidea.MyIdeaColourDetails> colours = new java.util.ArrayList<>();
                for (MyIdeaColors ideaColour : ideaDao.getIdeaColours(idea.getIdeaId())) {
                    com.norsazo.entity.myidea.MyIdeaColourDetails details = new com.norsazo.entity.myidea.MyIdeaColourDetails();
                    details.ideaColour = ideaColour;
                    details.color = colorDao.getColor(ideaColour.ref_uid, ideaColour.collectionId);
                    colours.add(details);
                }
                ideas.add(new com.norsazo.entity.myidea.MyIdeaCustomClass(idea, colours, ideaDao.getIdeaProducts(idea.getIdeaId())));
            }
            return ideas;
        });
    }

    public Observable<List<MyIdeaName>> findIdeasByName(String name) {
        return Observable.fromCallable(() -> ideaDao.findIdeasByName(name));
    }

    /**
     * Whether an idea of that name (ignoring case) exists.
     */
    public Observable<Boolean> findIdeaByName(String name) {
        return Observable.fromCallable(() -> !ideaDao.findIdeasByName(name).isEmpty());
    }

    /**
     * Stores the idea; emits its id.
     */
    public Observable<Long> insertIdea(MyIdeaName idea) {
        return Observable.fromCallable(() -> ideaDao.insertIdea(idea));
    }

    public Boolean updateIdea(MyIdeaName idea) {
        return ideaDao.updateIdea(idea) > 0;
    }

    /**
     * Deletes the idea with its colours, products and visualizations.
     */
    public void deleteIdea(MyIdeaName idea) {
        database.runInTransaction(() -> {
            ideaDao.deleteIdeaColours(idea.getIdeaId());
            ideaDao.deleteIdeaProducts(idea.getIdeaId());
            ideaDao.deleteVisualizationWallTypes(idea.getIdeaId());
            ideaDao.deleteVisualizationImages(idea.getIdeaId());
            ideaDao.deleteIdea(idea);
        });
    }

    public Observable<MyIdeaName> getIdea(int ideaId) {
        return Maybe.fromCallable(() -> ideaDao.getIdea(ideaId)).toObservable();
    }

    /**
     * The idea of a server space; emits nothing when no idea has that space.
     */
    public Observable<MyIdeaName> getMyLoggedInIdeaBySpace(String spaceId) {
        return Maybe.fromCallable(() -> ideaDao.getIdeaBySpace(spaceId)).toObservable();
    }

    /**
     * The room types the user has given ideas.
     */
    public Observable<List<String>> getIdeaRoomTypes() {
        return Observable.fromCallable(ideaDao::getIdeaRoomTypes);
    }

    /**
     * Marks every colour held by an idea as favourite; emits the number of colours marked.
     */
    public Observable<Integer> updateFavouriteColors() {
        return Observable.fromCallable(() -> {
            List<String> uids = ideaDao.getAllIdeaColourUids();
            return uids.isEmpty() ? 0 : colorDao.setFavourite(uids, true);
        });
    }

    /**
     * Adds the colour to the idea; emits the stored row id.
     */
    public Observable<Long> saveIdeaColour(int ideaId, String colorUid, String collectionId, MyIdeaColors details) {
        return Observable.fromCallable(() -> {
            // Callers without asset details (the colour of the year's local save) pass null.
            MyIdeaColors colour = details != null ? details : new MyIdeaColors();
            colour.setMyIdeaNameId(ideaId);
            colour.setRef_uid(colorUid);
            colour.setCollectionId(collectionId);
            if (colour.timeStamp == 0) {
                colour.setTimeStamp(System.currentTimeMillis());
            }
            MyIdeaColors existing = ideaDao.findIdeaColour(ideaId, colorUid, collectionId);
            if (existing != null) {
                colour.id = existing.id;
            }
            long id = ideaDao.insertIdeaColour(colour);
            colorDao.setFavourite(colorUid, collectionId, true);
            return id;
        });
    }

    public Maybe<MyIdeaColors> findIdeaColour(int ideaId, String colorUid, String collectionId) {
        return Maybe.fromCallable(() -> ideaDao.findIdeaColour(ideaId, colorUid, collectionId));
    }

    /**
     * Adds the product (in the colour) to the idea; emits the stored row id.
     */
    public Observable<Long> saveProductToIdea(int ideaId, String productId, int categoryId, String colorUid, String collectionId) {
        return saveProductToIdea(ideaId, null, null, productId, categoryId, colorUid, collectionId);
    }

    /**
     * As saveProductToIdea, for an idea of a server space: the first asset's id is kept with the
     * product.
     */
    public Observable<Long> saveProductToIdea(int ideaId, String spaceId, List<Assets> assets, String productId,
                                              int categoryId, String colorUid, String collectionId) {
        return Observable.fromCallable(() -> {
            MyIdeaProductDetails product = ideaDao.findIdeaProduct(ideaId, productId, colorUid, collectionId);
            if (product == null) {
                product = new MyIdeaProductDetails();
            }
            product.myIdeaNameId = ideaId;
            product.productId = productId;
            product.categoryId = categoryId;
            product.colorUid = colorUid;
            product.collectionId = collectionId;
            product.spaceId = spaceId;
            product.assetId = assets != null && !assets.isEmpty() ? assets.get(0).getAssetId() : product.assetId;
            product.timeStamp = System.currentTimeMillis();
            return ideaDao.insertIdeaProduct(product);
        });
    }

    /**
     * Whether the idea already holds the product in that colour.
     */
    public Observable<Boolean> checkDuplicateProductInIdea(int ideaId, String productId, int categoryId, String colorUid,
                                                           String collectionId) {
        return Observable.fromCallable(() -> ideaDao.findIdeaProduct(ideaId, productId, colorUid, collectionId) != null);
    }

    public long saveVisualizationWallType(MyIdeaVisualizationWallType wallType) {
        return ideaDao.insertVisualizationWallType(wallType);
    }

    /**
     * Stores a visualisation image of an idea (the image file is named by image.name); returns its id.
     */
    public long saveVisualizationImage(MyIdeaVisualizationImageDetails image) {
        return ideaDao.insertVisualizationImage(image);
    }

    public void deleteIdeaVisualizationImageById(int id) {
        ideaDao.deleteVisualizationImage(id);
    }
}
