/*
 * Passenger model that Gson fills, using hyphenated JSON keys for the names and birth date, and
 * that Android can pass through a Parcel. writeToParcel and the Parcel constructor must list the
 * same fields in the same order. Only thirteen fields cross a parcel, so the rest come back at
 * their declared defaults: showCancelBtn is true, cancelledText is false, and the others are null.
 */
package com.cytavex.android.obiletpartnerapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Passenger extends CytavexModel implements Parcelable {
	public Long id;
	public String seat;
	public String gender;
	public boolean showCancelBtn = true;
	public boolean cancelledText;

	public Integer price;
	public String group;
	public String phone;
	public String email;

	@SerializedName("first-name")
	public String firstName;
	@SerializedName("last-name")
	public String lastName;
	@SerializedName("date-of-birth")
	public String dateOfBirth;

	public String name;
	public String journey;
	public String identityno;
	/**
	 * New objects default to "TR", but a parcelled copy takes whatever value was written,
	 * including null.
	 */
	public String nationality = "TR";
	public String eTicket;
	public String shuttle;
	public String shuttletime;
	public Integer seatPrice;
	public String status;
	public String HESkodu;


	public Passenger() {
	}

	protected Passenger(Parcel in) {
		// readValue pairs with writeValue, which tags the type, so a null id or price survives the
		// round trip.
		id = (Long) in.readValue(Long.class.getClassLoader());
		seat = in.readString();
		gender = in.readString();
		price = (Integer) in.readValue(Integer.class.getClassLoader());
		group = in.readString();
		phone = in.readString();
		email = in.readString();
		firstName = in.readString();
		lastName = in.readString();
		dateOfBirth = in.readString();
		name = in.readString();
		journey = in.readString();
		nationality = in.readString();
	}

	public Passenger(String group) {
		this.group = group;
	}

	/**
	 * Maps true to "male" and false to "female"; a null Boolean throws NullPointerException when
	 * it is unboxed.
	 */
	public Passenger(String seat, Boolean gender, Integer price, String group) {
		this.seat = seat;
		this.gender = gender ? "male" : "female";
		this.price = price;
		this.group = group;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(id);
		dest.writeString(seat);
		dest.writeString(gender);
		dest.writeValue(price);
		dest.writeString(group);
		dest.writeString(phone);
		dest.writeString(email);
		dest.writeString(firstName);
		dest.writeString(lastName);
		dest.writeString(dateOfBirth);
		dest.writeString(name);
		dest.writeString(journey);
		dest.writeString(nationality);
	}

	@Override
	public int describeContents() {
		// Zero means no file descriptors are among the parcelled values.
		return 0;
	}

	/**
	 * Android reads this static CREATOR field to rebuild passengers, for example from an Intent
	 * extra or a Bundle.
	 */
	public static final Creator<Passenger> CREATOR = new Creator<Passenger>() {
		@Override
		public Passenger createFromParcel(Parcel in) {
			return new Passenger(in);
		}

		@Override
		public Passenger[] newArray(int size) {
			return new Passenger[size];
		}
	};
}
