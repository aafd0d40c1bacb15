package com.norsazo.views.fragments.myideas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norsazo.AppTest;
import com.norsazo.Screen;
import com.norsazo.adapters.ColorPaletteAdapter;
import com.norsazo.adapters.IdeaListAdapter;
import com.norsazo.datamigrators.MarketDataProcessor;
import com.norsazo.de.dulux.R;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.network.ApiServiceFactory;
import com.norsazo.persistance.repository.IdeaRepository;
import com.norsazo.stubs.server.StandInServer;
import com.norsazo.utils.AccountManager;
import com.norsazo.utils.ApiHelper;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.colours.ColorPillarFragment;
import com.norsazo.views.fragments.colours.ColourDetailPageFragment;
import com.norsazo.views.fragments.login.LoginFragment;
import com.norsazo.views.fragments.products.ProductDetailsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** My ideas (bottom tab 4): sign-in prompt, creating, filling, renaming and deleting ideas, kept on the spaces stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MyIdeasTest extends AppTest {
  private final StandInServer server = new StandInServer();
  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * Set by signIn; call adds the Authorization header only while token is non-null, so the
   * registration request goes out without one.
   */
  private String userId;
  private String token;

  @Before
  public void start() throws Exception {
    Screen.startServer(server);
    MarketDataProcessor.process(app).blockingAwait();
  }

  @After
  public void stopServer() {
    server.stop();
  }

  @Test
  public void signedOutTheTabPromptsTheSignIn() {
    MainActivity activity = openTab(R.id.navigation_my_ideas);
    assertNotNull(Screen.waitForFragment(activity, MyIdeasFragment.class));
    // The prompt is a dialog rather than a fragment, so it is found through Robolectric's record
    // of the latest dialog shown.
    assertTrue(Screen.waitUntil(() -> ShadowDialog.getLatestDialog() != null));
    Dialog prompt = ShadowDialog.getLatestDialog();
    // The first argument is the failure message, which lists every text found in the prompt when
    // the expected line is missing.
    assertTrue(Screen.texts(prompt.getWindow().getDecorView()),
        Screen.hasText(prompt.getWindow().getDecorView(), "Sign in to see your saved ideas"));

    // The prompt's action button is reached through the ApiHelper singleton's messageDialog;
    // clicking it must open the sign-in screen and close the prompt.
    ApiHelper.getInstance(activity).messageDialog.actionButton.performClick();
    assertNotNull(Screen.waitForFragment(activity, LoginFragment.class));
    assertFalse(prompt.isShowing());
  }

  @Test
  public void createsANamedIdea() throws Exception {
    signIn();
    MainActivity activity = openTab(R.id.navigation_my_ideas);
    // ideaList waits until the add tile's label is shown, so the holder at position 0 is that
    // bound tile when it is clicked.
    RecyclerView list = ideaList(activity, "Create a new idea");
    list.findViewHolderForAdapterPosition(0).itemView.performClick();
    NewIdeaFragment newIdea = Screen.waitForFragment(activity, NewIdeaFragment.class);
    newIdea.binding.ideaNameEdit.setText("Wohnzimmer");
    newIdea.binding.buttonAddIdea.performClick();
    // The new idea screen is no longer added once the save has finished, and only then is the list
    // checked.
    assertTrue(Screen.waitUntil(() -> !newIdea.isAdded()));
    assertTrue(Screen.texts(list), Screen.waitForText(list, "Wohnzimmer"));
    // The server's first space carries the typed name, so creating the idea also created its space
    // there.
    assertEquals("Wohnzimmer", space(spaces().get(0)).get("name").getAsString());
  }

  @Test
  public void addsAColourFromTheColourDetail() throws Exception {
    signIn();
    // Seeds both a server space and a local idea that points at it, so the add-to-idea sheet can
    // offer the idea and saving writes into that space.
    ideaOfNewSpace("Flur");
    MainActivity activity = openTab(R.id.navigation_colours);
    ColorPillarFragment pillar = Screen.waitForFragment(activity, ColorPillarFragment.class);
    // A one-element array lets the lambda store the list it finds, since a lambda may only capture
    // effectively final locals.
    RecyclerView[] swatches = new RecyclerView[1];
    // The view tree is searched again on every poll because the swatch list can appear after the
    // fragment does, and it must have children before one is clicked.
    assertTrue(Screen.waitUntil(() -> (swatches[0] = swatches(pillar.getView())) != null && swatches[0].getChildCount() > 0));
    swatches[0].getChildAt(0).performClick();
    ColourDetailPageFragment detail = Screen.waitForFragment(activity, ColourDetailPageFragment.class);
    // The colour has to be loaded, because its uid is what the server's asset refs are checked for
    // later.
    assertTrue(Screen.waitUntil(() -> detail.color != null));
    detail.binding.addToWorkspaceBtn.performClick();
    // Waits for the sheet and its list to have rows; the first child of the first row is then
    // clicked, which relies on that row being a ViewGroup.
    assertTrue(Screen.waitUntil(() -> detail.bottomSheet != null && detail.bottomSheet.recyclerView != null
        && detail.bottomSheet.recyclerView.getChildCount() > 0));
    ((ViewGroup) detail.bottomSheet.recyclerView.getChildAt(0)).getChildAt(0).performClick();

    assertTrue(Screen.waitUntil(() -> ShadowDialog.getLatestDialog() != null
        && Screen.hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Colour saved to 'Flur'")));

    // The idea's space holds the colour, and the idea shows it.
    assertTrue(assetRefs().contains(detail.color.getUid()));
    // Switches tabs in the same activity instead of building a new one through openTab.
    activity.binding.bottomNavigationView.findViewById(R.id.navigation_my_ideas).performClick();
    RecyclerView list = ideaList(activity, "Flur");
    // Position 1 is the first idea, because position 0 is always the add tile; the cast relies on
    // idea tiles using IdeaViewHolder.
    IdeaListAdapter.IdeaViewHolder tile = (IdeaListAdapter.IdeaViewHolder) list.findViewHolderForAdapterPosition(1);
    // The strip holds one child for each colour in the idea, and exactly one colour was saved.
    assertEquals(1, tile.binding.colourStrip.getChildCount());
    tile.itemView.performClick();
    IdeaDialogFragment idea = Screen.waitForFragment(activity, IdeaDialogFragment.class);
    assertTrue(Screen.waitUntil(() -> idea.binding.colourList.getAdapter() != null
        && idea.binding.colourList.getAdapter().getItemCount() == 1));
  }

  @Test
  public void addsAProductFromTheProductDetail() throws Exception {
    signIn();
    ideaOfNewSpace("Flur");
    // A deep link starts the activity directly on the details of product P-1001, so no catalogue
    // navigation is needed.
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, new android.content.Intent(
        android.content.Intent.ACTION_VIEW, android.net.Uri.parse("norsazo://app/productdetail?pid=P-1001"))).setup().get();
    ProductDetailsFragment product = Screen.waitForFragment(activity, ProductDetailsFragment.class);
    assertNotNull(product);
    // shareBinding and its save listener appear later than the fragment, so the click waits for
    // both.
    assertTrue(Screen.waitUntil(() -> product.shareBinding != null && product.shareBinding.saveButton.hasOnClickListeners()));
    product.shareBinding.saveButton.performClick();
    assertTrue(Screen.waitUntil(() -> product.ideaPickerSheet != null && product.ideaPickerSheet.recyclerView != null
        && product.ideaPickerSheet.recyclerView.getChildCount() > 0));
    ((ViewGroup) product.ideaPickerSheet.recyclerView.getChildAt(0)).getChildAt(0).performClick();

    // The save reaches the server asynchronously, so the test polls until the product id from the
    // deep link shows up among the asset refs.
    assertTrue(Screen.waitUntil(() -> assetRefs().contains("P-1001")));
    // The saved message names the idea chosen.
    assertTrue(Screen.waitUntil(() -> ShadowDialog.getLatestDialog() != null
        && Screen.hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "'Flur'")));
    // The only local idea must also list the product; blockingFirst takes the first emission of
    // the repository stream.
    assertTrue(Screen.waitUntil(() -> IdeaRepository.getInstance(app).getIdeasWithDetails().blockingFirst().get(0)
        .getMyIdeaProductDetailsList().size() == 1));
  }

  @Test
  public void renamesAndDeletesAnIdea() throws Exception {
    signIn();
    ideaOfNewSpace("Flur");
    MainActivity activity = openTab(R.id.navigation_my_ideas);
    RecyclerView list = ideaList(activity, "Flur");
    list.findViewHolderForAdapterPosition(1).itemView.performClick();
    IdeaDialogFragment idea = Screen.waitForFragment(activity, IdeaDialogFragment.class);
    idea.binding.nameInput.setText("Flur oben");
    // The name is committed through the keyboard's done action, which updates ideaName
    // asynchronously, hence the wait that follows.
    idea.binding.nameInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
    assertTrue(Screen.waitUntil(() -> "Flur oben".equals(idea.ideaName)));
    idea.binding.closeButton.performClick();
    assertTrue(Screen.texts(list), Screen.waitForText(list, "Flur oben"));
    // The rename was also sent to the server space linked to the idea.
    assertEquals("Flur oben", space(spaces().get(0)).get("name").getAsString());

    // Position 1 is the only idea tile.
    delete(list, 1);
    assertTrue(Screen.waitUntil(() -> !Screen.hasText(list, "Flur")));
    // Deleting removes the idea from the local store, not just from the list on screen.
    assertTrue(IdeaRepository.getInstance(app).getAllIdeas().blockingFirst().isEmpty());
  }

  @Test
  public void deletingAnIdeaDeletesItsSpaceAndListsTheOtherSpaces() throws Exception {
    signIn();
    ideaOfNewSpace("Keller");
    // A space made on another device, not yet on this one.
    call("POST", "users/" + userId + "/spaces?create=true", "{\"spaces\":[{\"name\":\"Dachboden\",\"type\":\"job\"}]}");
    MainActivity activity = openTab(R.id.navigation_my_ideas);
    RecyclerView list = ideaList(activity, "Keller");
    // Before the delete, the server-only space Dachboden is not listed.
    assertFalse(Screen.hasText(list, "Dachboden"));

    delete(list, 1);
    // After the only local idea is deleted, the list shows the user's remaining server space
    // instead.
    assertTrue(Screen.texts(list), Screen.waitForText(list, "Dachboden"));
    assertFalse(Screen.hasText(list, "Keller"));
    JsonArray spaces = spaces();
    // Only Dachboden is left on the server, so deleting the idea also deleted the Keller space.
    assertEquals(1, spaces.size());
    assertEquals("Dachboden", space(spaces.get(0)).get("name").getAsString());
  }

  @Test
  public void listsNewestFirstAndSearchesByNamePrefix() throws Exception {
    signIn();
    // Ages in milliseconds make Küche the newest (1000), then Kinderzimmer (2000), then Bad
    // (3000). The insertion order differs from this, so the expected order proves the list is
    // sorted by timestamp and not by insertion.
    localIdea("Küche", 1000);
    localIdea("Bad", 3000);
    localIdea("Kinderzimmer", 2000);
    MainActivity activity = openTab(R.id.navigation_my_ideas);
    // Kinderzimmer is the last idea inserted, so seeing it means the list has loaded.
    RecyclerView list = ideaList(activity, "Kinderzimmer");
    MyIdeasFragment ideas = Screen.waitForFragment(activity, MyIdeasFragment.class);
    // The add tile first, then the newest idea first.
    assertTrue(ideas.adapter.items.get(0) instanceof com.norsazo.model.AddIdeaItem);
    assertEquals("Küche", name(ideas, 1));
    assertEquals("Kinderzimmer", name(ideas, 2));
    assertEquals("Bad", name(ideas, 3));

    // Items are checked right after setText, so filtering is applied synchronously. "KI" keeps
    // only Kinderzimmer: the match ignores case, Küche fails because it starts with "Kü", and the
    // add tile is dropped during a search.
    ideas.binding.searchEditText.setText("KI");
    assertEquals(1, ideas.adapter.items.size());
    assertEquals("Kinderzimmer", name(ideas, 0));
    // "zimmer" occurs inside Kinderzimmer but not at its start, so the prefix search finds nothing
    // and the empty state replaces the list.
    ideas.binding.searchEditText.setText("zimmer");
    assertEquals(View.GONE, ideas.binding.ideasLayout.getVisibility());
    assertTrue(Screen.texts(ideas.binding.noIdeasLayout), Screen.hasText(ideas.binding.noIdeasLayout, "No results"));
  }

  /**
   * Casts the adapter item at that position to the idea type, so the add tile's position must not
   * be passed here.
   */
  private static String name(MyIdeasFragment ideas, int position) {
    return ((com.norsazo.entity.myidea.MyIdeaCustomClass) ideas.adapter.items.get(position)).getMyIdeaName().getIdeaName();
  }

  /** An idea kept on this device only, made ageMillis ago. */
  private void localIdea(String name, long ageMillis) {
    MyIdeaName idea = new MyIdeaName();
    idea.setIdeaName(name);
    // The timestamp is in milliseconds, matching System.currentTimeMillis, so a larger age gives
    // an older idea.
    idea.setTimeStamp(System.currentTimeMillis() - ageMillis);
    // blockingFirst waits until the insert has emitted, so the idea is stored before any activity
    // starts.
    IdeaRepository.getInstance(app).insertIdea(idea).blockingFirst();
  }

  /** The options button of the tile at the position, then the dialog's delete button. */
  private static void delete(RecyclerView list, int position) {
    ((IdeaListAdapter.IdeaViewHolder) list.findViewHolderForAdapterPosition(position)).binding.optionsButton.performClick();
    // The options dialog has to be showing before its delete button is looked up inside it.
    assertTrue(Screen.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
    ShadowDialog.getLatestDialog().findViewById(R.id.delete_button).performClick();
  }

  private MainActivity openTab(int tab) {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // The tab is clicked only after the activity shows its first fragment.
    assertTrue(Screen.waitUntil(() -> activity.currentFragment != null));
    activity.binding.bottomNavigationView.findViewById(tab).performClick();
    return activity;
  }

  private static RecyclerView ideaList(MainActivity activity, String shown) {
    MyIdeasFragment ideas = Screen.waitForFragment(activity, MyIdeasFragment.class);
    assertNotNull(ideas);
    RecyclerView list = ideas.binding.ideasRecyclerView;
    // On a timeout the failure message lists every text in the window, not just the list.
    assertTrue(Screen.texts(activity.getWindow().getDecorView()), Screen.waitForText(list, shown));
    return list;
  }

  /**
   * Searches the view tree depth first for the first RecyclerView whose adapter is a
   * SwatchAdapter. It returns null when none exists yet, which the caller's wait treats as not
   * ready.
   */
  private static RecyclerView swatches(View view) {
    if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof ColorPaletteAdapter.SwatchAdapter) {
      return (RecyclerView) view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        RecyclerView found = swatches(((ViewGroup) view).getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** A registered account of the account stand-in, signed in on the device. */
  private void signIn() throws Exception {
    JsonObject session = json(call("POST", "account/register",
        "{\"firstName\":\"Jan\",\"lastName\":\"Koch\",\"email\":\"jan@example.de\",\"password\":\"pinsel123\"}"));
    userId = session.get("userId").getAsString();
    token = session.get("token").getAsString();
    // Saving the session in AccountManager is what makes the app treat this user as signed in.
    AccountManager.getInstance(app).saveSession(userId, token, "Jan", "Koch", "jan@example.de");
  }

  /** An idea of this device kept in a new space of the user's. */
  private void ideaOfNewSpace(String name) throws Exception {
    JsonObject created = json(call("POST", "users/" + userId + "/spaces?create=true",
        "{\"spaces\":[{\"name\":\"" + name + "\",\"type\":\"job\"}]}"));
    MyIdeaName idea = new MyIdeaName();
    idea.setIdeaName(name);
    // Links the local idea to the new server space through the space_id of the first space in the
    // response.
    idea.setSpaceId(space(created.getAsJsonArray("spaces").get(0)).get("space_id").getAsString());
    idea.setTimeStamp(System.currentTimeMillis());
    IdeaRepository.getInstance(app).insertIdea(idea).blockingFirst();
  }

  private JsonArray spaces() throws Exception {
    return json(call("GET", "users/" + userId + "/spaces", null)).getAsJsonArray("spaces");
  }

  /** The refs of the assets in the user's spaces. */
  private java.util.List<String> assetRefs() {
    java.util.List<String> refs = new java.util.ArrayList<>();
    try {
      // JsonArray iterates as JsonElement, so each element is taken as Object and turned into an
      // object through space().
      for (Object space : spaces()) {
        for (Object asset : space(space).getAsJsonArray("assets")) {
          refs.add(space(asset).get("ref").getAsString());
        }
      }
    } catch (Exception e) {
      // Checked exceptions are rethrown as AssertionError, so this method can be used inside a
      // wait condition that cannot throw them.
      throw new AssertionError(e);
    }
    return refs;
  }

  /**
   * Used for any JSON object element, including assets and the create response, not only spaces.
   */
  private static JsonObject space(Object element) {
    return ((com.google.gson.JsonElement) element).getAsJsonObject();
  }

  private static JsonObject json(String text) {
    return new JsonParser().parse(text).getAsJsonObject();
  }

  private String call(String method, String path, String body) throws Exception {
    HttpURLConnection connection = (HttpURLConnection) new URL(
        "http://127.0.0.1:" + ApiServiceFactory.LOCAL_PORT + "/" + path).openConnection();
    connection.setRequestMethod(method);
    if (token != null) {
      connection.setRequestProperty("Authorization", "Bearer " + token);
    }
    if (body != null) {
      connection.setRequestProperty("Content-Type", "application/json");
      // Output must be enabled before getOutputStream, which turns the request into one with a
      // body.
      connection.setDoOutput(true);
      try (OutputStream out = connection.getOutputStream()) {
        out.write(body.getBytes(StandardCharsets.UTF_8));
      }
    }
    // Reading the input stream sends the request; for an error status getInputStream throws
    // IOException, so a rejected call fails the test.
    return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
  }
}
