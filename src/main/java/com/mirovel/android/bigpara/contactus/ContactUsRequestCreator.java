/*
 * Makes a bare ContactUsRequest from within the package, where its protected constructor is
 * visible.
 */
package com.mirovel.android.bigpara.contactus;

public final class ContactUsRequestCreator {

  public static ContactUsRequest newRequest() {
    return new ContactUsRequest();
  }
}
