/*
 * Shows the cart's items, read from the local database through DatabaseHandler.getAllCartItem, in
 * a list backed by CartItemAdapter, and routes the user onward. onCreate loads the rows into
 * cartItemList before it builds the adapter, so the adapter starts with the loaded rows. onClick
 * sends a logged-in user with a non-empty cart to the invoice screen, sends Continue Shopping and
 * the notification button to MapActivity, and on delete_all_LL empties the cart table and reloads.
 * Each forward move finishes this activity so it is not left on the back stack.
 */
package com.Quavaza.Soft.Weblogic;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.Quavaza.Soft.Weblogic.adapter.CartItemAdapter;
import com.Quavaza.Soft.Weblogic.base.ActionBarBaseActivitiy;
import com.Quavaza.Soft.Weblogic.database.DatabaseHandler;
import com.Quavaza.Soft.Weblogic.model.cartItemList_Model;
import com.Quavaza.Soft.Weblogic.parse.AsyncTaskCompleteListener;
import com.Quavaza.Soft.Weblogic.parse.ParseContent;
import com.Quavaza.Soft.Weblogic.utills.PreferenceHelper;

import java.util.ArrayList;

public class Cart_list_Activity extends
		ActionBarBaseActivitiy implements View.OnClickListener, AsyncTaskCompleteListener {

	/**
	 * Cart rows as last read from the database; getcartItemFromDB replaces this reference with the
	 * list the database returns instead of filling the existing one.
	 */
	private ArrayList<cartItemList_Model> cartItemList = new ArrayList<cartItemList_Model>();
	private DatabaseHandler db;
	private PreferenceHelper preferenceHelper;
	private LinearLayout checkOut_LL,continue_Shopping_LL;
	private ParseContent parseContent;
	private ListView Cart_item_LV;
	private CartItemAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cart_order_listscreen);
		Cart_item_LV=(ListView)findViewById(R.id.Cart_item_LV);
		btnActionMenu= (ImageButton) findViewById(R.id.btnActionMenu);
		checkOut_LL=(LinearLayout)findViewById(R.id.checkOut_LL);
		preferenceHelper=new PreferenceHelper(Cart_list_Activity.this);
		continue_Shopping_LL=(LinearLayout)findViewById(R.id.continue_Shopping_LL);
		// The menu button and the delete-all control are shown, and the cart button is hidden
		// while the user is on the cart.
		btnActionMenu.setVisibility(View.VISIBLE);
		btnCartAction.setVisibility(View.GONE);
		delete_all_LL.setVisibility(View.VISIBLE);
		setActionBarTitle("CART");
		hideMenuDrawerIcon();

		parseContent=new ParseContent(this);
		db=new DatabaseHandler(Cart_list_Activity.this);
		// Must run before the adapter is built, because the adapter is given whatever list
		// cartItemList refers to at that moment.
		getcartItemFromDB();
		adapter=new CartItemAdapter(Cart_list_Activity.this, cartItemList);
		Cart_item_LV.setAdapter(adapter);
		checkOut_LL.setOnClickListener(this);
		continue_Shopping_LL.setOnClickListener(this);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar's home arrow acts like the back key, and the call still falls through to the
		// superclass.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnActionNotification:
			Intent intent=new Intent(Cart_list_Activity.this, MapActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
			finish();
			break;
		case R.id.checkOut_LL:
			// Checkout needs a logged-in user, as PreferenceHelper reports, and at least one cart
			// row; each failed check only shows a long toast and stays on this screen.
			if (preferenceHelper.isLoginUser()) {
				if (cartItemList.size()!=0) {
					Intent intent2=new Intent(Cart_list_Activity.this, Invoice_Itemlist_Activity.class);
					startActivity(intent2);
					overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
					finish();
				}else {
					Toast.makeText(Cart_list_Activity.this, "Your cart empty", Toast.LENGTH_LONG).show();
				}
			}else {
				Toast.makeText(Cart_list_Activity.this, "Please Login before CheckOut", Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.continue_Shopping_LL:
		Intent intent2=new Intent(Cart_list_Activity.this, MapActivity.class);
		startActivity(intent2);
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
		finish();
		break;
		// Deletes every cart row in the database, then rereads the table and notifies the adapter.
		case R.id.delete_all_LL:
			db.removeAllCartOrderList();
			getcartItemFromDB();
			adapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}

	@SuppressLint("LongLogTag")
	public void getcartItemFromDB(){
		// Clears the old list, then asks DatabaseHandler for all cart rows with an empty-string
		// argument; when no rows come back a short toast says so.
		cartItemList.clear();
		cartItemList = db.getAllCartItem("");
		if (cartItemList.size() != 0) {
			for (cartItemList_Model cartlist : cartItemList) {
			}

		}
		else {
			Toast.makeText(Cart_list_Activity.this, "No cart Item", Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * Required by AsyncTaskCompleteListener; this class starts no request, so there is nothing to
	 * handle.
	 */
	@Override
	public void onTaskCompleted(String response, int serviceCode) {


	}

}
