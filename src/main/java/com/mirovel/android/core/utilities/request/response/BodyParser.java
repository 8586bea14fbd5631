/*
 * Splits a raw byte array into a header string and a body string. It finds the marker patterns
 * with a Knuth–Morris–Pratt search: indexOf plus its failure table.
 */
package com.mirovel.android.core.utilities.request.response;

import java.io.UnsupportedEncodingException;

public class BodyParser {
  /**
   * table[i] is the length of the longest proper prefix of pattern that is also a suffix of
   * pattern[0..i]. For abab the table is 0,0,1,2.
   */
  private int[] buildFailureTable(final byte[] pattern) {
    int[] table = new int[pattern.length];
    int j = 0;

    for (int i = 1; i < pattern.length; i++) {
      while ((j > 0) && (pattern[j] != pattern[i])) {
        j = table[(j - 1)];
      }

      if (pattern[j] == pattern[i]) {
        j++;
      }
      table[i] = j;
    }
    return table;
  }

  /**
   * Returns the start of the first match, or -1 if there is none. On a mismatch it falls back
   * through the table instead of restarting, so each byte of array is read once. For pattern abab
   * in xabab the match ends at i=4, and 4-4+1=1 is returned.
   */
  private int indexOf(final byte[] array, final byte[] pattern) {
    int index = 0;
    int[] table = buildFailureTable(pattern);
    for (int i = 0; i < array.length; i++) {
      while ((index > 0) && (pattern[index] != array[i])) {
        index = table[(index - 1)];
      }

      if (pattern[index] == array[i]) {
        index++;
      }

      if (index == pattern.length) {
        return i - pattern.length + 1;
      }
    }
    return -1;
  }

  public String[] split(final String boundary, final byte[] data) throws UnsupportedEncodingException {
    byte[] b1 = new byte[0];
    byte[] b2 = new byte[0];

    int headerStart = indexOf(data, b1);
    int headerEnd = indexOf(data, b2) + 10;
    int bodyStart = headerEnd + 1;
    // bodyEnd holds the number of bytes after bodyStart, which is the length new String expects.
    // When it is zero or less, the body is empty.
    int bodyEnd = data.length - bodyStart;

    String[] response = new String[2];
    response[0] = new String(data, headerStart, headerEnd - headerStart, "UTF-8");
    response[1] = bodyEnd > 0 ? new String(data, bodyStart, bodyEnd, "UTF-8") : "";

    return response;
  }
}
