/*
 * Shows the items of the category whose id and name are stored in preferences as a grid, and lets
 * the user open a dialog with a larger picture of an item. onActivityCreated reads the category,
 * sends the item request and binds the adapter to GridItemlist. The reply comes back through
 * onTaskCompleted, which parses it into that list and refreshes the grid. Each time the fragment
 * resumes, the count of cart rows is read through DatabaseHandler and shown in the activity's
 * action bar.
 */
package com.Quavaza.Soft.Weblogic.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.Quavaza.Soft.Weblogic.R;
import com.Quavaza.Soft.Weblogic.adapter.GridItemAdapter;
import com.Quavaza.Soft.Weblogic.base.BaseMapFragment;
import com.Quavaza.Soft.Weblogic.database.DatabaseHandler;
import com.Quavaza.Soft.Weblogic.model.ItemList_model;
import com.Quavaza.Soft.Weblogic.model.cartItemList_Model;
import com.Quavaza.Soft.Weblogic.parse.AsyncTaskCompleteListener;
import com.Quavaza.Soft.Weblogic.parse.HttpRequester;
import com.Quavaza.Soft.Weblogic.utills.AndyConstants;
import com.Quavaza.Soft.Weblogic.utills.AndyUtils;
import com.Quavaza.Soft.Weblogic.utills.AppLog;
import com.Quavaza.Soft.Weblogic.utills.CustomProgressDialog;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

public class GridView_Item_Fragment extends BaseMapFragment implements AsyncTaskCompleteListener{

	private GridView item_list_GV;
	private GridItemAdapter adapter;
	private ArrayList<ItemList_model> GridItemlist;
	/**
	 * Category id sent as the CategoryID request parameter. It is set from preferences in
	 * onActivityCreated before the request goes out.
	 */
	String catID="";
	private DatabaseHandler db;
    /**
     * Suffix appended to the item id to build the picture file name, so an id of 42 yields
     * 42M.jpg.
     */
    private String imageSize="M.jpg";
	private ArrayList<cartItemList_Model> cartItemList = new ArrayList<cartItemList_Model>();


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.categoryitem_fragment_screen,container, false);
        item_list_GV =(GridView)view.findViewById(R.id.item_list_GV);
		item_list_GV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Grid positions map directly to GridItemlist, so the list must hold the same rows
				// the adapter shows.
				showItemDetailDialog(GridItemlist.get(position).getItemID(),GridItemlist.get(position).getItemName());
			}
		});
		 return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);

		GridItemlist=new ArrayList<>();
		catID=preferenceHelper.getCatId();
		mapActivity.setActionBarTitle(preferenceHelper.getCatName());
        // The request is sent before the adapter is created, so onTaskCompleted relies on adapter
        // being set by the time the reply is handled.
        getGridItem();
		adapter=new GridItemAdapter(mapActivity,GridItemlist);
		item_list_GV.setAdapter(adapter);

		// Created here, before onResume runs, because onResume reads the cart count through it.
		db = new DatabaseHandler(mapActivity);
	}

	@Override
	public void onResume() {
		super.onResume();
		// set cart item number on actionBar
		this.mapActivity.setcartTotalItems(getcartItemFromDB());
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onClick(View v) {

	}


	@Override
	public void onTaskCompleted(String response, int serviceCode) {
		switch (serviceCode) {
			case AndyConstants.ServiceCode.GetAllCategoryItems: // get Grid item by categoty id
				// The progress dialog opened in getGridItem is removed as soon as this reply is
				// handled.
				CustomProgressDialog.removeDialog();
				AppLog.Log("Items:","respond Request Response :" +response);
				// The adapter keeps the list it was built with. The grid shows the parsed items
				// only if parseGridItems fills and returns that same list instance.
				GridItemlist=parseContent.parseGridItems(GridItemlist,response);
				adapter.notifyDataSetChanged();

				break;
     }
  }

    private void getGridItem() {
        //Check internet connection
        if (!AndyUtils.isNetworkAvailable(mapActivity)) {
            //No internet
            AndyUtils.showToast("No internet", mapActivity);
        } else {
            //Yes internet
            try {
                //show Progress bar
                CustomProgressDialog.showProgressDialog(getActivity(), "", false);
                //make parameter for send to http reques
				HashMap<String, String> parameters = new HashMap<String, String>();
                // Without a network, only a toast is shown: no request is sent, no progress dialog
                // opens and the grid stays empty. With a network, the reply returns to
                // onTaskCompleted tagged GetAllCategoryItems.
                parameters.put("url", "https://www.webshop.example/adminwebservices/JSONProducts.asmx/GetItemsByCategory?");
                parameters.put("CategoryID", catID);
                new HttpRequester(mapActivity, parameters, AndyConstants.ServiceCode.GetAllCategoryItems, this);
            } catch (Exception e) {

            }
        }
    }

	@SuppressLint("LongLogTag")
	public String getcartItemFromDB() {
		// Returns the count of cart rows as text: 3 rows give "3" and an empty cart gives "0". The
		// count is by row, so one item stored twice counts twice.
		String totalCartItem="";
		cartItemList.clear();// remove all cart item from cartItemList arraylist
		cartItemList = db.getAllCartItem("");

		if (cartItemList.size() != 0)
			totalCartItem = String.valueOf(cartItemList.size());
		else
            totalCartItem ="0";

		return totalCartItem;
	}

    //******************Set totalCart Item
    public void setCartItemText(String cartTotalItem) {
		// Passes the text straight to the activity, the same call onResume makes with the database
		// count.
		mapActivity.setcartTotalItems(cartTotalItem);
	}

   //*************Show Item image in Dialog
	public void showItemDetailDialog(String selectItemID, String selectItemName) {
		ImageView itemImage_IMGV,close_Image_IMGV;
		TextView itemName_TV;
		final Dialog ImageDialog=new Dialog(getActivity());
		ImageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		ImageDialog.setContentView(R.layout.item_image_dialog);
		itemImage_IMGV 		= (ImageView) ImageDialog.findViewById(R.id.itemImage_IMGV);
		close_Image_IMGV    = (ImageView) ImageDialog.findViewById(R.id.close_Image_IMGV);
		itemName_TV		= (TextView)ImageDialog.findViewById(R.id.item_name_TV);

		// The picture address is the fixed product image path plus the item id and imageSize.
		// Picasso loads it in the background into the dialog's image view.
		Picasso.with(getActivity())
				.load("https://www.webshop.example/ProductImages/" + selectItemID+imageSize)
				.into(itemImage_IMGV);
		itemName_TV.setText(selectItemName);

		close_Image_IMGV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ImageDialog.dismiss();
			}
		});
		ImageDialog.show();
	}
}
