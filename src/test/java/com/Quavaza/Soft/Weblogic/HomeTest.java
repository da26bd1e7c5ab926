package com.Quavaza.Soft.Weblogic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppTestSupport {

    private static int pixel(ImageView image) {
        return ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0);
    }

    private static RecyclerView newProducts(MapActivity activity) throws Exception {
        final RecyclerView products = (RecyclerView) activity.findViewById(R.id.newProduct_List);
        waitFor(() -> products.getChildCount() > 0);
        return products;
    }

    @Test
    public void homeShowsNewProductsOffersCartCountAndRotatingBanners() throws Exception {
        MapActivity activity = startApp();
        RecyclerView products = newProducts(activity);
        final RecyclerView offers = (RecyclerView) activity.findViewById(R.id.offer_List);
        waitFor(() -> offers.getChildCount() > 0);

        assertEquals("HOME", activity.tvTitle.getText().toString());
        assertEquals(4, products.getAdapter().getItemCount());
        View first = products.getChildAt(0);
        assertEquals("Basmati Rice", text(first, R.id.newItem_nameTV));
        assertEquals("450 Rs", text(first, R.id.newItemMRP_TV));
        assertEquals("VP: 10", text(first, R.id.newItemVoucher_TV));
        assertEquals(4f, ((RatingBar) first.findViewById(R.id.itemRating_RB)).getRating(), 0f);
        assertEquals(3, offers.getAdapter().getItemCount());
        assertEquals("Herbal Soap", text(offers.getChildAt(1), R.id.item_Name_TV));
        assertEquals("60 Rs", text(offers.getChildAt(1), R.id.item_MRP_TV));
        assertEquals("0", activity.total_cart_item_TV.getText().toString());

        final ImageView banner = (ImageView) activity.findViewById(R.id.banner_IMGV);
        waitFor(() -> banner.getDrawable() != null);
        final int shown = pixel(banner);
        idle(3000);
        waitFor(() -> banner.getDrawable() != null && pixel(banner) != shown);
    }

    @Test
    public void tappingANewProductShowsItsPicture() throws Exception {
        MapActivity activity = startApp();
        newProducts(activity).getChildAt(1).performClick();
        final Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Green Tea", text(dialog.findViewById(android.R.id.content), R.id.item_name_TV));
        waitFor(() -> ((ImageView) dialog.findViewById(R.id.itemImage_IMGV)).getDrawable() != null);
        dialog.findViewById(R.id.close_Image_IMGV).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cartIconAddsAnItemOnce() throws Exception {
        // Item 12 in the cart must not count as item 1.
        addToCart("12", "Floor Cleaner", 150, 4, 1);
        MapActivity activity = startApp();
        assertEquals("1", activity.total_cart_item_TV.getText().toString());
        View cartIcon = newProducts(activity).getChildAt(0).findViewById(R.id.newCartItem_IMGV);

        cartIcon.performClick();
        assertEquals("Item add in Cart..", ShadowToast.getTextOfLatestToast());
        assertEquals("2", activity.total_cart_item_TV.getText().toString());
        assertEquals("1", db().getAllCartItem("1").get(0).getItemQuantity());

        cartIcon.performClick();
        assertEquals("Item already add in Cart..", ShadowToast.getTextOfLatestToast());
        assertEquals(2, db().getAllCartItem("").size());
    }
}
