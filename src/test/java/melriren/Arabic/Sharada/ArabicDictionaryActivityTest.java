/*
 * Every test gets a fresh activity from launch and ends it in close; tests that relaunch midway
 * destroy the first activity themselves and reassign both fields. The helpers act on views and
 * then run the main looper's queued work, so assertions see the finished result of each click, key
 * or text change. rows reads the database file straight through DatabaseHelper, apart from the
 * activity's own connection, and choose drives the popup menu by its captions.
 */
package melriren.Arabic.Sharada;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Semaphore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Each job of the app, run through ArabicDictionaryActivity as a user would: launch, type, click,
 * press keys, then read the views, toasts, started intents and the database. The clock never
 * reaches 15 s: the expiry timer then ends the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class ArabicDictionaryActivityTest {

	/**
	 * Kept so close can take the activity through pause, stop and destroy, and so a test can end
	 * one activity and launch another on the same app data.
	 */
	private ActivityController<ArabicDictionaryActivity> controller;
	private ArabicDictionaryActivity activity;

	@Before
	public void launch() {
		// setup takes the activity through create, start and resume and makes it visible, as a
		// launcher start would.
		controller = Robolectric.buildActivity(ArabicDictionaryActivity.class).setup();
		activity = controller.get();
	}

	@After
	public void close() {
		controller.pause().stop().destroy();
	}

	private void idle() {
		// Runs every task queued on the main looper, so work a click or text change posts is done
		// before the next assertion.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private <T extends View> T view(int id) {
		// Null when the screen now shown has no view with this id; onSearchScreen relies on that.
		return activity.findViewById(id);
	}

	private void click(int id) {
		view(id).performClick();
		idle();
	}

	private void type(String text) {
		AutoCompleteTextView box = view(R.id.autoCompleteTextView1);
		box.setText(text);
		idle();
	}

	private void search(String word) {
		type(word);
		click(R.id.button1);
	}

	private List<String> items(ListAdapter adapter) {
		List<String> items = new ArrayList<String>();
		// A null adapter yields an empty list. Favourite and history rows are bk_class objects
		// (hi_class extends it), so their name is used; other items give their toString.
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			Object item = adapter.getItem(i);
			items.add(item instanceof bk_class ? ((bk_class) item).getName() : item.toString());
		}
		return items;
	}

	private List<String> meanings() {
		return items(((ListView) view(R.id.list)).getAdapter());
	}

	/** The rows of a table, each row's columns joined by "|". */
	private List<String> rows(String sql) {
		// A separate helper on the same file; it is closed after the read so no connection is left
		// open between steps.
		DatabaseHelper helper = new DatabaseHelper(activity);
		Cursor c = helper.getReadableDatabase().rawQuery(sql, null);
		List<String> rows = new ArrayList<String>();
		// moveToNext starts from before the first row, so every row is visited; six columns give a
		// row such as the settings rows asserted below.
		while (c.moveToNext()) {
			String row = c.getString(0);
			for (int i = 1; i < c.getColumnCount(); i++)
				row += "|" + c.getString(i);
			rows.add(row);
		}
		c.close();
		helper.close();
		return rows;
	}

	private PopupWindow popup() {
		// CustomMenu makes a new PopupWindow at every show, so the latest one is the menu just
		// opened.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/** Opens the popup menu with the Menu button and picks the cell with this caption. */
	private void choose(String caption) {
		click(R.id.button3);
		ArrayList<View> found = new ArrayList<View>();
		// FIND_VIEWS_WITH_TEXT matches any text containing the caption, ignoring case, so
		// "Favourite" also finds "Add to favourite"; the exact comparison below keeps only the
		// wanted cell.
		popup().getContentView().findViewsWithText(found, caption, View.FIND_VIEWS_WITH_TEXT);
		for (View v : found)
			if (((TextView) v).getText().toString().equals(caption))
				((View) v.getParent()).performClick();
		idle();
	}

	private void key(int keyCode) {
		// Calls the activity's handler directly, so the key is seen by the activity and not by the
		// popup.
		activity.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		idle();
	}

	private void touch(int id) {
		// Only an ACTION_DOWN at (1, 1) is sent, enough for a handler that reacts to a touch
		// starting.
		view(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		idle();
	}

	private void yes() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	private String lastStarted() {
		// getNextStartedActivity removes the intent it returns, so successive calls see successive
		// starts.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		return started.getDataString();
	}

	private boolean onSearchScreen() {
		return activity.findViewById(R.id.autoCompleteTextView1) != null;
	}

	@Test
	public void startCopiesTheDatabaseAndShowsTheSearchScreenWithTheStoredTheme() {
		// The start copies the shipped database file and shows a plain black background, the
		// stored theme's colour.
		assertTrue(activity.getDatabasePath("dictionary.db").exists());
		assertTrue(onSearchScreen());
		assertEquals(0xff000000, ((ColorDrawable) view(R.id.relativeLayout1).getBackground()).getColor());
		type("book");
		choose("Add to favourite");
		// After a relaunch the favourite is still there, since createDataBase skips the copy when
		// the file exists.
		controller.pause().stop().destroy();
		launch();
		assertEquals(Arrays.asList("book"), rows("select name from bookmark"));
	}

	@Test
	public void startWithNoKnownCodeAnnouncesTheExpiry() {
		// The activate table starts empty, so the start shows the update toast.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Software Requires Update"));
	}

	@Test
	public void searchingAKnownCodeStoresItAsTheOnlyActivateRow() {
		// Only some codes are stored: this one leaves the table empty, and of the two accepted
		// ones only the later stays, even after an ordinary search.
		search("1234");
		assertTrue(rows("select * from activate").isEmpty());
		search("2142");
		search("0918");
		search("hello");
		assertEquals(Arrays.asList("0918"), rows("select * from activate"));
		controller.pause().stop().destroy();
		ShadowToast.reset();
		launch();
		// Its year has passed, so the start still refuses.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Software Requires Update"));
	}

	@Test
	public void searchListsEveryMeaningOfTheWordAndStoresItInHistory() {
		search("House");
		assertEquals(Arrays.asList("بيت", "منزل", "دار"), meanings());
		search("qwerty");
		// A second search replaces the list with its own single row.
		assertEquals(Arrays.asList("\u00a3an\u00e7I D\u00afcw Is\u00ad\u00afm\\mbn\u00c3"), meanings());
		// History holds each searched word once, in search order, with its typed case.
		assertEquals(Arrays.asList("House", "qwerty"), rows("select name from history"));
	}

	@Test
	public void suggestionsListDistinctHeadwordsFromTheSecondCharacterAndPickingOneLooksItUp() throws Exception {
		AutoCompleteTextView box = view(R.id.autoCompleteTextView1);
		type("h");
		// One character gives no suggestion adapter, yet the clear button already shows.
		assertNull(box.getAdapter());
		assertEquals(View.VISIBLE, view(R.id.clearb).getVisibility());
		type("ho");
		assertEquals(Arrays.asList("house"), items(box.getAdapter()));
		type("te");
		// The drop-down filters on a real thread.
		Thread.sleep(500);
		idle();
		box.showDropDown();
		// Position 1 is the second suggestion for "te"; picking it fills the box and looks the
		// word up at once.
		shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().getListView().performItemClick(null, 1, 1);
		idle();
		assertEquals("teacher", box.getText().toString());
		assertEquals(Arrays.asList("معلم", "مدرس"), meanings());
		click(R.id.clearb);
		assertEquals("", box.getText().toString());
		assertEquals(View.GONE, view(R.id.clearb).getVisibility());
	}

	@Test
	public void menuButtonMenuKeyAndBackKeyToggleThePopupAndBackLeavesOtherScreens() {
		click(R.id.button3);
		assertTrue(popup().isShowing());
		ViewGroup table = (ViewGroup) popup().getContentView();
		// Three rows with four cells in the third: with the default three cells a row no row could
		// hold four, so the activity sets four for portrait.
		assertEquals(3, table.getChildCount());
		assertEquals(4, ((ViewGroup) table.getChildAt(2)).getChildCount());
		click(R.id.button3);
		assertFalse(popup().isShowing());
		// The Menu key opens the popup as the button does, and Back closes it without leaving the
		// search screen.
		key(KeyEvent.KEYCODE_MENU);
		assertTrue(popup().isShowing());
		key(KeyEvent.KEYCODE_BACK);
		assertFalse(popup().isShowing());
		choose("About");
		assertFalse(onSearchScreen());
		// On another screen Back returns to the search screen and the popup stays closed.
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(onSearchScreen());
		assertFalse(popup().isShowing());
	}

	@Test
	@Config(qualifiers = "land")
	public void menuShowsSixItemsARowInLandscape() {
		click(R.id.button3);
		ViewGroup table = (ViewGroup) popup().getContentView();
		// Two rows with six cells in the second: six a row in landscape, the default.
		assertEquals(2, table.getChildCount());
		assertEquals(6, ((ViewGroup) table.getChildAt(1)).getChildCount());
	}

	@Test
	public void addToFavouritesStoresTextOfTwoCharactersOrMore() {
		// Spaces around the text are trimmed before it is stored and shown in the toast.
		type(" book ");
		choose("Add to favourite");
		assertEquals("book ADDED TO FAVOURITES", ShadowToast.getTextOfLatestToast());
		// One character is refused, so the table still holds only the first word.
		type("b");
		choose("Add to favourite");
		assertEquals(Arrays.asList("book"), rows("select name from bookmark"));
	}

	/**
	 * Favourites and history: distinct rows, a label that looks its word up without adding
	 * history, Delete Selected with and without a ticked row, then Delete All.
	 */
	private void listScreen(String caption, String table, int list, int label, int tick, int deleteSelected, int deleteAll) {
		choose(caption);
		ListView lv = view(list);
		// Adding or searching "book" twice still lists it once, in the order the words came.
		assertEquals(Arrays.asList("book", "house"), items(lv.getAdapter()));
		// Delete Selected with nothing ticked still asks, then only reports that nothing was
		// chosen.
		click(deleteSelected);
		yes();
		assertEquals("Nothing Selected for Deletion", ShadowToast.getTextOfLatestToast());
		lv = view(list);
		// A row view made by the list's own adapter; clicking its checkbox ticks the first row,
		// book.
		View row = lv.getAdapter().getView(0, null, lv);
		row.findViewById(tick).performClick();
		click(deleteSelected);
		yes();
		// The toast lists the deleted word, and both the table and the shown list lose it.
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith("deleted\n\nbook"));
		assertEquals(Arrays.asList("house"), rows("select name from " + table));
		assertEquals(Arrays.asList("house"), items(((ListView) view(list)).getAdapter()));
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(onSearchScreen());
		// Taken before the label is clicked, to show that a lookup from this screen adds no
		// history.
		List<String> history = rows("select name from history");
		choose(caption);
		lv = view(list);
		lv.getAdapter().getView(0, null, lv).findViewById(label).performClick();
		idle();
		assertEquals("house", ((TextView) view(R.id.autoCompleteTextView1)).getText().toString());
		assertEquals(Arrays.asList("بيت", "منزل", "دار"), meanings());
		assertEquals(history, rows("select name from history"));
		choose(caption);
		// Delete All empties the table and goes back to the search screen.
		click(deleteAll);
		yes();
		assertTrue(rows("select name from " + table).isEmpty());
		assertTrue(onSearchScreen());
	}

	@Test
	public void favouritesScreenListsLooksUpAndDeletes() {
		for (String word : new String[] { "book", "book", "house" }) {
			type(word);
			choose("Add to favourite");
		}
		listScreen("Favourite", "bookmark", R.id.lv_bookmark, R.id.bk_label, R.id.checkBox_bk, R.id.button_bk_csel, R.id.button_bk_call);
	}

	@Test
	public void historyScreenListsLooksUpAndDeletes() {
		for (String word : new String[] { "book", "book", "house" })
			search(word);
		listScreen("History", "history", R.id.lv_history, R.id.hi_label, R.id.checkBox_hi, R.id.button_hi_csel, R.id.button_hi_call);
	}

	private boolean checked(int id) {
		return ((RadioButton) view(id)).isChecked();
	}

	@Test
	public void settingsShowStoredChoicesAndSavePresetAndResetStoreThem() {
		choose("Setting");
		// The starting choices: black theme, medium font, white font colour and suggestions on.
		assertTrue(checked(R.id.t_Black) && checked(R.id.f_m) && checked(R.id.f_White) && checked(R.id.t_W_On));
		click(R.id.t_Green);
		// A theme click is stored at once, before Save, and also switches the font colour to
		// black, which the radio button below confirms.
		assertEquals(Arrays.asList("Green|Black|Ammachi|Medium|Sampletown|Green"), rows("select * from setting"));
		assertTrue(checked(R.id.f_Black));
		click(R.id.f_vs);
		click(R.id.f_Yellow);
		click(R.id.t_W_Off);
		click(R.id.sa);
		// Save stores the remaining choices and switches the background to the green theme's
		// drawable.
		assertEquals(Arrays.asList("Green|Yellow|Ammachi|Very Small|Off|Green"), rows("select * from setting"));
		assertEquals(R.drawable.greenbgi, shadowOf(view(R.id.relativeLayout1).getBackground()).getCreatedFromResId());
		// Suggestions are off: typing fills no drop-down and shows no clear button.
		type("te");
		assertNull(((AutoCompleteTextView) view(R.id.autoCompleteTextView1)).getAdapter());
		assertEquals(View.GONE, view(R.id.clearb).getVisibility());
		search("book");
		ListView lv = view(R.id.list);
		TextView meaning = (TextView) lv.getAdapter().getView(0, null, lv);
		// 0xffffff00 is Color.YELLOW; Very Small is 12 sp, which the view holds as 12 ×
		// scaledDensity pixels.
		assertEquals(0xffffff00, meaning.getCurrentTextColor());
		assertEquals(12 * activity.getResources().getDisplayMetrics().scaledDensity, meaning.getTextSize(), 0.01);
		choose("Setting");
		assertTrue(checked(R.id.t_Green) && checked(R.id.f_vs) && checked(R.id.f_Yellow) && checked(R.id.t_W_Off));
		click(R.id.reset);
		// Reset writes back the starting row and restores the black background.
		assertEquals(Arrays.asList("Black|White|Ammachi|Medium|Sampletown|Black"), rows("select * from setting"));
		assertEquals(0xff000000, ((ColorDrawable) view(R.id.relativeLayout1).getBackground()).getColor());
		choose("Setting");
		// Saving with this theme goes straight back to the search screen and stores its name in
		// both theme columns.
		click(R.id.t_My);
		click(R.id.sa);
		assertTrue(onSearchScreen());
		assertEquals(Arrays.asList("***My Theme***|Black|Ammachi|Medium|On|***My Theme***"), rows("select * from setting"));
	}

	@Test
	public void pronunciationSpeaksTheSearchText() {
		type("water");
		choose("Pronunciation");
		// talker is the activity's TextToSpeech; its shadow records the text it was last given.
		assertEquals("water", shadowOf(activity.talker).getLastSpokenText());
	}

	@Test
	public void sayStartsTheRecogniserAndItsFirstResultFillsTheBox() {
		choose("Say");
		IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, started.intent.getAction());
		Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<String>(Arrays.asList("water", "waiter")));
		// Of the two results only the first, "water", fills the box.
		shadowOf(activity).receiveResult(started.intent, ArabicDictionaryActivity.RESULT_OK, result);
		assertEquals("water", ((TextView) view(R.id.autoCompleteTextView1)).getText().toString());
		// From here Robolectric refuses to start an activity no installed app resolves, so the
		// recogniser cannot start and the app shows its toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		choose("Say");
		assertEquals("Ops! Your device doesn't support Speech to Text", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void webPageShowsOnlyWhenTheServerAnswered200InTime() throws Exception {
		// An array so the handler lambda sees each new status; the semaphore holds every answer
		// until the page is opened.
		final int[] status = { 404 };
		Semaphore answering = new Semaphore(0);
		// Port 0 takes any free local port.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			answering.acquireUninterruptibly();
			exchange.sendResponseHeaders(status[0], -1);
			exchange.close();
		});
		server.start();
		// Java's plain http connections then go through this server as a proxy, so the page's host
		// is never reached.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		try {
			for (int answer : new int[] { 404, 200 }) {
				status[0] = answer;
				// Threads present before the menu click; the app's check thread is a new one with
				// a default "Thread-" name and is joined below.
				Set<Thread> before = Thread.getAllStackTraces().keySet();
				choose("www.maker.example");
				WebView page = view(R.id.webview);
				answering.release();
				for (Thread check : Thread.getAllStackTraces().keySet())
					if (!before.contains(check) && check.getName().startsWith("Thread-"))
						check.join(5000);
				// No permit left means the handler took it, so a request arrived.
				assertEquals(0, answering.availablePermits()); // the page was requested
				// The check's thread is over; views may only be touched on the main thread.
				assertNull(shadowOf(page).getLastLoadedUrl());
				// Lets the main thread's posted work run one second of clock, still under the
				// expiry limit.
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
				// The page shows only after a 200, and only then is an address loaded; touching it
				// opens another page.
				assertEquals(answer == 200 ? View.VISIBLE : View.GONE, page.getVisibility());
				if (answer == 200) {
					assertEquals("http://www.maker.example/Android/index.php?Ver=Ar-ML&Ver=1", shadowOf(page).getLastLoadedUrl());
					touch(R.id.webview);
					assertEquals("http://www.maker.example/Android/index1.php", lastStarted());
				}
				// Back returns to the search screen for the next round.
				click(R.id.back_usee);
			}
		} finally {
			// Cleared even when an assertion fails, so later tests do not go through the proxy.
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
			server.stop(0);
		}
	}

	@Test
	public void aboutScreenOpensItsAddressesAndBackReturns() {
		choose("About");
		// The text and the image both open the same profile page; the mail entry opens a mailto
		// address.
		touch(R.id.hyperlink_fb);
		assertEquals("http://www.facebook.com/alex.sample", lastStarted());
		touch(R.id.image_fb);
		assertEquals("http://www.facebook.com/alex.sample", lastStarted());
		touch(R.id.mail_to);
		assertEquals("mailto:alex.sample@mail.example", lastStarted());
		click(R.id.back);
		assertTrue(onSearchScreen());
	}

	@Test
	public void rateMeFacebookAndGooglePlusOpenTheirAddresses() {
		choose("Rate Me");
		// Rate Me opens the store page of the app's own package.
		assertEquals("market://details?id=melriren.Arabic.Sharada", lastStarted());
		choose("Facebook");
		assertEquals("http://www.facebook.com/pages/Example/000000000000000", lastStarted());
		choose("google+");
		assertEquals("http://plus.google.com/b/000000000000000000000/", lastStarted());
	}
}
