/*
 * Adapts a list of ApplicationPages to the navigation drawer. It inflates drawer_list_item only
 * when no recycled row is offered and writes the page's category name into the row's single text
 * view.
 */
package com.Quavaza.Soft.Weblogic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.Quavaza.Soft.Weblogic.R;
import com.Quavaza.Soft.Weblogic.model.ApplicationPages;

import java.util.ArrayList;

/**
 * Binds the drawer's category rows, one category name a row.
 */
public class DrawerAdapter extends ArrayAdapter<ApplicationPages> {

    public DrawerAdapter(Context context, ArrayList<ApplicationPages> applicationPages) {
        super(context, R.layout.drawer_list_item, applicationPages);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.drawer_list_item, parent, false);
        ((TextView) convertView.findViewById(R.id.drawer_item_TV))
                .setText(getItem(position).getCategoryName());
        // A recycled row keeps its old view and only gets new text.
        return convertView;
    }
}
