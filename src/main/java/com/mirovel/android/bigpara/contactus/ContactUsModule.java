/*
 * Gives ContactUsComponent the view it was built with, and a newly built ContactUsRequest on each
 * createRequest call.
 */
package com.mirovel.android.bigpara.contactus;

public class ContactUsModule {

	public ContactUsModule(ContactUsView view){
		this.view = view;
	}

	private ContactUsView view;

	ContactUsView getView() {
		return view;
	}

	ContactUsRequest createRequest() {
		return ContactUsRequest.create();
	}
}
