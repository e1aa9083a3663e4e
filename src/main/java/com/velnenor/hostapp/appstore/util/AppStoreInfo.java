package com.velnenor.hostapp.appstore.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Base64;

import com.velnenor.hostapp.appstore.AppStoreStrings;
import com.velnenor.hostapp.appstore.client.network.VolleySingleton;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class AppStoreInfo
{
  private static final Class logClass = AppStoreInfo.class;
  /**
   * Read once from the http.agent system property when the class loads; it is null if the property
   * is unset.
   */
  public static final String userAgent;

  static {
    userAgent = System.getProperty("http.agent");
  }

  // Takes a slice of the embedded text, reverses it and Base64-decodes the result.
  // The decoded text ends in a line break, which HTTP stacks refuse in a header value: trimmed.
  public static String decodeConfig() {
    String str = new StringBuilder("OsKk2bttGaGplV4tmM2dDWL50Y51kSodmSV9mN0dUWIFUeAl".substring(2, 46)).reverse().toString();
    byte[] arrayOfByte = str.getBytes();
    return new String(Base64.decode(arrayOfByte, 0, arrayOfByte.length, 0)).trim();
  }

  /**
   * Builds "?client=<label> <version>&androidbuildtype=user&model=<Build.MODEL>" with client and
   * model URL-encoded. For example, label "Host" and version "1.2" give client=Host+1.2.
   */
  public static String buildQueryString() {
    Context localContext = VolleySingleton.getInstance().context;
    String appName = localContext.getString(AppStoreStrings.host_application_label);
    String packageName = localContext.getString(AppStoreStrings.host_application_package_label);
    PackageManager localPackageManager = localContext.getPackageManager();
    // Kept when the package named by host_application_package_label is not installed.
    String version = "888.888.888";
    try {
      version = localPackageManager.getPackageInfo(packageName, 0).versionName;
    }
    catch (PackageManager.NameNotFoundException localNameNotFoundException) {
      // host application not installed: keep the fallback version
    }
    // Returned unchanged if encoding throws, so callers get either the whole query or an empty
    // string.
    String query = "";
    try {
      String paramClient = "client=" + URLEncoder.encode(appName + " " + version, "UTF-8");
      String paramModel = "model=" + URLEncoder.encode(Build.MODEL, "UTF-8");
      query = "?" + paramClient + "&androidbuildtype=user&" + paramModel;
    } catch (UnsupportedEncodingException e) {
    }
    return query;
  }
}
