/*
 * Fills grid cells for a category's items and lets each cell put its item in the cart. The host
 * must be a MapActivity, since each add calls its setcartTotalItems to update the cart badge. The
 * cart lives in the database behind DatabaseHandler. It is queried by item id before each insert,
 * so this icon never adds a second row for an item that is already there.
 */
package com.Quavaza.Soft.Weblogic.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.Quavaza.Soft.Weblogic.MapActivity;
import com.Quavaza.Soft.Weblogic.R;
import com.Quavaza.Soft.Weblogic.database.DatabaseHandler;
import com.Quavaza.Soft.Weblogic.model.ItemList_model;
import com.Quavaza.Soft.Weblogic.model.cartItemList_Model;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Binds a category's grid cells with the new-product row layout, less the rating. A cell's cart
 * icon adds the item to the cart once and refreshes the host's cart count.
 */
public class GridItemAdapter extends ArrayAdapter<ItemList_model> {

    /**
     * This field is typed as MapActivity, not Context, because the click handler calls back into
     * it.
     */
    private MapActivity activity;
    private DatabaseHandler db;

    public GridItemAdapter(MapActivity activity, ArrayList<ItemList_model> itemList) {
        super(activity, R.layout.new_productlist_items, itemList);
        this.activity = activity;
        db = new DatabaseHandler(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = LayoutInflater.from(activity).inflate(R.layout.new_productlist_items, parent, false);
        final ItemList_model item = getItem(position);

        ((TextView) convertView.findViewById(R.id.newItem_nameTV)).setText(item.getItemName());
        ((TextView) convertView.findViewById(R.id.newItemMRP_TV)).setText(item.getMRP() + " Rs");
        ((TextView) convertView.findViewById(R.id.newItemVoucher_TV)).setText("VP: " + item.getApplicableVoucherPoints());
        // The cell layout is shared with the new-product list, which shows a rating. Grid cells
        // hide it.
        convertView.findViewById(R.id.itemRating_RB).setVisibility(View.GONE);
        Picasso.with(activity).load(item.getItemImage()).into((ImageView) convertView.findViewById(R.id.newItem_IMGV));

        convertView.findViewById(R.id.newCartItem_IMGV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty result for the item's id means the item is not in the cart yet.
                if (db.getAllCartItem(item.getItemID()).size() == 0) {
                    // A new cart row starts at quantity "1", so its line total equals the MRP and
                    // its total voucher points equal the per-unit points. That is why both values
                    // are passed twice.
                    db.addCartItem(new cartItemList_Model(item.getCategoryName(), item.getCategoryID(),
                            item.getItemName(), item.getItemID(), item.getItemImage(), item.getMRP(),
                            "1", item.getMRP(), item.getApplicableVoucherPoints(),
                            item.getApplicableVoucherPoints()));
                    // The count is read again from the database after the insert, so the badge
                    // follows the stored cart and not a count kept in memory.
                    activity.setcartTotalItems(String.valueOf(db.getAllCartItem("").size()));
                    Toast.makeText(activity, "Item add in Cart..", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "Item already add in Cart..", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return convertView;
    }
}
