/*
 * Gives activities a shared custom action bar with menu, notification, title, cart and delete-all
 * controls, all of whose clicks go to the subclass's onClick, plus a cart counter that other code
 * can set. It also remembers which fragment started the latest result launch, by id or by tag, so
 * that onActivityResult can pass the result on to that fragment. Subclasses place fragments into
 * R.id.content_frame through addFragment and may override onTaskCompleted to receive service
 * responses.
 */
package com.Quavaza.Soft.Weblogic.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Quavaza.Soft.Weblogic.R;
import com.Quavaza.Soft.Weblogic.parse.AsyncTaskCompleteListener;

/**
 * This is the base activity with a custom action bar. The support library hands a fragment the
 * result of its own start call, and this also sends each activity result to the fragment that was
 * recorded by the last start call that took an id or a tag.
 */
@SuppressLint("NewApi")
public abstract class ActionBarBaseActivitiy extends ActionBarActivity implements
        View.OnClickListener, AsyncTaskCompleteListener {
    /**
     * Id of the fragment that receives the next result; 0 means none and lets mFragmentTag decide.
     */
    private int mFragmentId = 0;
    /**
     * Tag used when no positive id is recorded; every launch that takes an id clears it.
     */
    private String mFragmentTag = null;
    public RelativeLayout btnCartAction;
    public TextView total_cart_item_TV;

    protected ActionBar actionBar;

    public ImageButton btnActionMenu, btnNotification;
    public TextView tvTitle;
    public LinearLayout delete_all_LL;

    public String currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must supply a support action bar, because if getSupportActionBar returns null
        // the next line throws before the try block is reached.
        actionBar = getSupportActionBar();

        LayoutInflater inflator = (LayoutInflater) actionBar.getThemedContext()
                .getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent because setCustomView attaches it later with full-size layout
        // params.
        View titleBarView = inflator.inflate(R.layout.custom_action_bar, null);
        // Applied in onCreate, so every subclass opens with the slide-in-from-right transition.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        btnNotification = (ImageButton) titleBarView.findViewById(R.id.btnActionNotification);
        total_cart_item_TV = (TextView) titleBarView.findViewById(R.id.total_cart_item_TV);
        btnNotification.setOnClickListener(this);

        tvTitle = (TextView) titleBarView.findViewById(R.id.tvTitle);
        tvTitle.setOnClickListener(this);

        btnActionMenu = (ImageButton) titleBarView.findViewById(R.id.btnActionMenu);
        btnCartAction = (RelativeLayout) titleBarView.findViewById(R.id.btnCartAction);
        delete_all_LL = (LinearLayout) titleBarView.findViewById(R.id.delete_all_LL);

        btnActionMenu.setOnClickListener(this);
        btnCartAction.setOnClickListener(this);
        delete_all_LL.setOnClickListener(this);

        try {
            // The mask covers custom, home and title, but only custom is in the value, so the
            // custom view is shown while the default home icon and title are hidden.
            actionBar.setDisplayOptions(
                    ActionBar.DISPLAY_SHOW_CUSTOM, ActionBar.DISPLAY_SHOW_CUSTOM
                            | ActionBar.DISPLAY_SHOW_HOME
                            | ActionBar.DISPLAY_SHOW_TITLE);
            actionBar.setCustomView(titleBarView, new ActionBar.LayoutParams(
                    ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT));

            // Removes the Toolbar's default start and end insets so the custom view spans the full
            // bar width. If the parent is not a Toolbar, the cast fails and the catch leaves the
            // bar as already set up.
            Toolbar parent = (Toolbar) actionBar.getCustomView().getParent();
            parent.setContentInsetsAbsolute(0, 0);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /*
	 * // set facebook tag
	 */
    public void setFbTag(String tag) {
        // The id must be cleared here, because a positive id would otherwise take precedence over
        // this tag in onActivityResult.
        mFragmentId = 0;
        mFragmentTag = tag;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = null;
        // A positive id takes precedence over the tag. If there is no id, no non-empty tag, or no
        // matching fragment, only the support library's routing above applies.
        if (mFragmentId > 0) {
            fragment = getSupportFragmentManager().findFragmentById(mFragmentId);

        } else if (mFragmentTag != null && !mFragmentTag.equalsIgnoreCase("")) {
            fragment = getSupportFragmentManager().findFragmentByTag(mFragmentTag);
        }

        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * Routes the result to the fragment with this id. Clearing the tag stops a stale tag from
     * being used when the id is 0 or less.
     */
    public void startActivityForResult(Intent intent, int requestCode, int fragmentId) {
        mFragmentId = fragmentId;
        mFragmentTag = null;
        super.startActivityForResult(intent, requestCode);
    }

    /**
     * Routes the result to the fragment with this tag; a null or empty tag adds no extra routing.
     */
    public void startActivityForResult(Intent intent, int requestCode, String tag) {
        mFragmentId = 0;
        mFragmentTag = tag;
        super.startActivityForResult(intent, requestCode);
    }

    public void setActionBarTitle(String title) {
        tvTitle.setText(title);
    }

    public void hideMenuDrawerIcon() {
        // GONE rather than INVISIBLE, so the menu button also gives up its space in the custom
        // bar.
        btnActionMenu.setVisibility(View.GONE);
    }

    public void setActionBarIcon(int icon) {
        btnActionMenu.setImageResource(icon);
    }

    /**
     * Same routing as the three-argument id version, with the launch options passed through.
     */
    public void startActivityForResult(Intent intent, int requestCode, int fragmentId, Bundle options) {
        mFragmentId = fragmentId;
        mFragmentTag = null;
        super.startActivityForResult(intent, requestCode, options);
    }

    public void startActivityForResult(Intent intent, int requestCode, String tag, Bundle options) {
        mFragmentId = 0;
        mFragmentTag = tag;
        super.startActivityForResult(intent, requestCode, options);
    }

    /**
     * Records the tag and launches the Intent through startActivityForResult, so its result is
     * routed the same way as the tag-based activity launches.
     */
    public void startIntentSenderForResult(Intent intent, int requestCode, String tag, Bundle options) {
        mFragmentTag = tag;
        mFragmentId = 0;
        super.startActivityForResult(intent, requestCode, options);
    }

    /**
     * Records the tag and then sends the IntentSender; the result comes back through
     * onActivityResult and is passed to the tagged fragment.
     */
    public void startIntentSenderForResult(IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options, String tag) throws IntentSender.SendIntentException {
        mFragmentTag = tag;
        mFragmentId = 0;
        super.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
    }

    public void startIntentSenderForResult(IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, String tag) throws IntentSender.SendIntentException {
        mFragmentTag = tag;
        mFragmentId = 0;
        super.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags);
    }

    @Override
    @Deprecated
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    @Deprecated
    public void startActivityForResult(Intent intent, int requestCode,
                                       Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
    }

    @Override
    @Deprecated
    public void startIntentSenderForResult(IntentSender intent,
                                           int requestCode, Intent fillInIntent, int flagsMask,
                                           int flagsValues, int extraFlags) throws IntentSender.SendIntentException {
        super.startIntentSenderForResult(intent, requestCode, fillInIntent,
                flagsMask, flagsValues, extraFlags);
    }

    @Override
    @Deprecated
    public void startIntentSenderForResult(IntentSender intent,
                                           int requestCode, Intent fillInIntent, int flagsMask,
                                           int flagsValues, int extraFlags, Bundle options)
            throws IntentSender.SendIntentException {
        super.startIntentSenderForResult(intent, requestCode, fillInIntent,
                flagsMask, flagsValues, extraFlags, options);
    }

    /**
     * Replaces whatever fragment sits in R.id.content_frame with mFragment under tagFragment, so
     * later findFragmentByTag calls, including the result routing, can find it by that tag.
     */
    public void addFragment(Fragment mFragment, boolean addToBackStack, String tagFragment, boolean showAnimation) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The four animations cover enter and exit, plus the reverse pair used when the back stack
        // is popped.
        if (showAnimation)
            ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                    R.anim.slide_in_left, R.anim.slide_out_right);
        // The back stack entry is named with the same tag; without an entry, Back does not bring
        // back the replaced fragment.
        if (addToBackStack)
            ft.addToBackStack(tagFragment);
        ft.replace(R.id.content_frame, mFragment, tagFragment);
        // Commits even after the activity state has been saved, at the cost that the change can be
        // lost if the activity is recreated.
        ft.commitAllowingStateLoss();
    }

    /**
     * Empty default, so subclasses that make no service calls do not have to implement the
     * listener.
     */
    @Override
    public void onTaskCompleted(String response, int serviceCode) {
    }

    /**
     * Receives a ready-made count string such as "0" or "3" and shows it exactly as given.
     */
    public void setcartTotalItems(String cartTotalItems) {
        total_cart_item_TV.setText(cartTotalItems);
    }


}
