package com.Quavaza.Soft.Weblogic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.Quavaza.Soft.Weblogic.base.BaseMapFragment;
import com.Quavaza.Soft.Weblogic.fragment.GridView_Item_Fragment;
import com.Quavaza.Soft.Weblogic.fragment.Home_Fragment;
import com.Quavaza.Soft.Weblogic.fragment.Login_Fragment;
import com.Quavaza.Soft.Weblogic.model.ItemList_model;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

public class MapActivityTest extends AppTestSupport {

    private static Fragment content(MapActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    @Test
    public void startFillsDrawerOpensHomeAndSavesProfile() throws Exception {
        prefs().setLanguageCode("fr");
        logIn("ravi", "secret1");
        MapActivity activity = startApp();
        try {
            assertEquals("fr", Locale.getDefault().getLanguage());
        } finally {
            Locale.setDefault(Locale.US);
        }
        ListView drawer = (ListView) activity.findViewById(R.id.left_drawer);
        assertEquals(3, drawer.getAdapter().getCount());
        assertEquals("Home Care", text(drawer.getAdapter().getView(2, null, drawer), R.id.drawer_item_TV));
        idle(10);
        assertTrue(content(activity) instanceof Home_Fragment);
        assertEquals(View.GONE, activity.findViewById(R.id.Login_LL).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.logout_LL).getVisibility());
        waitFor(() -> prefs().getProfileID() != null);
        assertEquals("P1001", prefs().getProfileID());
        assertEquals("25", prefs().getAvailableVoucherPoints());
    }

    @Test
    public void categoryShowsOnlyItsItemsAndTheirPicture() throws Exception {
        MapActivity activity = startApp();
        View category = activity.findViewById(R.id.Category_LL);
        category.performClick();
        assertEquals("Collapse Category", text(activity, R.id.cat_item_TV));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.Category_List_LL).getVisibility());
        category.performClick();
        assertEquals("Expand Category", text(activity, R.id.cat_item_TV));

        ListView drawer = (ListView) activity.findViewById(R.id.left_drawer);
        drawer.performItemClick(drawer.getAdapter().getView(2, null, drawer), 2, 2);
        idle(10);
        assertTrue(content(activity) instanceof GridView_Item_Fragment);
        assertEquals("Home Care", activity.tvTitle.getText().toString());
        final GridView grid = (GridView) activity.findViewById(R.id.item_list_GV);
        waitFor(() -> grid.getChildCount() > 0);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("Floor Cleaner", ((ItemList_model) grid.getAdapter().getItem(0)).getItemName());
        assertEquals("Dish Wash Gel", ((ItemList_model) grid.getAdapter().getItem(1)).getItemName());
        assertEquals("150 Rs", text(grid.getChildAt(0), R.id.newItemMRP_TV));

        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Dish Wash Gel", text(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.item_name_TV));
        ShadowDialog.getLatestDialog().findViewById(R.id.close_Image_IMGV).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        View cartIcon = grid.getChildAt(0).findViewById(R.id.newCartItem_IMGV);
        cartIcon.performClick();
        assertEquals("Item add in Cart..", ShadowToast.getTextOfLatestToast());
        assertEquals("1", activity.total_cart_item_TV.getText().toString());
        cartIcon.performClick();
        assertEquals("Item already add in Cart..", ShadowToast.getTextOfLatestToast());
        assertEquals(1, db().getAllCartItem("").size());
    }

    private static MapActivity openLogin() throws Exception {
        MapActivity activity = startApp();
        activity.findViewById(R.id.Login_LL).performClick();
        idle(10);
        assertTrue(content(activity) instanceof Login_Fragment);
        return activity;
    }

    private static void signIn(MapActivity activity, String userId, String password) throws Exception {
        ((EditText) activity.findViewById(R.id.LS_username_ET)).setText(userId);
        ((EditText) activity.findViewById(R.id.LS_password_ET)).setText(password);
        ShadowToast.reset();
        activity.findViewById(R.id.LS_signIn_BTN).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
    }

    @Test
    public void goodLoginStoresTheUserAndReloads() throws Exception {
        MapActivity activity = openLogin();
        signIn(activity, "ravi", "secret1");
        assertEquals("Login SuccessFull", ShadowToast.getTextOfLatestToast());
        assertEquals("ravi", prefs().getUserId());
        assertEquals("secret1", prefs().getUserPassword());
        assertTrue(prefs().isLoginUser());
        assertTrue(activity.isFinishing());
        assertEquals(MapActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongLoginIsRefusedAndStoresNothing() throws Exception {
        MapActivity activity = openLogin();
        signIn(activity, "ravi", "wrong");
        assertEquals("userId And password wrong Please Try Again", ShadowToast.getTextOfLatestToast());
        assertNull(prefs().getUserId());
        assertFalse(prefs().isLoginUser());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void viewProfileShowsTheSavedProfile() throws Exception {
        logIn("ravi", "secret1");
        MapActivity activity = startApp();
        waitFor(() -> prefs().getProfileID() != null);
        activity.findViewById(R.id.UserProfile_LL).performClick();
        idle(10);
        assertEquals("ravi.k", text(activity, R.id.VPS_userName_TV));
        assertEquals("Ravi Kumar Sharma", text(activity, R.id.VPS_Name_TV));
        assertEquals("700016", text(activity, R.id.VPS_userpincode_TV));
        assertEquals("25", text(activity, R.id.VPS_userVoucherPoint_TV));
    }

    @Test
    public void logoutClearsTheUserAndReloads() throws Exception {
        logIn("ravi", "secret1");
        MapActivity activity = startApp();
        activity.findViewById(R.id.logout_LL).performClick();
        assertEquals("Logout Successful", ShadowToast.getTextOfLatestToast());
        assertNull(prefs().getUserId());
        assertEquals("", prefs().getUserPassword());
        assertFalse(prefs().isLoginUser());
        assertTrue(activity.isFinishing());
        Intent reload = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), reload.getComponent().getClassName());
    }

    private static void setNetwork(Activity activity, boolean connected, boolean mobileRadio) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo.State state = connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        NetworkInfo.DetailedState detail = connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(detail, ConnectivityManager.TYPE_WIFI, 0, true, state));
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobileRadio
                ? ShadowNetworkInfo.newInstance(detail, ConnectivityManager.TYPE_MOBILE, 0, true, state) : null);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(10);
    }

    @Test
    public void lostConnectionShowsTheDialogUntilItIsBack() throws Exception {
        MapActivity activity = startApp();
        setNetwork(activity, false, true);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("No internet", shadowOf(dialog).getTitle().toString());
        setNetwork(activity, true, true);
        assertFalse(dialog.isShowing());
        // A device with no mobile radio has no mobile network info at all.
        setNetwork(activity, false, false);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void checkStatusOpensHomeWhenNoRequestIsStored() throws Exception {
        MapActivity activity = openLogin();
        activity.checkStatus();
        idle(10);
        assertTrue(content(activity) instanceof Home_Fragment);
    }

    /** Records the result it is handed. */
    public static class ResultFragment extends BaseMapFragment {
        int requestCode;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
        }

        @Override
        public void onClick(View v) {
        }

        @Override
        public void onTaskCompleted(String response, int serviceCode) {
        }
    }

    @Test
    public void resultsReachTheFragmentRecordedByTagOrId() throws Exception {
        MapActivity activity = startApp();
        ResultFragment fragment = new ResultFragment();
        activity.addFragment(fragment, false, "result", false);
        idle(10);
        Intent intent = new Intent(activity, Cart_list_Activity.class);

        // The fragment's own call, before any tag or id is recorded.
        fragment.startActivityForResult(intent, 7);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertEquals(7, fragment.requestCode);

        fragment.startActivityForResult(intent, 5, "result");
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertEquals(5, fragment.requestCode);

        activity.startActivityForResult(intent, 6, R.id.content_frame);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertEquals(6, fragment.requestCode);
    }
}
