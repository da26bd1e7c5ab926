/*
 * Shows the invoice for the cart: it reads the cart rows from the local database, totals their
 * prices and voucher points, and lists them with InvoiceItemAdapter. The amount to pay is the
 * price total minus the voucher-point total. Buy stores that amount through PreferenceHelper and
 * opens ProceedToOrder_Activity. When the PLACE_ORDER extra is set, onCreate also posts the order
 * through HttpRequester, and onTaskCompleted clears the cart and returns to MapActivity once
 * ParseContent reports success. getcartItemFromDB fills the list and the totals and also builds
 * the JSON item array sent with the order.
 */
package com.Quavaza.Soft.Weblogic;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.Quavaza.Soft.Weblogic.adapter.InvoiceItemAdapter;
import com.Quavaza.Soft.Weblogic.base.ActionBarBaseActivitiy;
import com.Quavaza.Soft.Weblogic.database.DatabaseHandler;
import com.Quavaza.Soft.Weblogic.model.cartItemList_Model;
import com.Quavaza.Soft.Weblogic.parse.AsyncTaskCompleteListener;
import com.Quavaza.Soft.Weblogic.parse.HttpRequester;
import com.Quavaza.Soft.Weblogic.parse.ParseContent;
import com.Quavaza.Soft.Weblogic.utills.AndyConstants;
import com.Quavaza.Soft.Weblogic.utills.AndyUtils;
import com.Quavaza.Soft.Weblogic.utills.AppLog;
import com.Quavaza.Soft.Weblogic.utills.CustomProgressDialog;
import com.Quavaza.Soft.Weblogic.utills.PreferenceHelper;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Invoice_Itemlist_Activity extends ActionBarBaseActivitiy implements
		View.OnClickListener, AsyncTaskCompleteListener{

	/**
	 * Cart rows shown on the invoice; getcartItemFromDB reassigns this to the list the database
	 * returns.
	 */
	private ArrayList<cartItemList_Model> invoiceItemList = new ArrayList<cartItemList_Model>();
	private DatabaseHandler db;
	private PreferenceHelper preferenceHelper;
	private ParseContent parseContent;
	private ListView invoice_item_LV;
	private InvoiceItemAdapter adapter;
	private TextView Invoice_userAvailbleVCpoint_TV,Invoice_totalItemVCpoint_TV,Invoice_totalamount_TV,Invoice_totalPayAmount_TV;
	private LinearLayout buy_LL;
	/**
	 * Running totals: getcartItemFromDB adds to TotalPrice and TotalItemVoucherPoint and nothing
	 * here resets them, while onCreate derives TotalPay from them once.
	 */
	Float TotalPrice = 0f;int TotalItemVoucherPoint=0;Float TotalPay = 0f;
	String result="";
	final int GOOD_RETURN_CODE = 200;
	final  Charset ENCODING_TYPE = Charset.forName("UTF-8"); 
	private String ObjUserData="";private String ObjTransactionData="";
	// Set by the order review's Place Order: the invoice then posts the order.
	public static final String PLACE_ORDER = "placeOrder";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.invoice_screen);
		invoice_item_LV=(ListView)findViewById(R.id.invoice_item_LV);
		btnActionMenu= (ImageButton) findViewById(R.id.btnActionMenu);
		Invoice_totalamount_TV=(TextView)findViewById(R.id.Invoice_totalamount_TV);
		Invoice_totalItemVCpoint_TV=(TextView)findViewById(R.id.Invoice_totalItemVCpoint_TV);
		Invoice_userAvailbleVCpoint_TV=(TextView)findViewById(R.id.Invoice_userAvailbleVCpoint_TV);
		Invoice_totalPayAmount_TV=(TextView)findViewById(R.id.Invoice_totalPayAmount_TV);
		buy_LL=(LinearLayout)findViewById(R.id.buy_LL);
		btnCartAction.setVisibility(View.GONE);
		setActionBarTitle("INVOICE");
		hideMenuDrawerIcon();
		preferenceHelper=new PreferenceHelper(Invoice_Itemlist_Activity.this);
		parseContent=new ParseContent(this);
		db=new DatabaseHandler(this);
		// Fills invoiceItemList and the totals, so it must come before the adapter and the total
		// labels below.
		getcartItemFromDB();
		adapter=new InvoiceItemAdapter(this, invoiceItemList);

		Invoice_totalamount_TV.setText(TotalPrice+" Rs");
		Invoice_totalItemVCpoint_TV.setText(String.valueOf(TotalItemVoucherPoint));
		Invoice_userAvailbleVCpoint_TV.setText(preferenceHelper.getAvailableVoucherPoints());
		// Voucher points are taken off the price one for one: items totalling 250.0 with 40 points
		// give TotalPay 210.0, shown as "210.0 Rs".
		TotalPay=TotalPrice-TotalItemVoucherPoint;
		Invoice_totalPayAmount_TV.setText(TotalPay+" Rs");


		invoice_item_LV.setAdapter(adapter);
		buy_LL.setOnClickListener(this);
		// Runs after the list and labels are set up; the upload reads the cart again by itself.
		if (getIntent().getBooleanExtra(PLACE_ORDER, false))
			uploadOrderData();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnActionNotification:
			Intent intent=new Intent(Invoice_Itemlist_Activity.this, Cart_list_Activity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
			finish();
			break;
		case R.id.buy_LL:
			// An empty cart refuses Buy with a toast. Otherwise TotalPay is saved as its Float
			// text (for example "210.0") for the next screen.
			if (invoiceItemList.size()!=0) {
				preferenceHelper.setTotalPay(TotalPay.toString());
				Intent intent2=new Intent(Invoice_Itemlist_Activity.this, ProceedToOrder_Activity.class);
				startActivity(intent2);
				overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
				finish();
			}
			else {
				Toast.makeText(Invoice_Itemlist_Activity.this, "cart is empty (:-", Toast.LENGTH_SHORT).show();
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onTaskCompleted(String response, int serviceCode) {
		// Only the order post is handled. The progress dialog from uploadOrderData is removed
		// before the response is checked, so it closes on success and on failure.
		switch (serviceCode) {
		case AndyConstants.ServiceCode.POSTOrderDetail:
			CustomProgressDialog.removeDialog();
			AppLog.Log("POSTOrderDetail :- ", response);
			// Success clears the local cart table before leaving; on failure the cart is kept and
			// the user stays on this screen to try again.
			if (parseContent.isSuccess(response)) {
				AndyUtils.showToast("Order Post SuccessFull", Invoice_Itemlist_Activity.this);
				db.removeAllCartOrderList();
				Intent intent=new Intent(Invoice_Itemlist_Activity.this, MapActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
				finish();
			}else {
				AndyUtils.showToast("Please Try again ", Invoice_Itemlist_Activity.this);
			}
			break;
		default:
			break;
		}

	}
	private void uploadOrderData() {
		// With no network this returns before any progress dialog is shown, so nothing needs
		// dismissing.
		if (!AndyUtils.isNetworkAvailable(Invoice_Itemlist_Activity.this)) {
			AndyUtils.showToast("No internet", Invoice_Itemlist_Activity.this);
			return;
		}
		try {
			// Both payload strings are built before the dialog appears. The transaction data is
			// the JSON array of item id and quantity from getcartItemFromDB. If the cart is empty
			// that method returns null, and String.valueOf turns it into the text "null".
			ObjUserData = getUserData();
			ObjTransactionData=getcartItemFromDB();
			CustomProgressDialog.showProgressDialog(Invoice_Itemlist_Activity.this, "",
					false);
			// Request parameters: the url entry carries the endpoint and the other two keys carry
			// the JSON strings. This activity is passed as the listener, so the reply comes back
			// to onTaskCompleted with the POSTOrderDetail code.
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("url","https://www.shop.example/adminwebservices/JSONProducts.asmx/PostOrderDetails?");
			map.put("ObjUserData",String.valueOf(ObjUserData));
			map.put("ObjTransactionData",String.valueOf(ObjTransactionData));
			new HttpRequester(this, map, AndyConstants.ServiceCode.POSTOrderDetail,this);
		} catch (Exception e) {
		}
	}
	/**
	 * Reloads all cart rows, adds each row's price and voucher points to the running totals, and
	 * collects an ItemID/Qty object per row into a JSON array. For two rows priced "100.5" and
	 * "50" with 10 and 5 points, TotalPrice grows by 150.5 and TotalItemVoucherPoint by 15.
	 * Returns the array text, or null with a toast when the cart is empty. A price or point string
	 * that does not parse throws NumberFormatException.
	 */
	@SuppressLint("LongLogTag") 
	public String getcartItemFromDB(){
		JSONObject jsonOrder=null;
		JSONArray array=new JSONArray();
		invoiceItemList.clear();
		invoiceItemList = db.getAllCartItem("");
		if (invoiceItemList.size() != 0) {
			for (cartItemList_Model cartlist : invoiceItemList) {
				String ItemId = cartlist.getItemId();
				String ItemQuantity = cartlist.getItemQuantity();
				String ItemTotalPrice = cartlist.getItemTotalPrice();
				String TotalVoucherPoint = cartlist.getItemTotalVoucherPoint();
				TotalPrice=TotalPrice+Float.valueOf(ItemTotalPrice);
				TotalItemVoucherPoint=TotalItemVoucherPoint+Integer.valueOf(TotalVoucherPoint);

				try {
					jsonOrder=new JSONObject();
					jsonOrder.put("ItemID",ItemId);
					jsonOrder.put("Qty",ItemQuantity);
					array.put(jsonOrder);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// Example result: [{"ItemID":"7","Qty":"2"}]; the values stay strings, as the model
			// returns them.
			String jsonOrderData=array.toString();
			Log.d("jsonOrder-->", jsonOrderData);
			return jsonOrderData;
		}
		else {
			Toast.makeText(Invoice_Itemlist_Activity.this, "No cart Item", Toast.LENGTH_SHORT).show();
		}
		return null;
	}
	/**
	 * Builds the user part of the order as a JSON object holding UserID and UserPassword from
	 * PreferenceHelper. A JSONException is only printed, and the object is returned with whatever
	 * was put so far.
	 */
	public String getUserData(){
		JSONObject jsonOrder=new JSONObject();
		try {
			jsonOrder.put("UserID", preferenceHelper.getUserId());
			jsonOrder.put("UserPassword", preferenceHelper.getUserPassword());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonOrder.toString();
	}
}
