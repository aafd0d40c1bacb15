/*
 * Exercises ColorRepository.checkColorAvailability through FragmentEventFilter directly, without a
 * screen. One idea is created and given colour 30001 of collection c-rot. Then saves() subscribes
 * to the filtered chain for three uid and collection pairs and reports whether each chain
 * completed. saves() reads its flag right after subscribe, so it only sees a completion delivered
 * synchronously on the calling thread.
 */
package com.norsazo.views.fragments.colours;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.norsazo.AppTest;
import com.norsazo.ar.views.fragments.FragmentEventFilter;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.persistance.database.AppDatabase;
import com.norsazo.persistance.repository.ColorRepository;
import com.norsazo.persistance.repository.IdeaRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The colour of the year's save with a space (ColourOfTheYearFragment.checkAvailabilityAndSave):
 * the availability check, filtered by FragmentEventFilter 2, saves on completion only when the
 * idea does not hold the colour yet; a colour already there is passed on (the "exists" message).
 */
@RunWith(RobolectricTestRunner.class)
public class ColourAvailabilityRulesTest extends AppTest {

  @Test
  public void savesOnlyAColourTheIdeaDoesNotHold() {
    Application app = RuntimeEnvironment.getApplication();
    MyIdeaName idea = new MyIdeaName();
    idea.setIdeaName("Küche");
    // insertIdea emits the new row id. It is narrowed to int for the repository and dao calls that
    // follow.
    int ideaId = IdeaRepository.getInstance(app).insertIdea(idea).blockingFirst().intValue();
    // A local save without asset details (null), as the colour of the year's ColourSaveAction does.
    IdeaRepository.getInstance(app).saveIdeaColour(ideaId, "30001", "c-rot", null).blockingFirst();
    // Confirms the setup: the idea holds exactly one colour before the checks start.
    assertEquals(1, AppDatabase.getInstance(app).ideaDao().getIdeaColours(ideaId).size());

    // The stored pair does not complete. A different uid in the same collection does complete.
    assertFalse(saves(app, ideaId, "30001", "c-rot"));
    assertTrue(saves(app, ideaId, "30002", "c-rot"));
    // The same colour of another collection is another colour.
    assertTrue(saves(app, ideaId, "30001", "c-weiss"));
  }

  /** True when the chain reaches its save (completion), as in checkAvailabilityAndSave. */
  private static boolean saves(Application app, int ideaId, String uid, String collectionId) {
    // Only completion sets the flag. onNext and onError are ignored, so an error also reads as
    // false.
    AtomicBoolean saved = new AtomicBoolean();
    ColorRepository.getInstance(app).checkColorAvailability(ideaId, uid, collectionId)
        .filter(new FragmentEventFilter(2, new ColourOfTheYearFragment(), "Küche"))
        .subscribe(exists -> { }, error -> { }, () -> saved.set(true));
    return saved.get();
  }
}
