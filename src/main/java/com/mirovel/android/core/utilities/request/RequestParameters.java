/*
 * Wraps a request payload as one string plus a RequestParametersType tag. Callers either wrap
 * ready data with fromJson or fromString, or collect name/value pairs in a JsonBuilder or
 * FormBuilder and call build. build serialises the pairs once into the data string.
 */
package com.mirovel.android.core.utilities.request;

import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.utilities.model.NameValue;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestParameters {

  private String data;
  private RequestParametersType type;

  protected RequestParameters(final RequestParametersType type, final String data) {
    this.type = type;
    this.data = data;
  }

  public static JsonBuilder newJsonBuilder() {
    return new JsonBuilder();
  }

  public static FormBuilder newFormBuilder() {
    return new FormBuilder();
  }

  public static RequestParameters fromJson(JSONObject json) {
    return new RequestParameters(RequestParametersType.JSON, json.toString());
  }

  public static RequestParameters fromString(String string) {
    return new RequestParameters(RequestParametersType.STRING, string);
  }

  public String getData() {
    return data;
  }

  /**
   * Equality looks only at data, so a JSON instance and a STRING instance with the same text are
   * equal. If data is null, comparing with another RequestParameters throws NullPointerException.
   */
  @Override
  public boolean equals(Object obj) {
    if (obj instanceof RequestParameters) {
      return getData().equals(((RequestParameters) obj).getData());
    }
    return super.equals(obj);
  }

  public RequestParametersType getType() {
    return type;
  }

  @Override
  public String toString() {
    return this.data;
  }

  public static class JsonBuilder {

    private List<NameValue> params = new ArrayList<>();

    public JsonBuilder add(String key, String value) {
      params.add(NameValue.create(key, value));
      return this;
    }

    public RequestParameters build() {

      JSONObject json = new JSONObject();
      // Pairs are put one at a time, so a repeated key keeps the last value. A pair that put
      // rejects is logged and left out, and the remaining pairs still go in.
      for (int i = 0; i < params.size(); i++) {
        try {
          json.put(params.get(i).getName(), params.get(i).getValue());
        } catch (JSONException e) {
          AppLogger.exceptionWithMessage("RequestParameters", "", e);
        }
      }
      return new RequestParameters(RequestParametersType.JSON, json.toString());
    }

    private JsonBuilder() {}
  }

  public static class FormBuilder {

    private List<NameValue> params = new ArrayList<>();

    /**
     * String.valueOf turns a null value into the text null and a number into its decimal form.
     */
    public FormBuilder add(String key, Object value) {
      params.add(NameValue.create(key, String.valueOf(value)));
      return this;
    }

    public RequestParameters build() {
      StringBuilder sb = new StringBuilder();
      for (int i = 0; i < params.size(); i++) {
        try {
          if (i != 0) {
            sb.append("&");
          }
          sb.append(params.get(i).getName());
          sb.append("=");
          // Only the value is URL-encoded and the name goes in as given. For example, add("q","a
          // b").add("n",5) builds q=a+b&n=5.
          sb.append(URLEncoder.encode(params.get(i).getValue(), "UTF-8"));

        } catch (Exception e) {
          AppLogger.exceptionWithMessage("RequestParameters", "", e);
        }
      }

      return new RequestParameters(RequestParametersType.FORM, sb.toString());
    }

    private FormBuilder() {}
  }
}
