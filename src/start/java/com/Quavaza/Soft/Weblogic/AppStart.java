/*
 * Runs as a Robolectric test so the app can be started without a device. It builds MapActivity
 * through its full lifecycle and gives background requests real time to finish while the main
 * looper is moved on so their replies are delivered. It then reads the title, the drawer
 * categories, the two product RecyclerViews and the cart count from the activity's views, and
 * draws the decor view into a PNG.
 */
package com.Quavaza.Soft.Weblogic;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The host's part of starting the app here, run by the README's start command: Robolectric
 * launches MapActivity as the launcher would, lets the shop stand-in's replies be handled, then
 * prints what the screen shows and writes a picture of the window to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        MapActivity activity = Robolectric.buildActivity(MapActivity.class).setup().get();
        // Forty rounds of a 100 ms real sleep plus 200 ms of looper time give about 4 s of wall
        // time to the network threads and 8 s of simulated time to posted UI work.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        System.out.println("Title: " + activity.tvTitle.getText());
        ListView drawer = (ListView) activity.findViewById(R.id.left_drawer);
        // Each category row is built by asking the adapter with no recycled view, so every entry
        // is printed even if the ListView has not laid out all of its rows.
        for (int i = 0; i < drawer.getAdapter().getCount(); i++)
            System.out.println("Drawer category: " + ((TextView) drawer.getAdapter().getView(i, null, drawer)
                    .findViewById(R.id.drawer_item_TV)).getText());
        print(activity, R.id.newProduct_List, "New product", R.id.newItem_nameTV, R.id.newItemMRP_TV, R.id.newItemVoucher_TV);
        print(activity, R.id.offer_List, "Offer", R.id.item_Name_TV, R.id.item_MRP_TV);
        System.out.println("Cart count: " + activity.total_cart_item_TV.getText());

        View window = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size. A width or height of zero would make
        // createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // The path is relative to the working directory, and the target directory must already
        // exist.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the window: target/start-screen.png");
    }

    /**
     * Only the children currently laid out are printed, so rows of a long list that are off screen
     * do not appear. Each printed line is the label followed by the given text views in order.
     */
    private static void print(MapActivity activity, int listId, String label, int... textIds) {
        RecyclerView list = (RecyclerView) activity.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder(label + ":");
            for (int textId : textIds)
                row.append("  ").append(((TextView) list.getChildAt(i).findViewById(textId)).getText());
            System.out.println(row);
        }
    }
}
