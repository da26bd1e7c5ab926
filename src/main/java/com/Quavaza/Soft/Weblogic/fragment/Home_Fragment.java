/*
 * Builds the home screen: a rotating banner image, a horizontal list of offers and a two-column
 * grid of new products, each filled from its own web request. onActivityCreated opens one progress
 * dialog, sends the three requests and sets up the layout managers. Every reply returns through
 * onTaskCompleted, which the service code routes to the matching parser and view. A banner reply
 * starts a Handler loop that swaps the image every three seconds, and onPause and onResume stop
 * and restart that loop. The count of cart rows from DatabaseHandler is shown in the action bar
 * once the activity is created.
 */
package com.Quavaza.Soft.Weblogic.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.Quavaza.Soft.Weblogic.R;
import com.Quavaza.Soft.Weblogic.adapter.NewProduct_ListAdapter;
import com.Quavaza.Soft.Weblogic.adapter.Offer_ListAdapter;
import com.Quavaza.Soft.Weblogic.base.BaseMapFragment;
import com.Quavaza.Soft.Weblogic.database.DatabaseHandler;
import com.Quavaza.Soft.Weblogic.model.Home_page_models;
import com.Quavaza.Soft.Weblogic.model.cartItemList_Model;
import com.Quavaza.Soft.Weblogic.parse.AsyncTaskCompleteListener;
import com.Quavaza.Soft.Weblogic.parse.HttpRequester;
import com.Quavaza.Soft.Weblogic.utills.AndyConstants;
import com.Quavaza.Soft.Weblogic.utills.AndyUtils;
import com.Quavaza.Soft.Weblogic.utills.CustomProgressDialog;
import com.Quavaza.Soft.Weblogic.utills.ItemClickSupport;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

public class Home_Fragment extends BaseMapFragment implements AsyncTaskCompleteListener {
    /**
     * Replaced on each getcartItemFromDB call; only its size is used, to show the cart count.
     */
    private ArrayList<cartItemList_Model> cartItemList = new ArrayList<cartItemList_Model>();
    /**
     * Filled from the banner reply. The rotation loop reads it by currentIndex, and its size
     * decides whether onResume restarts the loop.
     */
    private ArrayList<Home_page_models.BannerList> allBannerList=new ArrayList<>();
    private DatabaseHandler db;
    private ArrayList<Home_page_models.newProductsList> newProductsLists=new ArrayList<>();
    private ArrayList<Home_page_models.offerList> offerLists=new ArrayList<>();
    private NewProduct_ListAdapter newProductListAdapter;
    private Offer_ListAdapter offerAdapter;
    private LinearLayoutManager mManager;
    private RecyclerView mRecycler,newProduct_List_RV;
    /**
     * Created in onCreateView. Every banner step is posted to it, so calling removeCallbacks on it
     * stops the rotation.
     */
    private Handler handler;
    private ImageView banner_IMGV;
    /**
     * The one step that shows a banner and reposts itself. It is kept in a field so it can be
     * removed before a new one starts.
     */
    private Runnable bannerRunnable;
    /**
     * Index of the next banner to show, which wraps to 0 after the last one. It is kept across
     * pause and resume, so the rotation picks up where it stopped.
     */
    private int currentIndex = 0;
    private String imageSize="M.jpg";
    /**
     * Screen size in pixels, read in onCreateView; width sets the width each banner is resized to.
     */
    int width,height;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater
                .inflate(R.layout.home_fragment_screen, container, false);
         handler = new Handler();
         banner_IMGV 		= (ImageView) view.findViewById(R.id.banner_IMGV);
         mRecycler           = (RecyclerView) view.findViewById(R.id.offer_List);
         newProduct_List_RV  = (RecyclerView)view.findViewById(R.id.newProduct_List);

        // Measured here so the width is known before any banner reply triggers a resize.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        width = size.x;
        height = size.y;

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.mapActivity.setActionBarTitle("HOME");

        // One dialog covers all three requests, and only the banner reply removes it.
        CustomProgressDialog.showProgressDialog(getActivity(),"",true);
        requestNewProduct();
        requestNewOffers();
        requestbannerImage();//banner image

        // create instance of db
        db = new DatabaseHandler(mapActivity);

        // Must follow the DatabaseHandler creation above, because getcartItemFromDB reads through
        // db.
        mapActivity.setcartTotalItems(getcartItemFromDB());

        mManager = new LinearLayoutManager(getActivity());
        mManager.setReverseLayout(true);
        mManager.setStackFromEnd(true);

        // Offers scroll horizontally in a single row, while new products fill a grid of two
        // columns.
        RecyclerView.LayoutManager layoutManager= new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

        RecyclerView.LayoutManager gridLayout= new GridLayoutManager(getActivity(), 2);

        mRecycler.setLayoutManager(layoutManager);
        newProduct_List_RV.setLayoutManager(gridLayout);

        ItemClickSupport.addTo(newProduct_List_RV).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
              // The position indexes newProductsLists, the list the adapter was built from in
              // onTaskCompleted.
              showItemDetailDialog(newProductsLists.get(position).getItemID(),newProductsLists.get(position).getItemName());
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @SuppressLint("LongLogTag")
    public String getcartItemFromDB() {
        // Returns the count of cart rows as text, for example "2" for two rows; an empty cart
        // gives "0".
        String totalCartItem="";
         cartItemList.clear();// remove all cart item from cartItemList arraylist
         cartItemList = db.getAllCartItem("");

        if (cartItemList.size() != 0)
            totalCartItem = String.valueOf(cartItemList.size());
        else
            totalCartItem ="0";

        return totalCartItem;
    }

    @Override
    public void onClick(View v) {
    }

    // ********************** Web service method calls **********************
    private void requestbannerImage() {
        //Check internet connection
        if (!AndyUtils.isNetworkAvailable(mapActivity)) {
            //No internet
            AndyUtils.showToast("No internet", mapActivity);
        } else {
            //Yes internet
            try {
                // Without a network a toast is shown and no request is sent. Otherwise the
                // parameter map carries the endpoint under url, and the reply returns to
                // onTaskCompleted tagged GetHomePage_Banners.
                HashMap<String, String> parameters = new HashMap<String, String>();
                parameters.put("url", "https://www.webshop.example/adminwebservices/JSONProducts.asmx/GetHomePageBanners?");
                new HttpRequester(mapActivity, parameters, AndyConstants.ServiceCode.GetHomePage_Banners, this);
            } catch (Exception e) {
            }
        }
    }

    private void requestNewProduct() {
        //Check internet connection
        if (!AndyUtils.isNetworkAvailable(mapActivity)) {
            //No internet
            AndyUtils.showToast("No internet", mapActivity);
        } else {
            try {
                HashMap<String, String> parameters = new HashMap<String, String>();
                parameters.put("url", "https://www.webshop.example/adminwebservices/JSONProducts.asmx/GetHomePageNewImagesScroll?");
                // The reply is routed by GetHomePage_NewImagesScroll to the new-product grid.
                new HttpRequester(mapActivity, parameters, AndyConstants.ServiceCode.GetHomePage_NewImagesScroll, this);
            } catch (Exception e) {
            }
        }
    }

    private void requestNewOffers() {
        //Check internet connection
        if (!AndyUtils.isNetworkAvailable(mapActivity)) {
            //No internet
            AndyUtils.showToast("No internet", mapActivity);
        } else {
            try {
                HashMap<String, String> parameters = new HashMap<String, String>();
                parameters.put("url", "https://www.webshop.example/adminwebservices/JSONProducts.asmx/GetHomePageOfferImagesScroll?");
                // The reply is routed by GetHomePageOffer_ImagesScroll to the horizontal offer
                // list.
                new HttpRequester(mapActivity, parameters, AndyConstants.ServiceCode.GetHomePageOffer_ImagesScroll, this);
            } catch (Exception e) {
            }
        }
    }


    @Override
    public void onTaskCompleted(String response, int serviceCode) {
        switch (serviceCode) {
            case AndyConstants.ServiceCode.GetHomePage_Banners: // Get HomePageBanners
             // A null response means there is nothing to parse, so the user gets a toast.
             if (response != null) {
                 Log.d("GetHomePage_Banners-->",response);
                 allBannerList = parseContent.getBannerList(allBannerList,response);

                 // The loop starts only when at least one banner was parsed, because its step
                 // indexes into the list.
                 if (allBannerList.size() != 0)
                     startBannerThread();
             }else {
                 AndyUtils.showToast("Please Try Again", mapActivity);
             }
             // Runs for both a null and a non-null reply, closing the dialog opened in
             // onActivityCreated.
             CustomProgressDialog.removeDialog();
                break;
         case AndyConstants.ServiceCode.GetHomePage_NewImagesScroll: // Get new products
             if (response != null) {
                 Log.d("newProductsLists-->",response);
                 newProductsLists = parseContent.getNewProductList(newProductsLists,response);
                 // A new adapter is built and attached on each reply, so the grid shows the
                 // freshly parsed list without needing notifyDataSetChanged.
                 newProductListAdapter =new NewProduct_ListAdapter(newProductsLists,mapActivity);
                 newProduct_List_RV.setAdapter(newProductListAdapter);

             }else {
                 AndyUtils.showToast("Please Try Again", mapActivity);
             }

             break;
            case AndyConstants.ServiceCode.GetHomePageOffer_ImagesScroll: // Get offers
                if (response != null) {
                    Log.d("offerLists-->",response);
                    offerLists = parseContent.getOfferList(offerLists,response);
                    // As with new products, a fresh adapter bound to the offer list replaces any
                    // earlier one.
                    offerAdapter = new Offer_ListAdapter(offerLists,getActivity());
                    mRecycler.setAdapter(offerAdapter);

                } else {
                    AndyUtils.showToast("Please Try Again", mapActivity);
                }
                break;
        }
    }

    private void startBannerThread() {
        // Removing any pending step first keeps a single loop running, even when this is called
        // again from onResume or from a second reply.
        if (bannerRunnable != null)
            handler.removeCallbacks(bannerRunnable);
        bannerRunnable = new Runnable() {
            @Override
            public void run() {
                // A cycle with 3 banners: index 0 shows and becomes 1, then 1 becomes 2. Index 2
                // is the last, so it shows and resets to 0, and the cycle repeats every 3000 ms.
                if (currentIndex == (allBannerList.size() - 1)) {
                    // Each banner is resized to the full screen width and to the height
                    // dpToPx(mapActivity,150) returns, so every banner fills the same strip.
                    Picasso.with(getActivity())
                            .load(allBannerList.get(currentIndex).getBanner())
                            .resize(width,AndyConstants.dpToPx(mapActivity,150))
                             .into(banner_IMGV);
                    currentIndex = 0;
                 } else {
                    Picasso.with(getActivity())
                            .load(allBannerList.get(currentIndex).getBanner())
                            .resize(width,AndyConstants.dpToPx(mapActivity,150))
                            .into(banner_IMGV);
                    currentIndex++;
                }
                // The step reposts itself, so the rotation continues until removeCallbacks is
                // called.
                handler.postDelayed(bannerRunnable, 3000);
            }
        };
        // The first banner appears only after the first 3000 ms delay.
        handler.postDelayed(bannerRunnable, 3000);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the rotation while the fragment is paused. The pending step is dropped, not run.
        if (bannerRunnable != null)
            handler.removeCallbacks(bannerRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the banner reply has not arrived yet, the list is empty and the loop is started from
        // onTaskCompleted instead.
        if (allBannerList.size() != 0)
            startBannerThread();
    }


    public void showItemDetailDialog(String selectItemID, String selectItemName) {
        ImageView itemImage_IMGV,close_Image_IMGV;
        TextView itemName_TV;
        final Dialog ImageDialog=new Dialog(getActivity());
        ImageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ImageDialog.setContentView(R.layout.item_image_dialog);
        itemImage_IMGV 		= (ImageView) ImageDialog.findViewById(R.id.itemImage_IMGV);
        close_Image_IMGV    = (ImageView) ImageDialog.findViewById(R.id.close_Image_IMGV);
        itemName_TV		= (TextView)ImageDialog.findViewById(R.id.item_name_TV);

        // The image file name is the item id followed by imageSize, so an id of 7 gives 7M.jpg.
        // The title text comes from the clicked row.
        Picasso.with(getActivity())
                .load("https://www.webshop.example/ProductImages/" + selectItemID+imageSize)
                .into(itemImage_IMGV);
        itemName_TV.setText(selectItemName);

        close_Image_IMGV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing closes this dialog, and the next click builds a new one.
                ImageDialog.dismiss();
            }
        });
        ImageDialog.show();
    }
}
