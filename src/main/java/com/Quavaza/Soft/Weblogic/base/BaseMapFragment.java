/*
 * Base for fragments that run inside MapActivity. onCreate casts the host to MapActivity and
 * builds a PreferenceHelper and a ParseContent on it for subclasses to use. Launches that carry a
 * tag go through the host, so the activity can send the result back by that tag, and the title
 * helper writes into the host's action bar.
 */
package com.Quavaza.Soft.Weblogic.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.Quavaza.Soft.Weblogic.MapActivity;
import com.Quavaza.Soft.Weblogic.parse.AsyncTaskCompleteListener;
import com.Quavaza.Soft.Weblogic.parse.ParseContent;
import com.Quavaza.Soft.Weblogic.utills.PreferenceHelper;

public abstract class BaseMapFragment extends Fragment implements
        View.OnClickListener, AsyncTaskCompleteListener {

    protected MapActivity mapActivity;
    protected PreferenceHelper preferenceHelper;
    protected ParseContent parseContent;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException if the fragment is attached to any other activity, and
        // mapActivity stays null until onCreate runs.
        mapActivity = (MapActivity) getActivity();
        preferenceHelper = new PreferenceHelper(mapActivity);
        parseContent = new ParseContent(mapActivity);

    }

    public void startActivityForResult(Intent intent, int requestCode,
                                       String mFragmentTag) {
        // Pass this fragment's own tag, because the host looks up the fragment that receives the
        // result by that tag.
        mapActivity.startActivityForResult(intent, requestCode, mFragmentTag);
    }

    @Override
    @Deprecated
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    public void setActionBarName(String name) {
        mapActivity.setActionBarTitle(name);
    }



}
