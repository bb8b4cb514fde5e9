package melriren.Arabic.Sharada;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: Robolectric is the app's host here. It launches ArabicDictionaryActivity as a
 * launcher would, then types each word of the system property "words" (comma-separated), presses
 * Search and prints the rows the list shows. It asserts nothing; the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() {
		ArabicDictionaryActivity activity = Robolectric.buildActivity(ArabicDictionaryActivity.class).setup().get();
		for (String word : System.getProperty("words", "").split(",")) {
			((AutoCompleteTextView) activity.findViewById(R.id.autoCompleteTextView1)).setText(word.trim());
			activity.findViewById(R.id.button1).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			ListAdapter rows = ((ListView) activity.findViewById(R.id.list)).getAdapter();
			System.out.println(word.trim() + ":");
			for (int i = 0; i < rows.getCount(); i++)
				System.out.println("\t" + rows.getItem(i));
		}
	}
}
