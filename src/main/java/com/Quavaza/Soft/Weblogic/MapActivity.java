/*
 * Hosts a slide-out menu drawer around a fragment content area and drives the app's navigation.
 * onCreate applies the stored language, builds the drawer, registers a connectivity receiver, and
 * shows the login or profile/logout entries depending on login state; it then starts a category
 * request. HttpRequester reports back through onTaskCompleted, which fills the
 * arrayListApplicationPages list behind the drawer adapter and adds the home fragment. Drawer
 * clicks arrive in onClick and onItemClick, which swap fragments with addFragment and save the
 * chosen category id and name in preferences. The receiver shows or removes a blocking no-internet
 * dialog, with isNetDialogShowing keeping only one on screen.
 */
package com.Quavaza.Soft.Weblogic;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.Quavaza.Soft.Weblogic.adapter.DrawerAdapter;
import com.Quavaza.Soft.Weblogic.base.ActionBarBaseActivitiy;
import com.Quavaza.Soft.Weblogic.fragment.GridView_Item_Fragment;
import com.Quavaza.Soft.Weblogic.fragment.Home_Fragment;
import com.Quavaza.Soft.Weblogic.fragment.Login_Fragment;
import com.Quavaza.Soft.Weblogic.fragment.ViewProfile_Fragment;
import com.Quavaza.Soft.Weblogic.model.ApplicationPages;
import com.Quavaza.Soft.Weblogic.parse.AsyncTaskCompleteListener;
import com.Quavaza.Soft.Weblogic.parse.HttpRequester;
import com.Quavaza.Soft.Weblogic.parse.ParseContent;
import com.Quavaza.Soft.Weblogic.utills.AndyConstants;
import com.Quavaza.Soft.Weblogic.utills.AndyUtils;
import com.Quavaza.Soft.Weblogic.utills.AppLog;
import com.Quavaza.Soft.Weblogic.utills.CustomProgressDialog;
import com.Quavaza.Soft.Weblogic.utills.PreferenceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import net.simonvt.menudrawer.MenuDrawer;
import net.simonvt.menudrawer.Position;

/**
 * Acts as the click listener for the drawer list (onItemClick) and for the drawer and action-bar
 * views (onClick). It is also the completion listener handed to every HttpRequester it creates.
 */
public class MapActivity extends ActionBarBaseActivitiy implements
        android.widget.AdapterView.OnItemClickListener,
        AsyncTaskCompleteListener {
    private static final String TAG = "MapActivity";
    // nav drawer title
    private CharSequence mDrawerTitle;
    // used to store app title
    private CharSequence mTitle;
    private MenuDrawer mMenuDrawer;
    private DrawerAdapter adapter;
    private ListView drawerList;
    private ImageView ivMenuProfile;
    private TextView profile_name_drawer_TV;
    private ImageView cat_layout_IMGV;
    private TextView cat_item_TV;
    private LinearLayout Home_LL;
    private LinearLayout Login_LL;
    private LinearLayout UserProfile_LL;
    private LinearLayout Category_LL;
    private LinearLayout Category_List_LL;
    private LinearLayout logout_LL;
    /**
     * Backs the drawer adapter and is indexed by position in onItemClick; onTaskCompleted passes
     * it to parsePages and replaces it with the result.
     */
    private ArrayList<ApplicationPages> arrayListApplicationPages;
    private ParseContent parseContent;
    private LocationManager manager;
    PreferenceHelper getPref;
    private String lang;
    private Locale myLocale;


    private PreferenceHelper preferenceHelper;
    private boolean isDataRecieved = false;
    // Internet Reciever Listener
    private boolean isRecieverRegistered = false;
    /**
     * True while the no-internet dialog is up; the receiver checks it so repeated offline
     * broadcasts don't stack dialogs.
     */
    private boolean isNetDialogShowing = false;
    private boolean isGpsDialogShowing = false;
    private AlertDialog internetDialog;
    private AlertDialog gpsAlertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The language is applied before any layout is set, so the views inflated below pick up
        // the stored locale; a null code falls back to English.
        getPref = new PreferenceHelper(getApplicationContext());
        lang = getPref.getLanguageCode();
        if (lang == null) {
            lang = "en";
        }
        changeLang(lang);

        preferenceHelper = new PreferenceHelper(this);

        // MENU_DRAG_WINDOW lets the drawer be dragged open from anywhere in the window. The
        // activity layout goes into the drawer's content area and the menu layout behind it, so
        // the findViewById calls below reach views in both.
        mMenuDrawer = MenuDrawer.attach(
                this, MenuDrawer.Type.BEHIND, Position.LEFT, MenuDrawer.MENU_DRAG_WINDOW);
        mMenuDrawer.setContentView(R.layout.activity_map);
        mMenuDrawer.setMenuView(R.layout.menu_drawer);
        mMenuDrawer.setDropShadowEnabled(false);
        arrayListApplicationPages = new ArrayList<ApplicationPages>();

        parseContent = new ParseContent(this);


        mTitle = mDrawerTitle = getTitle();

        drawerList = (ListView) findViewById(R.id.left_drawer);
        drawerList.setOnItemClickListener(this);
        Home_LL = (LinearLayout) findViewById(R.id.Home_LL);
        cat_item_TV = (TextView) findViewById(R.id.cat_item_TV);
        Category_LL = (LinearLayout) findViewById(R.id.Category_LL);
        Category_List_LL = (LinearLayout) findViewById(R.id.Category_List_LL);
        cat_layout_IMGV = (ImageView) findViewById(R.id.cat_layout_IMGV);
        Login_LL = (LinearLayout) findViewById(R.id.Login_LL);
        logout_LL = (LinearLayout) findViewById(R.id.logout_LL);
        UserProfile_LL = (LinearLayout) findViewById(R.id.UserProfile_LL);
        // btnActionMenu, btnCartAction and btnNotification come from the base activity; the menu
        // button's click toggles the drawer in onClick.
        btnActionMenu.setVisibility(View.VISIBLE);

        btnActionMenu.setOnClickListener(this);
        btnCartAction.setOnClickListener(this);
        Home_LL.setOnClickListener(this);
        Category_LL.setOnClickListener(this);
        Login_LL.setOnClickListener(this);
        logout_LL.setOnClickListener(this);
        UserProfile_LL.setOnClickListener(this);
        btnNotification.setVisibility(View.GONE);
        // Paired with unregisterReceiver in onDestroy. Connectivity changes from now on can show
        // or remove the no-internet dialog.
        registerReceiver(internetConnectionReciever, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        isRecieverRegistered = true;

        manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // Only logged-in users get the profile and logout entries and a profile fetch; everyone
        // else sees only Login.
        if (preferenceHelper.isLoginUser()) {
            Login_LL.setVisibility(View.GONE);
            UserProfile_LL.setVisibility(View.VISIBLE);
            logout_LL.setVisibility(View.VISIBLE);
            getUserProfileData();
        } else {
            Login_LL.setVisibility(View.VISIBLE);
            UserProfile_LL.setVisibility(View.GONE);
            logout_LL.setVisibility(View.GONE);
        }

        // The request starts before the adapter is created on the next lines, and its response
        // handler calls adapter.notifyDataSetChanged.
        checkCategoryList();

        adapter = new DrawerAdapter(this, arrayListApplicationPages);
        drawerList.setAdapter(adapter);


    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);
    }

    /**
     * Adds the home fragment when no request id is stored (NO_REQUEST); otherwise it only logs.
     */
    public void checkStatus() {
        if (preferenceHelper.getRequestId() == AndyConstants.NO_REQUEST) {
            AppLog.Log(TAG, "onResume getreuest in progress");
            getRequestsInProgress();
        } else {
            AppLog.Log(TAG, "onResume check request status");

        }
    }


    /**
     * The response is handled under APPLICATION_PAGES in onTaskCompleted, where it is parsed into
     * the drawer list.
     */
    private void getMenuItems() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("url",
                "https://shop.example/application/pages");
        new HttpRequester(this, map, AndyConstants.ServiceCode.APPLICATION_PAGES, true, this);

    }


    /**
     * Dismisses the dialog and clears isNetDialogShowing and the reference only while it is
     * showing. It is called from each dialog button and from the receiver once a connection
     * returns.
     */
    private void removeInternetDialog() {
        if (internetDialog != null) {
            if (internetDialog.isShowing()) {
                internetDialog.dismiss();
                isNetDialogShowing = false;
                internetDialog = null;
            }
        }
    }

    /**
     * Removes any progress dialog first so it can't sit over this one, and sets the flag before
     * the dialog is built so the receiver won't open another. The buttons open general settings,
     * open Wi-Fi settings, or close the activity.
     */
    private void showInternetDialog() {
        CustomProgressDialog.removeDialog();
        isNetDialogShowing = true;
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        // Not cancelable, so back or an outside tap can't close it; only a button or a reconnect
        // broadcast removes it.
        mBuilder.setCancelable(false);
        mBuilder.setTitle("No internet").setMessage("please enable internet")
                .setPositiveButton("enable 3g", new OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                        startActivity(intent);
                        removeInternetDialog();
                    }
                })
                .setNeutralButton("enable wifi", new OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                        removeInternetDialog();
                    }
                }).setNegativeButton("exit", new OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                removeInternetDialog();
                finish();
            }
        });
        internetDialog = mBuilder.create();
        internetDialog.show();
    }

    @Override
    protected void onResume() {

        super.onResume();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        // Clears the shared progress dialog, which may still be up if a request was pending when
        // the activity ends.
        CustomProgressDialog.removeDialog();

        if (isRecieverRegistered) {
            unregisterReceiver(internetConnectionReciever);
        }


    }


    /**
     * position indexes arrayListApplicationPages directly, so the list must match the adapter's
     * rows. The category id and name are stored in preferences before GridView_Item_Fragment is
     * added.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        preferenceHelper.putCatId(arrayListApplicationPages.get(position).getCategoryID());
        preferenceHelper.putCatName(arrayListApplicationPages.get(position).getCategoryName());

        addFragment(new GridView_Item_Fragment(), false, "gridRequestView", true);
        Toast.makeText(this, "selected_Item = " + position, Toast.LENGTH_SHORT)
                .show();
        mMenuDrawer.closeMenu();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onClick(View v) {
        // Drawer entries swap the content fragment with addFragment and then close the drawer with
        // toggleMenu.
        switch (v.getId()) {
            case R.id.btnActionMenu:
                mMenuDrawer.toggleMenu();
                break;
            case R.id.btnCartAction:
                startActivity(new Intent(this, Cart_list_Activity.class));

                break;
            case R.id.Home_LL:
                addFragment(new Home_Fragment(), false, "homeFragment", true);
                mMenuDrawer.toggleMenu();
                break;
            case R.id.Category_LL:
                // The label text doubles as state. "Expand Category" means the list is hidden, so
                // a click shows it and flips the label and icon; any other text collapses it
                // again.
                if (String.valueOf(cat_item_TV.getText()).equals("Expand Category")) {
                    Category_List_LL.setVisibility(View.VISIBLE);
                    cat_item_TV.setText("Collapse Category");
                    cat_layout_IMGV
                            .setImageResource(R.drawable.collapse_icon);
                } else {
                    Category_List_LL.setVisibility(View.GONE);
                    cat_item_TV.setText("Expand Category");
                    cat_layout_IMGV.setImageResource(R.drawable.expand_icon);
                }
                break;
            case R.id.Login_LL:
                addFragment(new Login_Fragment(), false, "loginFragment", true);
                mMenuDrawer.toggleMenu();
                break;
            // Clears the stored user id, password and login flag, then restarts this activity so
            // onCreate rebuilds the drawer with the logged-out entries.
            case R.id.logout_LL:
                preferenceHelper.putUserId(null);
                preferenceHelper.putUserPassword("");
                preferenceHelper.putLoginUser(false);
                AndyUtils.showToast("Logout Successful", MapActivity.this);
                mMenuDrawer.toggleMenu();
                reloadThisActivity();
                break;
            // A click on the title view that reaches this listener toggles the drawer like the
            // menu button.
            case R.id.tvTitle:
                mMenuDrawer.toggleMenu();
                break;
            case R.id.UserProfile_LL:
                addFragment(new ViewProfile_Fragment(), false, "viewProfileFragment", true);
                mMenuDrawer.toggleMenu();
                break;
            default:
                break;
        }

    }

    public void getRequestsInProgress(){
        addFragment(new Home_Fragment(), false, "homeFragment", true);
    }


    /**
     * Without a network it only shows a toast and returns, so no progress dialog appears.
     * Otherwise the dialog stays up until the GetAllCategory branch of onTaskCompleted removes it.
     */
    public void checkCategoryList() {
        if (!AndyUtils.isNetworkAvailable(this)) {
            AndyUtils.showToast("No internet", this);
            return;
        }
        try {

            CustomProgressDialog.showProgressDialog(this, "", true);
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("url", "https://shop.example/adminwebservices/JSONProducts.asmx/GetCategory");
            new HttpRequester(this, map, AndyConstants.ServiceCode.GetAllCategory, true, this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Runs only when a user id is stored. The id is sent as a UserID entry next to the url, and
     * the progress dialog is removed in the GetUserProfileData branch of onTaskCompleted.
     */
    public void getUserProfileData() {

        if (preferenceHelper.getUserId() != null) {
            if (!AndyUtils.isNetworkAvailable(this)) {
                AndyUtils.showToast("No internet", this);
                return;
            }
            try {

                CustomProgressDialog.showProgressDialog(this, "", true);
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("url", "https://shop.example/adminwebservices/JSONProducts.asmx/GetUserDetails?");
                map.put("UserID", String.valueOf(preferenceHelper.getUserId()));
                new HttpRequester(this, map, AndyConstants.ServiceCode.GetUserProfileData, false, this);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Dispatches on the service code given to each HttpRequester; the base activity's handler runs
     * first.
     */
    @Override
    public void onTaskCompleted(String response, int serviceCode) {
        super.onTaskCompleted(response, serviceCode);
        switch (serviceCode) {
            case AndyConstants.ServiceCode.APPLICATION_PAGES:
                AppLog.Log(TAG, "Menuitems Response::" + response);
                // APPLICATION_PAGES and GetAllCategory both parse into the same drawer list, so
                // whichever response is handled last decides the rows.
                arrayListApplicationPages = parseContent.parsePages(arrayListApplicationPages, response);
                adapter.notifyDataSetChanged();
                break;
            case AndyConstants.ServiceCode.GetUserProfileData:
                AppLog.Log(TAG, "GetUserProfileData :" + response);
                // A null response skips parsing but still removes the progress dialog below.
                if (response != null) {
                    parseContent.saveUserProfile(response);
                } else {
                    Log.d("GetUserProfileData=", "null");
                }
                CustomProgressDialog.removeDialog();

                break;
            case AndyConstants.ServiceCode.GetAllCategory:
                AppLog.Log(TAG, "GetAllCategory :" + response);
                if (response != null) {
                    arrayListApplicationPages = parseContent.parsePages(arrayListApplicationPages, response);
                    adapter.notifyDataSetChanged();
                    // The home fragment is added only once categories have arrived, so it first
                    // appears with the drawer list already filled.
                    addFragment(new Home_Fragment(), false, "homeFragment", true);
                } else {
                    Log.d("GetAllCategory=", "null");
                }
                CustomProgressDialog.removeDialog();

                break;
            default:
                break;
        }
    }

    /**
     * Treats the device as online if Wi-Fi or mobile data is connected. Mobile info is
     * null-checked because a device without mobile radio returns no mobile network info. For
     * example, with Wi-Fi off and mobile connected, the second test is true, so the dialog is
     * removed.
     */
    public BroadcastReceiver internetConnectionReciever = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connMgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mMobile = connMgr
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (!(connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                    .isConnected() || (mMobile != null && mMobile.isConnected()))) {
                // A repeated offline broadcast returns here instead of opening a second dialog.
                if (isNetDialogShowing) {
                    return;
                }
                showInternetDialog();
            } else {
                removeInternetDialog();
            }
        }
    };


    /**
     * Sets the default Locale and updates the base context's resources with a new Configuration
     * that carries it; the code "en", for example, becomes new Locale("en"). An empty code returns
     * early with no change.
     */
    private void changeLang(String lang) {
        if (lang.equalsIgnoreCase(""))
            return;
        myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();

    }

    /**
     * Starts a fresh instance before finishing this one, so onCreate runs again and re-reads the
     * language and login state.
     */
    public void reloadThisActivity() {
        Intent mIntent = new Intent(this, MapActivity.class);
        startActivity(mIntent);
        finish();
    }

}
