/*
 * Checks helper code that has no screen of its own: bitmap decoding, joining a raw resource into
 * one string, dp conversion, ParseContent's JSON parsing and success check, and the null result
 * HttpRequester gives on failure. Inputs are built in memory or in the app's cache directory, and
 * resource reading is redirected through overridden Resources and Context objects.
 */
package com.Quavaza.Soft.Weblogic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Bitmap;

import com.Quavaza.Soft.Weblogic.model.Home_page_models;
import com.Quavaza.Soft.Weblogic.model.ItemList_model;
import com.Quavaza.Soft.Weblogic.parse.AsyncTaskCompleteListener;
import com.Quavaza.Soft.Weblogic.parse.HttpRequester;
import com.Quavaza.Soft.Weblogic.parse.ParseContent;
import com.Quavaza.Soft.Weblogic.utills.AndyConstants;
import com.Quavaza.Soft.Weblogic.utills.ImageHelper;
import com.Quavaza.Soft.Weblogic.utills.ReadFiles;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HelpersTest extends AppTestSupport {

    @Test
    public void decodeFileHalvesWhileBothSidesStayAtLeast200() throws Exception {
        // The source is 1000 × 800. Halving gives 500 × 400, then 250 × 200, and a third halving
        // would bring the height to 100, below 200, so decoding stops at a quarter.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "large.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(1000, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Bitmap decoded = new ImageHelper().decodeFile(file);
        assertEquals(250, decoded.getWidth());
        assertEquals(200, decoded.getHeight());
        // A file that does not exist gives null instead of an exception.
        assertNull(new ImageHelper().decodeFile(new File(file.getParent(), "missing.png")));
    }

    @Test
    public void readRawFileJoinsTheLines() throws Exception {
        final Context app = RuntimeEnvironment.getApplication();
        // This Resources subclass returns the same bytes for any id, so the id 1 passed below
        // never has to exist.
        final Resources resources = new Resources(app.getAssets(), app.getResources().getDisplayMetrics(),
                app.getResources().getConfiguration()) {
            @Override
            public InputStream openRawResource(int id) {
                return new ByteArrayInputStream("first\nsecond\n".getBytes());
            }
        };
        Context context = new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return resources;
            }
        };
        // The two lines come back joined with no separator, which shows that line breaks are
        // dropped.
        assertEquals("firstsecond", ReadFiles.readRawFileAsString(context, 1));
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void dpToPxScalesByTheDensityAndCuts() {
        // The hdpi density is 1.5, so 7 dp is 10.5 px, which is cut to 10 rather than rounded to
        // 11.
        assertEquals(10, AndyConstants.dpToPx(RuntimeEnvironment.getApplication(), 7));
    }

    @Test
    public void parsersKeepTheEntriesBeforeAMissingKey() {
        ParseContent parse = new ParseContent(Robolectric.buildActivity(Activity.class).setup().get());
        // The template has two %s slots: the ItemID and an optional MRP entry with its trailing
        // comma.
        String item = "{\"CategoryID\":\"1\",\"CategoryName\":\"Groceries\",\"CategoryIsActive\":\"True\","
                + "\"ItemID\":\"%s\",\"ItemName\":\"Rice\",\"BVValue\":\"4\",%s\"PostageHandling\":\"2\","
                + "\"ApplicableLoyaltyPoints\":\"1\",\"ApplicableVoucherPoints\":\"3\",\"ItemIsActive\":\"True\","
                + "\"ItemImage\":\"i.jpg\"}";
        // The second item has no MRP, so parsing stops there. Item 1 is kept, and items 2 and 3
        // are not.
        String items = "[" + String.format(item, "1", "\"MRP\":\"9\",") + "," + String.format(item, "2", "")
                + "," + String.format(item, "3", "\"MRP\":\"9\",") + "]";
        List<ItemList_model> grid = parse.parseGridItems(new ArrayList<ItemList_model>(), items);
        assertEquals(1, grid.size());
        assertEquals("1", grid.get(0).getItemID());

        List<Home_page_models.BannerList> banners = parse.getBannerList(new ArrayList<Home_page_models.BannerList>(),
                "[{\"Banner1\":\"a\",\"Banner2\":\"b\",\"Banner4\":\"d\"}]");
        assertEquals(2, banners.size());
        assertEquals("b", banners.get(1).getBanner());
    }

    @Test
    public void successNeedsTypeOneAndAMessage() {
        ParseContent parse = new ParseContent(Robolectric.buildActivity(Activity.class).setup().get());
        // Success needs type "1" and a msg key together. A missing msg, another type, text that is
        // not JSON, and null all give false without throwing.
        assertTrue(parse.isSuccess("{\"type\":\"1\",\"msg\":\"ok\"}"));
        assertFalse(parse.isSuccess("{\"type\":\"1\"}"));
        assertFalse(parse.isSuccess("{\"type\":\"0\",\"msg\":\"no\"}"));
        assertFalse(parse.isSuccess("not json"));
        assertFalse(parse.isSuccess(null));
    }

    @Test
    public void failedRequestsReachTheListenerAsNull() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> responses = new ArrayList<>();
        AsyncTaskCompleteListener listener = new AsyncTaskCompleteListener() {
            @Override
            public void onTaskCompleted(String response, int requestCode) {
                // The service code 8 must come back unchanged with each response.
                assertEquals(8, requestCode);
                responses.add(response);
            }
        };
        HashMap<String, String> unknownHost = new HashMap<>();
        unknownHost.put("url", "https://unknown.example/adminwebservices/JSONProducts.asmx/GetCategory");
        // A GET to a host that cannot be resolved fails with an IOException. The second request
        // uses the default POST to a method the service does not serve, so it gets a status other
        // than 200. Both must give null.
        new HttpRequester(activity, unknownHost, 8, true, listener);
        HashMap<String, String> unknownMethod = new HashMap<>();
        unknownMethod.put("url", "https://www.webshop.example/adminwebservices/JSONProducts.asmx/GetHomePageCategoryImages?");
        new HttpRequester(activity, unknownMethod, 8, listener);
        // Both responses are expected to be null, so the order in which the two threads finish
        // does not matter.
        waitFor(() -> responses.size() == 2);
        assertNull(responses.get(0));
        assertNull(responses.get(1));
    }
}
