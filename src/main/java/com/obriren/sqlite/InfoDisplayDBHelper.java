/*
 * Keeps display data in a local SQLite database: product categories, product entries grouped by
 * category, and theme entries with ad image and video URLs. getInstance builds a single helper,
 * and its constructor opens a writable database right away, so SQLiteOpenHelper runs onCreate and
 * creates the three tables on first use. Every data method is synchronized on that one instance
 * and works through the shared db handle. Each table has an insert method that copies bean fields
 * into a row, a list method that builds new beans from rows, and a clear method that runs a
 * DELETE.
 */
package com.obriren.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.obriren.output.ChanpinzhanshiOutputBean;
import com.obriren.output.ProductCatOutputBean;
import com.obriren.output.ZhutihuodongOutputBean;
import com.obriren.sqlite.TableHelper.Chanpinzhanshi;
import com.obriren.sqlite.TableHelper.ProductCat;
import com.obriren.sqlite.TableHelper.Zhuti;
import com.obriren.util.LogProxy;

import java.util.ArrayList;
import java.util.List;

public class InfoDisplayDBHelper extends SQLiteOpenHelper {
	static final String Tag = InfoDisplayDBHelper.class.getSimpleName();
	private static final String NAME = "obriren.db";
	private static final int VERSION = 1;
	/**
	 * Created lazily in getInstance under the class lock and never reassigned, so every caller
	 * shares one helper and one database handle.
	 */
	private static InfoDisplayDBHelper instcnce;
	/**
	 * Opened once in the constructor and kept for the helper's lifetime; no method here closes it.
	 */
	private SQLiteDatabase db;

	private InfoDisplayDBHelper(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	private InfoDisplayDBHelper(Context context) {
		this(context, NAME, null, VERSION);
		// Opening here, not on each call, means onCreate has already built the tables before any
		// insert or query runs.
		db = getWritableDatabase();
	}

	/**
	 * Only the context from the first call reaches SQLiteOpenHelper; later calls ignore their
	 * argument and get the existing instance.
	 */
	public static synchronized InfoDisplayDBHelper getInstance(Context context) {
		if (instcnce == null)
			instcnce = new InfoDisplayDBHelper(context);
		return instcnce;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Each statement uses "create table if not exists", so running it on a file that already
		// has the table changes nothing.
		db.execSQL(TableHelper.CREATE_PRODUCTCAT);
		db.execSQL(TableHelper.CREATE_CHANPINZHANSHI);
		db.execSQL(TableHelper.CREATE_ZHUTI);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public synchronized void insertProductCat(ProductCatOutputBean pcob) {
		ContentValues values = new ContentValues();
		values.put(ProductCat.COLUMN_CATID, pcob.catId);
		values.put(ProductCat.COLUMN_CATNAME, pcob.catName);
		values.put(ProductCat.COLUMN_UPDATETIME, pcob.updateTime);
		// _id is INTEGER PRIMARY KEY, so SQLite assigns it; the row id that insert returns is not
		// used.
		this.db.insert(ProductCat.TABLE, null, values);
		LogProxy.i(Tag, ">>>>>>>>>插入一条系列成功");
	}

	public synchronized List<ProductCatOutputBean> getProductCatList() {
		List<ProductCatOutputBean> list = new ArrayList<ProductCatOutputBean>();
		// No selection and no ORDER BY, so every row comes back in SQLite's scan order; SQL NULLs
		// come back as null strings.
		Cursor cursor = db.query(ProductCat.TABLE, new String[] { ProductCat.COLUMN_CATID,
				ProductCat.COLUMN_CATNAME, ProductCat.COLUMN_UPDATETIME }, null, null, null, null,
				null);
		while (cursor.moveToNext()) {
			ProductCatOutputBean pcob = new ProductCatOutputBean();
			// Columns are looked up by name, so the order of the projection array does not have to
			// match these reads.
			pcob.catId = cursor.getString(cursor.getColumnIndex(ProductCat.COLUMN_CATID));
			pcob.catName = cursor.getString(cursor.getColumnIndex(ProductCat.COLUMN_CATNAME));
			pcob.updateTime = cursor.getString(cursor.getColumnIndex(ProductCat.COLUMN_UPDATETIME));
			list.add(pcob);
		}
		cursor.close();
		return list;
	}

	/**
	 * 清除所有列表
	 */
	public synchronized void clearProductCats() {
		String str = "DELETE FROM " + ProductCat.TABLE ;
		db.execSQL(str);
	}

	public synchronized void insertChanpinzhanshi(ChanpinzhanshiOutputBean cob) {
		ContentValues values = new ContentValues();
		values.put(Chanpinzhanshi.COLUMN_CATID, cob.catId);
		values.put(Chanpinzhanshi.COLUMN_TITLE, cob.title);
		values.put(Chanpinzhanshi.COLUMN_CONTENT, cob.content);
		values.put(Chanpinzhanshi.COLUMN_UPDATETIME, cob.updateTime);
		values.put(Chanpinzhanshi.COLUMN_IMGURL, cob.imageUrl);
		this.db.insert(Chanpinzhanshi.TABLE, null, values);
		LogProxy.i(Tag, ">>>>>>>>>插入一条系列成功");
	}

	/**
	 * The category is compared as text; String.valueOf turns a null catId into "null", which
	 * matches only rows storing that literal string.
	 */
	public synchronized List<ChanpinzhanshiOutputBean> getChanpinzhanshiList(String catId) {
		List<ChanpinzhanshiOutputBean> list = new ArrayList<ChanpinzhanshiOutputBean>();
		Cursor cursor = this.db.query(Chanpinzhanshi.TABLE, new String[] { Chanpinzhanshi.COLUMN_CATID,
				Chanpinzhanshi.COLUMN_TITLE,Chanpinzhanshi.COLUMN_CONTENT, Chanpinzhanshi.COLUMN_UPDATETIME,Chanpinzhanshi.COLUMN_IMGURL }, Chanpinzhanshi.COLUMN_CATID+ " = ?",new String[]{String.valueOf(catId)}, null, null,
				null);
		while (cursor.moveToNext()) {
			ChanpinzhanshiOutputBean pob = new ChanpinzhanshiOutputBean();
			pob.catId = cursor.getString(cursor.getColumnIndex(Chanpinzhanshi.COLUMN_CATID));
			pob.title = cursor.getString(cursor.getColumnIndex(Chanpinzhanshi.COLUMN_TITLE));
			pob.content = cursor.getString(cursor.getColumnIndex(Chanpinzhanshi.COLUMN_CONTENT));
			pob.updateTime = cursor.getString(cursor.getColumnIndex(Chanpinzhanshi.COLUMN_UPDATETIME));
			pob.imageUrl = cursor.getString(cursor.getColumnIndex(Chanpinzhanshi.COLUMN_IMGURL));
			list.add(pob);
		}
		cursor.close();
		return list;
	}

	/**
	 * 清除该分类下的列表
	 */
	public synchronized void clearChanpinzhanshis(String catId) {
		String str = "DELETE FROM " + Chanpinzhanshi.TABLE + " WHERE "+ Chanpinzhanshi.COLUMN_CATID +" = ?" ;
		// catId is a bound argument, so its text is matched as a value and never parsed as SQL.
		db.execSQL(str, new Object[] { String.valueOf(catId) });
	}
	
	//---------------------------主题展示----------------------------
	
	public synchronized void insertZhuti(ZhutihuodongOutputBean zob) {
		// Null URLs become empty strings before the insert, so getZhutiList returns "" rather than
		// null for them; this also changes the caller's bean.
		if(zob.adImageUrl == null)
		{
			zob.adImageUrl = "";
		}
		if(zob.videoUrl == null)
		{
			zob.videoUrl = "";
		}
		ContentValues values = new ContentValues();
		// Only the title and the two URLs are written; the table's other columns stay NULL for
		// these rows.
		values.put(Zhuti.COLUMN_TITLE, zob.title);
		values.put(Zhuti.COLUMN_ADIMAGEURL, zob.adImageUrl);
		values.put(Zhuti.COLUMN_VEDIOURL, zob.videoUrl);
		this.db.insert(Zhuti.TABLE, null, values);
		LogProxy.i(Tag, ">>>>>>>>>插入主题成功");
	}
	
	/**
	 * Removes every Zhuti row, not only image data.
	 */
	public synchronized void clearZhutiImg() {
		String str = "DELETE FROM " + Zhuti.TABLE ;
		db.execSQL(str);
	}

	public synchronized List<ZhutihuodongOutputBean> getZhutiList() {
		Log.i("主题活动", "lsit");
		List<ZhutihuodongOutputBean> list = new ArrayList<ZhutihuodongOutputBean>();
		Cursor cursor = db.query(Zhuti.TABLE, new String[] { Zhuti.COLUMN_TITLE,
				Zhuti.COLUMN_ADIMAGEURL,Zhuti.COLUMN_VEDIOURL}, null, null, null, null,
				null);
		while (cursor.moveToNext()) {
			Log.i("主题活动", "lsit");
			ZhutihuodongOutputBean pob = new ZhutihuodongOutputBean();
			pob.title = cursor.getString(cursor.getColumnIndex(Zhuti.COLUMN_TITLE));
			pob.adImageUrl = cursor.getString(cursor.getColumnIndex(Zhuti.COLUMN_ADIMAGEURL));
			pob.videoUrl = cursor.getString(cursor.getColumnIndex(Zhuti.COLUMN_VEDIOURL));
			list.add(pob);
		}
		cursor.close();
		return list;
	}
}
