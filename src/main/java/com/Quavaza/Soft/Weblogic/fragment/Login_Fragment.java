/*
 * Shows a login form and sends the typed user ID and password to a remote login service when the
 * sign-in button is tapped. The click calls checkLoginItem, which checks for a network, shows a
 * progress dialog and starts an HttpRequester tagged with the CheckLogin service code and this
 * fragment as listener. The reply arrives in onTaskCompleted, which closes the dialog. On success
 * it writes the credentials and a logged-in flag through PreferenceHelper and restarts
 * MapActivity. preferenceHelper and db are only set in onActivityCreated, so code that uses them
 * must run after that callback.
 */
package com.Quavaza.Soft.Weblogic.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.Quavaza.Soft.Weblogic.MapActivity;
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
import com.Quavaza.Soft.Weblogic.utills.CustomProgressDialog;
import com.Quavaza.Soft.Weblogic.utills.PreferenceHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class Login_Fragment extends BaseMapFragment implements AsyncTaskCompleteListener {

    TextView  forgetpass;
	EditText emailLA ,passwordLA;
	Button signinLA,createaccLA ;
	ProgressDialog mProgressDialog;
	String catID = "";
    String emailstr, passwordstr;
    String UID;
    private GridItemAdapter adapter;
    private ArrayList<ItemList_model> GridItemlist;
    private DatabaseHandler db;
    private ArrayList<cartItemList_Model> cartItemList = new ArrayList<>();
    private PreferenceHelper preferenceHelper;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.login_screen,
				container, false);

        forgetpass = (TextView) v.findViewById(R.id.LS_forgetpass_TV);
        emailLA = (EditText) v.findViewById(R.id.LS_username_ET);
        passwordLA = (EditText) v.findViewById(R.id.LS_password_ET);
        signinLA = (Button) v.findViewById(R.id.LS_signIn_BTN);

        // These values are read once, when the view is built. checkLoginItem and onTaskCompleted
        // read the EditText fields again rather than using these strings.
        emailstr = emailLA.getText().toString();
        passwordstr = passwordLA.getText().toString();

        signinLA.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

              checkLoginItem();
            }

        });


    return v;
	}

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        GridItemlist = new ArrayList<>();
        preferenceHelper = new PreferenceHelper(getActivity());
        db = new DatabaseHandler(mapActivity);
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

    /**
     * Replies with any other service code are ignored. The dialog is removed before the result is
     * checked, so it closes on both success and failure.
     */
    @Override
    public void onTaskCompleted(String response, int serviceCode) {

        if(serviceCode==AndyConstants.ServiceCode.CheckLogin){
            CustomProgressDialog.removeDialog();
            if (parseContent.isSuccess(response)) {
                // These values come from the fields at reply time, not from the request map. They
                // match what was sent only if the user has not edited the fields while the request
                // was running.
                preferenceHelper.putUserId(emailLA.getText().toString());
                preferenceHelper.putUserPassword(passwordLA.getText().toString());
                preferenceHelper.putLoginUser(true);

                AndyUtils.showToast("Login SuccessFull", mapActivity);
                reloadThisActivity();
            } else {
                AndyUtils.showToast("userId And password wrong Please Try Again", mapActivity);
            }

        }
	}
    /**
     * Without a network only a toast is shown, and no dialog is opened. The map carries the
     * endpoint under "url" and the two form fields as UserID and UserPassword. Building the
     * HttpRequester is what starts the request, and its reply comes back through onTaskCompleted
     * with the same CheckLogin code.
     */
    private void checkLoginItem() {
        if (AndyUtils.isNetworkAvailable(mapActivity)) {

            try {

                CustomProgressDialog.showProgressDialog(mapActivity,"",false);

                HashMap<String, String> map = new HashMap<String, String>();
                map.put("url", "https://www.shop.example/adminwebservices/JSONProducts.asmx/PostUserLoginDetails?");
                map.put("UserID", String.valueOf(emailLA.getText()));
                map.put("UserPassword", String.valueOf(passwordLA.getText()));


                new HttpRequester(mapActivity,
                        map, AndyConstants.ServiceCode.CheckLogin, Login_Fragment.this);
            } catch (Exception e) {
                // request setup failures are ignored
            }

        } else {
            AndyUtils.showToast("No internet",mapActivity);
        }

    }
    /**
     * Returns the number of cart rows that db.getAllCartItem yields for an empty argument, as a
     * decimal string. For example, three rows give "3" and none give "0". The field is replaced by
     * the query result, so clear only empties the previous list object. db is set in
     * onActivityCreated, so this must not run earlier.
     */
    @SuppressLint("LongLogTag")
    public String getcartItemFromDB() {

        cartItemList.clear();
        cartItemList = db.getAllCartItem("");

        if (cartItemList.size() != 0) {
            return String.valueOf(cartItemList.size());
        } else {
            return "0";
        }
    }

    /**
     * Starts a fresh MapActivity before finishing the current one. Because this runs only after
     * the login preferences are written, the new activity is created with them already in place.
     */
    public void reloadThisActivity(){

        startActivity(new Intent(getActivity(),MapActivity.class));
        mapActivity.finish();
        onCreate(null);

    }
}
