package com.mirovel.android.bigpara.contactus;

import f.a.a;

public final class ContactUsRequestCreator implements a {

  public static ContactUsRequest newRequest() {
    return new ContactUsRequest();
  }
}
