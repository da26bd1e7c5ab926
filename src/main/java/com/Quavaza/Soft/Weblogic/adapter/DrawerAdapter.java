package com.Quavaza.Soft.Weblogic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.Quavaza.Soft.Weblogic.R;
import com.Quavaza.Soft.Weblogic.model.ApplicationPages;

import java.util.ArrayList;

/**
 * Binds the drawer's category rows, one category name a row.
 */
public class DrawerAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<ApplicationPages> applicationPages;

    public DrawerAdapter(Context context, ArrayList<ApplicationPages> applicationPages) {
        this.context = context;
        this.applicationPages = applicationPages;
    }

    @Override
    public int getCount() {
        return applicationPages.size();
    }

    @Override
    public Object getItem(int position) {
        return applicationPages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(R.layout.drawer_list_item, parent, false);
        ((TextView) convertView.findViewById(R.id.drawer_item_TV))
                .setText(applicationPages.get(position).getCategoryName());
        return convertView;
    }
}
