/*
 * Defines the table and column names for three SQLite tables and the CREATE statements that
 * InfoDisplayDBHelper.onCreate runs. Each nested class holds one table's names, and each CREATE
 * string is assembled from those same constants, so renaming a constant changes the schema and the
 * queries together. Every table gets an INTEGER PRIMARY KEY _id that SQLite fills itself; all
 * other columns are TEXT.
 */
package com.obriren.sqlite;

public class TableHelper {
	public static final class ProductCat {
		public static final String TABLE = "ProductCat";
		public static final String COLUMN_ID = "_id";
		public static final String COLUMN_CATID = "catId";
		public static final String COLUMN_CATNAME= "catName";
		public static final String COLUMN_UPDATETIME = "updateTime";
	}
	/**
	 * Concatenates to "create table if not exists ProductCat (_id INTEGER PRIMARY KEY,catId
	 * TEXT,catName TEXT,updateTime TEXT )"; because of "if not exists", editing the columns here
	 * does not alter a table that already exists on a device.
	 */
	public static final String CREATE_PRODUCTCAT = "create table if not exists "
			+ ProductCat.TABLE + " (" 
			+ ProductCat.COLUMN_ID+ " INTEGER PRIMARY KEY,"
			+ ProductCat.COLUMN_CATID+ " TEXT," 
			+ ProductCat.COLUMN_CATNAME+ " TEXT," 
			+ ProductCat.COLUMN_UPDATETIME+ " TEXT "
			+ ")";
	
	public static final class Chanpinzhanshi {
		public static final String TABLE = "Chanpinzhanshi";
		public static final String COLUMN_ID = "_id";
		public static final String COLUMN_CATID = "catId";
		public static final String COLUMN_TITLE= "title";
		public static final String COLUMN_CONTENT = "content";
		public static final String COLUMN_UPDATETIME = "updatetime";
		public static final String COLUMN_IMGURL = "imgurl";
	}
	public static final String CREATE_CHANPINZHANSHI = "create table if not exists "
			+ Chanpinzhanshi.TABLE + " (" 
			+ Chanpinzhanshi.COLUMN_ID+ " INTEGER PRIMARY KEY,"
			+ Chanpinzhanshi.COLUMN_CATID+ " TEXT," 
			+ Chanpinzhanshi.COLUMN_TITLE+ " TEXT," 
			+ Chanpinzhanshi.COLUMN_CONTENT+ " TEXT," 
			+ Chanpinzhanshi.COLUMN_IMGURL+ " TEXT," 
			+ Chanpinzhanshi.COLUMN_UPDATETIME+ " TEXT "
			+ ")";
	
	/**
	 * Declares more columns than InfoDisplayDBHelper reads or writes; CREATE_ZHUTI below creates
	 * all of them.
	 */
	public static final class Zhuti {
		public static final String TABLE = "Zhuti";
		public static final String COLUMN_ID = "_id";
		public static final String COLUMN_TITLE= "title";
		public static final String COLUMN_CONTENT = "content";
		public static final String COLUMN_UPDATETIME = "updateTime";
		public static final String COLUMN_IMAGEURL = "imageUrl";
		public static final String COLUMN_STARTDATE = "startDate";
		public static final String COLUMN_ENDDATE = "endDate";
		public static final String COLUMN_ADIMAGEURL = "adImageUrl";
		public static final String COLUMN_VEDIOURL = "videoUrl";
	}
	public static final String CREATE_ZHUTI = "create table if not exists "
			+ Zhuti.TABLE + " (" 
			+ Zhuti.COLUMN_ID+ " INTEGER PRIMARY KEY,"
			+ Zhuti.COLUMN_TITLE+ " TEXT," 
			+ Zhuti.COLUMN_CONTENT+ " TEXT," 
			+ Zhuti.COLUMN_UPDATETIME+ " TEXT," 
			+ Zhuti.COLUMN_IMAGEURL+ " TEXT," 
			+ Zhuti.COLUMN_STARTDATE+ " TEXT," 
			+ Zhuti.COLUMN_ENDDATE+ " TEXT," 
			+ Zhuti.COLUMN_ADIMAGEURL+ " TEXT," 
			+ Zhuti.COLUMN_VEDIOURL+ " TEXT"
			+ ")";
}
