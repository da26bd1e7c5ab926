/*
 * Holds app-wide constants: the preference file name and the sentinel defaults that
 * PreferenceHelper reads, request tag strings, a dp-to-pixel helper, and three nested groups.
 * ServiceCode gives each web call an integer, ServiceType gives the endpoint URL under the same
 * name, and Params lists the field-name strings used for product, category and banner data.
 */
package com.Quavaza.Soft.Weblogic.utills;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class AndyConstants {
	
	
	public static final String PREF_NAME = "sharedPref";
	public static final String MANUAL="manual";
    /**
     * -1 marks a missing time or request; PreferenceHelper returns these when its keys are absent
     * and writes them back in clearRequestData.
     */
    public static final int NO_TIME = -1;
    public static final int NO_REQUEST = -1;
    // URL constant
    public static final String URL = "url";
    public static final String HOME_REQUEST_TAG = "homeFragment";
    public static final String LOGIN_REQUEST_TAG="loginFragment";
    public static final String GridView_REQUEST_TAG="gridRequestView";
    public static final String View_Profile_TAG="viewProfileFragment";
	// Converts a value in dips to pixels
	public static int dpToPx(Context context, int dp) {
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dp, metrics);
	}
	
	
	/**
	 * Each of the ten codes shares its name with a URL in ServiceType, so a code and its endpoint
	 * can be paired by name; GetHighResolutionImage has a URL but no code.
	 */
	public class ServiceCode{
		public static final int APPLICATION_PAGES=1;
		public static final int GetAllCategory=2;
		public static final int GetAllCategoryItems=3;
		public static final int CheckLogin=4;
		public static final int GetUserProfileData=5;
		public static final int POSTOrderDetail=6;
		public static final int GetHomePage_Banners=7;
		public static final int GetHomePage_CategoryImages=8;
		public static final int GetHomePage_NewImagesScroll=9;
		public static final int GetHomePageOffer_ImagesScroll=10;

	}
	
	
	public class ServiceType {

		/**
		 * Private root reachable only through the derived constants below, so changing it moves
		 * every endpoint at once.
		 */
		private static final String HOST_URL = "https://www.store.example/";
		/**
		 * Every endpoint is built from HOST_URL. Those ending in "?" expect a query string
		 * appended after them; APPLICATION_PAGES, GetHighResolutionImage and GetAllCategory carry
		 * none.
		 */
		private static final String BASE_URL = HOST_URL
				+ "adminwebservices/JSONProducts.asmx/";

		public static final String APPLICATION_PAGES = HOST_URL + "application/pages";
		/**
		 * Like APPLICATION_PAGES, this sits directly under HOST_URL rather than BASE_URL, and it
		 * ends in a slash.
		 */
		public static final String GetHighResolutionImage = HOST_URL + "ProductImages/";
		public static final String GetAllCategory = BASE_URL + "GetCategory";
		public static final String GetAllCategoryItems = BASE_URL + "GetItemsByCategory?";
		public static final String CheckLogin = BASE_URL + "PostUserLoginDetails?";
		public static final String GetUserProfileData=BASE_URL + "GetUserDetails?";
		public static final String POSTOrderDetail=BASE_URL + "PostOrderDetails?";
		public static final String GetHomePage_Banners=BASE_URL + "GetHomePageBanners?";
		public static final String GetHomePage_CategoryImages=BASE_URL + "GetHomePageCategoryImages?";
		public static final String GetHomePage_NewImagesScroll=BASE_URL + "GetHomePageNewImagesScroll?";
		public static final String GetHomePageOffer_ImagesScroll = BASE_URL + "GetHomePageOfferImagesScroll?";
	}



	/**
	 * The values do not match the constant names letter for letter (Brand_Name is "BrandName", RN
	 * is "rn"), so use the constants rather than retyping the strings.
	 */
	public static class Params
	{
		public static final String MRP="MRP";
		public static final String Brand_Name="BrandName";
		public static final String RN="rn";
		public static final String Item_Name="ItemName";
		public static final String Item_ID="ItemID";
		public static final String Category_ID="CategoryID";
		public static final String Category_Is_Active="CategoryIsActive";
		public static final String Item_IsActive="ItemIsActive";
		public static final String Reseller_ID="ResellerID";
		public static final String ApplicableLoyalty_Points="ApplicableLoyaltyPoints";
		public static final String Applicable_VoucherPoints="ApplicableVoucherPoints";
		public static final String BV_Value="BVValue";
		public static final String Item_Weight="ItemWeight";
		public static final String Item_Image="ItemImage";
		public static final String Product_Costing="ProductCosting";
		public static final String PICTURE="picture";
		public static final String Category_Name="CategoryName";
		public static final String Postage_Handling="PostageHandling";
		public static final String Banner1="Banner1";
		public static final String Banner2="Banner2";
		public static final String Banner3="Banner3";
		public static final String Banner4="Banner4";

	}
}
