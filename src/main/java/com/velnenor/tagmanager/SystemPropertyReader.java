/*
 * Reads a platform system property by key through reflection, and returns an empty string if the
 * class or its get method cannot be reached or invoked.
 */
package com.velnenor.tagmanager;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

final class SystemPropertyReader {

    // android.os.SystemProperties is hidden, so it is reached through reflection
    public static String getSystemProperty(Context context, String key) {
        String value = "";
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class<?> systemProperties = classLoader.loadClass("android.os.SystemProperties");

            Method get = systemProperties.getMethod("get", new Class[]{String.class});

            Object[] params = new Object[1];
            params[0] = key;
            // Because get is static, invoke ignores the Class object passed as its receiver.
            value = (String) get.invoke(systemProperties, params);
        } catch (NoSuchMethodException nsme) {
        } catch (IllegalAccessException iae) {
        } catch (InvocationTargetException ite) {
        } catch (ClassNotFoundException cnfe) {
        }
        // Any of the four caught failures leaves value at its initial empty string.
        return value;
    }
}
