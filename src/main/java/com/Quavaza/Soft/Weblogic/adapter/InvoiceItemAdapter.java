package com.Quavaza.Soft.Weblogic.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.Quavaza.Soft.Weblogic.R;
import com.Quavaza.Soft.Weblogic.model.cartItemList_Model;

import java.util.ArrayList;

/**
 * Binds the invoice's read-only rows: name, quantity, line total and the line's voucher points.
 */
public class InvoiceItemAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList<cartItemList_Model> invoiceItemList;

    public InvoiceItemAdapter(Activity activity, ArrayList<cartItemList_Model> invoiceItemList) {
        this.activity = activity;
        this.invoiceItemList = invoiceItemList;
    }

    @Override
    public int getCount() {
        return invoiceItemList.size();
    }

    @Override
    public Object getItem(int position) {
        return invoiceItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = LayoutInflater.from(activity).inflate(R.layout.invoice_list_item, parent, false);
        cartItemList_Model item = invoiceItemList.get(position);

        ((TextView) convertView.findViewById(R.id.invoice_item_name_TV)).setText(item.getItemName());
        ((TextView) convertView.findViewById(R.id.invoice_item_quantity_TV)).setText("x " + item.getItemQuantity());
        ((TextView) convertView.findViewById(R.id.invoice_item_total_TV)).setText(item.getItemTotalPrice() + " Rs");
        ((TextView) convertView.findViewById(R.id.invoice_item_VP_TV)).setText("VP: " + item.getItemTotalVoucherPoint());
        return convertView;
    }
}
