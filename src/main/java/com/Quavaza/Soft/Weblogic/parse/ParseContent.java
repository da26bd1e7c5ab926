/*
 * Turns JSON text from the server into model lists and stores a user's profile fields in
 * preferences. Each list method first clears the list the caller passes in, fills that same list
 * in place and returns it, so a null, empty or unparsable response leaves it empty or partly
 * filled. Parse errors are caught and only printed, never rethrown. isSuccess reads a status
 * object, and saveUserProfile writes through the PreferenceHelper built in the constructor.
 */
package com.Quavaza.Soft.Weblogic.parse;

import android.app.Activity;
import android.text.TextUtils;

import com.Quavaza.Soft.Weblogic.model.ApplicationPages;
import com.Quavaza.Soft.Weblogic.model.Home_page_models;
import com.Quavaza.Soft.Weblogic.model.ItemList_model;
import com.Quavaza.Soft.Weblogic.utills.PreferenceHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParseContent {

    private final String KEY_SUCCESS = "success";
    private Activity activity;
    private PreferenceHelper preferenceHelper;

    public ParseContent(Activity activity) {
        this.activity = activity;
        // The helper is built from the passed Activity and is used only by saveUserProfile.
        this.preferenceHelper = new PreferenceHelper(activity);
    }

    /**
     * This method parses application_Pages information and return application_Pages list
     *
     * @param applicationPagesList blank application_Pages list
     * @param response      json response which consists of application pages information
     * @return application_pages list
     */

    public ArrayList<ApplicationPages> parsePages(ArrayList<ApplicationPages> applicationPagesList, String response) {
        // The list is cleared before anything else, so old entries are gone even when the response
        // turns out to be empty or invalid.
        applicationPagesList.clear();
        ApplicationPages applicationPages = new ApplicationPages();
        // TextUtils.isEmpty is true for both null and "", so either returns the list already
        // cleared.
        if (TextUtils.isEmpty(response))
            return applicationPagesList;
        try {
            JSONArray jsonArray = new JSONArray(response);
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // A new object is made for each element; reusing one would leave every list
                    // slot pointing at the same object holding the last element's values.
                    applicationPages = new ApplicationPages();
                    // getString throws JSONException when a key is missing, and the catch ends the
                    // whole loop. For example, if the third element lacks "ParentCategoryName",
                    // the list keeps only the first two entries.
                    JSONObject obj = jsonArray.getJSONObject(i);
                    applicationPages.setCategoryID(obj.getString("CategoryID"));
                    applicationPages.setCategoryName(obj.getString("CategoryName"));
                    applicationPages.setIsActive(obj.getString("IsActive"));
                    applicationPages.setParentCategoryID(obj.getString("ParentCategoryID"));
                    applicationPages.setParentCategoryName(obj.getString("ParentCategoryName"));
                    applicationPagesList.add(applicationPages);

                }
            }
        } catch (JSONException e) {
            // The error is only printed, so the caller gets whatever was added before the failure
            // and cannot tell a short list from a failed parse.
            e.printStackTrace();
        }

        return applicationPagesList;
    }


    /**
     * Works like parsePages, but reads twelve item fields per array element into ItemList_model
     * objects. A missing key in any element stops the loop and keeps the earlier items.
     */
    public ArrayList<ItemList_model> parseGridItems(ArrayList<ItemList_model> itemListModelArrayList, String response) {
        itemListModelArrayList.clear();
        ItemList_model gridItemsModel = new ItemList_model();
        if (TextUtils.isEmpty(response))
            return itemListModelArrayList;
        try {
            JSONArray jsonArray = new JSONArray(response);
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    gridItemsModel = new ItemList_model();
                    JSONObject obj = jsonArray.getJSONObject(i);
                    gridItemsModel.setCategoryID(obj.getString("CategoryID"));
                    gridItemsModel.setCategoryName(obj.getString("CategoryName"));
                    gridItemsModel.setCategoryIsActive(obj.getString("CategoryIsActive"));
                    gridItemsModel.setItemID(obj.getString("ItemID"));
                    gridItemsModel.setItemName(obj.getString("ItemName"));
                    gridItemsModel.setBVValue(obj.getString("BVValue"));
                    gridItemsModel.setMRP(obj.getString("MRP"));
                    gridItemsModel.setPostageHandling(obj.getString("PostageHandling"));
                    gridItemsModel.setApplicableLoyaltyPoints(obj.getString("ApplicableLoyaltyPoints"));
                    gridItemsModel.setApplicableVoucherPoints(obj.getString("ApplicableVoucherPoints"));
                    gridItemsModel.setItemIsActive(obj.getString("ItemIsActive"));
                    gridItemsModel.setItemImage(obj.getString("ItemImage"));
                    itemListModelArrayList.add(gridItemsModel);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return itemListModelArrayList;
    }

    /**
     * Keeps only the image, name and MRP of each element; other keys in the element are ignored.
     */
    public ArrayList<Home_page_models.offerList> getOfferList(ArrayList<Home_page_models.offerList> offerListArrayList, String response) {
        offerListArrayList.clear();
        if (TextUtils.isEmpty(response))
            return offerListArrayList;
        try {
            JSONArray jsonArray = new JSONArray(response);
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    Home_page_models.offerList offerList = new Home_page_models.offerList();
                    JSONObject obj = jsonArray.getJSONObject(i);
                    offerList.setItemImage(obj.getString("ItemImage"));
                    offerList.setItemName(obj.getString("ItemName"));
                    offerList.setMRP(obj.getString("MRP"));
                    offerListArrayList.add(offerList);

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return offerListArrayList;
    }

    /**
     * Copies seventeen fields per element, including "rn", into newProductsList objects. Each
     * element must carry every key, or parsing stops at that element.
     */
    public ArrayList<Home_page_models.newProductsList> getNewProductList(ArrayList<Home_page_models.newProductsList> newProductsListArrayList, String response) {
        newProductsListArrayList.clear();
        if (TextUtils.isEmpty(response))
            return newProductsListArrayList;
        try {
            JSONArray jsonArray = new JSONArray(response);
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    Home_page_models.newProductsList newProductsList = new Home_page_models.newProductsList();
                    JSONObject obj = jsonArray.getJSONObject(i);
                    newProductsList.setCategoryID(obj.getString("CategoryID"));
                    newProductsList.setCategoryName(obj.getString("CategoryName"));
                    newProductsList.setCategoryIsActive(obj.getString("CategoryIsActive"));
                    newProductsList.setItemID(obj.getString("ItemID"));
                    newProductsList.setBrandName(obj.getString("BrandName"));
                    newProductsList.setItemName(obj.getString("ItemName"));
                    newProductsList.setItemWeight(obj.getString("ItemWeight"));
                    newProductsList.setBVValue(obj.getString("BVValue"));
                    newProductsList.setMRP(obj.getString("MRP"));
                    newProductsList.setProductCosting(obj.getString("ProductCosting"));
                    newProductsList.setPostageHandling(obj.getString("PostageHandling"));
                    newProductsList.setApplicableLoyaltyPoints(obj.getString("ApplicableLoyaltyPoints"));
                    newProductsList.setApplicableVoucherPoints(obj.getString("ApplicableVoucherPoints"));
                    newProductsList.setItemIsActive(obj.getString("ItemIsActive"));
                    newProductsList.setItemImage(obj.getString("ItemImage"));
                    newProductsList.setResellerID(obj.getString("ResellerID"));
                    newProductsList.setRn(obj.getString("rn"));

                    newProductsListArrayList.add(newProductsList);

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return newProductsListArrayList;
    }

    /**
     * Unlike the other parsers, this reads a single JSON object and turns its four banner fields
     * into four list entries.
     */
    public ArrayList<Home_page_models.BannerList> getBannerList(ArrayList<Home_page_models.BannerList> bannerListsArrayList, String response) {
        bannerListsArrayList.clear();
        if (TextUtils.isEmpty(response))
            return bannerListsArrayList;
        try {
            JSONArray jsonArray = new JSONArray(response);
            if (jsonArray.length() > 0) {
                // The loop runs four times regardless of the array length, once per banner key, so
                // the order in the list is Banner1 to Banner4.
                for (int i = 0; i < 4; i++) {
                    Home_page_models.BannerList homePageModels = new Home_page_models.BannerList();
                    // Index 0 is read on every pass, so elements after the first are never looked
                    // at.
                    JSONObject obj = jsonArray.getJSONObject(0);
                    if (i == 0) {
                        // If a later key is missing, parsing stops there. For example, without
                        // "Banner3" the list holds only the Banner1 and Banner2 entries.
                        homePageModels.setBanner(obj.getString("Banner1"));
                        bannerListsArrayList.add(homePageModels);
                    } else if (i == 1) {
                        homePageModels.setBanner(obj.getString("Banner2"));
                        bannerListsArrayList.add(homePageModels);
                    } else if (i == 2) {
                        homePageModels.setBanner(obj.getString("Banner3"));
                        bannerListsArrayList.add(homePageModels);
                    } else if (i == 3) {
                        homePageModels.setBanner(obj.getString("Banner4"));
                        bannerListsArrayList.add(homePageModels);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return bannerListsArrayList;
    }

    /**
     * Returns true only when the response is a JSON object with "type" equal to the string "1" and
     * with a "msg" key present. Null, invalid JSON or any other type gives false.
     */
    public boolean isSuccess(String response) {
        boolean noError = false;
        if (response != null) {
            try {
                JSONObject obj = new JSONObject(response);
                String type = obj.getString("type");
                // The message value is not used, but getString throws when "msg" is absent, so a
                // response without it counts as not successful even if type is "1".
                String msg = obj.getString("msg");
                noError = type.equals("1");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return noError;
    }


    /**
     * Parses a JSON array of profile objects and writes each field to preferences. Nothing is
     * returned and no list is involved.
     */
    public void saveUserProfile(String response) {
        // Only null is screened here; an empty or malformed string fails in the JSONArray
        // constructor and is caught below, so nothing is written.
        if (response != null) {
            try {
                JSONArray jsonArray = new JSONArray(response);
                if (jsonArray.length() > 0) {
                    // Every element writes to the same preference keys, so with several elements
                    // the later ones overwrite the earlier ones field by field.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        // Writes happen one by one, so a missing key partway through leaves a mix
                        // of values. For example, if the second element lacks "City", ProfileID
                        // through Address come from the second element, while City and the fields
                        // after it keep the values from the first.
                        preferenceHelper.putProfileId(obj.getString("ProfileID"));
                        preferenceHelper.putUserName(obj.getString("UserName"));
                        preferenceHelper.putName(obj.getString("Name"));
                        preferenceHelper.putMiddleName(obj.getString("MiddleName"));
                        preferenceHelper.putSurName(obj.getString("SurName"));
                        preferenceHelper.putAddress(obj.getString("Address"));
                        preferenceHelper.putCity(obj.getString("City"));
                        preferenceHelper.putDistrict(obj.getString("District"));
                        preferenceHelper.putState(obj.getString("State"));
                        preferenceHelper.putCountry(obj.getString("Country"));
                        preferenceHelper.putPinCode(obj.getString("PinCode"));
                        preferenceHelper.putMobileNumber(obj.getString("MobileNumber"));
                        preferenceHelper.putPGAmountAvailable(obj.getString("PGAmountAvailable"));
                        preferenceHelper.putPurchasePoints(obj.getString("PurchasePoints"));
                        preferenceHelper.putAvailableLoyaltyPoints(obj.getString("AvailableLoyaltyPoints"));
                        preferenceHelper.putAvailableVoucherPoints(obj.getString("AvailableVoucherPoints"));
                    }
                }
            } catch (JSONException e) {
                // The error is only printed; values already written are not rolled back.
                e.printStackTrace();
            }
        }
    }
}
