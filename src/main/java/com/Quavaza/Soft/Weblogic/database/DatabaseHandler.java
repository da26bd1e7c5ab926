/*
 * Keeps the shopping cart in a local SQLite table so it persists between screens and launches.
 * SQLiteOpenHelper creates the table on first open through onCreate and rebuilds it through
 * onUpgrade. Each public method then gets a database handle and maps a cartItemList_Model to or
 * from a row; most of the write methods close the connection afterwards. Rows are inserted whole,
 * updated by their generated id, deleted by ItemId or all at once, and read back either all
 * together or filtered by ItemId.
 */
package com.Quavaza.Soft.Weblogic.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.Quavaza.Soft.Weblogic.model.cartItemList_Model;

import java.util.ArrayList;

public class DatabaseHandler extends SQLiteOpenHelper {

	// All Static variables
	private static final int DATABASE_VERSION = 1;

	// Database Name
		private static final String DATABASE_NAME = "nMartDataBase";

	/**
	 * Holds the integer primary key. SQLite fills it when a row is inserted without it, and
	 * updateCartItemQuantity matches rows by it.
	 */
	private static final String KEY_ID = "id";

	// table for cart items


	public static final String Table_CartItem="cartItem";
	/**
	 * These column names are shared by onCreate, the ContentValues writes and callers. Their order
	 * in onCreate fixes the cursor indexes 1 to 10 that getAllCartItem reads.
	 */
	public static final String col_CatName 		="CatName";
	public static final String col_CatId 		="CatId";
	public static final String col_ItemName     ="ItemName";
	public static final String col_ItemId 		="ItemId";
	public static final String col_ItemQuantity ="ItemQuantity";
	public static final String col_ItemPrice    ="ItemPrice";
	public static final String col_ItemImage    ="ItemImage";
	public static final String col_Item_TotalPrice      ="ItemTotalPrice";
	public static final String col_Item_VoucherPoint    ="ItemVoucherPoint";
	public static final String col_Item_TotalVoucherPoint="ItemTotalVoucherPoint";

	public DatabaseHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}



	/**
	 * Runs only when the database file does not exist yet. Every data column is TEXT, so
	 * quantities, prices and points are stored and returned as strings.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Create table for add cart item
		String CREATE_Table_CartItem   = " create table "+Table_CartItem +" ( "+ KEY_ID +" INTEGER PRIMARY KEY, "+ col_CatName +" TEXT,"+col_CatId+" TEXT,"+col_ItemName+" TEXT,"+
				col_ItemId+" TEXT,"+col_ItemQuantity+" TEXT,"+col_ItemPrice+" TEXT,"+col_ItemImage+" TEXT,"+col_Item_TotalPrice+" TEXT,"+col_Item_VoucherPoint+" TEXT,"
				+col_Item_TotalVoucherPoint+" TEXT"+")";
		//Create Table

		db.execSQL(CREATE_Table_CartItem);
	}

	// Upgrading database
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drop older table if existed
		db.execSQL("DROP TABLE IF EXISTS "+Table_CartItem);

		// Recreates an empty table after the drop, so an upgrade leaves the schema current but the
		// cart empty.
		onCreate(db);
	}

    //****************************Add cart item
	public void addCartItem(cartItemList_Model cartItemList_model) {
		SQLiteDatabase db = this.getWritableDatabase();

		// No id is put, so SQLite assigns the next rowid. Nothing checks for an existing ItemId,
		// so adding the same item twice gives two rows.
		ContentValues values = new ContentValues();
		values.put(col_CatName, cartItemList_model.getCatName()); // CatName
		values.put(col_CatId, cartItemList_model.getCatId()); // CatID
		values.put(col_ItemName, cartItemList_model.getItemName()); // ItemName
		values.put(col_ItemId, cartItemList_model.getItemId()); // ItemID
		values.put(col_ItemQuantity, cartItemList_model.getItemQuantity()); // ItemQuantity
		values.put(col_ItemPrice, cartItemList_model.getItemPrice()); // ItemPrice
		values.put(col_ItemImage, cartItemList_model.getItemImg()); // ItemImage
		values.put(col_Item_TotalPrice, cartItemList_model.getItemTotalPrice()); // ItemTotalPrice
		values.put(col_Item_VoucherPoint, cartItemList_model.getItemVoucherPoint()); // ItemVoucherPoint
		values.put(col_Item_TotalVoucherPoint, cartItemList_model.getItemTotalVoucherPoint()); // ItemTotalVoucherPoint
		// Inserting Row
		db.insert(Table_CartItem, null, values);

		// The connection is closed after each insert. A later call reopens it through
		// getWritableDatabase.
		db.close(); // Closing database connection

	}
	//******************Read Cart Item From DB
	public ArrayList<cartItemList_Model> getAllCartItem(String whereCln) {
		// whereCln must not be null, because equals is called on it. A new list is built on each
		// call and is empty when no row matches.
		ArrayList<cartItemList_Model> cartOrderList = new ArrayList<cartItemList_Model>();

		// Select All Query
		String selectQuery = "";
		String[] selectionArgs = null;
		// An empty whereCln returns all rows. Otherwise only the rows of that ItemId match.
		if(!whereCln.equals("")) {
			// LIKE with no wildcard in the pattern needs the whole ItemId to match, comparing
			// ASCII letters without regard to case. A % or _ inside whereCln acts as a wildcard.
			selectQuery = "SELECT *FROM "+Table_CartItem+" WHERE "+col_ItemId+" LIKE ?";
			selectionArgs = new String[] { whereCln };
		}
		else
			selectQuery = "SELECT  * FROM " + Table_CartItem;

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, selectionArgs);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				cartItemList_Model model = new cartItemList_Model();
				// Indexes follow the column order in onCreate: 0 is the id, read as text and
				// parsed back to int, followed by the ten TEXT columns in declaration order.
				model.set_id(Integer.parseInt(cursor.getString(0)));
				model.setCatName(cursor.getString(1));
				model.setCatId(cursor.getString(2));
				model.setItemName(cursor.getString(3));
				model.setItemId(cursor.getString(4));
				model.setItemQuantity(cursor.getString(5));
				model.setItemPrice(cursor.getString(6));
				model.setItemImg(cursor.getString(7));
				model.setItemTotalPrice(cursor.getString(8));
				model.setItemVoucherPoint(cursor.getString(9));
				model.setItemTotalVoucherPoint(cursor.getString(10));

				cartOrderList.add(model);
			} while (cursor.moveToNext());
		}
		// Only the cursor is closed here; the database handle stays open for later calls.
		cursor.close();

		// return cart item list
		return cartOrderList;
	}

	// updating single cart item
	public int updateCartItemQuantity(cartItemList_Model model) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		// Only the quantity and the two totals change, and the caller must compute the totals. The
		// row is chosen by get_id, so the model must carry an id read back by getAllCartItem. The
		// method returns the count of rows changed: 1 for a matching id, 0 if there is none.
		values.put(col_ItemQuantity, model.getItemQuantity());
		values.put(col_Item_TotalPrice, model.getItemTotalPrice());
		values.put(col_Item_TotalVoucherPoint, model.getItemTotalVoucherPoint());

		// updating row
		return db.update(Table_CartItem, values, KEY_ID + " = ?",
				new String[] { String.valueOf(model.get_id()) });
	}

    // remove cart item by item id
	public void deleteCartItem(cartItemList_Model model) {
		SQLiteDatabase db = this.getWritableDatabase();
		// Matches by ItemId rather than id, so every row that carries that ItemId is removed at
		// once.
		db.delete(Table_CartItem, col_ItemId + " = ?",	new String[] { String.valueOf(model.getItemId()) });
		db.close();
	}
	public void removeAllCartOrderList(){
		SQLiteDatabase db = this.getWritableDatabase();
		// A null where clause deletes every row of the cart table but keeps the table itself.
		db.delete(Table_CartItem,null,null);
		db.close();
	}
}
