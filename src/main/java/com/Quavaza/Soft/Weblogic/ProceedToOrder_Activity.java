/*
 * Builds the order review screen from values that earlier screens stored in PreferenceHelper: the
 * delivery fields the address form saved and the amount the invoice screen worked out. Both exits
 * start the next screen and then finish this one, so the review never stays on the back stack.
 */
package com.Quavaza.Soft.Weblogic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.Quavaza.Soft.Weblogic.base.ActionBarBaseActivitiy;
import com.Quavaza.Soft.Weblogic.utills.PreferenceHelper;

/**
 * The order review: the saved delivery details and the total to pay. Delivery Address edits the
 * details; Place Order hands the order to Invoice_Itemlist_Activity, which posts it.
 */
public class ProceedToOrder_Activity extends ActionBarBaseActivitiy implements
		View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.proceed_to_order_screen);
		// The inherited cart button is hidden, so this screen is left through its own two buttons.
		btnCartAction.setVisibility(View.GONE);
		setActionBarTitle("REVIEW ORDER");
		hideMenuDrawerIcon();

		// Each delivery line comes from its own preference, and city and zip share the last line
		// with a space between them. The total is shown as stored, with " Rs" added, and is not
		// recomputed here.
		PreferenceHelper getPref = new PreferenceHelper(this);
		((TextView) findViewById(R.id.order_delivery_TV)).setText(getPref.getDeliveryFullname() + "\n"
				+ getPref.getDeliveryPhone() + "\n" + getPref.getDeliveryEmail() + "\n"
				+ getPref.getDeliveryAddress() + "\n" + getPref.getDeliveryCity() + " "
				+ getPref.getDeliveryZip());
		((TextView) findViewById(R.id.order_totalPay_TV)).setText(getPref.getTotalPay() + " Rs");
		findViewById(R.id.order_deliveryAddress_LL).setOnClickListener(this);
		findViewById(R.id.order_placeOrder_LL).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.order_deliveryAddress_LL:
			startActivity(new Intent(this, Delivery_Address_Activity.class));
			overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
			// Because this screen finishes, any return from the address form has to start a new
			// review, and that review rereads the edited preferences in onCreate.
			finish();
			break;
		case R.id.order_placeOrder_LL:
			// The PLACE_ORDER extra set to true makes the invoice screen post the order, where
			// otherwise it would only list the items.
			startActivity(new Intent(this, Invoice_Itemlist_Activity.class)
					.putExtra(Invoice_Itemlist_Activity.PLACE_ORDER, true));
			finish();
			break;
		default:
			break;
		}
	}
}
