/*
 * Shows new products as RecyclerView rows with name, price, voucher points, rating and a
 * Picasso-loaded image, and lets the cart icon on each row add that product to the local cart
 * database. A click first asks the DatabaseHandler for cart rows that match the item id. Only when
 * none come back is a cartItemList_Model stored, after which the adapter queries the database
 * again and pushes the row count to the host MapActivity's cart badge. Both queries reuse the
 * cartItemList field, so it always holds the result of the latest query.
 */
package com.Quavaza.Soft.Weblogic.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.Quavaza.Soft.Weblogic.MapActivity;
import com.Quavaza.Soft.Weblogic.R;
import com.Quavaza.Soft.Weblogic.database.DatabaseHandler;
import com.Quavaza.Soft.Weblogic.model.Home_page_models;
import com.Quavaza.Soft.Weblogic.model.cartItemList_Model;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class NewProduct_ListAdapter extends RecyclerView.Adapter<NewProduct_ListAdapter.MyViewHolder> {

    /**
     * Host screen that supplies the Picasso context, the database context and the cart badge
     * setter.
     */
    public MapActivity activity;
    private List<Home_page_models.newProductsList> newProductsLists;
    /**
     * Opened once per adapter on the host activity and shared by every row's click handler.
     */
    private DatabaseHandler db;
    /**
     * Scratch list that each database query in isAlreadyInCart and getcartItemFromDB overwrites;
     * it carries no state from one call to the next.
     */
    private ArrayList<cartItemList_Model> cartItemList = new ArrayList<cartItemList_Model>();

    public NewProduct_ListAdapter(List<Home_page_models.newProductsList> newProductsLists, MapActivity activity) {
        this.newProductsLists = newProductsLists;
        this.activity = activity;

        db = new DatabaseHandler(activity);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.new_productlist_items, viewGroup, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int position) {

        final Home_page_models.newProductsList items = newProductsLists.get(position);

        myViewHolder.item_Name_TV.setText(items.getItemName());
        myViewHolder.item_MRP_TV.setText(items.getMRP() + " Rs");
        myViewHolder.newItemVoucher_TV.setText("VP: "+items.getApplicableVoucherPoints());
        // getRn must hold an integer string; anything else, including null, makes Integer.parseInt
        // throw while the row is being bound.
        myViewHolder.itemRating_RB.setRating(Integer.parseInt(items.getRn()));

        Picasso.with(activity).load(items.getItemImage()).into(myViewHolder.itemImageView);

        myViewHolder.item_cart_IMGV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A product whose id already has a cart row is not added again, so repeated taps
                // on the same product only show the second toast.
                if (!isAlreadyInCart(newProductsLists.get(position).ItemID)) {

                    // The new cart row takes its category, item and image fields from the product,
                    // passes the MRP and the voucher points twice each, and places the literal "1"
                    // between the two MRP values.
                    db.addCartItem(new cartItemList_Model(
                            newProductsLists.get(position).getCategoryName()
                            , newProductsLists.get(position).getCategoryID()
                            , newProductsLists.get(position).getItemName()
                            , newProductsLists.get(position).getItemID()
                            , newProductsLists.get(position).getItemImage()
                            , newProductsLists.get(position).getMRP()
                            , "1", newProductsLists.get(position).getMRP()
                            , newProductsLists.get(position).getApplicableVoucherPoints()
                            , newProductsLists.get(position).getApplicableVoucherPoints()));

                    // Runs after the insert so that the recount includes the new row.
                    setCartCountItem();
                    Toast.makeText(activity, "Item add in Cart..", Toast.LENGTH_SHORT).show();

                } else {

                    Toast.makeText(activity, "Item already add in Cart..", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    public boolean isAlreadyInCart(String itemID) {
        cartItemList.clear();

        // Any non-empty result for this id counts as already in the cart, and an empty list means
        // the item is absent.
        cartItemList = db.getAllCartItem(itemID);
        if (cartItemList.size() != 0) {
            return true;
        }
        return false;
    }

    public void setCartCountItem() {
        // The badge is recounted from the database rather than incremented, so it matches the rows
        // actually stored.
        activity.setcartTotalItems(getcartItemFromDB());

    }

    @SuppressLint("LongLogTag")
    public String getcartItemFromDB() {

        cartItemList.clear();
        // The badge value is the size of the list returned for an empty id, formatted as a decimal
        // string; zero rows gives "0".
        cartItemList = db.getAllCartItem("");
        if (cartItemList.size() != 0) {
            return String.valueOf(cartItemList.size());
        } else {
            return "0";
        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return newProductsLists.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView itemImageView, item_cart_IMGV;
        public TextView item_Name_TV, item_MRP_TV, newItemVoucher_TV;
        public RatingBar itemRating_RB;

        public MyViewHolder(View view) {
            super(view);

            itemImageView = (ImageView) view.findViewById(R.id.newItem_IMGV);
            item_Name_TV = (TextView) view.findViewById(R.id.newItem_nameTV);
            item_MRP_TV = (TextView) view.findViewById(R.id.newItemMRP_TV);

            newItemVoucher_TV = (TextView) view.findViewById(R.id.newItemVoucher_TV);
            itemRating_RB = (RatingBar) view.findViewById(R.id.itemRating_RB);
            item_cart_IMGV = (ImageView) view.findViewById(R.id.newCartItem_IMGV);

        }
    }
}
