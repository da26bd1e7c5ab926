/*
 * Binds a list of offer entries to RecyclerView rows inflated from new_offerlist_items. Each row
 * shows the entry's name, its MRP followed by " Rs", and an image that Picasso loads into the
 * row's ImageView. Beyond the list and the context that Picasso uses, the adapter holds no click
 * handling and no state.
 */
package com.Quavaza.Soft.Weblogic.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.Quavaza.Soft.Weblogic.R;
import com.Quavaza.Soft.Weblogic.model.Home_page_models;
import com.squareup.picasso.Picasso;

import java.util.List;

public class Offer_ListAdapter extends RecyclerView.Adapter<Offer_ListAdapter.MyViewHolder> {

    /**
     * The adapter keeps the caller's list reference, so changes to the list appear only after the
     * RecyclerView is notified of them.
     */
    private List<Home_page_models.offerList> offerLists;
    private Context context;

    public Offer_ListAdapter(List<Home_page_models.offerList> offerLists, Context context) {
        this.offerLists = offerLists;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.new_offerlist_items, viewGroup, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {

        Home_page_models.offerList items = offerLists.get(position);

        myViewHolder.item_Name_TV.setText(items.getItemName());
        myViewHolder.item_MRP_TV.setText(items.getMRP() + " Rs");

        // Picasso fetches the image asynchronously, so the row's text is shown before the picture
        // arrives.
        Picasso.with(context).load(items.getItemImage()).into(myViewHolder.itemImageView);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }



    @Override
    public int getItemCount() {
        return offerLists.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView itemImageView;
        public TextView item_Name_TV, item_MRP_TV;

        public MyViewHolder(View view) {
            super(view);

            itemImageView = (ImageView) view.findViewById(R.id.itemImage_IMGV);
            item_Name_TV = (TextView) view.findViewById(R.id.item_Name_TV);
            item_MRP_TV = (TextView) view.findViewById(R.id.item_MRP_TV);

        }

    }
}
