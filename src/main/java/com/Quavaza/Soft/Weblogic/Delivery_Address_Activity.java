/*
 * Collects a delivery address (name, phone, email, street address, city, zip), validates it, saves
 * it through PreferenceHelper and moves on to ProceedToOrder_Activity. The proceed button calls
 * checkDeliveryAddress, which stops at the first failing field, marks it with an error and focuses
 * it. Only when every field passes are the six values stored and proceedToReview called. Back,
 * from the key or from the toolbar home arrow, starts Cart_list_Activity and finishes this screen.
 */
package com.Quavaza.Soft.Weblogic;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.Quavaza.Soft.Weblogic.base.ActionBarBaseActivitiy;
import com.Quavaza.Soft.Weblogic.utills.PreferenceHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Delivery_Address_Activity extends ActionBarBaseActivitiy implements
		View.OnClickListener {

	EditText full_name_ET,phone_number_ET,address_ET,city_ET,zipcode_ET,email_ET;
	PreferenceHelper getPref;
	LinearLayout proceedToReview_LL;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.delivery_address_screen);

		// Only the title shows in the action bar here; the menu, cart and delete-all controls are
		// hidden.
		btnActionMenu.setVisibility(View.GONE);
		btnCartAction.setVisibility(View.GONE);
		delete_all_LL.setVisibility(View.GONE);
		setActionBarTitle("Delivery Address");

		getPref = new PreferenceHelper(getApplicationContext());

		full_name_ET=(EditText)findViewById(R.id.full_name_ET);
		email_ET=(EditText)findViewById(R.id.email_ET);
		phone_number_ET=(EditText)findViewById(R.id.phone_number_ET);
		address_ET=(EditText)findViewById(R.id.address_ET);
		city_ET=(EditText)findViewById(R.id.city_ET);
		zipcode_ET=(EditText)findViewById(R.id.zipcode_ET);
		proceedToReview_LL=(LinearLayout)findViewById(R.id.proceedToReview_LL);
		proceedToReview_LL.setOnClickListener(this);
	}
	@Override
	public void onBackPressed() {
		Intent intent=new Intent(Delivery_Address_Activity.this,Cart_list_Activity.class);
		startActivity(intent);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
		finish();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.proceedToReview_LL:
			checkDeliveryAddress();
			break;

		default:
			break;
		}
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			onBackPressed(); 
		}
		return super.onOptionsItemSelected(item);
	}
	private void proceedToReview(){
		Intent intent=new Intent(Delivery_Address_Activity.this,ProceedToOrder_Activity.class);
		startActivity(intent);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
		finish();
	}
	private void checkDeliveryAddress() {
		// Checks run in a fixed order: name, phone, email present, email format, address, city,
		// zip. The else-if chain flags only the first problem on each tap. The length checks do
		// not trim, so a field holding only spaces passes.
		if (full_name_ET.getText().length() <= 0) {
			full_name_ET.setError("This field can't be empty.");
			full_name_ET.requestFocus();
		} else if (phone_number_ET.getText().length() <= 0) {
			phone_number_ET.setError("This field can't be empty.");
			phone_number_ET.requestFocus();
		} else if (email_ET.getText().length() <= 0) {
			email_ET.setError("This field can't be empty.");
			email_ET.requestFocus();
		} else if (!emailValidator(email_ET.getText().toString())) {
			email_ET.setError("Please enter  Valid Email");
			email_ET.requestFocus();
		} else if (address_ET.getText().length() <= 0) {
			address_ET.setError("This field can't be empty.");
			address_ET.requestFocus();
		} else if (city_ET.getText().length() <= 0) {
			city_ET.setError("This field can't be empty.");
			city_ET.requestFocus();
		} else if (zipcode_ET.getText().length() <= 0) {
			zipcode_ET.setError("This field can't be empty.");
			zipcode_ET.requestFocus();
		}
		else {
			// Values are saved only after every check passes, so this screen writes all six
			// together or none.
			getPref.setDeliveryFullname(full_name_ET.getText().toString());
			getPref.setDeliveryPhone(phone_number_ET.getText().toString());
			getPref.setDeliveryAddress(address_ET.getText().toString());
			getPref.setDeliveryCity(city_ET.getText().toString());
			getPref.setDeliveryZip(zipcode_ET.getText().toString());
			getPref.setDeliveryEmail(email_ET.getText().toString());
			proceedToReview();
		}
	}
	public boolean emailValidator(String email) {
		Pattern pattern;
		Matcher matcher;
		String EMAIL_PATTERN = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
		pattern = Pattern.compile(EMAIL_PATTERN);
		matcher = pattern.matcher(email);
		return matcher.matches();
	}
}
