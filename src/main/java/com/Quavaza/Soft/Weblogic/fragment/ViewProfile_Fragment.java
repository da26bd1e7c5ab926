/*
 * Displays the signed-in user's stored profile, read from PreferenceHelper, in a set of text
 * views. onCreateView inflates the layout and looks the views up. onActivityCreated runs
 * afterwards and fills them, so the lookups must happen first or the setText calls would hit null
 * fields. The class also listens for task results with the CheckLogin code: on success it shows a
 * toast and asks mapActivity to show a new Home_Fragment under the tag "homeFragment". Nothing in
 * this class starts a request itself.
 */
package com.Quavaza.Soft.Weblogic.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.Quavaza.Soft.Weblogic.R;
import com.Quavaza.Soft.Weblogic.adapter.GridItemAdapter;
import com.Quavaza.Soft.Weblogic.base.BaseMapFragment;
import com.Quavaza.Soft.Weblogic.database.DatabaseHandler;
import com.Quavaza.Soft.Weblogic.model.ItemList_model;
import com.Quavaza.Soft.Weblogic.model.cartItemList_Model;
import com.Quavaza.Soft.Weblogic.parse.AsyncTaskCompleteListener;
import com.Quavaza.Soft.Weblogic.utills.AndyConstants;
import com.Quavaza.Soft.Weblogic.utills.AndyUtils;
import com.Quavaza.Soft.Weblogic.utills.CustomProgressDialog;
import com.Quavaza.Soft.Weblogic.utills.PreferenceHelper;

import java.util.ArrayList;

public class ViewProfile_Fragment extends BaseMapFragment implements AsyncTaskCompleteListener {

    TextView  forgetpass;
	Button signinLA,createaccLA ;
	String catID = "";
    private GridItemAdapter adapter;
    private ArrayList<ItemList_model> GridItemlist;
    private DatabaseHandler db;
    private ArrayList<cartItemList_Model> cartItemList = new ArrayList<>();
    private PreferenceHelper preferenceHelper;
    /**
     * One view per profile value. All of them are assigned in onCreateView before
     * onActivityCreated reads them.
     */
    TextView VPS_profileID_TV,
    VPS_userName_TV,
    VPS_Name_TV,
    VPS_userAddress_TV,
    VPS_userCountry_TV,VPS_userpincode_TV ,VPS_userPhone_TV ,VPS_userVoucherPoint_TV ,VPS_useravailble_LP_TV;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.viewprofile_screen,
				container, false);

        forgetpass = (TextView) v.findViewById(R.id.LS_forgetpass_TV);
        signinLA = (Button) v.findViewById(R.id.LS_signIn_BTN);

        VPS_profileID_TV = (TextView) v.findViewById(R.id.VPS_profileID_TV);
        VPS_userName_TV = (TextView) v.findViewById(R.id.VPS_userName_TV);
        VPS_Name_TV = (TextView) v.findViewById(R.id.VPS_Name_TV);
        VPS_userAddress_TV = (TextView) v.findViewById(R.id.VPS_userAddress_TV);
        VPS_userCountry_TV = (TextView) v.findViewById(R.id.VPS_userCountry_TV);
        VPS_userpincode_TV = (TextView) v.findViewById(R.id.VPS_userpincode_TV);
        VPS_userPhone_TV = (TextView) v.findViewById(R.id.VPS_userPhone_TV);
        VPS_userVoucherPoint_TV = (TextView) v.findViewById(R.id.VPS_userVoucherPoint_TV);
        VPS_useravailble_LP_TV = (TextView) v.findViewById(R.id.VPS_useravailble_LP_TV);
    return v;
	}

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        GridItemlist = new ArrayList<>();
        // The helper is created here rather than in onCreateView. The text-filling lines below
        // depend on it, so it has to exist before they run.
        preferenceHelper = new PreferenceHelper(getActivity());

        VPS_profileID_TV.setText(preferenceHelper.getProfileID());
        VPS_userName_TV.setText(preferenceHelper.getUserName());
        // Joins first name, middle name and surname with single spaces. An empty middle name
        // leaves two spaces, for example "Ann" + "" + "Lee" gives "Ann  Lee".
        VPS_Name_TV.setText(preferenceHelper.getName()+" "+preferenceHelper.getMiddleName()+" "+preferenceHelper.getSurName());
        VPS_userAddress_TV.setText(preferenceHelper.getAddress());
        VPS_userCountry_TV.setText(preferenceHelper.getCountry());
        VPS_userpincode_TV.setText(preferenceHelper.getPinCode());
        VPS_userPhone_TV.setText(preferenceHelper.getMobileNumber());
        VPS_userVoucherPoint_TV.setText(preferenceHelper.getAvailableVoucherPoints());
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
     * Only the CheckLogin code is handled. The dialog is dismissed first so it closes whether the
     * reply succeeds or fails. On failure the current screen stays and only a toast is shown.
     */
    @Override
    public void onTaskCompleted(String response, int serviceCode) {

        if(serviceCode==AndyConstants.ServiceCode.CheckLogin){
            CustomProgressDialog.removeDialog();
            if (parseContent.isSuccess(response)) {
                AndyUtils.showToast("Login SuccessFull", mapActivity);
                mapActivity.addFragment(new Home_Fragment(), false,
                        "homeFragment", true);
            } else {
                AndyUtils.showToast("userId And password wrong Please Try Again", mapActivity);
            }

        }
	}

}
