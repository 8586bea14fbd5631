/*
 * Holds the four contact-form fields, set through chainable setters, and turns them into form
 * request parameters or passes them between Android components as a Parcelable. A new form starts
 * with every field empty. writeToParcel and the Parcel constructor must keep the same field order,
 * so a round trip restores each value to its own field.
 */
package com.mirovel.android.bigpara.contactus;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.android.core.utilities.request.RequestParameters;

public class ContactUsForm implements Parcelable{

	public ContactUsForm(){
		description = "";
		email = "";
		name = "";
		phone = "";
	}

	private String description;

	private String email;

	private String name;

	private String phone;

	public ContactUsForm setDescription(String description){
		this.description = description;
		return this;
	}

	public ContactUsForm setEmail(String email){
		this.email = email;
		return this;
	}

	public String getDescription(){
		return description;
	}

	/**
	 * A field set to null, by a setter or by a parcel that held null, is sent as an empty string,
	 * so all four keys always appear in the parameters.
	 */
	public RequestParameters buildParams(){
		RequestParameters.FormBuilder builder = RequestParameters.newFormBuilder();
		builder.add("description", description == null? "": description);
		builder.add("email", email == null? "": email);
		builder.add("name", name == null? "": name);
		builder.add("phone", phone == null? "": phone);
		return builder.build();
	}

	public ContactUsForm setName(String name) {
		this.name = name;
		return this;
	}

	public ContactUsForm setPhone(String phone) {
		this.phone = phone;
		return this;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// The order is description, email, name, phone. The Parcel constructor reads in this same
		// order, and changing one side alone swaps values between fields.
		out.writeString(description);
		out.writeString(email);
		out.writeString(name);
		out.writeString(phone);
	}

	public static final Parcelable.Creator<ContactUsForm> CREATOR = new Parcelable.Creator<ContactUsForm>() {
		@Override
		public ContactUsForm createFromParcel(Parcel in) {
			return new ContactUsForm(in);
		}

		@Override
		public ContactUsForm[] newArray(int size) {
			return new ContactUsForm[size];
		}
	};

	protected ContactUsForm(Parcel in) {
		description = in.readString();
		email = in.readString();
		name = in.readString();
		phone = in.readString();
	}
}
