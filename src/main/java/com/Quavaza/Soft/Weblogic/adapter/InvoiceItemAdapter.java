/*
 * Shows each cart line on the invoice as text only, with no buttons, so rows on this screen cannot
 * change the order. The values shown are the line totals stored for the row and are not recomputed
 * from price and quantity.
 */
package com.Quavaza.Soft.Weblogic.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.Quavaza.Soft.Weblogic.R;
import com.Quavaza.Soft.Weblogic.model.cartItemList_Model;

import java.util.ArrayList;

/**
 * Binds the invoice's read-only rows: name, quantity, line total and the line's voucher points.
 */
public class InvoiceItemAdapter extends ArrayAdapter<cartItemList_Model> {

    public InvoiceItemAdapter(Activity activity, ArrayList<cartItemList_Model> invoiceItemList) {
        super(activity, R.layout.invoice_list_item, invoiceItemList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.invoice_list_item, parent, false);
        cartItemList_Model item = getItem(position);

        ((TextView) convertView.findViewById(R.id.invoice_item_name_TV)).setText(item.getItemName());
        ((TextView) convertView.findViewById(R.id.invoice_item_quantity_TV)).setText("x " + item.getItemQuantity());
        ((TextView) convertView.findViewById(R.id.invoice_item_total_TV)).setText(item.getItemTotalPrice() + " Rs");
        ((TextView) convertView.findViewById(R.id.invoice_item_VP_TV)).setText("VP: " + item.getItemTotalVoucherPoint());
        return convertView;
    }
}
