/*
 * Static helpers that the tests use instead of going through the UI. Preferences and the database
 * are opened on the Robolectric application context, login values and cart rows are written to
 * them directly, and a polling wait alternates real sleeps with main-looper time. That wait lets
 * replies produced on network threads be delivered to the activities under test.
 */
package com.Quavaza.Soft.Weblogic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.Quavaza.Soft.Weblogic.database.DatabaseHandler;
import com.Quavaza.Soft.Weblogic.model.cartItemList_Model;
import com.Quavaza.Soft.Weblogic.utills.PreferenceHelper;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: the app runs under Robolectric against the shop stand-in (stubs/), whose
 * replies arrive on real threads while the main looper's clock is advanced.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestSupport {

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline is 20 s. Each round sleeps 20 ms and then moves the looper on by 50 ms,
        // which allows roughly a thousand rounds.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            // The condition is checked before the deadline in each round, so a condition that has
            // become true always ends the wait without an error.
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out waiting");
            Thread.sleep(20);
            idle(50);
        }
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static String text(Activity activity, int id) {
        // String.valueOf turns the CharSequence into a String, so assertEquals compares the text
        // rather than the text view's object.
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    static String text(View view, int id) {
        return String.valueOf(((TextView) view.findViewById(id)).getText());
    }

    static PreferenceHelper prefs() {
        // Each call builds a new helper on the application context. The tests depend on values
        // written through one helper being read by the activities' own helpers.
        return new PreferenceHelper(RuntimeEnvironment.getApplication());
    }

    static DatabaseHandler db() {
        return new DatabaseHandler(RuntimeEnvironment.getApplication());
    }

    /**
     * Puts in place the user id, password and logged-in flag that the cart's checkout and the
     * order post read.
     */
    static void logIn(String userId, String password) {
        prefs().putUserId(userId);
        prefs().putUserPassword(password);
        prefs().putLoginUser(true);
    }

    /** A cart row as the app's cart icons write it, at the given quantity. */
    static void addToCart(String itemId, String name, int price, int voucherPoints, int quantity) {
        // Totals are computed with integers here. Price 450 at quantity 2 stores "900", not the
        // "900.0" that CartItemAdapter writes after a change.
        db().addCartItem(new cartItemList_Model("Groceries", "1", name, itemId,
                "https://www.webshop.example/ProductImages/" + itemId + ".jpg", String.valueOf(price),
                String.valueOf(quantity), String.valueOf(price * quantity), String.valueOf(voucherPoints),
                String.valueOf(voucherPoints * quantity)));
    }

    /** Launches the app as the launcher does and waits for the drawer's categories. */
    static MapActivity startApp() throws InterruptedException {
        final MapActivity activity = Robolectric.buildActivity(MapActivity.class).setup().get();
        final ListView drawer = (ListView) activity.findViewById(R.id.left_drawer);
        // The drawer filling with rows shows that the category reply has arrived and been parsed
        // on the main thread.
        waitFor(() -> drawer.getAdapter().getCount() > 0);
        return activity;
    }
}
