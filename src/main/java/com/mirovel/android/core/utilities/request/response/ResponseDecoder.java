package com.mirovel.android.core.utilities.request.response;

import java.io.UnsupportedEncodingException;

public class ResponseDecoder {

  /**
   * XORs every byte with 1 and returns the text from the first opening bracket
   * ('{' or '[') up to the last matching closing bracket.
   */
  public String decode(String key, byte[] data) throws UnsupportedEncodingException {
    int o = 48;
    int k = -1;
    int j = -1;
    for (int i = 0; i < data.length; i++) {
      data[i] = (byte) (data[i] ^ 1);

      if (j == -1 && data[i] == 123) {
        j = i;
        o = 123;
      }
      if (j == -1 && data[i] == 91) {
        j = i;
        o = 91;
      }

      if (i > k && o == 123 && data[i] == 125) {
        k = i;
      }

      if (i > k && o == 91 && data[i] == 93) {
        k = i;
      }
    }

    int length = k - j + 1;
    return new String(data, j, length, "UTF-8");
  }
}
