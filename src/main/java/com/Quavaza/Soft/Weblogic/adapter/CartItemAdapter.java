/*
 * Fills each cart row from a cartItemList_Model and wires its plus, minus and remove buttons.
 * Every button changes both the model held by this adapter and the cart table reached through
 * DatabaseHandler, so the list on screen and the stored cart stay in step. Quantity, line total
 * and voucher points are kept as strings, so each change parses them, recalculates them and writes
 * them back before the list redraws.
 */
package com.Quavaza.Soft.Weblogic.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Quavaza.Soft.Weblogic.R;
import com.Quavaza.Soft.Weblogic.database.DatabaseHandler;
import com.Quavaza.Soft.Weblogic.model.cartItemList_Model;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Binds the cart rows. + and - change a row's quantity, never below 1, and store it with the
 * row's totals; remove deletes the item from the cart and drops its row.
 */
public class CartItemAdapter extends ArrayAdapter<cartItemList_Model> {

    /**
     * One handler is opened when the adapter is built, and the buttons of every row share it.
     */
    private DatabaseHandler db;

    public CartItemAdapter(Activity activity, ArrayList<cartItemList_Model> cartItemList) {
        super(activity, R.layout.cart_list_item, cartItemList);
        db = new DatabaseHandler(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.cart_list_item, parent, false);
        final cartItemList_Model item = getItem(position);

        Picasso.with(getContext()).load(item.getItemImg()).into((ImageView) convertView.findViewById(R.id.cart_item_IMGV));
        ((TextView) convertView.findViewById(R.id.cart_item_name_TV)).setText(item.getItemName());
        ((TextView) convertView.findViewById(R.id.cart_item_price_TV)).setText(item.getItemPrice() + " Rs");
        ((TextView) convertView.findViewById(R.id.cart_item_quantity_TV)).setText(item.getItemQuantity());
        ((TextView) convertView.findViewById(R.id.cart_item_total_TV)).setText(item.getItemTotalPrice() + " Rs");

        // Listeners are set again on every bind because a recycled row would otherwise still act
        // on the item it showed before.
        convertView.findViewById(R.id.cart_plus_BTN).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeQuantity(item, 1);
            }
        });
        convertView.findViewById(R.id.cart_minus_BTN).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeQuantity(item, -1);
            }
        });
        convertView.findViewById(R.id.cart_remove_BTN).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete is built from the item id alone, while a quantity update below is
                // built from the row's _id.
                db.deleteCartItem(new cartItemList_Model(item.getItemId()));
                // ArrayAdapter.remove takes the item out of the backing list and by default
                // notifies the list, so the row disappears at once.
                remove(item);
            }
        });
        return convertView;
    }

    private void changeQuantity(cartItemList_Model item, int change) {
        // An example: quantity "1" with a change of -1 gives 0, which is below 1, so the click
        // does nothing and nothing is stored. A quantity that is not an integer string throws
        // here.
        int quantity = Integer.parseInt(item.getItemQuantity()) + change;
        if (quantity < 1)
            return;
        item.setItemQuantity(String.valueOf(quantity));
        // The line total is price times quantity computed as a float, so price "450" at quantity 2
        // is stored as "900.0". Voucher points stay integers, so 10 per unit at quantity 2 is
        // stored as "20".
        item.setItemTotalPrice(String.valueOf(Float.parseFloat(item.getItemPrice()) * quantity));
        item.setItemTotalVoucherPoint(String.valueOf(Integer.parseInt(item.getItemVoucherPoint()) * quantity));
        db.updateCartItemQuantity(new cartItemList_Model(item.get_id(), item.getItemQuantity(),
                item.getItemTotalPrice(), item.getItemTotalVoucherPoint()));
        // This redraw shows the changed quantity and totals, because the model was edited in
        // place.
        notifyDataSetChanged();
    }
}
