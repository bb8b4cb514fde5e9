/*
 * Runs a dictionary lookup app inside one Activity that swaps whole layouts instead of starting
 * new activities. all() builds the search screen and wires its widgets, menu, ads, text-to-speech
 * and theme. The favourites, history, settings, about and web screens replace that layout, and
 * most of them return to it through all(). Each database step opens a fresh DatabaseHelper and
 * closes it again, and the single-row setting table drives backgrounds, fonts and word suggestion.
 * stand_posn records which screen is showing, so the Menu and Back keys know whether to toggle the
 * popup menu or rebuild the search screen.
 */
package melriren.Arabic.Sharada;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Implements the TextToSpeech init callback, because all() passes this activity as the listener
 * when it builds a new engine. It also implements the CustomMenu listener, so every popup
 * selection arrives in MenuItemSelectedEvent.
 */
public class ArabicDictionaryActivity extends Activity implements TextToSpeech.OnInitListener,CustomMenu.OnMenuItemSelectedListener  {
		
		
	/**
	 * Back is reassigned by both abt() and wwwusee() to whichever back button the current layout
	 * holds, and Menu_button is bound in all().
	 */
	Button Back,Menu_button;
	ListView LV;
	/**
	 * Replaced each time the favourites screen is built. The delete-selected handler reads its
	 * list to find ticked rows, so it must be the adapter behind the visible list.
	 */
	MyCustomAdapter dataAdapter = null;
	MyCustomAdapter_hi dataAdapter_hi = null;
	ListView lv_bookmark,lv_history;
	/**
	 * Counts the ticked items deleted by one "delete selected" pass, so the toast can tell whether
	 * anything was chosen. Both delete handlers reset it to 0 when done.
	 */
	int deleted_count=0;
	/**
	 * A new instance is created on every all(), so each rebuild of the search screen restarts the
	 * load-and-show chain.
	 */
	private InterstitialAd interstitial;
	private static final String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";

	/**
	 * Called from the favourites, history and settings screens and from the delayed ad listener.
	 * Because it checks isLoaded itself, callers can call it at any time without effect until an
	 * ad is ready.
	 */
	public void displayInterstitial()
	{	    // If Ads are loaded, show Interstitial else show nothing.
	    if (interstitial.isLoaded()) 
	    {
	        interstitial.show();
	    }
	}
	
	//book_mark  
	private void book_mark_update()
	{	   
	 DatabaseHelper myDbHelper2 = new DatabaseHelper(this);  	 
	 AutoCompleteTextView book_txt = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView1);
	 String bk_txt = book_txt.getText().toString().trim(); 
	 try 
	 {	myDbHelper2.openDataBase();    }
	 catch(SQLException sqle) {   	 throw sqle;  	  } 	
	try
		{ 
		 
		 if (bk_txt.length()> 1 )
		{
			// The toast is shown before the insert runs, so it appears even if the insert then
			// fails.
			Toast.makeText(this, bk_txt.concat(" ADDED TO FAVOURITES"), Toast.LENGTH_LONG)
		    .show();
			   // rawQuery runs its statement only when the cursor is first moved. The moveToFirst
			   // and the loop below are therefore what actually perform the INSERT, and removing
			   // them would leave the table unchanged.
			   Cursor c444 = myDbHelper2.getWritableDatabase().rawQuery("INSERT INTO bookmark (name) values(?)", new String[] { bk_txt });
		       c444.moveToFirst();
		       while ( !c444.isAfterLast() ) 
		       {   c444.moveToNext();        }       	   c444.close(); 
		}
		 
		 myDbHelper2.close();
		 
		}  
	 
	 catch(SQLException sqle){ throw sqle; }
	}
	
	//show_bookmark	
	private void show_bookmark()     
	{ 
	 // One builder is shared by both delete buttons. Each click sets its own title, message and
	 // buttons again before show(), so the last click decides what the dialog says.
	 final AlertDialog.Builder alert = new AlertDialog.Builder(this);	
	
	 // Must run before setContentView, because hide_key looks up the search box, which exists only
	 // in the main layout.
	 hide_key();		   
	 
	 setContentView(R.layout.bookmark_view);
	
	 displayInterstitial();
	 lv_bookmark = (ListView) findViewById(R.id.lv_bookmark); 
	 final DatabaseHelper myDbHelper2 = new DatabaseHelper(this);  		
	 try {	myDbHelper2.openDataBase();    }
	   catch(SQLException sqle) {   	 throw sqle;  	  } 	
	  // DISTINCT collapses repeated favourites into one row, and each row starts unticked.
	  Cursor c444 = myDbHelper2.getReadableDatabase().rawQuery("Select DISTINCT name From bookmark ", null);  
	  ArrayList<bk_class> bk_List = new ArrayList <bk_class>();
       c444.moveToFirst();
       while ( !c444.isAfterLast() )    
       { 
    	   bk_List.add(new bk_class(c444.getString(0),false));
    	   c444.moveToNext();        
       }   
       c444.close();
       // Closing here is possible because every name has already been copied into bk_List.
       myDbHelper2.close();  

	//Create an adapter from the bookmark list
	  dataAdapter = new MyCustomAdapter(this,R.layout.bookmark_row, bk_List);
	 
	  ListView listView = (ListView) findViewById(R.id.lv_bookmark);
	 
	// Assign adapter to ListView
	 listView.setAdapter(dataAdapter);
	 //Back
	 Button back_bk = (Button)findViewById(R.id.button_bk_back); 
	 // Returns to the search screen. all() also resets stand_posn to 0.
	 back_bk.setOnClickListener(new View.OnClickListener()
     {
       public void onClick(View view2)
       {
    	  
         all();
       }
     });
	//Delete all
	 Button call_bk= (Button)findViewById(R.id.button_bk_call); 
	 // Delete-all asks for confirmation first; only the Yes button touches the table.
	 call_bk.setOnClickListener(new View.OnClickListener()
     {
      public void onClick(View view2)
       {

    	  alert.setTitle("Confirm Delete All");
   		  alert.setMessage("Are you sure to delete all items from favourites?");
   		  alert.setPositiveButton("Yes",new DialogInterface.OnClickListener() 
   		  {public void onClick(DialogInterface dialog, int whichButton) 
   		  {try 
			 {	myDbHelper2.openDataBase();
			 // With no WHERE clause this empties the bookmark table. As with the insert, the
			 // cursor moves below are what execute it.
			 Cursor c444 = myDbHelper2.getWritableDatabase().rawQuery("delete From bookmark ", null);
		       c444.moveToFirst();     
		       while ( !c444.isAfterLast() ) 
		       {   c444.moveToNext();        }       	   c444.close();
		       myDbHelper2.close();
		       // Goes back to the search screen instead of redrawing an empty favourites list.
		       all();
			}  
			catch(SQLException sqle){ throw sqle; }
   		
   		  }});
   		  // The No button has an empty handler, so the dialog just closes.
   		  alert.setNegativeButton("No",new DialogInterface.OnClickListener() 
   		  {public void onClick(DialogInterface dialog, int whichButton) 
   		  {	  
   		  
   		  }});	     
   	      alert.show(); 
        }
      });  
	    
	 
	 // A click on the row only shows a toast. The label inside the row has its own click listener
	 // in the adapter, and that listener opens the word.
	 lv_bookmark.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		 
		 @Override
		 public void onItemClick(AdapterView<?> parent, View view,  int position, long id) 
		 { bk_class bk_c = (bk_class) parent.getItemAtPosition(position);
		 Toast.makeText(getApplicationContext(),"Clicked on Row: " + bk_c.getName(), Toast.LENGTH_LONG).show();
		 }
		 });

	
	 // Delete-selected removes every favourite whose checkbox is ticked. The ticks live on the
	 // bk_class objects, not in the database.
	 Button csel_bk = (Button)findViewById(R.id.button_bk_csel);
	 csel_bk.setOnClickListener(new View.OnClickListener() {
		 	
			@Override
			public void onClick(View v) 
			{
				alert.setTitle("Confirm Delete");
		   		  alert.setMessage("Are you sure to delete selected favourite items?");
		   		  alert.setPositiveButton("Yes",new DialogInterface.OnClickListener() 
		   		  {public void onClick(DialogInterface dialog, int whichButton) 
		   		  {try {
						myDbHelper2.openDataBase();
					}
						catch(SQLException sqle) {   throw sqle; } 
					// Collects the names of the deleted favourites. The text is shown only when at
					// least one was deleted.
					StringBuffer responseText = new StringBuffer();
					responseText.append("The following favourites deleted\n");
					
					// These are the same bk_class objects the row checkboxes update through their
					// tags, so isSelected reflects what the user ticked.
					ArrayList<bk_class> bk_List = dataAdapter.bk_List;
					for(int i=0;i<bk_List.size();i++)
					{		bk_class bk_c = bk_List.get(i);
						if(bk_c.isSelected()){
							responseText.append("\n" + bk_c.getName());
							///////Data Update
							try {
								// The name is passed as a bound parameter to LIKE. Without
								// wildcards, LIKE compares case-insensitively for ASCII letters,
								// so deleting "Cat" also removes stored "cat", and every repeated
								// row of that name goes at once.
								Cursor c444 = myDbHelper2.getWritableDatabase().rawQuery("delete From bookmark where name like ?", new String[] { bk_c.getName() });
						       c444.moveToFirst();
						       while ( !c444.isAfterLast() ) 
						       {   c444.moveToNext();        }       	   c444.close();
							}  
							catch(SQLException sqle){ throw sqle; }
							// Counts ticked entries, not deleted rows. For example, a name stored
							// three times still adds one.
							deleted_count=deleted_count+1;
						}}
					try {
						myDbHelper2.close();}
							catch(SQLException sqle) {   	 throw sqle;  	  } 	 
					
					
					// For example, ticking two rows gives a count of 2 and shows the list of
					// names; ticking none leaves 0 and shows the "Nothing Selected" toast.
					if(deleted_count >= 1)
					{	Toast.makeText(getApplicationContext(),responseText, Toast.LENGTH_LONG).show();
					
					}
					else
					{
						Toast.makeText(getApplicationContext(),"Nothing Selected for Deletion", Toast.LENGTH_LONG).show();
					}
					// deleted_count is a field that outlives the dialog, so it must go back to 0
					// before the next pass.
					deleted_count =0;
					// all() rebuilds the search screen first, then show_bookmark replaces it with
					// a freshly queried list.
					all();
					show_bookmark();
					stand_posn = MENU_ITEM_7; // all() set it to 0, so Back would act as on search
		   		
		   		  }});
		   		  alert.setNegativeButton("No",new DialogInterface.OnClickListener() 
		   		  {public void onClick(DialogInterface dialog, int whichButton) 
		   		  {	  
		   		  
		   		  }});	     
		   	      alert.show();     
				

			}
		});
	 
	}
	
	
	//History_Update
private void history_update()
	{	   
	    DatabaseHelper myDbHelper2 = new DatabaseHelper(this);  	 
		AutoCompleteTextView book_txt = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView1);
	    String bk_txt = book_txt.getText().toString().trim(); 
		try 
	    {	myDbHelper2.openDataBase();    }
		catch(SQLException sqle) {   	 throw sqle;  	  } 	
        try 
			   { 
			     
	        if (bk_txt.length()> 1 )
			{	
		        // Like the favourites insert, the statement only runs once the cursor below is
		        // moved.
		        Cursor c444 = myDbHelper2.getWritableDatabase().rawQuery("INSERT INTO history (name) values(?)", new String[] { bk_txt });
		        c444.moveToFirst();
		        while ( !c444.isAfterLast() ) 
		        {   c444.moveToNext();        }       	   c444.close(); 
			}
	        myDbHelper2.close();
			   }  
	       catch(SQLException sqle){ throw sqle; }
	}


	//show_history
	private void show_history()     
	{ 
	
		 final AlertDialog.Builder alert = new AlertDialog.Builder(this);
		
		 hide_key();
		 
		 
		 setContentView(R.layout.history_view);
		
		 displayInterstitial();
		 lv_history = (ListView) findViewById(R.id.lv_history); 
		 final DatabaseHelper myDbHelper2 = new DatabaseHelper(this);  		
		 try {	myDbHelper2.openDataBase();    }
		   catch(SQLException sqle) {   	 throw sqle;  	  } 	
		  // DISTINCT shows each searched word once, however many times it was logged.
		  Cursor c444 = myDbHelper2.getReadableDatabase().rawQuery("Select DISTINCT name From history ", null);  
		  ArrayList<hi_class> hi_List = new ArrayList <hi_class>();
	       c444.moveToFirst();
	      
	       while ( !c444.isAfterLast() )    
	       { 
	    	   hi_List.add(new hi_class(c444.getString(0),false));
	    	   c444.moveToNext();           }   
	       c444.close();
	       myDbHelper2.close();  

		//Create an adapter from the history list
		  dataAdapter_hi = new MyCustomAdapter_hi(this,R.layout.history_row, hi_List);
		 
		  ListView listView = (ListView) findViewById(R.id.lv_history);
		 
		// Assign adapter to ListView
		 listView.setAdapter(dataAdapter_hi);
		 //Back
		 Button back_hi = (Button)findViewById(R.id.button_hi_back); 
		 back_hi.setOnClickListener(new View.OnClickListener()
	     {
	       public void onClick(View view2)
	       {
	         all();
	       }
	     });
		//Delete all
		 Button call_hi= (Button)findViewById(R.id.button_hi_call); 
		 // Delete-all empties the history table only after the Yes button, then returns to the
		 // search screen.
		 call_hi.setOnClickListener(new View.OnClickListener()
	     {
	      public void onClick(View view2)
	       {

	    	  alert.setTitle("Confirm Delete All");
	   		  alert.setMessage("Are you sure to delete all items from history?");
	   		  alert.setPositiveButton("Yes",new DialogInterface.OnClickListener() {public void onClick(DialogInterface dialog, int whichButton) 
	   		  {try {
					myDbHelper2.openDataBase();
					Cursor c444 = myDbHelper2.getWritableDatabase().rawQuery("delete From history ", null);
					c444.moveToFirst();     
					while ( !c444.isAfterLast() ) 
					{   c444.moveToNext();        }     c444.close();
					myDbHelper2.close();
					all();
				}  
				catch(SQLException sqle)
				{
					throw sqle; 
				}    
	   		  }});
	   		  alert.setNegativeButton("No",new DialogInterface.OnClickListener() {public void onClick(DialogInterface dialog, int whichButton) 
	   		  {	  
	   		  }});	     
	   	      alert.show(); 
	        }
	      });  
		    
		 
		 // A row click only toasts. Opening a word is handled by the label's listener in
		 // MyCustomAdapter_hi.
		 lv_history.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			 
			 @Override
			 public void onItemClick(AdapterView<?> parent, View view,  int position, long id) 
			 { hi_class hi_c = (hi_class) parent.getItemAtPosition(position);
			 Toast.makeText(getApplicationContext(),"Clicked on Row: " + hi_c.getName(), Toast.LENGTH_LONG).show();
			 }
			 });

		
		 Button csel_hi = (Button)findViewById(R.id.button_hi_csel);
		 csel_hi.setOnClickListener(new View.OnClickListener() {
			 	
				@Override
				public void onClick(View v) {
					alert.setTitle("Confirm Delete");
			   		  alert.setMessage("Are you sure to delete selected history items?");
			   		  alert.setPositiveButton("Yes",new DialogInterface.OnClickListener() {public void onClick(DialogInterface dialog, int whichButton) 
			   		  {
			   			
			   			  try {
								myDbHelper2.openDataBase();
							}
								catch(SQLException sqle) {   throw sqle; } 
							// Gathers the names of the deleted entries for the confirmation toast.
							StringBuffer responseText = new StringBuffer();
							responseText.append("The following history deleted\n");
							
							// Same shared hi_class objects the checkboxes update, so the selected
							// flags are read here.
							ArrayList<hi_class> hi_List = dataAdapter_hi.hi_List;
							for(int i=0;i<hi_List.size();i++)
							{		hi_class hi_c = hi_List.get(i);
								if(hi_c.isSelected()){
									responseText.append("\n" + hi_c.getName());
									///////Data Update
									try {
										// LIKE with a bound name removes every stored row matching
										// it case-insensitively for ASCII letters, including
										// repeats.
										Cursor c444 = myDbHelper2.getWritableDatabase().rawQuery("delete From history where name like ?", new String[] { hi_c.getName() });
								       c444.moveToFirst();
								       while ( !c444.isAfterLast() ) 
								       {   c444.moveToNext();        }       	   c444.close();
									}
									catch(SQLException sqle){ throw sqle; }
									deleted_count=deleted_count+1;
								}}
							try { myDbHelper2.close();}
								catch(SQLException sqle) {   	 throw sqle;  	  } 	 
							
							
							// Same rule as favourites: at least one ticked entry lists the names,
							// and none gives the "Nothing Selected" toast.
							if(deleted_count >= 1){	Toast.makeText(getApplicationContext(),responseText, Toast.LENGTH_LONG).show(); }
							else { Toast.makeText(getApplicationContext(),"Nothing Selected for Deletion", Toast.LENGTH_LONG).show(); }
							
							
							// Resets the shared counter, then rebuilds the search screen before
							// re-showing the refreshed history.
							deleted_count =0;
							all();
				   		    show_history();
				   		    stand_posn = MENU_ITEM_6; // all() set it to 0, so Back would act as on search
				   		
				   		  }});
				   		  alert.setNegativeButton("No",new DialogInterface.OnClickListener() {public void onClick(DialogInterface dialog, int whichButton) 
				   		  {	  
				   		  
				   		  }});	     
				   	      alert.show();     
						

					}
				});
		 
	} 

/**
 * Inflates toast_layout into a custom Toast with an image and a fixed message. It is centred
 * vertically and shown for the long duration.
 */
private void syamu()
{
	LayoutInflater inflater = getLayoutInflater();
	 View layout = inflater.inflate(R.layout.toast_layout,
	   (ViewGroup) findViewById(R.id.toast_layout_root));
	 
	 ImageView image = (ImageView) layout.findViewById(R.id.toast);
	 image.setImageResource(R.drawable.toast);
	 TextView text = (TextView) layout.findViewById(R.id.text);

	 text.setText("Thanks in Advance for using my English To Arabic Dictionary  Software "
	   +"\nAlex Sample \nSampletown \n Sample City \nSample State \nPlease Have A Rating");	 

	 Toast toast = new Toast(getApplicationContext());
	 toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
	 toast.setDuration(Toast.LENGTH_LONG);
	 toast.setView(layout);
	 toast.show();
}
	


/**
 * Opens this package's store details page through a market: URI with ACTION_VIEW. The Rate Me item
 * calls it.
 */
private void market_self_App()
{

Intent intent = new Intent(Intent.ACTION_VIEW);
intent.setData(Uri.parse("market://details?id=melriren.Arabic.Sharada"));
startActivity(intent);
}

/**
 * Opens a store search by publisher through a market: URI with ACTION_VIEW.
 */
private void market_self()
{


Intent intent = new Intent(Intent.ACTION_VIEW);
intent.setData(Uri.parse("market://search?q=pub:Alex Sample"));
startActivity(intent);
}

/**
 * Opens a fixed web profile page in whatever app handles ACTION_VIEW for http links. The about
 * screen uses it.
 */
private void FB_self()
{
Intent intent = new Intent(Intent.ACTION_VIEW);
intent.setData(Uri.parse("http://www.facebook.com/alex.sample"));
startActivity(intent);
}
/**
 * Opens a fixed web page with ACTION_VIEW, reached from the Facebook menu item.
 */
private void FB_usee()
{
Intent intent = new Intent(Intent.ACTION_VIEW);
intent.setData(Uri.parse("http://www.facebook.com/pages/Example/000000000000000"));
startActivity(intent);
}
/**
 * Opens a fixed web page with ACTION_VIEW, reached from the google+ menu item.
 */
private void gPlus()
{
	Intent intent = new Intent(Intent.ACTION_VIEW);
	intent.setData(Uri.parse("http://plus.google.com/b/000000000000000000000/"));
startActivity(intent);
}



/**
 * Starts the mail app through a mailto: URI with ACTION_VIEW. The about screen's mail image calls
 * it.
 */
private void mail_self()
{
Intent intent = new Intent(Intent.ACTION_VIEW);
intent.setData(Uri.parse("mailto:alex.sample@mail.example"));
startActivity(intent);

}
/**
 * Shows the about layout and wires its link text, image and mail icon. onTouch runs for every
 * touch event, not only once per tap, and returning false leaves the event unconsumed. As a
 * result, one tap can reach startActivity more than once.
 */
private void abt()
{ 
	   
	  setContentView(R.layout.about);
	  TextView fb_self = (TextView)findViewById(R.id.hyperlink_fb); 
	  ImageView im_fb = (ImageView)findViewById(R.id.image_fb); 
	  ImageView im_mail = (ImageView)findViewById(R.id.mail_to); 
	  
	  fb_self.setOnTouchListener(new OnTouchListener()
		{
		
		@Override
		public boolean onTouch(View v, MotionEvent event) 
		{
			FB_self();
			return false;
		}
	    });	
	  im_fb.setOnTouchListener(new OnTouchListener()
		{
		
		@Override
		public boolean onTouch(View v, MotionEvent event) 
		{
			FB_self();
			return false;
		}
	  });
	  
	  im_mail.setOnTouchListener(new OnTouchListener()
		{
	
		@Override
		public boolean onTouch(View v, MotionEvent event) 
		{
			mail_self();
			return false;
		}
	  });
	  
	//Back
	
		Back = (Button)findViewById(R.id.back); 
		// Back on the about screen rebuilds the search screen through all().
		Back.setOnClickListener(new View.OnClickListener()
	    {
	      public void onClick(View view2)
	      {
	        all();
	      }
	    });
}
/**
 * Shows the web layout. usee_show decides whether its WebView becomes visible.
 */
private void wwwusee()
{ 
	   
	  setContentView(R.layout.usee); 
	  usee_show();
	//Back
		Back = (Button)findViewById(R.id.back_usee); 
		Back.setOnClickListener(new View.OnClickListener()
	    {
	      public void onClick(View view2)
	      {
	        all();
	      }
	    });
}
	/**
	 * Registered by all() only when the suggestion setting lacks "Off". It refreshes suggestions
	 * once the text has at least two characters, and shows the clear button whenever there is any
	 * text. For example, typing "a" only reveals the button; typing "ab" also runs auto().
	 */
	private void watch_typing()
	{
		// The button is looked up again from the current layout, so this must run while the main
		// layout is showing.
		clearbutton = (Button)findViewById(R.id.clearb);
	    AutoCompleteTextView cc = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView1);
	    cc.addTextChangedListener(new TextWatcher() 
	    {
	    public void onTextChanged(CharSequence s, int start, int before, int count) 
	    {
	    	 // A single character never queries the database. Suggestions start at two characters.
	    	 if (s.length() > 1)
	    	  { auto();	    	 
	    	   } 
	    	   if (s.length() > 0)
	    	   {
	    		  clearbutton.setVisibility(View.VISIBLE);
	    	   }
	    	   else
	    	   {
	    		   clearbutton.setVisibility(View.GONE); 
	    	   }
	    	}
	    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
	    public void afterTextChanged(Editable s) {} 

	        });
	    // Tapping the search box closes the popup menu if it is open, so the keyboard and the menu
	    // do not overlap.
	    cc.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v) 
            {
               if (  mMenu.isShowing() ) 
            	mMenu.hide(); 
            }
        });
	}
	
	/**
	 * Fills the drop-down with up to 10 distinct headwords that start with the typed text.
	 */
	public void auto()
	{
		AutoCompleteTextView textView1 = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView1); 
				
		DatabaseHelper myDbHelper2 = new DatabaseHelper(this);  		
		try 
		 {	myDbHelper2.openDataBase();    }
		catch(SQLException sqle) {   	 throw sqle;  	  } 	    
		// Apostrophes are removed from the typed text before it is put into the quoted LIKE
		// pattern. The trailing % makes it a prefix match; for example, "ab'c" becomes the pattern
		// abc%.
		Cursor c2 = myDbHelper2.getReadableDatabase().rawQuery("Select distinct Arabic From Sample where (Arabic like '"+textView1.getText().toString().trim().replace("'", "") +"%') LIMIT 10", null);
		       ArrayList<String> strings = new ArrayList<String>();
		       c2.moveToFirst();
		       while ( !c2.isAfterLast() )    
		       { 
		    	   strings.add(c2.getString(0));
		    	   c2.moveToNext();           }      
		       String[] mString=strings.toArray(new String[strings.size()]);
		       c2.close();
		        // A new adapter is built on every qualifying keystroke, replacing the previous
		        // drop-down contents.
		        ArrayAdapter<String> adapter9 = new ArrayAdapter<String>(this,android.R.layout.simple_dropdown_item_1line, mString);
		       textView1.setAdapter(adapter9);
		       myDbHelper2.close();
	}
	/**
	 * Puts the given word in the search box and lists its meanings without logging it to history.
	 * The favourites and history rows call it right after all() has rebuilt the main layout, and
	 * it needs that layout's views.
	 */
	private void fillData_others(String Other)
	{
		AutoCompleteTextView textView = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView1);
		// setText fires the TextWatcher when one is registered, so a word of two or more
		// characters also refreshes the suggestions.
		textView.setText(Other);
		hide_key();
		
		DatabaseHelper myDbHelper1 = new DatabaseHelper(this);  
		try 
		 {	myDbHelper1.openDataBase();    }
		catch(SQLException sqle) {   	 throw sqle;  	  } 
	    
		
		// With no wildcard, LIKE acts as a case-insensitive exact match. The second column of each
		// matching row is read as meaning text.
		Cursor c1 = myDbHelper1.getReadableDatabase().rawQuery("Select * From Sample where (Arabic like '"+textView.getText().toString().trim().replace("'", "")+"')"  , null);
		       ArrayList<String> strings = new ArrayList<String>();
		       c1.moveToFirst();
		       while ( !c1.isAfterLast() )    
		       { 
		    	   strings.add(c1.getString(1));
		    	   c1.moveToNext();           }      
		       String[] mString=strings.toArray(new String[strings.size()]);
		       c1.close();
			// When no row matches, a single fixed message replaces the empty result, so the list
			// always shows one entry.
			if (mString.length ==0)  
				{	mString=new String[] { ""+"\u00a3an\u00e7I D\u00afcw Is\u00ad\u00afm\\mbn\u00c3" }; } 
		    // Stored texts can hold several meanings separated by ", ". Joining every row with ",
		    // " and splitting again gives one list entry per meaning. For example, rows "a, b" and
		    // "c" become "a, b, c" and then ["a", "b", "c"].
		    String meanings_joined = "";
		    // After the fallback above, mString has at least one element, so this branch always
		    // runs.
		    if (mString.length > 0) 
		    {
		        StringBuilder sb = new StringBuilder();
		        sb.append(mString[0]);
		        for (int i = 1; i < mString.length; i++) { sb.append(", "); sb.append(mString[i]); }
		        meanings_joined = sb.toString();
		    }
		    String[] meanings = meanings_joined.split(", ");
		    MySimpleArrayAdapter adapterd = new MySimpleArrayAdapter(this, meanings);
		    LV = (ListView) findViewById(R.id.list);
		    LV.setAdapter(adapterd);
		    myDbHelper1.close();
		}
	/**
	 * Looks up whatever is in the search box, the path used by the search button and by picking a
	 * suggestion. It differs from fillData_others only in reading the box as is and logging the
	 * text to history first.
	 */
	private void fillData()				
	{
		// History is written before the lookup, so a word with no meanings is still logged.
		history_update();
		AutoCompleteTextView textView = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView1);
		
		hide_key();
		
		DatabaseHelper myDbHelper1 = new DatabaseHelper(this);  
		try 
		 {	myDbHelper1.openDataBase();    }
		catch(SQLException sqle) {   	 throw sqle;  	  } 
	    
		
		Cursor c1 = myDbHelper1.getReadableDatabase().rawQuery("Select * From Sample where (Arabic like '"+textView.getText().toString().trim().replace("'", "")+"')"  , null);
		       ArrayList<String> strings = new ArrayList<String>();
		       c1.moveToFirst();
		       while ( !c1.isAfterLast() )    
		       { 
		    	   strings.add(c1.getString(1));
		    	   c1.moveToNext();           }      
		       String[] mString=strings.toArray(new String[strings.size()]);
		      
		       c1.close();
			if (mString.length ==0)  
				{	mString=new String[] { ""+"\u00a3an\u00e7I D\u00afcw Is\u00ad\u00afm\\mbn\u00c3" }; } 
		    String meanings_joined = "";
		    
		    if (mString.length > 0) 
		    {
		        StringBuilder sb = new StringBuilder();
		        sb.append(mString[0]);
		        for (int i = 1; i < mString.length; i++) 
		        { 
		        	sb.append(", "); 
		        	sb.append(mString[i]);
		        }
		        meanings_joined = sb.toString();
		    }
		    // Same join-and-split as fillData_others: a row holding "x, y" shows as two list
		    // entries.
		    String[] meanings = meanings_joined.split(", ");  
		    MySimpleArrayAdapter adapter1 = new MySimpleArrayAdapter(this, meanings);
		    LV = (ListView) findViewById(R.id.list);           
		    LV.setAdapter(adapter1);
		    myDbHelper1.close();		   
		 }
	
	/**
	 * Finds the search box in the current layout and hides the keyboard for its window. It
	 * therefore works only while the main layout is showing, which is why the screen-switching
	 * methods call it before setContentView.
	 */
	private void hide_key()
	{
		final AutoCompleteTextView  texthide = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView1);
	
	    // hide keyboard
	    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	    imm.hideSoftInputFromWindow(texthide.getWindowToken(), 0);
	}
	

	/**
	 * Emptying the box makes the TextWatcher, when registered, hide the clear button again.
	 */
	private void clear()
	{
		AutoCompleteTextView TXV = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView1); 
		TXV.setText("");
	}

	//Talk
	 TextToSpeech talker;  //tts object
	
	 /**
	  * Speaks the trimmed search-box text in the device's default locale. QUEUE_FLUSH drops
	  * anything still being spoken.
	  */
	 private void tell()
		{
		 
			hide_key();
			AutoCompleteTextView textView = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView1);
			
			talker.setLanguage(Locale.getDefault());
			talker.isLanguageAvailable(Locale.getDefault());
			talker.speak(textView.getText().toString().trim(), TextToSpeech.QUEUE_FLUSH, null);
}

  //SPeech
   protected static final int RESULT_SPEECH = 1; // onActivityResult
   
   /**
    * Asks any installed recognizer for free-form US English speech. The result comes back through
    * onActivityResult. A device with no recognizer raises ActivityNotFoundException, which becomes
    * a short toast.
    */
   private void Speech()
   {
	   Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
       
       intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
       intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US");
       
       try 
       {
           startActivityForResult(intent, RESULT_SPEECH);

       } 
       catch (ActivityNotFoundException a) 
       {
           Toast t = Toast.makeText(getApplicationContext(),
                   "Ops! Your device doesn't support Speech to Text",
                   Toast.LENGTH_SHORT);
           t.show();
       }
   }
   
   //onActivity_Speech
   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data)  
   { 
	   
	   super.onActivityResult(requestCode, resultCode, data);
	   AutoCompleteTextView textView = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView1);
	    switch (requestCode) 
	    {
	        case RESULT_SPEECH: 
	        {
		    // A cancelled recognition or a missing intent leaves the box untouched.
		    if (resultCode == RESULT_OK && null != data) 
		    {  ArrayList<String> text = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
		        textView.setText(text.get(0));
		        
		    }
		    break;
	        }
	    }
	    
   }
	 
	/**
	 * Builds the search screen first, then runs the expiry check. The screen is therefore visible
	 * even when that check starts its exit timer.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		
		super.onCreate(savedInstanceState);
			all();
			validity();
	
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
			
		
	}
	
	/////////////POPUP MENU
	private CustomMenu mMenu;
	//Handles Menu Display
	private void doMenu(int fvid) {
	       // The Menu Control is actually Self Contained in the CustomMenu class. 
			if (mMenu.isShowing())
	    	{
	            // if its showing: hide the menu
	    		mMenu.hide();
	    	}
	    	else
	    	{
	    		// If not showing: open the menu, using the given view as a reference for centering the menu
	    		mMenu.show(findViewById(fvid));
	    	}
	}
	
////////////POPUP
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		//detect the menu key press and show our menu.
		boolean rtn = true;
		// stand_posn of 0 means the search screen is showing. The Menu key toggles the popup only
		// there; on other screens it is consumed and does nothing.
		if (keyCode == KeyEvent.KEYCODE_MENU){
			
			if(stand_posn==0){
				doMenu(R.id.autoCompleteTextView1);
			}
		}
		else if(keyCode == KeyEvent.KEYCODE_BACK){
			// On the search screen Back toggles the popup instead of leaving, so Back never
			// finishes the activity from there. On any other screen it rebuilds the search screen.
			// For example, from history (stand_posn 6), Back calls all(), which sets stand_posn to
			// 0.
			if(stand_posn==0){
				doMenu(R.id.autoCompleteTextView1);
			}
			else{				
				all();
				}
			
				}
				else{
			// Every other key falls through to the default handling.
			rtn = super.onKeyDown(keyCode, event);
		}
		return rtn;
	}
	
	/**
	 * Builds a fresh CustomMenu with twelve items. Their ids MENU_ITEM_1 to MENU_ITEM_12 select
	 * the cases in MenuItemSelectedEvent, and the menu is set to hide after a selection.
	 */
	private void loadMenuItems(){
		//Build the menu items.
		mMenu = new CustomMenu(this, this, getLayoutInflater());
	    
		mMenu.setHideOnSelect(true);
		//Set the number of items to display per line.
		mMenu.setItemsPerLineInPortraitOrientation(4);
		mMenu.setItemsPerLineInLandscapeOrientation(6);
		
		//Create a List which we'll use to hold the menu items
		ArrayList<CustomMenuItem> menuItems = new ArrayList<CustomMenuItem>();
		CustomMenuItem cmi;

		//Create each menu item and add the icon ID from the drawable folder, the menu item title, and a unique id
		//Create and add the menu item class information
		cmi = new CustomMenuItem(); 
        cmi.setCaption("Exit");
        cmi.setImageResourceId(R.drawable.ic_menu_close);
        cmi.setId(MENU_ITEM_1);
        menuItems.add(cmi);
		
      //Create and add the menu item class information
		cmi = new CustomMenuItem(); 
        cmi.setCaption("www.maker.example");
        cmi.setImageResourceId(R.drawable.ic_menu_usee);
        cmi.setId(MENU_ITEM_2);
        menuItems.add(cmi);
      
 	   //Create and add the menu item class information
		cmi = new CustomMenuItem(); 
        cmi.setCaption("Add to favourite");
        cmi.setImageResourceId(R.drawable.ic_menu_fav_add);
        cmi.setId(MENU_ITEM_3);
        menuItems.add(cmi);
        
		//Create and add the menu item class information
		cmi = new CustomMenuItem(); 
        cmi.setCaption("Say");
        cmi.setImageResourceId(R.drawable.ic_menu_mic);
        cmi.setId(MENU_ITEM_4);
        menuItems.add(cmi);

        
        
        //Create and add the menu item class information
		cmi = new CustomMenuItem(); 
        cmi.setCaption("Pronunciation");
        cmi.setImageResourceId(R.drawable.ic_menu_speak);
        cmi.setId(MENU_ITEM_5);
        menuItems.add(cmi);
        
		//Create and add the menu item class information
		cmi = new CustomMenuItem(); 
		cmi.setCaption("History");
		cmi.setImageResourceId(R.drawable.ic_menu_history);
		cmi.setId(MENU_ITEM_6);
		menuItems.add(cmi);
		
		//Create and add the menu item class information
		cmi = new CustomMenuItem(); 
		cmi.setCaption("Favourite");
		cmi.setImageResourceId(R.drawable.ic_menu_fav);
		cmi.setId(MENU_ITEM_7);
		menuItems.add(cmi);
		
		//Create and add the menu item class information
		cmi = new CustomMenuItem(); 
		cmi.setCaption("Setting");
		cmi.setImageResourceId(R.drawable.ic_menu_setting);
		cmi.setId(MENU_ITEM_8);
		menuItems.add(cmi);
        
        //Create and add the menu item class information
		cmi = new CustomMenuItem(); 
        cmi.setCaption("Rate Me");
        cmi.setImageResourceId(R.drawable.ic_menu_google_play_more);
        cmi.setId(MENU_ITEM_9);
        menuItems.add(cmi);
        
        //Create and add the menu item class information
        cmi = new CustomMenuItem(); 
        cmi.setCaption("Facebook");
        cmi.setImageResourceId(R.drawable.ic_menu_fb_like);
        cmi.setId(MENU_ITEM_10);
        menuItems.add(cmi);
        
        //Create and add the menu item class information
        cmi = new CustomMenuItem(); 
        cmi.setCaption("About");
        cmi.setImageResourceId(R.drawable.ic_menu_about);
        cmi.setId(MENU_ITEM_11);
        menuItems.add(cmi);
        
        //Create and add the menu item class information
        cmi = new CustomMenuItem(); 
        cmi.setCaption("google+");
        cmi.setImageResourceId(R.drawable.ic_menu_gplus);
        cmi.setId(MENU_ITEM_12);
        menuItems.add(cmi);
	
        //Set the menu items 
        if (!mMenu.isShowing()){
        	try{
        		mMenu.setMenuItems(menuItems);
        	}
        	catch(Exception ee){
        	}
        }
  }
 
	/**
	 * These ids must match the switch in MenuItemSelectedEvent. The ones for screen-changing items
	 * are also stored in stand_posn to mark the current screen.
	 */
	public static final int MENU_ITEM_1 = 1;
	public static final int MENU_ITEM_2 = 2;
	public static final int MENU_ITEM_3 = 3;
	public static final int MENU_ITEM_4 = 4;
	public static final int MENU_ITEM_5 = 5;
	public static final int MENU_ITEM_6 = 6;
	public static final int MENU_ITEM_7 = 7;
	public static final int MENU_ITEM_8 = 8;
	public static final int MENU_ITEM_9 = 9;
	public static final int MENU_ITEM_10 = 10;
	public static final int MENU_ITEM_11 = 11;
	public static final int MENU_ITEM_12 = 12;
	/**
	 * 0 for the search screen, set by all(). The menu cases store their own id when they replace
	 * the layout.
	 */
	int stand_posn = 0;
	/**
	 * Suggestion switch loaded by theme() from the setting table. all() registers the TextWatcher
	 * only when this value does not contain "Off". The initial "On" lasts only until theme()
	 * overwrites it.
	 */
	String ws = "On";
	/**
	 * Written by the background thread in usee_show and read by that method's timer on the main
	 * thread. volatile makes the thread's write visible to the timer.
	 */
	volatile int wv = 0;

	
	/**
	 * Routes popup selections. Items that replace the layout store their id in stand_posn first,
	 * so Back later returns to the search screen. Items that open other apps, add a favourite or
	 * use speech leave stand_posn as it is.
	 */
	public void MenuItemSelectedEvent(CustomMenuItem selection) {
		switch (selection.getId()) {
		case MENU_ITEM_1:
			
			// Stops the speech engine before finishing the activity and ending the process.
			talker.shutdown();
      		onDestroy();
      		finish();
      		System.exit(0);
			
		break;
		
		case MENU_ITEM_2:
			
			stand_posn = MENU_ITEM_2;
			hide_key();	
			wwwusee();
		break;
		
		// Adds the current search-box word to favourites without changing screens.
		case MENU_ITEM_3:
			hide_key();	
			book_mark_update();
				break;
		case MENU_ITEM_4:
			hide_key();	
			Speech();
				break;
		case MENU_ITEM_5:
			hide_key();	
			tell();
				break;
		case MENU_ITEM_6:
			   
			stand_posn = MENU_ITEM_6;
			hide_key();	
			show_history();
				break;
		case MENU_ITEM_7:
			 stand_posn = MENU_ITEM_7;
				hide_key();	
			   show_bookmark();
				break;
		case MENU_ITEM_8:
			stand_posn = MENU_ITEM_8;
			hide_key();	
			   setting(); 
				break;
		case MENU_ITEM_9:
			market_self_App();
				break;
		case MENU_ITEM_10:
			FB_usee();
				break;
		case MENU_ITEM_11:
			stand_posn = MENU_ITEM_11;
			hide_key();	
			abt();
				break;
		case MENU_ITEM_12:
			gPlus();
				break;
		}
		
	}
		
	///////////////////////////////////////
	
		
		private void usee_show()
		{
			
			final WebView myWebView = (WebView) findViewById(R.id.webview);
			// Cleared on each visit, so a success from an earlier visit cannot reveal the view.
			wv = 0;
			// check the page on a background thread
			Thread t = new Thread(new Runnable() {
				@Override
				public void run() {
					 
					 ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
				        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
				        // Views are touched only on the main thread.
				        runOnUiThread(new Runnable() { public void run() {
				        	myWebView.setBackgroundColor(Color.TRANSPARENT); 
				            
				        	// Hidden until the timer confirms a successful probe.
				        	myWebView.setVisibility(View.GONE);
				        }});
				            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) 
				        {
				        	String url_str = "http://www.maker.example/Android/index.php?Ver=Ar-ML&Ver=1";
				            HttpURLConnection urlc=null;
							try {
								URL url = new URL(url_str);
								urlc = (HttpURLConnection)url.openConnection();
								// Asks the server to close the connection after this response. The
								// connect timeout is 30 seconds.
								urlc.setRequestProperty("Connection", "close");
								urlc.setConnectTimeout(1000*30); 
								urlc.connect();
							} catch (MalformedURLException e) {
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();
							}
				            try
				            {
										// getResponseCode sends the request if needed and reads
										// the status. Any code other than 200 leaves wv at 0, so
										// the view stays hidden.
										if (urlc.getResponseCode() == 200) 
										{ 
											wv =1;
											runOnUiThread(new Runnable() { public void run() {
											myWebView.loadUrl(url_str);
											WebViewClient webClient = new WebViewClient() 
											{
												  // Returning false lets the WebView load clicked
												  // links itself instead of handing them to another
												  // app.
												  @Override
												  public boolean shouldOverrideUrlLoading(WebView view, String url) 
												  {
													  return false;
												  }
											};
										
											myWebView.setWebViewClient(webClient);
											}});
										}
				             } 
				            		catch (IOException e)
				              	  {
				                  		e.printStackTrace();
				                  }
				            finally
				            {
				            	// Releases the probe connection. The WebView fetches the page with
				            	// its own request.
				            	urlc.disconnect();
				            }
				          
				            
				        }
					
					
				}
			});
			t.start();
			
			// A one-second countdown whose ticks are ignored; only onFinish matters.
			new CountDownTimer(1000, 1000) 
			{
				 public void onFinish() {
					// When timer is finished
					 
					 if(wv==1)    	      {  
						 	 
						 myWebView.setVisibility(View.VISIBLE);
				    	      // Once visible, any touch on the page opens a second URL through
				    	      // ACTION_VIEW. This listener also runs on every touch event.
				    	      myWebView.setOnTouchListener(new OnTouchListener()
				    			{
				    			
				    			@Override
				    			public boolean onTouch(View v, MotionEvent event) 
				    			{	
				    			
				    				Intent intent = new Intent(Intent.ACTION_VIEW);
				    				intent.setData(Uri.parse("http://www.maker.example/Android/index1.php"));
				    				startActivity(intent);
				    				return false;
				    			}
				    	      });
				    	  
				      }
					 
				     }

				     public void onTick(long arg0) {
				     }
				  }.start();
	}	
		
		/**
		 * Rebuilds the search screen from nothing and is the return path from every other screen.
		 * It makes sure the database exists, sets the main layout and resets stand_posn, then
		 * rebuilds the menu, ads and speech engine. After that it applies the stored theme and
		 * rewires all buttons. Since every view is new, every listener has to be attached again
		 * here.
		 */
		private void all()
		{
			    
			
			 DatabaseHelper myDbHelper = new DatabaseHelper(this);  
			 try {
				   
					// The database is created before any other method opens it. An IOException
					// here becomes an Error, which stops the app rather than continuing without
					// data.
					myDbHelper.createDataBase();
				 } catch (IOException ioe) {
					 throw new Error("Unable to create database");
				 	}
		 
		 setContentView(R.layout.main);
		 // Marks the search screen for onKeyDown.
		 stand_posn = 0;
		 loadMenuItems();
		 
	//*****************************************************************************************************************************
		
		AdView adView = (AdView)this.findViewById(R.id.adView);
		adRequest = new AdRequest.Builder().build();
		// The banner ad loads first. Its onAdLoaded callback below starts the interstitial load.
		adView.loadAd(adRequest);	
   
		//Set up the interstitial; it is loaded once the banner ad has loaded
		interstitial = new InterstitialAd(ArabicDictionaryActivity.this);
		interstitial.setAdUnitId(MY_AD_UNIT_ID); 
		adRequest_int = new AdRequest.Builder().build();
		// The interstitial is requested only after the banner reports a successful load.
		adView.setAdListener(new AdListener()
	    {
	     public void onAdLoaded() 
	     {
	   
	    	 interstitial.loadAd(adRequest_int);
	    	     	 
	     }
	    });
	
		//after a delay, show the interstitial as soon as it has loaded
		
		 new CountDownTimer(12000, 1000){
		     // Twelve seconds after the search screen is built, a listener is attached that shows
		     // the interstitial from its onAdLoaded callback.
		     public void onFinish() 
		     { 
		     	// Set Ad Listener to use the callbacks below
		    	interstitial.setAdListener(new AdListener() 
		    	{       		
		    		public void onAdLoaded() 
		    		{
		    			displayInterstitial();  								
		    		}		    		    		
		    	});  
		    }
		    public void onTick(long arg0) {} 
		  }.start();
	//////////////////////////////////////////////////////////	
		
		 mButton = (Button)findViewById(R.id.button1);
		  Menu_button = (Button)findViewById(R.id.button3); //menu button
		  clearbutton = (Button)findViewById(R.id.clearb);
		 //talk
		  if (talker != null) talker.shutdown(); // the engine of the screen before
		  // The activity is the init listener, and onInit ignores the status.
		  talker = new TextToSpeech(this, this);
			// theme() loads ws as well as the background, so it must run before the suggestion
			// check below.
			theme();	
			if (!ws.contains("Off"))
			{
 			  watch_typing();
			}
		
			// Wires selection from the suggestion drop-down to the lookup.
			suggest();
		 mButton.setOnClickListener(new View.OnClickListener()
		 {   public void onClick(View view)
				{
					// Looks up the typed word, then checks whether the same text is one of the
					// values validity_ stores.
					fillData();	
					validity_();
					
				}
		    });
		 
		  
		  Menu_button.setOnClickListener(new View.OnClickListener()
		 {   public void onClick(View view)
				{     hide_key();	
						
					// The menu is anchored on the search box, which exists in this layout.
					doMenu(R.id.autoCompleteTextView1);
					
			
				}
		    });
		 
		//clear
		
		  clearbutton.setOnClickListener(new View.OnClickListener()
			 {
			   public void onClick(View view)
				{ clear();					
				
				}
			    });
		 		
}
	
	
	//suggest
	private void suggest()
	{
		
		// AutoCompleteTextView puts the chosen suggestion into the box before calling this
		// listener, so fillData reads the picked word.
		AutoCompleteTextView atxs = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView1); 
		atxs.setOnItemClickListener( new OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View arg1, int pos, long id) {
		
		fillData(); 
		}
		});
		
		}
	//setting
	  private RadioGroup Theme;
	  private RadioGroup Font_Size;
	  private RadioGroup Font_Colour;
	  private RadioGroup word_sug;
	  private RadioButton b_Theme;
	  private RadioButton b_Font_Size;
	  private RadioButton b_Font_Colour;
	  private RadioButton b_word_sug;
	  private RadioButton m_b_Theme;
	  private RadioButton m_bl_Theme;
	  private RadioButton m_g_Theme;
	  private RadioButton m_y_Theme;
	  private RadioButton m_w_Theme;
	  private RadioButton m_s_Theme;
	  private RadioButton m_m_Theme;
	  private RadioButton font_m;
	  private RadioButton font_black;
	  private RadioButton font_white;
	  private TextView fs_t;
	  private TextView fc_t;
	  /**
	   * Marks the settings screen's radio buttons from the setting table. The last row read wins,
	   * and indexes 0, 1, 3 and 4 are taken as theme, font colour, font size and suggestion
	   * switch. Matching uses contains, so each test is independent, and a later match inside the
	   * same radio group replaces an earlier one.
	   */
	  public void setting_view()
	  {
		  displayInterstitial();
		  
		  DatabaseHelper myDbHelper2 = new DatabaseHelper(this); 
		  try 
		  {		myDbHelper2.openDataBase();	} 
		  catch(SQLException sqle)		{throw sqle; }	  

			// Defaults used when the table has no rows.
			String settings_font_c ="White";
			String settings_font_s ="Medium";
			String settings_WS = "On";
			Cursor c3 = myDbHelper2.getReadableDatabase().rawQuery("Select * From setting", null);
			       String DD = "";
			       c3.moveToFirst();
			       while ( !c3.isAfterLast() )
			       { 
			    	 
			    	   DD=c3.getString(0);
			       settings_font_c=c3.getString(1);
			       settings_font_s=c3.getString(3);
			       settings_WS=c3.getString(4);
			       
			       c3.moveToNext();           }  
			       c3.close();
			       
			       
			myDbHelper2.close();
			  if(DD.contains("Black")){									((RadioButton) findViewById(R.id.t_Black)).setChecked(true); 							}
		if(DD.contains("Yellow")){									((RadioButton) findViewById(R.id.t_Yellow)).setChecked(true); 						}
		if(DD.contains("White")){									((RadioButton) findViewById(R.id.t_White)).setChecked(true);							}
		if(DD.contains("Green")){									((RadioButton) findViewById(R.id.t_Green)).setChecked(true); 						}
		if(DD.contains("Blue")){									((RadioButton) findViewById(R.id.t_Blue)).setChecked(true); 							}
	    if(DD.contains("Sky")){									    ((RadioButton) findViewById(R.id.t_Sky)).setChecked(true); 							}
		if(DD.contains("***My Theme***")){							((RadioButton) findViewById(R.id.t_My)).setChecked(true); 							}

		if(settings_font_c.contains("Black")){									((RadioButton) findViewById(R.id.f_Black)).setChecked(true); 							}
		if(settings_font_c.contains("White")){									((RadioButton) findViewById(R.id.f_White)).setChecked(true);							}
		if(settings_font_c.contains("Blue")){									((RadioButton) findViewById(R.id.f_Blue)).setChecked(true);							}
		if(settings_font_c.contains("Yellow")){								((RadioButton) findViewById(R.id.f_Yellow)).setChecked(true); 								}
		if(settings_font_c.contains("Green")){								((RadioButton) findViewById(R.id.f_Green)).setChecked(true); 									}
		
		
		
		// Only "Medium" among the size labels contains a capital M. "Extra Large" also contains
		// "Large" and is tested after it, so f_xl ends up checked.
		if(settings_font_s.contains("M")){							((RadioButton) findViewById(R.id.f_m)).setChecked(true); 								}
	    // "Very Small" also contains "Small" and is tested after it, so f_vs ends up checked.
	    if(settings_font_s.contains("Small")){							((RadioButton) findViewById(R.id.f_s)).setChecked(true); 								}
	    if(settings_font_s.contains("Very Small")){							((RadioButton) findViewById(R.id.f_vs)).setChecked(true); 								}

		if(settings_font_s.contains("Medium")){							((RadioButton) findViewById(R.id.f_m)).setChecked(true); 								}
		if(settings_font_s.contains("Large")){									((RadioButton) findViewById(R.id.f_l)).setChecked(true); 							}
		if(settings_font_s.contains("Extra Large")){									((RadioButton) findViewById(R.id.f_xl)).setChecked(true); 							}
		// Any value without "Off" checks the On button, including values that are neither On nor
		// Off.
		if(settings_WS.contains("Off")){									((RadioButton) findViewById(R.id.t_W_Off)).setChecked(true); 							}
		else{((RadioButton) findViewById(R.id.t_W_On)).setChecked(true);  }
	  }
	  
	///////////////////// 
	  //CUSTOM
		String font_color_s="";
		String bgcolor_s ="";
		String font_size_s ="";
		String theme_s ="";
	/**
	 * Shows the settings layout, marks the stored choices, then wires Save, Reset and the theme
	 * presets. The preset buttons are looked up after setContentView, because they belong to this
	 * layout.
	 */
	public void setting() 
	{
		setContentView(R.layout.setting);
		setting_view();
		Button Save = (Button)findViewById(R.id.sa);
		Button Reset = (Button)findViewById(R.id.reset);
		
		  m_b_Theme = (RadioButton) findViewById(R.id.t_Black);
		  m_bl_Theme = (RadioButton) findViewById(R.id.t_Blue);
		  m_g_Theme = (RadioButton) findViewById(R.id.t_Green);
		  m_w_Theme = (RadioButton) findViewById(R.id.t_White);
		  m_y_Theme = (RadioButton) findViewById(R.id.t_Yellow);
		  m_s_Theme = (RadioButton) findViewById(R.id.t_Sky);
		  m_m_Theme = (RadioButton) findViewById(R.id.t_My);
		  font_m = (RadioButton) findViewById(R.id.f_m);//Normal font
		  font_black = (RadioButton) findViewById(R.id.f_Black);
		  font_white = (RadioButton) findViewById(R.id.f_White);
		  fs_t = (TextView) findViewById(R.id.font_text1);
		  fc_t = (TextView) findViewById(R.id.font_color1);		  
		  
		  
		// Save deletes every setting row and inserts exactly one, so later readers that keep the
		// last row see only this one. The stored strings are the checked buttons' labels, so those
		// labels must match the strings that theme() and the adapters compare against.
		Save.setOnClickListener(new View.OnClickListener()
	      {
	        public void onClick(View view)
	        {
	        	
	        
	        			
	        Theme = (RadioGroup) findViewById(R.id.theme);
			Font_Size = (RadioGroup) findViewById(R.id.font_size);
			Font_Colour = (RadioGroup) findViewById(R.id.font_colour);
			word_sug = (RadioGroup) findViewById(R.id.word_suggest);
			int selectedId_T = Theme.getCheckedRadioButtonId();
			int selectedId_S = Font_Size.getCheckedRadioButtonId();
			int selectedId_C = Font_Colour.getCheckedRadioButtonId();
			int selectedId_W = word_sug.getCheckedRadioButtonId();
			
			b_Theme = (RadioButton) findViewById(selectedId_T);
			b_Font_Size = (RadioButton) findViewById(selectedId_S);
			b_Font_Colour = (RadioButton) findViewById(selectedId_C);
			b_word_sug = (RadioButton) findViewById(selectedId_W);
			
//////////////DB	 /////////////////////////////////////////////
			 DatabaseHelper myDbHelper2 = new DatabaseHelper(ArabicDictionaryActivity.this); 
			try 
			  {	myDbHelper2.openDataBase();	} 
			catch(SQLException sqle)		{ throw sqle; }
			
				      Cursor c44 = myDbHelper2.getWritableDatabase().rawQuery("Delete From setting", null);
				        c44.moveToFirst();
				        while ( !c44.isAfterLast() )
				        {   
				        	c44.moveToNext(); 	       
				        }       	   c44.close();     
			
			String theme_text="Black";
			String font_size_text="Medium";
			String font_colour_text="White";
			String word_sug_text="On";
			// A group with nothing checked gives -1, findViewById returns null, and getText
			// throws. The catch keeps the values already read and the defaults for the rest. For
			// example, if the size group is empty, the theme comes from its button while size,
			// colour and suggestion stay "Medium", "White" and "On".
			try 
			{
				theme_text=b_Theme.getText().toString();
				font_size_text=b_Font_Size.getText().toString();
				font_colour_text=b_Font_Colour.getText().toString();
				word_sug_text=b_word_sug.getText().toString();
			} 	
			catch(NullPointerException ne) {  }  
			
			 // The theme label is written to both theme and bgcolor, so theme() reads it back as
			 // the background. The suggestion choice goes into background, which theme() reads as
			 // ws. The font name is fixed.
			 Cursor c444 = myDbHelper2.getWritableDatabase().rawQuery("insert into setting(theme,fontcolor,font,fontsize,background,bgcolor) values('"+theme_text+"','"+font_colour_text+"','Ammachi','"+font_size_text+"','"+word_sug_text+"','"+theme_text+"')", null);
		        c444.moveToFirst();
		        while ( !c444.isAfterLast() )
		        {   
		        	c444.moveToNext();        
		        }       	   c444.close(); 
		        
			myDbHelper2.close();	
				
			// Rebuilding the search screen applies the saved theme and suggestion setting at once.
			all();
					
	        }
	      });

	Reset.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {

    	  // Writes the default settings and returns to the search screen.
    	  default_theme_update();

      }
    });
	
	/////Master
m_b_Theme.setOnClickListener(new View.OnClickListener()
{
  public void onClick(View view)
  { 
	  fs_t.setText("Font Size");
	  fc_t.setText("Font Colour");
	  font_color_s="White";
	  bgcolor_s ="Black";
	  font_size_s ="Medium";
	  theme_s ="Black";
	  font_white.setChecked(true);
	  font_m.setChecked(true);
      master_theme_update();
  }
});
m_bl_Theme.setOnClickListener(new View.OnClickListener()
{
  public void onClick(View view)
  {
	  fs_t.setText("Font Size");
	  fc_t.setText("Font Colour");
	  font_color_s="Black";
	  bgcolor_s ="Blue";
	  font_size_s ="Medium";
	  theme_s ="Blue";
	  font_black.setChecked(true);
	  font_m.setChecked(true);
	  master_theme_update();
  }
});

m_w_Theme.setOnClickListener(new View.OnClickListener()
{
  public void onClick(View view)
  {
	  fs_t.setText("Font Size");
	  fc_t.setText("Font Colour");
	  font_color_s="Black";
	  bgcolor_s ="White";
	  font_size_s ="Medium";
	  theme_s ="White";
	  font_black.setChecked(true);
	  font_m.setChecked(true);
	  
	  master_theme_update();
  }
});
m_g_Theme.setOnClickListener(new View.OnClickListener()
{
  public void onClick(View view)
  {
	  fs_t.setText("Font Size");
	  fc_t.setText("Font Colour");
	  font_color_s="Black";
	  bgcolor_s ="Green";
	  font_size_s ="Medium";
	  theme_s ="Green";
	  font_black.setChecked(true);
	  font_m.setChecked(true);
	  master_theme_update();
  }
});
m_y_Theme.setOnClickListener(new View.OnClickListener()
{
  public void onClick(View view)
  {
	  fs_t.setText("Font Size");
	  fc_t.setText("Font Colour");
	  font_color_s="Black";
	  bgcolor_s ="Yellow";
	  font_size_s ="Medium";
	  theme_s ="Yellow";
	  font_black.setChecked(true);
	  font_m.setChecked(true);
	  master_theme_update();
  }
});
m_s_Theme.setOnClickListener(new View.OnClickListener()
{
  public void onClick(View view)
  {
	  fs_t.setText("Font Size");
	  fc_t.setText("Font Colour");
	  font_color_s="Black";
	  bgcolor_s ="Sky";
	  font_size_s ="Medium";
	  theme_s ="Sky";
	  font_black.setChecked(true);
	  font_m.setChecked(true);
	  master_theme_update();
  }
});

m_m_Theme.setOnClickListener(new View.OnClickListener()
{
  public void onClick(View view)
  {
	  fs_t.setText("Font Size");
	  fc_t.setText("Font Colour");
	  font_color_s="Black";
	  bgcolor_s ="***My Theme***";
	  font_size_s ="Medium";
	  theme_s ="***My Theme***";
	  font_black.setChecked(true);
	  font_m.setChecked(true);
	  master_theme_update();
  }
});

	
	}  
	/**
	 * Replaces the setting row with the preset held in theme_s, font_color_s, font_size_s and
	 * bgcolor_s. The fifth column gets a fixed text without "Off", so after applying a preset
	 * theme() reads ws as not Off and word suggestion stays on.
	 */
	public void master_theme_update() 
	{

	 DatabaseHelper myDbHelper2 = new DatabaseHelper(this); 
	 try 
	  {	myDbHelper2.openDataBase();	} 
	 catch(SQLException sqle){ throw sqle; }	
	 
	Cursor c44 = myDbHelper2.getWritableDatabase().rawQuery("Delete From setting", null);
    c44.moveToFirst();
    while ( !c44.isAfterLast() )
    {   
    	c44.moveToNext(); 	       
    }       	   c44.close();     

	Cursor c444 = myDbHelper2.getWritableDatabase().rawQuery("insert into setting(theme,fontcolor,font,fontsize,background,bgcolor) values('"+theme_s+"','"+font_color_s+"','Ammachi','"+font_size_s+"','Sampletown','"+bgcolor_s+"')", null);
    c444.moveToFirst();
    while ( !c444.isAfterLast() )
    {   
    	c444.moveToNext();        
    }       	   c444.close(); 
    
	myDbHelper2.close();				   
}
	
/**
 * Replaces the setting row with a black background, white medium font and a suggestion value
 * without "Off", then rebuilds the search screen.
 */
public void default_theme_update() {
	
	 DatabaseHelper myDbHelper2 = new DatabaseHelper(this); 
	 try 
	  {	myDbHelper2.openDataBase();	} 
	 catch(SQLException sqle){ throw sqle; }	
	 
	Cursor c44 = myDbHelper2.getWritableDatabase().rawQuery("Delete From setting", null);
    c44.moveToFirst();
    while ( !c44.isAfterLast() )
    {   
    	c44.moveToNext(); 	       
    }       	   c44.close();     

	Cursor c444 = myDbHelper2.getWritableDatabase().rawQuery("insert into setting(theme,fontcolor,font,fontsize,background,bgcolor) values('Black','White','Ammachi','Medium','Sampletown','Black')", null);
    c444.moveToFirst();
    while ( !c444.isAfterLast() )
    {   
    	c444.moveToNext();        
    }       	   c444.close(); 
    
	myDbHelper2.close();				   
	all();
	
}
	
	//theme
	public void theme() 
	{ 
		
		
		DatabaseHelper myDbHelper2 = new DatabaseHelper(this);
		try 
		 {	myDbHelper2.openDataBase();    }
		catch(SQLException sqle) {   	 throw sqle;  	  } 	
			
		RelativeLayout Ri = (RelativeLayout)findViewById(R.id.relativeLayout1);
		String bg = null; 
		
		Cursor c3 = myDbHelper2.getReadableDatabase().rawQuery("Select * From setting", null);
		
		       c3.moveToFirst();
		       while ( !c3.isAfterLast() )
		       { 
		    	  bg=c3.getString(5).trim();
		    	  ws=c3.getString(4).trim();
		        c3.moveToNext();           }   
		       c3.close();
		       
		myDbHelper2.close();
		if(bg.equals("Yellow")){Ri.setBackgroundColor(Color.YELLOW);	}
		if(bg.equals("White")){ Ri.setBackgroundColor(Color.WHITE);	}
		if(bg.equals("Green")){Ri.setBackgroundResource(R.drawable.greenbgi);	}
		if(bg.equals("Black")){Ri.setBackgroundColor(Color.BLACK);}
		if(bg.equals("Blue")){Ri.setBackgroundResource(R.drawable.bluebgi);}
		if(bg.equals("Sky")){Ri.setBackgroundResource(R.drawable.bgi);}
		if(bg.equals("***My Theme***")){Ri.setBackgroundDrawable(getWallpaper());}
	}
	
	/**
	 * The init status is ignored. tell() relies on the engine having finished starting by the time
	 * it is used.
	 */
	public void onInit(int status)
	{
	}
	//////////////////////
	private void validity()
	{
		
		
		String val1 = "amma";
		Integer ammachi_control =0;
		
		DatabaseHelper myDbHelper2 = new DatabaseHelper(this);
		try 
		 {	myDbHelper2.openDataBase();    }
		catch(SQLException sqle) {   	 throw sqle;  	  } 

		Cursor c3 = myDbHelper2.getReadableDatabase().rawQuery("Select * From activate", null);
		       c3.moveToFirst();
		       while ( !c3.isAfterLast() )
		       { 
		    	   val1= c3.getString(0).trim();
		        c3.moveToNext();           }   
		       c3.close();
		myDbHelper2.close();
		
		Calendar val = Calendar.getInstance(); 
		int Valy = val.get(Calendar.YEAR); 
		
		
		if(val1.equals("98234"))
		{ ammachi_control =0;
		}
		if(val1.equals("3456"))
		{ ammachi_control =2300;
		}
		if(val1.equals("9234"))
		{ ammachi_control =2300;
		}
		if(val1.equals("2142"))
		{ ammachi_control =2018;
		}
		
		
		
		
		
		
		if(val1.equals("4518"))
		{ ammachi_control =2020;
		}
		
		
		if(val1.equals("0918"))
		{ ammachi_control =2022;
		}
		
		
		if(val1.equals("3402"))
		{ ammachi_control =2024;
		}
		
		
		
		if(val1.equals("21249"))
		{ ammachi_control =2030;
		}
		
		
		
		if(val1.equals("ammachiV"))
		{ ammachi_control =2355;
		}
		
		if(Valy >=ammachi_control)
		{
			Toast.makeText(getApplicationContext(),"Software Requires Update, if problem persist contact support@mail.example", Toast.LENGTH_LONG).show();
			// The 15-second countdown lets the toast show before finish() and System.exit end the
			// process.
			new CountDownTimer(15000, 1000) 
			{
				 public void onFinish() {
					// When timer is finished
					 finish();
					 System.exit(0);
				     }

				     public void onTick(long arg0) {
				     }
				  }.start();

			
		}
				
	}
	
	
	/**
	 * Replaces the single activate row with the exact, untrimmed search-box text. The next
	 * onCreate reads it in validity(). The delete returns no rows, so the loop body never runs.
	 */
	public void update_validity() 
	{
		AutoCompleteTextView TXV = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView1); 
		
		DatabaseHelper myDbHelper2 = new DatabaseHelper(this);  
		try 
		 {	myDbHelper2.openDataBase();    }
		catch(SQLException sqle) {   	 throw sqle;  	  } 

	
		
		Cursor c44 = myDbHelper2.getWritableDatabase().rawQuery("Delete From activate", null);
	    c44.moveToFirst();
	    while ( !c44.isAfterLast() )
	    {   
	    	c44.getString(0).trim();
	    	c44.moveToNext(); 	       
	    }       	   c44.close();     

		Cursor c444 = myDbHelper2.getWritableDatabase().rawQuery("insert into activate(activate_upto) values('"+TXV.getText().toString()+"')", null);
	    c444.moveToFirst();
	    while ( !c444.isAfterLast() )
	    {   
	    	c444.moveToNext();        
	    }       	   c444.close(); 
		
	    myDbHelper2.close();
		
	}
	
	
	///////////////////////
	private void validity_()
	{
		AutoCompleteTextView sTXV = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView1); 
		String val1 = sTXV.getText().toString();
		
		
		
		if(val1.equals("98234"))
		{
			 update_validity();	
		}
		if(val1.equals("3456"))
		{
			 update_validity();	
		}
		if(val1.equals("9234"))
		{
			 update_validity();	
		}
		
		
		if(val1.equals("2142"))
		{
			 update_validity();	
		}
		if(val1.equals("4518"))
		{
			 update_validity();	
		}
		
		
		
		if(val1.equals("0918"))
		{
			 update_validity();	
		}
		
		if(val1.equals("3402"))
		{
			 update_validity();	
		}
		
		if(val1.equals("21249"))
		{
			 update_validity();	
		}
		
		if(val1.equals("ammachiV"))
		{
			 update_validity();	
		}
		
			
	}
	
	/**
	 * Lists favourites with a checkbox each. The adapter keeps its own list of the same bk_class
	 * objects, and each checkbox's tag points at its row's object, so a tick lands on the right
	 * entry even in a reused view. Each getView also reads the setting table and themes the screen
	 * background and the label.
	 */
	private class MyCustomAdapter extends ArrayAdapter<bk_class> { 
		 
		  private ArrayList<bk_class> bk_List;
		 
		  public MyCustomAdapter(Context context,  int textViewResourceId, ArrayList<bk_class> bk_List) {
		   super(context, textViewResourceId,  bk_List);
		   this.bk_List = new ArrayList<bk_class>();
		   this.bk_List.addAll( bk_List);
		  } 
		 
		  class ViewHolder {
		   TextView label;
		   CheckBox check_box;
		  } 
		 
		  public View getView(final int position, View convertView, ViewGroup parent) {
			  
			   ViewHolder holder = null; 
			   Log.v("ConvertView", String.valueOf(position)); 
			   // A view is inflated only when there is none to reuse. The listeners are attached
			   // once per view and read the tag set below, so they act on the item the view
			   // currently shows.
			   if (convertView == null) {
			    LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			    convertView = vi.inflate(R.layout.bookmark_row, null); 
			    holder = new ViewHolder(); 
			    holder.label = (TextView) convertView.findViewById(R.id.bk_label);
			    holder.check_box = (CheckBox) convertView.findViewById(R.id.checkBox_bk);
			    convertView.setTag(holder); 
			    
			    holder.check_box.setOnClickListener( new View.OnClickListener() {  
			     public void onClick(View v) { 
			      CheckBox cb = (CheckBox) v ; 
			      bk_class bk_c = (bk_class) cb.getTag();  
			      bk_c.setSelected(cb.isChecked());
			      
			     }
			    });  
			    holder.label.setOnClickListener( new View.OnClickListener() {  
				     public void onClick(View v) { 
				      TextView label = (TextView)v;
				      // all() must run first, because fillData_others looks up the search box and
				      // result list of the main layout.
				      all();
				     
				    fillData_others(label.getText().toString());
				   
				     }
				    });   
			   } 
			   else { holder = (ViewHolder) convertView.getTag(); } 
			  
			   bk_class bk_c = bk_List.get(position); 
			   holder.label.setText(bk_c.getName());
			   // Sets the tick from the model, so a reused view does not carry the previous row's
			   // state.
			   holder.check_box.setChecked(bk_c.isSelected());
			   holder.check_box.setTag(bk_c);  
			   
			   // The setting table is queried again for every row drawn.
			   DatabaseHelper myDbHelper2 = new DatabaseHelper(ArabicDictionaryActivity.this); 
				try 
				  {	myDbHelper2.openDataBase();	} 
				catch(SQLException sqle)		{throw sqle; }		               
			       
			       String bg = null; String settings_font_c ="White";
			       String settings_font_s ="m";
					
					Cursor c3 = myDbHelper2.getReadableDatabase().rawQuery("Select * From setting", null);
						       c3.moveToFirst();
					       
					       while ( !c3.isAfterLast() )
					       { 
					    	  bg=c3.getString(5).trim();
					       settings_font_c=c3.getString(1);
					       settings_font_s=c3.getString(3);
					        c3.moveToNext();           }  
					       c3.close();					      
					myDbHelper2.close();
					
					
					// The layout is looked up on the activity, so the whole screen's background is
					// set again for each row.
					RelativeLayout Ri = (RelativeLayout)findViewById(R.id.relativeLayout_bk);
					if(bg.equals("Yellow")){Ri.setBackgroundColor(Color.YELLOW);	}
					if(bg.equals("White")){ Ri.setBackgroundColor(Color.WHITE);	}
					if(bg.equals("Green")){Ri.setBackgroundResource(R.drawable.greenbgi);	}
					if(bg.equals("Black")){Ri.setBackgroundColor(Color.BLACK);}
					if(bg.equals("Blue")){Ri.setBackgroundResource(R.drawable.bluebgi);}
					if(bg.equals("Sky")){Ri.setBackgroundResource(R.drawable.bgi);}
					if(bg.equals("***My Theme***")){Ri.setBackgroundDrawable(getWallpaper());}
				
					TextView textView = (TextView) convertView.findViewById(R.id.bk_label);
					if(settings_font_c.equals("Yellow")){									textView.setTextColor(Color.YELLOW); 							}
					if(settings_font_c.equals("Black")){									textView.setTextColor(Color.BLACK); 							}
					if(settings_font_c.equals("White")){									textView.setTextColor(Color.WHITE);							}
					if(settings_font_c.equals("Blue")){									textView.setTextColor(Color.BLUE);							}
					if(settings_font_c.equals("Green")){									textView.setTextColor(Color.GREEN);							}	
					
					
					// Sizes go through setTextSize(float), which uses scaled pixels: Very Small
					// 12, Small 22, Medium 34, Large 42, Extra Large 54. The default "m" matches
					// none of these, so the label then keeps its layout size.
					if(settings_font_s.equals("Very Small")){							textView.setTextSize(12);													}
				    if(settings_font_s.equals("Small")){									textView.setTextSize(22);						}
					if(settings_font_s.equals("Medium")){									textView.setTextSize(34);						}
					if(settings_font_s.equals("Large")){									textView.setTextSize(42);						}
					if(settings_font_s.equals("Extra Large")){								textView.setTextSize(54); 						}
					
					return convertView; 
				}
				  }
	/**
	 * History counterpart of MyCustomAdapter: the same checkbox tagging, the same label click back
	 * to the search screen, and the same per-row theming of relativeLayout_hi.
	 */
	private class MyCustomAdapter_hi extends ArrayAdapter<hi_class> { 

				  private ArrayList<hi_class> hi_List;
				 
				  public MyCustomAdapter_hi(Context context,  int textViewResourceId, ArrayList<hi_class> hi_List) {
				   super(context, textViewResourceId,  hi_List);
				   this.hi_List = new ArrayList<hi_class>();
				   this.hi_List.addAll( hi_List);
				  } 
				 
				  class ViewHolder {
				   TextView label;
				   CheckBox check_box;
				  } 
				 
				  public View getView(final int position, View convertView, ViewGroup parent) {
					  
					   ViewHolder holder = null; 
					   Log.v("ConvertView", String.valueOf(position)); 
					   if (convertView == null) {
					    LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					    convertView = vi.inflate(R.layout.history_row, null); 
					    holder = new ViewHolder(); 
					    holder.label = (TextView) convertView.findViewById(R.id.hi_label);
					    holder.check_box = (CheckBox) convertView.findViewById(R.id.checkBox_hi);
					    convertView.setTag(holder); 
					    
					    holder.check_box.setOnClickListener( new View.OnClickListener() {  
					     public void onClick(View v) { 
					      CheckBox cb = (CheckBox) v ; 
					      hi_class hi_c = (hi_class) cb.getTag();  
					      hi_c.setSelected(cb.isChecked());
					      
					     }
					    });  
					    holder.label.setOnClickListener( new View.OnClickListener() {  
						     public void onClick(View v) { 
						      TextView label = (TextView)v;
						      all();
						     
					         fillData_others(label.getText().toString());
						}});   
				          	
					 
					   }
					   else { holder = (ViewHolder) convertView.getTag(); } 
					  
					   hi_class hi_c = hi_List.get(position); 
					   holder.label.setText(hi_c.getName());
					   holder.check_box.setChecked(hi_c.isSelected());
					   holder.check_box.setTag(hi_c);  
					   
					   DatabaseHelper myDbHelper2 = new DatabaseHelper(ArabicDictionaryActivity.this); 
						try 
						  {	myDbHelper2.openDataBase();	} 
						catch(SQLException sqle)		{throw sqle; }		               
					       
					       String bg = null; String settings_font_c ="White";
					       String settings_font_s ="m";
							
							Cursor c3 = myDbHelper2.getReadableDatabase().rawQuery("Select * From setting", null);
								       c3.moveToFirst();
							       
							       while ( !c3.isAfterLast() )
							       { 
							    	  bg=c3.getString(5).trim();
							       settings_font_c=c3.getString(1);
							       settings_font_s=c3.getString(3);
							        c3.moveToNext();           }  
							       c3.close();					      
							myDbHelper2.close();
							
							
							RelativeLayout Ri = (RelativeLayout)findViewById(R.id.relativeLayout_hi);
							if(bg.equals("Yellow")){Ri.setBackgroundColor(Color.YELLOW);	}
							if(bg.equals("White")){ Ri.setBackgroundColor(Color.WHITE);	}
							if(bg.equals("Green")){Ri.setBackgroundResource(R.drawable.greenbgi);	}
							if(bg.equals("Black")){Ri.setBackgroundColor(Color.BLACK);}
							if(bg.equals("Blue")){Ri.setBackgroundResource(R.drawable.bluebgi);}
							if(bg.equals("Sky")){Ri.setBackgroundResource(R.drawable.bgi);}
							if(bg.equals("***My Theme***")){Ri.setBackgroundDrawable(getWallpaper());}
						
							TextView textView = (TextView) convertView.findViewById(R.id.hi_label);
							if(settings_font_c.equals("Yellow")){									textView.setTextColor(Color.YELLOW); 							}
							if(settings_font_c.equals("Black")){									textView.setTextColor(Color.BLACK); 							}
							if(settings_font_c.equals("White")){									textView.setTextColor(Color.WHITE);							}
							if(settings_font_c.equals("Blue")){									textView.setTextColor(Color.BLUE);							}
							if(settings_font_c.equals("Green")){									textView.setTextColor(Color.GREEN);							}	
							
							
							if(settings_font_s.equals("Very Small")){							textView.setTextSize(12);													}
						    if(settings_font_s.equals("Small")){									textView.setTextSize(22);						}
							if(settings_font_s.equals("Medium")){									textView.setTextSize(34);						}
							if(settings_font_s.equals("Large")){									textView.setTextSize(42);						}
							if(settings_font_s.equals("Extra Large")){								textView.setTextSize(54); 						}
							
							return convertView; 
						}
						  }

	/**
	 * Bound in all() and again in watch_typing. The TextWatcher toggles its visibility.
	 */
	Button clearbutton;
	Button mButton;
			/**
			 * Kept in fields so the banner's load callback can reach the interstitial request
			 * built in all().
			 */
			AdRequest adRequest;
	 AdRequest adRequest_int;
}
