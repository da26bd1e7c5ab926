/*
 * Drives the cart, invoice, delivery address and review screens through Robolectric. Each test
 * seeds the database and preferences with the AppTestSupport helpers, then checks what the screens
 * show and what the database, preferences, toasts and started intents hold afterwards. Tests that
 * post an order have to wait on the network, so they poll for the resulting toast and then read
 * the last line of target/shop-orders.txt.
 */
package com.Quavaza.Soft.Weblogic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.Quavaza.Soft.Weblogic.model.cartItemList_Model;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowCloseGuard;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

public class CartTest extends AppTestSupport {

    private static String started(Activity activity) {
        // This takes the next recorded start intent off the queue, so each call consumes one. If
        // nothing was started it returns null and this line throws.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static void click(ListView list, int row, int id) {
        // A short idle lets the ListView lay out its rows before getChildAt, which only reaches
        // rows that have been laid out.
        idle(10);
        list.getChildAt(row).findViewById(id).performClick();
    }

    private static cartItemList_Model row(String itemId) {
        // The first stored row for the item id. After that item is removed, get(0) fails.
        return db().getAllCartItem(itemId).get(0);
    }

    @Test
    public void cartChangesQuantitiesRemovesAndDeletesAll() {
        addToCart("1", "Basmati Rice", 450, 10, 1);
        addToCart("3", "Herbal Soap", 60, 2, 1);
        // The reset makes sure only CloseGuard reports from this test count in the cursor check
        // below.
        ShadowCloseGuard.reset();
        Cart_list_Activity cart = Robolectric.buildActivity(Cart_list_Activity.class).setup().get();
        ListView list = (ListView) cart.findViewById(R.id.Cart_item_LV);

        // The plus button on the row for item 1 (450 each, 10 points) gives quantity "2", total
        // "900.0" and points "20".
        click(list, 0, R.id.cart_plus_BTN);
        assertEquals("2", row("1").getItemQuantity());
        assertEquals("900.0", row("1").getItemTotalPrice());
        assertEquals("20", row("1").getItemTotalVoucherPoint());
        click(list, 0, R.id.cart_minus_BTN);
        // The first minus brings the quantity back to 1. The second would give 0, so it is ignored
        // and the quantity stays "1".
        click(list, 0, R.id.cart_minus_BTN);
        assertEquals("1", row("1").getItemQuantity());
        assertEquals("450.0", row("1").getItemTotalPrice());

        // The second row is the soap, so after removal one row is left both in the database and in
        // the adapter.
        click(list, 1, R.id.cart_remove_BTN);
        assertEquals(1, db().getAllCartItem("").size());
        assertEquals(1, list.getAdapter().getCount());

        // delete_all_LL is a field of the activity, and its click must empty both the stored cart
        // and the list.
        cart.delete_all_LL.performClick();
        assertEquals(0, db().getAllCartItem("").size());
        assertEquals(0, list.getAdapter().getCount());
        // Any CloseGuard report that mentions a Cursor means a database cursor was left open.
        for (Throwable open : ShadowCloseGuard.getErrors())
            assertFalse(open.getMessage(), open.getMessage().contains("Cursor"));

        // Continue Shopping must start MapActivity and finish the cart screen.
        cart.findViewById(R.id.continue_Shopping_LL).performClick();
        assertEquals(MapActivity.class.getName(), started(cart));
        assertTrue(cart.isFinishing());
    }

    @Test
    public void checkOutNeedsALoginAndItems() {
        Cart_list_Activity cart = Robolectric.buildActivity(Cart_list_Activity.class).setup().get();
        // The checks come in order: without a login the empty cart is never reported, and only
        // after logging in does the empty-cart toast appear.
        cart.findViewById(R.id.checkOut_LL).performClick();
        assertEquals("Please Login before CheckOut", ShadowToast.getTextOfLatestToast());
        logIn("ravi", "secret1");
        cart.findViewById(R.id.checkOut_LL).performClick();
        assertEquals("Your cart empty", ShadowToast.getTextOfLatestToast());

        addToCart("1", "Basmati Rice", 450, 10, 1);
        // A new activity is built after seeding, so the cart it loads at creation includes the new
        // row.
        cart = Robolectric.buildActivity(Cart_list_Activity.class).setup().get();
        cart.findViewById(R.id.checkOut_LL).performClick();
        assertEquals(Invoice_Itemlist_Activity.class.getName(), started(cart));
    }

    @Test
    public void invoiceTotalsPointsAndPay() {
        logIn("ravi", "secret1");
        prefs().putAvailableVoucherPoints("25");
        addToCart("1", "Basmati Rice", 450, 10, 2);
        addToCart("3", "Herbal Soap", 60, 2, 1);
        Invoice_Itemlist_Activity invoice = Robolectric.buildActivity(Invoice_Itemlist_Activity.class).setup().get();
        assertEquals(2, ((ListView) invoice.findViewById(R.id.invoice_item_LV)).getAdapter().getCount());
        // The worked totals: 450 × 2 + 60 × 1 = 960.0, voucher points 10 × 2 + 2 × 1 = 22, and the
        // pay is 960 − 22 = 938.0.
        assertEquals("960.0 Rs", text(invoice, R.id.Invoice_totalamount_TV));
        assertEquals("22", text(invoice, R.id.Invoice_totalItemVCpoint_TV));
        assertEquals("25", text(invoice, R.id.Invoice_userAvailbleVCpoint_TV));
        assertEquals("938.0 Rs", text(invoice, R.id.Invoice_totalPayAmount_TV));

        invoice.findViewById(R.id.buy_LL).performClick();
        // Buy stores the pay as a bare number without " Rs", and the review screen adds the
        // suffix.
        assertEquals("938.0", prefs().getTotalPay());
        assertEquals(ProceedToOrder_Activity.class.getName(), started(invoice));
    }

    @Test
    public void buyWithAnEmptyCartIsRefused() {
        // No items are seeded and no one is logged in, and the empty cart is what gets refused.
        Invoice_Itemlist_Activity invoice = Robolectric.buildActivity(Invoice_Itemlist_Activity.class).setup().get();
        invoice.findViewById(R.id.buy_LL).performClick();
        assertEquals("cart is empty (:-", ShadowToast.getTextOfLatestToast());
    }

    private static EditText field(Activity activity, int id, String value) {
        EditText field = (EditText) activity.findViewById(id);
        field.setText(value);
        return field;
    }

    @Test
    public void deliveryAddressChecksItsFieldsThenSavesAndOpensTheReview() {
        Delivery_Address_Activity address = Robolectric.buildActivity(Delivery_Address_Activity.class).setup().get();
        // With the name empty, the first click must put the error on that field.
        EditText name = field(address, R.id.full_name_ET, "");
        address.findViewById(R.id.proceedToReview_LL).performClick();
        assertEquals("This field can't be empty.", String.valueOf(name.getError()));

        name.setText("Ravi Sharma");
        field(address, R.id.phone_number_ET, "9830012345");
        EditText email = field(address, R.id.email_ET, "ravi@example");
        address.findViewById(R.id.proceedToReview_LL).performClick();
        // With name and phone filled, the error moves to the email field. The expected text must
        // match the app's message exactly, including its double space.
        assertEquals("Please enter  Valid Email", String.valueOf(email.getError()));

        email.setText("ravi@example.com");
        field(address, R.id.address_ET, "12 Park Street");
        field(address, R.id.city_ET, "Kolkata");
        field(address, R.id.zipcode_ET, "700016");
        // Only when all six fields are valid are they saved to preferences and the review started.
        address.findViewById(R.id.proceedToReview_LL).performClick();
        assertEquals("Kolkata", prefs().getDeliveryCity());
        assertEquals("ravi@example.com", prefs().getDeliveryEmail());
        assertEquals(ProceedToOrder_Activity.class.getName(), started(address));
    }

    /**
     * Goes through the review so the invoice is built from the real intent that carries
     * PLACE_ORDER. The toast is reset first, so the wait ends on the toast from posting and not on
     * an earlier one. The caller must have seeded the login and cart.
     */
    private static Invoice_Itemlist_Activity placeOrder() throws Exception {
        ProceedToOrder_Activity review = Robolectric.buildActivity(ProceedToOrder_Activity.class).setup().get();
        review.findViewById(R.id.order_placeOrder_LL).performClick();
        Intent next = shadowOf(review).getNextStartedActivity();
        ShadowToast.reset();
        Invoice_Itemlist_Activity invoice = Robolectric.buildActivity(Invoice_Itemlist_Activity.class, next).setup().get();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return invoice;
    }

    @Test
    public void reviewShowsTheOrderAndPlaceOrderPostsIt() throws Exception {
        logIn("ravi", "secret1");
        addToCart("1", "Basmati Rice", 450, 10, 2);
        addToCart("3", "Herbal Soap", 60, 2, 1);
        prefs().setDeliveryFullname("Ravi Sharma");
        // The pay is set directly, so the review can be checked without passing through the
        // invoice.
        prefs().setTotalPay("938.0");
        ProceedToOrder_Activity review = Robolectric.buildActivity(ProceedToOrder_Activity.class).setup().get();
        assertTrue(text(review, R.id.order_delivery_TV).startsWith("Ravi Sharma"));
        assertEquals("938.0 Rs", text(review, R.id.order_totalPay_TV));
        review.findViewById(R.id.order_deliveryAddress_LL).performClick();
        assertEquals(Delivery_Address_Activity.class.getName(), started(review));

        Invoice_Itemlist_Activity invoice = placeOrder();
        assertEquals("Order Post SuccessFull", ShadowToast.getTextOfLatestToast());
        assertEquals(0, db().getAllCartItem("").size());
        assertEquals(MapActivity.class.getName(), started(invoice));
        // Each posted order adds a line. The last line must list itemId x quantity pairs and the
        // 960.0 item total, which is the sum before voucher points and not the 938.0 pay.
        List<String> orders = Files.readAllLines(Path.of("target/shop-orders.txt"));
        assertTrue(orders.get(orders.size() - 1).endsWith("user ravi items 1x2 3x1 total 960.0"));
    }

    @Test
    public void refusedOrderKeepsTheCart() throws Exception {
        // A wrong password makes the post fail, and the cart must still hold its one row
        // afterwards.
        logIn("ravi", "wrong");
        addToCart("1", "Basmati Rice", 450, 10, 2);
        placeOrder();
        assertEquals("Please Try again ", ShadowToast.getTextOfLatestToast());
        assertEquals(1, db().getAllCartItem("").size());
    }
}
