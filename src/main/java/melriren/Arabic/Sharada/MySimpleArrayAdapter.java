/*
 * Reads the font colour and size names once from the setting table when built, then styles each
 * row view the base adapter makes by looking those names up in two pairs of parallel name and
 * value arrays.
 */
package melriren.Arabic.Sharada;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Adapter of the meanings list: one meaning a row, in the stored font colour and size, as the
 * favourites and history rows are drawn.
 */
public class MySimpleArrayAdapter extends ArrayAdapter<String> {

	private static final String[] COLOURS = { "Yellow", "Black", "White", "Blue", "Green" };
	private static final int[] COLOUR_VALUES = { Color.YELLOW, Color.BLACK, Color.WHITE, Color.BLUE, Color.GREEN };
	private static final String[] SIZES = { "Very Small", "Small", "Medium", "Large", "Extra Large" };
	/**
	 * These go to setTextSize, so they are scaled pixels: "Very Small" gives 12 sp.
	 */
	private static final int[] SIZE_VALUES = { 12, 22, 34, 42, 54 };

	private String settings_font_c = "White";
	private String settings_font_s = "Medium";

	public MySimpleArrayAdapter(Context context, String[] values)
	{
		super(context, android.R.layout.simple_list_item_1, values);
		DatabaseHelper myDbHelper2 = new DatabaseHelper(context);
		myDbHelper2.openDataBase();
		Cursor c3 = myDbHelper2.getReadableDatabase().rawQuery("Select fontcolor, fontsize From setting", null);
		c3.moveToFirst();
		// Each row overwrites the last, so the last row wins; with no rows the White and Medium
		// defaults stay.
		while ( !c3.isAfterLast() )
		{
			settings_font_c = c3.getString(0);
			settings_font_s = c3.getString(1);
			c3.moveToNext();
		}
		c3.close();
		myDbHelper2.close();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		TextView textView = (TextView) super.getView(position, convertView, parent);
		// A name in neither array leaves that view's colour or size as the list item layout set
		// it.
		for (int i = 0; i < COLOURS.length; i++)
		{	if (settings_font_c.equals(COLOURS[i])) textView.setTextColor(COLOUR_VALUES[i]);	}
		for (int i = 0; i < SIZES.length; i++)
		{	if (settings_font_s.equals(SIZES[i])) textView.setTextSize(SIZE_VALUES[i]);	}
		return textView;
	}
}
