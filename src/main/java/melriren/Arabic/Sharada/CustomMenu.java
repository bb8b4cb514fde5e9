/*
 * Builds a grid of icon-and-caption cells from the item list at every call to show and puts it in
 * a popup at the bottom of the given view's window. A click on a cell first hides the popup,
 * unless hide-on-select was turned off, then reports the item to the listener. mIsShowing is set
 * by show and hide and checked by setMenuItems, so items can be swapped only between a hide and
 * the next show.
 */
package melriren.Arabic.Sharada;

import android.content.Context;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Popup menu shown over a given view: the items are icon-and-caption cells, a set number a row
 * for the orientation. Picking one hands it to the listener.
 */
public class CustomMenu {

	public interface OnMenuItemSelectedListener {
		void MenuItemSelectedEvent(CustomMenuItem selection);
	}

	private final Context mContext;
	private final OnMenuItemSelectedListener mListener;
	private final LayoutInflater mLayoutInflater;
	private ArrayList<CustomMenuItem> mMenuItems = new ArrayList<CustomMenuItem>();
	private PopupWindow mMenu;
	private boolean mIsShowing = false;
	private boolean mHideOnSelect = true;
	/**
	 * Cells per row; show reads the one for the current orientation at each call, so a setter
	 * takes effect from the next show.
	 */
	private int mItemsPerLineInPortraitOrientation = 3;
	private int mItemsPerLineInLandscapeOrientation = 6;

	public CustomMenu(Context context, OnMenuItemSelectedListener listener, LayoutInflater lo)
	{
		mContext = context;
		mListener = listener;
		mLayoutInflater = lo;
	}

	public boolean isShowing() { return mIsShowing; }

	public void setHideOnSelect(boolean doHideOnSelect) { mHideOnSelect = doHideOnSelect; }

	public void setItemsPerLineInPortraitOrientation(int count) { mItemsPerLineInPortraitOrientation = count; }

	public void setItemsPerLineInLandscapeOrientation(int count) { mItemsPerLineInLandscapeOrientation = count; }

	/**
	 * The items can only be changed while the menu is hidden.
	 */
	public void setMenuItems(ArrayList<CustomMenuItem> items) throws Exception
	{
		if (mIsShowing)
			throw new Exception("Menu items may not be changed while the menu shows.");
		mMenuItems = items;
	}

	public void show(View v)
	{
		mIsShowing = true;
		boolean isLandscape = mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
		int itemsPerLine = isLandscape ? mItemsPerLineInLandscapeOrientation : mItemsPerLineInPortraitOrientation;
		TableLayout table = (TableLayout) mLayoutInflater.inflate(R.layout.custom_menu, null);
		TableRow row = null;
		for (int i = 0; i < mMenuItems.size(); i++)
		{
			// A new row starts at every multiple of itemsPerLine: with ten items and three a row,
			// rows begin at 0, 3, 6 and 9, giving rows of 3, 3, 3 and 1.
			if (i % itemsPerLine == 0)
			{
				row = new TableRow(mContext);
				table.addView(row);
			}
			final CustomMenuItem cmi = mMenuItems.get(i);
			View itemLayout = mLayoutInflater.inflate(R.layout.custom_menu_item, null);
			((ImageView) itemLayout.findViewById(R.id.custom_menu_item_icon)).setImageResource(cmi.getImageResourceId());
			((TextView) itemLayout.findViewById(R.id.custom_menu_item_caption)).setText(cmi.getCaption());
			itemLayout.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view)
				{
					// Hiding before the callback clears mIsShowing, so the listener may call
					// setMenuItems without it throwing.
					if (mHideOnSelect)
						hide();
					mListener.MenuItemSelectedEvent(cmi);
				}
			});
			row.addView(itemLayout);
		}
		// The false makes the popup not focusable, so key presses keep going to the window
		// underneath; it spans the full width and is as tall as its rows.
		mMenu = new PopupWindow(table, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, false);
		mMenu.showAtLocation(v, Gravity.BOTTOM, 0, 0);
	}

	public void hide()
	{
		// Cleared even when no popup exists, so hide may be called any number of times.
		mIsShowing = false;
		if (mMenu != null)
		{
			mMenu.dismiss();
			mMenu = null;
		}
	}
}
