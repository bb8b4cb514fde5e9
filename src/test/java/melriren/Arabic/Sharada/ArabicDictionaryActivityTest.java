package melriren.Arabic.Sharada;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Each job of the app, run through ArabicDictionaryActivity as a user would: launch, type, click,
 * press keys, then read the views, toasts, started intents and the database. The clock never
 * moves 12 s: the expiry timer ends the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class ArabicDictionaryActivityTest {

	private ActivityController<ArabicDictionaryActivity> controller;
	private ArabicDictionaryActivity activity;

	@Before
	public void launch() {
		controller = Robolectric.buildActivity(ArabicDictionaryActivity.class).setup();
		activity = controller.get();
	}

	@After
	public void close() {
		controller.pause().stop().destroy();
	}

	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private <T extends View> T view(int id) {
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
		DatabaseHelper helper = new DatabaseHelper(activity);
		Cursor c = helper.getReadableDatabase().rawQuery(sql, null);
		List<String> rows = new ArrayList<String>();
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
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/** Opens the popup menu with the Menu button and picks the cell with this caption. */
	private void choose(String caption) {
		click(R.id.button3);
		ArrayList<View> found = new ArrayList<View>();
		popup().getContentView().findViewsWithText(found, caption, View.FIND_VIEWS_WITH_TEXT);
		for (View v : found)
			if (((TextView) v).getText().toString().equals(caption))
				((View) v.getParent()).performClick();
		idle();
	}

	private void key(int keyCode) {
		activity.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		idle();
	}

	private void touch(int id) {
		view(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		idle();
	}

	private void yes() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	private String lastStarted() {
		return shadowOf(activity).getNextStartedActivity().getDataString();
	}

	private boolean onSearchScreen() {
		return activity.findViewById(R.id.autoCompleteTextView1) != null;
	}

	@Test
	public void startCopiesTheDatabaseAndShowsTheSearchScreenWithTheStoredTheme() {
		assertTrue(activity.getDatabasePath("dictionary.db").exists());
		assertTrue(onSearchScreen());
		assertEquals(0xff000000, ((ColorDrawable) view(R.id.relativeLayout1).getBackground()).getColor());
		type("book");
		choose("Add to favourite");
		controller.pause().stop().destroy();
		launch();
		assertEquals(Arrays.asList("book"), rows("select name from bookmark"));
	}

	@Test
	public void startWithNoKnownCodeAnnouncesTheExpiry() {
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Software Requires Update"));
	}

	@Test
	public void searchingAKnownCodeStoresItAsTheOnlyActivateRow() {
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
		assertEquals(Arrays.asList("\u00a3an\u00e7I D\u00afcw Is\u00ad\u00afm\\mbn\u00c3"), meanings());
		assertEquals(Arrays.asList("House", "qwerty"), rows("select name from history"));
	}
}
