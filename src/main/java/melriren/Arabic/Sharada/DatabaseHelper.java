package melriren.Arabic.Sharada;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the dictionary database. The file ships in the assets and is copied to the app's
 * database folder on first start; getReadableDatabase and getWritableDatabase reach that copy.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "dictionary.db";
	private final Context myContext;
	private SQLiteDatabase myDataBase;

	public DatabaseHelper(Context context)
	{
		super(context, DB_NAME, null, 1);
		this.myContext = context;
	}

	/**
	 * Copies the shipped database unless the app already has one, so stored words and settings
	 * are kept.
	 */
	public void createDataBase() throws IOException
	{
		File dbFile = myContext.getDatabasePath(DB_NAME);
		if (dbFile.exists())
			return;
		dbFile.getParentFile().mkdirs();
		InputStream myInput = myContext.getAssets().open(DB_NAME);
		OutputStream myOutput = new FileOutputStream(dbFile);
		byte[] buffer = new byte[1024];
		int length;
		while ((length = myInput.read(buffer)) > 0)
		{	myOutput.write(buffer, 0, length);	}
		myOutput.close();
		myInput.close();
	}

	public void openDataBase() throws SQLException
	{
		myDataBase = SQLiteDatabase.openDatabase(myContext.getDatabasePath(DB_NAME).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
	}

	@Override
	public synchronized void close()
	{
		if (myDataBase != null)
			myDataBase.close();
		super.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
}
