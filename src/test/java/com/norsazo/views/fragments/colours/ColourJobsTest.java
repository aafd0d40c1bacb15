package com.norsazo.views.fragments.colours;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.AppTest;
import com.norsazo.Screen;
import com.norsazo.de.dulux.R;
import com.norsazo.entity.myidea.MyIdeaColors;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.network.ApiServiceFactory;
import com.norsazo.persistance.database.AppDatabase;
import com.norsazo.persistance.repository.IdeaRepository;
import com.norsazo.stubs.server.StandInServer;
import com.norsazo.views.MyIdeaNameBottomSheet;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.login.LoginFragment;
import com.norsazo.views.fragments.myideas.NewIdeaFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** Colours: colour detail, search, colour of the year, favourites and the colorcollections link. */
@RunWith(RobolectricTestRunner.class)
public class ColourJobsTest extends AppTest {

  private MainActivity start(String link) {
    Intent intent = link == null ? new Intent(Intent.ACTION_MAIN)
        : new Intent(Intent.ACTION_VIEW, Uri.parse("norsazo://app/" + link));
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    // The drawer's items are wired once the market data is in the database.
    View myAccount = activity.binding.navigationView.findViewById(R.id.navigation_my_account);
    assertTrue(Screen.waitUntil(myAccount::hasOnClickListeners));
    return activity;
  }

  /** Colours tab, then the first swatch of the first palette (collection) on the colour wall. */
  private View firstSwatch(MainActivity activity) {
    activity.binding.bottomNavigationView.findViewById(R.id.navigation_colours).performClick();
    ColorPillarFragment wall = Screen.waitForFragment(activity, ColorPillarFragment.class);
    assertNotNull(wall);
    // Waits until the wall's first item exists and its first child, the palette's RecyclerView,
    // holds a swatch. The same casts are repeated below, so a changed item layout gives a
    // ClassCastException.
    assertTrue(Screen.waitUntil(() -> wall.binding.colorPillarList.getChildCount() > 0
        && ((RecyclerView) ((ViewGroup) wall.binding.colorPillarList.getChildAt(0)).getChildAt(0)).getChildCount() > 0));
    RecyclerView palette = (RecyclerView) ((ViewGroup) wall.binding.colorPillarList.getChildAt(0)).getChildAt(0);
    return palette.getChildAt(0);
  }

  @Test
  public void tappedColourOpensItsDetail() {
    MainActivity activity = start(null);
    View swatch = firstSwatch(activity);
    // The content description of the swatch's first child holds the colour name. The detail page
    // must then show that name in colorName.
    String name = ((ViewGroup) swatch).getChildAt(0).getContentDescription().toString();
    // performClick returns true only when a click listener ran, so this also asserts that the
    // swatch is clickable.
    assertTrue(swatch.performClick());
    ColourDetailPageFragment detail = Screen.waitForFragment(activity, ColourDetailPageFragment.class);
    assertNotNull(detail);
    assertTrue(Screen.texts(detail.getView()), Screen.waitForText(detail.getView(), name));
    assertEquals(name, detail.binding.colorName.getText().toString());
  }

  @Test
  public void searchShowsMatchingColours() {
    MainActivity activity = start(null);
    activity.binding.bottomNavigationView.findViewById(R.id.navigation_colours).performClick();
    ColourPickerFragment picker = Screen.waitForFragment(activity, ColourPickerFragment.class);
    picker.binding.searchInput.setText("grün");
    // The search runs on the IME search action rather than on a text change. The results must list
    // both green names and must not list Terrakotta.
    picker.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    ColorSearchFragment results = Screen.waitForFragment(activity, ColorSearchFragment.class);
    assertNotNull(results);
    assertTrue(Screen.waitForText(results.getView(), "Salbeigrün"));
    assertTrue(Screen.hasText(results.getView(), "Waldgrün"));
    assertFalse(Screen.hasText(results.getView(), "Terrakotta"));
  }

  @Test
  public void colourOfTheYearIsShownAndSavedToAnIdea() {
    MainActivity activity = start(null);
    // The idea exists before the sheet opens. The first row of the sheet's list is then clicked as
    // the save target.
    long ideaId = IdeaRepository.getInstance(activity).insertIdea(idea("Wohnzimmer")).blockingFirst();
    MyIdeaNameBottomSheet sheet = saveColourOfTheYear(activity);
    assertTrue(Screen.waitUntil(() -> sheet.recyclerView.getChildCount() > 0));
    sheet.recyclerView.getChildAt(0).findViewById(R.id.tv_item_recycler_view).performClick();

    // Polls until the save lands, then expects exactly one colour with uid 30001.
    assertTrue(Screen.waitUntil(() -> !colours(ideaId).isEmpty()));
    List<MyIdeaColors> saved = colours(ideaId);
    assertEquals(1, saved.size());
    assertEquals("30001", saved.get(0).ref_uid);
  }

  @Test
  public void colourOfTheYearSavedToANewIdea() {
    MainActivity activity = start(null);
    MyIdeaNameBottomSheet sheet = saveColourOfTheYear(activity);
    sheet.binding.createNewIdeaButton.performClick();
    NewIdeaFragment newIdea = Screen.waitForFragment(activity, NewIdeaFragment.class);
    assertNotNull(newIdea);
    newIdea.binding.ideaNameEdit.setText("Flur");
    newIdea.binding.buttonAddIdea.performClick();

    // The new idea holds the colour of the year (Terrakotta, 30001).
    assertTrue(Screen.waitUntil(() -> ideaNamed("Flur") != null && !colours(ideaNamed("Flur").getIdeaId()).isEmpty()));
    List<MyIdeaColors> saved = colours(ideaNamed("Flur").getIdeaId());
    assertEquals(1, saved.size());
    assertEquals("30001", saved.get(0).ref_uid);
  }

  @Test
  public void favouriteColourIsStored() throws Exception {
    StandInServer server = new StandInServer();
    Screen.startServer(server);
    try {
      MainActivity activity = start(null);
      // Signed in through the login screen with an account of the account service.
      assertEquals(201, post("account/register",
          "{\"firstName\":\"Jan\",\"lastName\":\"Koch\",\"email\":\"jan@example.de\",\"password\":\"pinsel123\"}"));
      activity.binding.navigationView.findViewById(R.id.navigation_my_account).performClick();
      LoginFragment login = Screen.waitForFragment(activity, LoginFragment.class);
      login.binding.emailInput.setText("jan@example.de");
      login.binding.passwordInput.setText("pinsel123");
      login.binding.submitButton.performClick();
      assertTrue(Screen.waitUntil(() -> com.norsazo.utils.AccountManager.getInstance(activity).isLoggedIn()));

      View swatch = firstSwatch(activity);
      swatch.performClick();
      ColourDetailPageFragment detail = Screen.waitForFragment(activity, ColourDetailPageFragment.class);
      assertNotNull(detail);
      // detail.color is polled until it is set. It must be present before the favourite click and
      // before its uid and collection id are read.
      assertTrue(Screen.waitUntil(() -> detail.color != null));
      detail.binding.favouriteImg.performClick();

      String uid = detail.color.getUid();
      String collectionId = detail.color.getCollectionId();
      // The row is looked up by both uid and collection id, because the same uid can also occur in
      // another collection.
      assertTrue(Screen.waitUntil(() -> AppDatabase.getInstance(activity).colorDao().getColor(uid, collectionId).isFavourite()));
    } finally {
      // This server is started inside the test, so finally stops it even when an assertion fails.
      server.stop();
    }
  }

  @Test
  public void colorCollectionsLinkOpensThePalettes() {
    MainActivity activity = start("colorcollections");
    ColorPillarFragment wall = Screen.waitForFragment(activity, ColorPillarFragment.class);
    assertNotNull(wall);
    assertTrue(Screen.waitUntil(() -> wall.binding.colorPillarList.getAdapter() != null
        && wall.binding.colorPillarList.getAdapter().getItemCount() == 3));
    assertEquals(R.id.navigation_colours, activity.binding.bottomNavigationView.getSelectedItemId());
  }

  private static MyIdeaName idea(String name) {
    MyIdeaName idea = new MyIdeaName();
    idea.setIdeaName(name);
    return idea;
  }

  private static MyIdeaName ideaNamed(String name) {
    // Returns the first idea with this name, or null when there is none. Any later duplicates are
    // ignored.
    List<MyIdeaName> found = AppDatabase.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).ideaDao().findIdeasByName(name);
    return found.isEmpty() ? null : found.get(0);
  }

  private static List<MyIdeaColors> colours(long ideaId) {
    // The long id is cast to int for getIdeaColours.
    return AppDatabase.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).ideaDao().getIdeaColours((int) ideaId);
  }

  /**
   * Posts JSON straight to the local server on ApiServiceFactory.LOCAL_PORT, outside the app, and
   * returns the HTTP status. Try-with-resources closes the body stream before getResponseCode
   * sends the request and reads the reply.
   */
  private static int post(String path, String json) throws Exception {
    HttpURLConnection connection = (HttpURLConnection) new URL(
        "http://127.0.0.1:" + ApiServiceFactory.LOCAL_PORT + "/" + path).openConnection();
    connection.setRequestMethod("POST");
    connection.setRequestProperty("Content-Type", "application/json");
    connection.setDoOutput(true);
    try (OutputStream out = connection.getOutputStream()) {
      out.write(json.getBytes(StandardCharsets.UTF_8));
    }
    return connection.getResponseCode();
  }

  /** Colours tab, colour of the year page shown; its save button opens the idea sheet. */
  private static MyIdeaNameBottomSheet saveColourOfTheYear(MainActivity activity) {
    activity.binding.bottomNavigationView.findViewById(R.id.navigation_colours).performClick();
    ColourPickerFragment picker = Screen.waitForFragment(activity, ColourPickerFragment.class);
    // Moves the picker's pager to the colour of the year page by its constant index instead of
    // swiping.
    picker.binding.viewPager.setCurrentItem(ColourPickerFragment.PAGE_COLOUR_OF_THE_YEAR);
    ColourOfTheYearFragment coty = Screen.waitForFragment(activity, ColourOfTheYearFragment.class);
    // The colour of the year: the first colour of the linked trend (Terrakotta, 30001).
    assertTrue(Screen.waitForText(coty.getView(), "Terrakotta"));

    // On this page the favourite button opens MyIdeaNameBottomSheet. The sheet is returned so the
    // caller can pick an existing idea or create a new one.
    coty.binding.favouriteButton.performClick();
    MyIdeaNameBottomSheet sheet = Screen.waitForFragment(activity, MyIdeaNameBottomSheet.class);
    assertNotNull(sheet);
    return sheet;
  }
}
