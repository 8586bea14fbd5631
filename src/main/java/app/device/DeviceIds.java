/*
 * Produces a device identifier string in one of two ways. generateId hashes seven Build-derived
 * digits, the Android ID and a fresh random UUID. getTelephonyId asks TelephonyManager for a
 * device id, derives a UUID from hash codes when that id is empty, and falls back to generateId on
 * any exception.
 */
package app.device;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.mirovel.android.core.base.AppLogger;

import d.a.a.a.y.codec.StringCodec;

import java.util.UUID;

public class DeviceIds {

  /**
   * Each of the three parts is gathered in its own try block, so a failing part stays an empty
   * string while the others still feed the hash.
   */
  public static String generateId(Context context) {

    String deviceTypeGenerated = "";
    String androidId = "";
    String randomId = "";

    try {

      // Each field adds one digit, its length modulo 10: BRAND "google" adds 6 and a 12-character
      // MODEL adds 2, so this part is seven digits.
      deviceTypeGenerated =
          deviceTypeGenerated
              + Build.BOARD.length() % 10
              + Build.BRAND.length() % 10
              + Build.CPU_ABI.length() % 10
              + Build.DEVICE.length() % 10
              + Build.MANUFACTURER.length() % 10
              + Build.MODEL.length() % 10
              + Build.PRODUCT.length() % 10;
    } catch (Exception ex) {
      AppLogger.exception("UIDUtilities", ex);
    }

    try {

      // A null setting is appended as the literal text "null".
      androidId = androidId + Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
    } catch (Exception ex) {
      AppLogger.exception("UIDUtilities", ex);
    }

    try {
      UUID deviceUuid = UUID.randomUUID();
      randomId = deviceUuid.toString();
    } catch (Exception ex) {
      AppLogger.exception("UIDUtilities", ex);
    }

    AppLogger.error("UIDUtilities", "GUPI");
    AppLogger.info("UIDUtilities", "GUPI - deviceTypeGenerated: " + deviceTypeGenerated);
    AppLogger.info("UIDUtilities", "GUPI - androidId: " + androidId);
    AppLogger.info("UIDUtilities", "GUPI - Random: " + randomId);

    // A new random UUID is part of this input, so two calls return different results.
    String finalForm = deviceTypeGenerated + androidId + randomId;
    String result = StringCodec.sha256Hex(finalForm);
    AppLogger.debug("UIDUtilities", "GUPI - finalForm: " + finalForm);
    AppLogger.error("UIDUtilities", "GUPI - Generated Id: " + result);

    return result;
  }

  public static String getTelephonyId(Context context) {
    String id;
    try {
      TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      id = tm.getDeviceId();
      if (id == null || id.length() == 0) {
        String tmDevice = "" + tm.getDeviceId();
        String tmSerial = "" + tm.getSimSerialNumber();
        String androidId = "" + Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        // The Android ID hash fills the most significant bits, and the device id hash, shifted
        // into the upper 32 bits, is combined by OR with the serial hash for the least significant
        // bits.
        UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
        id = deviceUuid.toString();
      }
    } catch (Exception ex) {
      AppLogger.exception("UIDUtilities", ex);
      // Without telephony access, fall back to a generated id
      id = resolveId(context, false);
    }
    return id;
  }

  public static String resolveId(Context context, boolean first) {
    // With true the telephony id is tried first, and that path can itself end in generateId; with
    // false generateId is called directly.
    return first ? getTelephonyId(context) : generateId(context);
  }
}
