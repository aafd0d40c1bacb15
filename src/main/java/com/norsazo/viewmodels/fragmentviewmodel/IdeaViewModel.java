/*
 * Thin pass-through to the shared IdeaRepository: every method returns the repository's Observable
 * unchanged, so the caller chooses the schedulers and subscribes. Several methods come in pairs
 * under two names that reach the same repository call. repository and ideaRepository are the same
 * instance.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.norsazo.entity.myidea.MyIdeaColors;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.persistance.repository.IdeaRepository;
import com.norsazo.utils.ApiHelper;

import io.reactivex.Observable;

import java.util.List;

/**
 * The user's ideas: create, find, list, and add colours to them.
 */
public class IdeaViewModel extends AndroidViewModel {

    /**
     * Told when the ideas changed.
     */
    public interface Listener {
        void onIdeasChanged();
    }

    public final IdeaRepository repository;
    public final IdeaRepository ideaRepository;
    public final ApiHelper apiHelper;

    public IdeaViewModel(@NonNull Application application) {
        super(application);
        repository = IdeaRepository.getInstance(application);
        // Same object as repository, so using either field gives the same results and shares the
        // same state.
        ideaRepository = repository;
        apiHelper = ApiHelper.getInstance(application);
    }

    /**
     * Returns the repository's Boolean stream for the name, unlike findIdeasByName, which returns
     * the matching ideas themselves.
     */
    public Observable<Boolean> findIdeaByName(String name) {
        return repository.findIdeaByName(name);
    }

    public Observable<List<MyIdeaName>> findIdeasByName(String name) {
        return repository.findIdeasByName(name);
    }

    /**
     * Emits whatever Long the repository returns for the insert; insertIdeaName below makes the
     * same call.
     */
    public Observable<Long> insertIdea(MyIdeaName idea) {
        return repository.insertIdea(idea);
    }

    public Observable<Long> insertIdeaName(MyIdeaName idea) {
        return repository.insertIdea(idea);
    }

    /**
     * loadIdeas below runs the same query; both streams are cold until subscribed.
     */
    public Observable<List<MyIdeaName>> getAllIdeas() {
        return repository.getAllIdeas();
    }

    public Observable<List<MyIdeaName>> loadIdeas() {
        return repository.getAllIdeas();
    }

    /**
     * Stores the colour for the idea and collection through the repository; addColourToIdea is the
     * same call under another name.
     */
    public Observable<Long> saveIdeaColour(int ideaId, String colorUid, String collectionId, MyIdeaColors colour) {
        return repository.saveIdeaColour(ideaId, colorUid, collectionId, colour);
    }

    public Observable<Long> addColourToIdea(int ideaId, String colorUid, String collectionId, MyIdeaColors colour) {
        return repository.saveIdeaColour(ideaId, colorUid, collectionId, colour);
    }
}
