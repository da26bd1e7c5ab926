/*
 * Keeps user, login, delivery and request state in one private SharedPreferences file named by
 * AndyConstants.PREF_NAME, opened in the constructor. Each put method opens an editor, writes one
 * key and commits synchronously. Each get reads the same key back with a default that depends on
 * the group: null, an empty string, a single space, a -1 sentinel, false or zero. Passing null to
 * a string put removes the key, so the matching get then returns its default. clearRequestData
 * resets the request entries through their own put methods, and two string fields are kept only in
 * memory and never written.
 */
package com.Quavaza.Soft.Weblogic.utills;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class PreferenceHelper {
	private Context context;

    /**
     * A key must always be written and read with the same type, because reading a stored value
     * through a getter of another type throws ClassCastException.
     */
    private final String USER_ID = "user_id";
	/**
	 * This key differs from PASSWORD, so putUserPassword and putPassword store two separate
	 * values.
	 */
	private final String USER_PASSWORD = "user_password";
    private final String ProfileID="profile_id";
	private final String UserName = "user_name";
	private final String LoginUser = "islogined";
	private final String Name = "name";
	private final String MiddleName = "middle_name";
	private final String SurName = "sur_name";
	private final String Address = "user_address";
	private final String City = "user_city";
	private final String District = "user_district";
	private final String State = "user_state";
	private final String Country = "user_country";
	private final String PinCode = "user_pincode";
	private final String MobileNumber = "user_phone";
	private final String PGAmountAvailable = "user_pgamount";
	private final String PurchasePoints = "user_purchasepoint";
	private final String AvailableLoyaltyPoints = "user_availabiltypoint";
	private final String AvailableVoucherPoints = "user_availablevoucherpoint";
	private final String DEVICE_TOKEN = "device_token";
	private final String SESSION_TOKEN = "session_token";
	private final String REQUEST_ID = "request_id";
	/**
	 * Both coordinate pairs are stored as strings, not numbers, and return null when unset.
	 */
	private final String WALKER_LATITUDE = "latitude";
	private final String WALKER_LONGITUDE = "longitude";
	private final String CLIENT_LATITUDE = "clientlatitude";
	private final String CLIENT_LONGITUDE = "clientlongitude";
	private final String PASSWORD = "password";
	private final String EMAIL = "email";
	private final String LOGIN_BY = "login_by";
	private final String SOCIAL_ID = "social_id";
	private final String REQUEST_TIME = "request_time";
	private final String TRIP_START = "trip_start";
	private final String DISTANCE = "distance";
	private final String UNIT = "unit";
	private final String CAT_ID = "catId";
	private final String CAT_NAME = "catName";
	private final String BALANCE = "balance";
	/**
	 * Set once in the constructor and used by every accessor below.
	 */
	private SharedPreferences app_prefs;
	
	/**
	 * This and timebetweenRandD live only in this object and are never committed, so every new
	 * PreferenceHelper starts with both null.
	 */
	private String distancebetweenRandD;
	
	private String timebetweenRandD;
	
	/**
	 * getSharedPreferences returns the same object for the same name within the app, so separate
	 * PreferenceHelper instances see each other's commits.
	 */
	public PreferenceHelper(Context context) {
		app_prefs = context.getSharedPreferences(AndyConstants.PREF_NAME,
				Context.MODE_PRIVATE);
		this.context = context;
	}
	
////////// is logined user code /////
	public void putLoginUser(boolean islogged){
		// commit writes to disk before returning, so a getter called right afterwards sees the new
		// value.
		Editor edit= app_prefs.edit();
		edit.putBoolean(LoginUser, islogged);
		edit.commit();
		
	}
	
	public boolean isLoginUser(){
		// Reads false until putLoginUser(true) has been committed.
		return app_prefs.getBoolean(LoginUser, false);
	}
	
	
//////////// username code ////////////
	public void putUserName(String username){
		Editor edit= app_prefs.edit();
		edit.putString(UserName, username);
		edit.commit();
		
	}
	
	public String getUserName(){
		// Like most profile getters here, returns null when nothing has been stored, so callers
		// must handle null before using the string.
		return app_prefs.getString(UserName, null);
	}
	
	
	
//////////// name code ////////////
				public void putName(String name){
					Editor edit= app_prefs.edit();
					edit.putString(Name, name);
					edit.commit();
					
				}
				
				public String getName(){
					return app_prefs.getString(Name, null);
				}
				
				
				
//////////// MiddleName code ////////////
	public void putMiddleName(String middlename){
		Editor edit= app_prefs.edit();
		edit.putString(MiddleName, middlename);
		edit.commit();
		
	}
	
	public String getMiddleName(){
		return app_prefs.getString(MiddleName, null);
	}
	
	
	
//////////// SuranmeName code ////////////
		public void putSurName(String surname){
			Editor edit= app_prefs.edit();
			edit.putString(SurName, surname);
			edit.commit();
			
		}
	
		public String getSurName(){
			return app_prefs.getString(SurName, null);
		}
		
		
		
//////////// Address code ////////////
		public void putAddress(String address){
			Editor edit= app_prefs.edit();
			edit.putString(Address, address);
			edit.commit();
			
		}
		
		public String getAddress(){
			return app_prefs.getString(Address, null);
		}
		
		
		
//////////// City code ////////////
		public void putCity(String city){
			Editor edit= app_prefs.edit();
			edit.putString(City, city);
			edit.commit();
			
		}
		
		public String getCity(){
			return app_prefs.getString(City, null);
		}
		
		
		
//////////// District code ////////////
		public void putDistrict(String district){
			Editor edit= app_prefs.edit();
			edit.putString(District, district);
			edit.commit();
			
		}
		
		public String getDistrict(){
			return app_prefs.getString(District, null);
		}		
		
		
		
//////////// State code ////////////
		public void putState(String state){
			Editor edit= app_prefs.edit();
			edit.putString(State, state);
			edit.commit();
			
		}
		
		public String getState(){
			return app_prefs.getString(State, null);
		}

		
		
//////////// Country code ////////////
		public void putCountry(String country){
			Editor edit= app_prefs.edit();
			edit.putString(Country, country);
			edit.commit();
			
		}
		
		public String getCountry(){
			return app_prefs.getString(Country, null);
		}

		
		
//////////// PinCode code ////////////
		public void putPinCode(String pincode){
			Editor edit= app_prefs.edit();
			edit.putString(PinCode, pincode);
			edit.commit();
			
		}
		
		public String getPinCode(){
			return app_prefs.getString(PinCode, null);
		}

		
		
		
//////////// MobileNumber code ////////////
		public void putMobileNumber(String mobile){
			Editor edit= app_prefs.edit();
			edit.putString(MobileNumber, mobile);
			edit.commit();
			
		}
		
		public String getMobileNumber(){
			return app_prefs.getString(MobileNumber, null);
		}

		
		
//////////// PGAmountAvailable code ////////////
		public void putPGAmountAvailable(String pgamount){
			Editor edit= app_prefs.edit();
			edit.putString(PGAmountAvailable, pgamount);
			edit.commit();
			
		}
		
		public String getPGAmountAvailable(){
			
			// Amounts and points are kept as the strings given, unparsed; "120.50" comes back
			// exactly as "120.50".
			return app_prefs.getString(PGAmountAvailable, null);
		}
		
	
		
//////////// PurchasePoints code ////////////
		public void putPurchasePoints(String purpoints){
			Editor edit= app_prefs.edit();
			edit.putString(PurchasePoints, purpoints);
			edit.commit();
			
		}
		
		public String getPurchasePoints(){
			return app_prefs.getString(PurchasePoints, null);
		}

		
		
//////////// AvailaleLoyaltypoints Points code ////////////
		public void putAvailableLoyaltyPoints(String availableloyaltypoints){
			Editor edit= app_prefs.edit();
			edit.putString(AvailableLoyaltyPoints, availableloyaltypoints);
			edit.commit();
			
		}
		
		public String getAvailableLoyaltyPoints(){
			return app_prefs.getString(AvailableLoyaltyPoints, null);
		}

		
		
//////////// AvailaleVoucherPoints code ////////////
		public void putAvailableVoucherPoints(String availablevoucherpoints){
			Editor edit= app_prefs.edit();
			edit.putString(AvailableVoucherPoints, availablevoucherpoints);
			edit.commit();
			
		}
		
		public String getAvailableVoucherPoints(){
			return app_prefs.getString(AvailableVoucherPoints, null);
		}


//////////// UserId Code ////////////////////////		

		public void putUserId(String userid){
			Editor edit= app_prefs.edit();
			edit.putString(USER_ID, userid);
			edit.commit();
			
		}
		
		public String getUserId(){
			return app_prefs.getString(USER_ID, null);
		}
		
		
//////////////// userpassword code ////////////////
		public void putUserPassword(String userpass){
			Editor edit= app_prefs.edit();
			edit.putString(USER_PASSWORD, userpass);
			edit.commit();
		}
		
		public String getUserPassword(){
			// Defaults to an empty string, unlike getPassword, which gives null for its own key.
			return app_prefs.getString(USER_PASSWORD,"");
		}
	
	
//////////////// LanguageCode
	public void setLanguageCode(String languageCode){
		Editor edit= app_prefs.edit();
		// The key is a literal, not one of the fields, so the setter and getLanguageCode must be
		// changed together.
		edit.putString("languageCode", languageCode);
		edit.commit();
	}
	
	public void putBalance(String balance) {
		// The same one-key commit as the other puts, written as a single chained call.
		app_prefs.edit().putString(BALANCE, balance).commit();
	}
	
	public String getLanguageCode(){
		return app_prefs.getString("languageCode", null);
		
	
	}

	public String getBalance() {
		// Returns "$0" until a balance is stored, and again after putBalance(null) removes the
		// key.
		return app_prefs.getString(BALANCE, "$0");
	}


//////////// Device Token code /////////////////
	public void putDeviceToken(String deviceToken){
		
		Editor edit = app_prefs.edit();
		edit.putString(DEVICE_TOKEN, deviceToken);
		edit.commit();
	}
	
	public String getDeviceToken(){
		return app_prefs.getString(DEVICE_TOKEN, null);
	}


//////////// Session Token code /////////////////
	public void putSessionToken(String sessionToken){
		
		Editor edit = app_prefs.edit();
		edit.putString(SESSION_TOKEN, sessionToken);
		edit.commit();
	}
	
	public String getSessionToken(){
		return app_prefs.getString(SESSION_TOKEN, null);
	}
	

//////////// Request Id code /////////////////
	public void putRequestId(int requestid){
		Editor edit = app_prefs.edit();
		// Stored as an int. Reading with NO_REQUEST as the default means -1 stands for "none"
		// whether the id was never set or was cleared, so a real id of -1 cannot be told apart.
		edit.putInt(REQUEST_ID, requestid);
		edit.commit();
	}
	
	public int getRequestId(){
		return app_prefs.getInt(REQUEST_ID, AndyConstants.NO_REQUEST);
	}
	
//////////// Distance code /////////////////
	public void putDistance(Float distance){
		Editor edit = app_prefs.edit();
		// The Float argument is unboxed here, so passing null throws NullPointerException.
		edit.putFloat(DISTANCE, distance);
		edit.commit();
	}
	
	public float getDistance(){
		// A default of 0 means an unset distance reads the same as a stored 0.
		return app_prefs.getFloat(DISTANCE, 0);
		
	}
	
//////////// Distance unit /////////////////
	public void putUnit(String unit){
		Editor edit = app_prefs.edit();
		edit.putString(UNIT, unit);
		edit.commit();
	}
	
	public String getUnit(){
		// The default is a single space, not an empty string, as it is in getCatId and getCatName,
		// so an isEmpty() check treats an unset value as present.
		return app_prefs.getString(UNIT, " ");
		
	}

//////////// catId /////////////////
	public void putCatId(String catId){
		Editor edit = app_prefs.edit();
		edit.putString(CAT_ID, catId);
		edit.commit();
	}
	
	public String getCatId(){
		return app_prefs.getString(CAT_ID, " ");
		
	}
	
	//////////// catName /////////////////
		public void putCatName(String catName){
			Editor edit = app_prefs.edit();
			edit.putString(CAT_NAME, catName);
			edit.commit();
		}
		
		public String getCatName(){
			return app_prefs.getString(CAT_NAME, " ");
			
		}
		

//////////// Trip Start code /////////////////
	public void putIsTripStart(boolean trip){
		
		Editor edit = app_prefs.edit();
		edit.putBoolean(TRIP_START, trip);
		edit.commit();
	}
	
	public boolean getIsTripStart(){
		
		// Reads false when unset, the same value clearRequestData writes.
		return app_prefs.getBoolean(TRIP_START, false);
	}

//////////// Walker's Latitude code /////////////////
	public void putWalkerLatitude(String w_latitude){
		Editor edit = app_prefs.edit();
		edit.putString(WALKER_LATITUDE, w_latitude);
		edit.commit();
	}
	
	public String getWalkerLatitude(){
		return app_prefs.getString(WALKER_LATITUDE, null);
	}
//////////// Walker's Longitude code /////////////////
		public void putWalkerLongitude(String w_longitude){
			Editor edit = app_prefs.edit();
			edit.putString(WALKER_LONGITUDE, w_longitude);
			edit.commit();
		}
		
		public String getWalkerLongitude(){
			return app_prefs.getString(WALKER_LONGITUDE, null);
		}
	
	//////////// Client/Provider's Latitude code /////////////////
		public void putClientLatitude(String c_latitude){
			Editor edit=app_prefs.edit();
			edit.putString(CLIENT_LATITUDE, c_latitude);
			edit.commit();
		}
		public String getClientLatitude(){
			return app_prefs.getString(CLIENT_LATITUDE, null);
		}
		
	//////////// Client/Provider's Longitude code /////////////////
		public void putClientLongitude(String c_longitude){
			Editor edit=app_prefs.edit();
			edit.putString(CLIENT_LONGITUDE, c_longitude);
			edit.commit();
		}
		public String getClientLongitude(){
			return app_prefs.getString(CLIENT_LONGITUDE, null);
		}
//////////// Email code /////////////////
	public void putEmail(String email){
		Editor edit = app_prefs.edit();
		edit.putString(EMAIL, email);
		edit.commit();
	}
	
	public String getEmail(){
		return app_prefs.getString(EMAIL, null);
	}

//////////// Password code /////////////////
	public void putPassword(String password){
		Editor edit = app_prefs.edit();
		edit.putString(PASSWORD, password);
		edit.commit();
	}
	
	public String getPassword(){
		return app_prefs.getString(PASSWORD, null);
	}
	
//////////// Login by code /////////////////
	public void putLoginBy(String login_by){
		Editor edit = app_prefs.edit();
		edit.putString(LOGIN_BY, login_by);
		edit.commit();
	}
	
	public String getLoginBy(){
		// Falls back to AndyConstants.MANUAL when no login method has been stored.
		return app_prefs.getString(LOGIN_BY,AndyConstants.MANUAL);
	}

//////////// Social Id code /////////////////
	public void putSocialId(String socialid){
		Editor edit = app_prefs.edit();
		edit.putString(SOCIAL_ID, socialid);
		edit.commit();
	}
	
	public String getSocialId(){
		return app_prefs.getString(SOCIAL_ID, null);
	}

//////////// Request Time code /////////////////
	public void putRequestTime(long reqTime){
		Editor edit = app_prefs.edit();
		// Stored as a long; NO_TIME is an int -1 and is widened to -1L as the default on read.
		edit.putLong(REQUEST_TIME, reqTime);
		edit.commit();
	}
	
	public long getRequestTime(){
		return app_prefs.getLong(REQUEST_TIME, AndyConstants.NO_TIME);
	}

//////////// Clear code /////////////////
	public void clearRequestData() {
		// Makes three separate commits, one per key. Afterwards getRequestId and getRequestTime
		// return -1 and getIsTripStart returns false, the same values as when the keys were never
		// written.
		putRequestId(AndyConstants.NO_REQUEST);
		putRequestTime(AndyConstants.NO_TIME);
		putIsTripStart(false);
	}

	
	
	public String getDistancebetweenRandD() {
		// Comes from memory, not from the preference file.
		return distancebetweenRandD;
	}

	public void setDistancebetweenRandD(String distancebetweenRandD) {
		this.distancebetweenRandD = distancebetweenRandD;
	}

	public String getTimebetweenRandD() {
		return timebetweenRandD;
	}

	public void setTimebetweenRandD(String timebetweenRandD) {
		this.timebetweenRandD = timebetweenRandD;
	}

/////////////ProfileID Code/////////////////
	
	  public void putProfileId(String profileid){
		Editor edit=app_prefs.edit();
		edit.putString(ProfileID, profileid);
		edit.commit();
		
	  }
	  
	  public String getProfileID(){
		  // Stored under ProfileID and read back as null when absent.
		  return app_prefs.getString(ProfileID, null);
	  }

	  
////////////////DeliveryFullname Code//////////////
	  public void setDeliveryFullname(String deliveryfullname){
			Editor edit=app_prefs.edit();
			// The delivery keys are string literals rather than fields, and each getter defaults
			// to an empty string, so checking for "" covers both unset and blank values.
			edit.putString("deliveryFullname", deliveryfullname);
			edit.commit();
			
		  }
		  
	  public String getDeliveryFullname(){
		  return app_prefs.getString("deliveryFullname","");
	  }

////////////////DeliveryAddress Code//////////////
	  public void setDeliveryAddress(String deliveryAddress){
			Editor edit=app_prefs.edit();
			edit.putString("deliveryAddress", deliveryAddress);
			edit.commit();
			
		  }
		  
	  public String getDeliveryAddress(){
		  return app_prefs.getString("deliveryAddress","");
	  }	  

		 ////////////////DeliveryCity Code//////////////
		    public void setDeliveryCity(String deliveryCity){
					Editor edit=app_prefs.edit();
					edit.putString("deliveryCity", deliveryCity);
					edit.commit();
					
				  }
				  
			public String getDeliveryCity(){
				  return app_prefs.getString("deliveryCity","");
			  }

			////////////////DeliveryState Code//////////////
			    public void setDeliveryState(String deliveryState){
						Editor edit=app_prefs.edit();
						edit.putString("deliveryState", deliveryState);
						edit.commit();
						
					  }
					  
				public String getDeliveryState(){
					  return app_prefs.getString("deliveryState","");
				  }
				
				
				////////////////DeliveryEmail Code//////////////
			    public void setDeliveryEmail(String deliveryEmail){
						Editor edit=app_prefs.edit();
						edit.putString("deliveryEmail", deliveryEmail);
						edit.commit();
						
					  }
					  
				public String getDeliveryEmail(){
					  return app_prefs.getString("deliveryEmail","");
				  }
				////////////////DeliveryZip Code//////////////
			    public void setDeliveryZip(String deliveryZip){
						Editor edit=app_prefs.edit();
						edit.putString("deliveryZip", deliveryZip);
						edit.commit();
						
					  }
					  
				public String getDeliveryZip(){
					  return app_prefs.getString("deliveryZip","");
				  }
				
				////////////////DeliveryPhone Code//////////////
			    public void setDeliveryPhone(String deliveryPhone){
						Editor edit=app_prefs.edit();
						edit.putString("deliveryPhone", deliveryPhone);
						edit.commit();
						
					  }
					  
				public String getDeliveryPhone(){
					  return app_prefs.getString("deliveryPhone","");
				  }
				
				////////////TotalPay Code /////////////////////////
			    public void setTotalPay(String totalPay){
						Editor edit=app_prefs.edit();
						// The total is kept as a string with an empty default, like the delivery
						// fields.
						edit.putString("totalPay", totalPay);
						edit.commit();
						
					  }
					  
				public String getTotalPay(){
					  return app_prefs.getString("totalPay","");
				  }
				

				
}
