package com.velnenor.smartwear.extension;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * The <code>Control</code> class handles the control messages sent from the SmartWear Host App
 * to one control instance.
 * <p>
 * Subclasses override the callbacks {@link #onStart()}, {@link #onStop()}, {@link #onUpdate()},
 * {@link #onKeyEvent(int)}, {@link #onError(int, String)} and {@link #getPreviewImage()}.
 * </p>
 */
public class Control {

    /**
     * Copied into every reply bundle as control_instance_id; ServiceHandler matches incoming
     * messages against it.
     */
    public final String instanceId;

    final Messenger messenger;

    public final Context context;

    /**
     * Set to 1 by message 4 and to 0 by message 12 or finish(). finish() calls onStop only while
     * it is 1.
     */
    int state = 0; // 0=stopped, 1=onStart had been called

    /**
     * Constructs a new Control.
     *
     * @param context    The context. Can not be {@code null}.
     * @param instanceId The instanceId to be used for message replies.
     * @param messenger  The messenger to be used for message replies.
     */
    public Control(Context context, String instanceId, Messenger messenger) {
        // Only context is checked. instanceId and messenger may be null, yet createBundle and
        // sendMessage use them.
        if (context == null) {
            throw new IllegalArgumentException("context == null");
        }
        this.context = context;
        this.instanceId = instanceId;
        this.messenger = messenger;
    }

    /**
     * Creates a new Control from the specified class using reflection.
     *
     * @param context   The context.
     * @param className The class to create. Can either be a fully qualified class name, or a class
     *                  name starting with '.', which implies that the package of context should be
     *                  prepended.
     * @return a new instance.
     * @throws IllegalArgumentException if the class could not be instantiated.
     */
    static Control create(Context context, String className, String instanceId,
            Messenger messenger) {
        // expand '.' into package
        if (className.startsWith(".")) {
            // Example: ".MyControl" in package com.example.app becomes com.example.app.MyControl.
            className = context.getPackageName() + className;
        }

        // Every reflection failure is rethrown as IllegalArgumentException, so callers handle a
        // single exception type.
        try {
            // use reflection to find and construct classes in the target package
            Class klass = Class.forName(className);

            // make sure that class extends Control
            if (klass == null || !Control.class.isAssignableFrom(klass)) {
                // Non-Control classes are rejected before the constructor lookup, so the cast
                // below cannot fail.
                throw new IllegalArgumentException("Control class " + klass + " must extend "
                        + Control.class.getCanonicalName());
            }

            // find the public constructor
            Constructor constructor =
                    klass.getConstructor(Context.class, String.class, Messenger.class);
            // getConstructor finds only public constructors; setAccessible still allows calling
            // one declared in a non-public class.
            constructor.setAccessible(true);

            // construct the control
            return (Control) constructor.newInstance(context, instanceId, messenger);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Class not found " + className, e);
        } catch (java.lang.InstantiationException e) {
            throw new IllegalArgumentException("Could not instantiate Control " + className, e);
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException("Could not instantiate Control " + className, e);
        } catch (java.lang.NoSuchMethodException e) {
            throw new IllegalArgumentException(
                    className + " must have the public constructor Control(Context context, "
                            + "String instanceId, Messenger messenger) ", e);
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException(
                    className + " must have the public constructor Control(Context context, "
                            + "String instanceId, Messenger messenger) ", e);
        } catch (InvocationTargetException e) {
            throw new IllegalArgumentException(
                    className + " must have the public constructor Control(Context context, "
                            + "String instanceId, Messenger messenger) ", e);
        }
    }

    /**
     * Compresses a bitmap to PNG bytes.
     *
     * @param bitmap The bitmap, or {@code null}.
     * @return the PNG bytes, or {@code null} if the bitmap is {@code null}.
     */
    public static byte[] toPngBytes(Bitmap bitmap) {
        final byte[] rawBytes;
        if (bitmap == null) {
            rawBytes = null;
        } else {
            // 256 is only the starting capacity; the stream grows as needed.
            ByteArrayOutputStream b = new ByteArrayOutputStream(256);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100 /*ignored for PNG*/, b);
            rawBytes = b.toByteArray();
        }
        return rawBytes;
    }

    /**
     * Called from the SmartWearHostApp when the {@link Control} is started.
     * The default implementation of this method does nothing.
     */
    public void onStart() {
    }

    /**
     * Called from the SmartWearHostApp when a key event for this <code>Control</code> is received.
     * The default implementation of this method does nothing.
     *
     * @param keyCode The code of the key.
     */
    public void onKeyEvent(int keyCode) {
    }

    /**
     * Sends a message to the host app. A failure to send is ignored.
     *
     * @param what the message type
     * @param data the bundle contents for the message or null.
     */
    public final void sendMessage(int what, Bundle data) {
        // The bundle goes in msg.obj, the same field ServiceHandler reads incoming bundles from.
        Message msg = Message.obtain(null, what, data);
        try {
            messenger.send(msg);
        } catch (RemoteException e) {
            // the message is dropped
        }
    }

    /**
     * Called from the SmartWearHostApp when it reports an error.
     *
     * @param errorCode the error code.
     * @param message   the error message.
     */
    public void onError(int errorCode, String message) {
        new StringBuilder("onError code: ").append(errorCode).append(" ").append(message);
    }

    /**
     * Called when a started {@link Control} is finished.
     * The default implementation of this method does nothing.
     */
    public void onStop() {
    }

    /**
     * Sends a display image resource to be used as control image in the accessory.
     *
     * @param resId The image resource to use as display image
     */
    public final void sendResourceImage(int resId) {
        Uri uri = new Uri.Builder().scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(context.getPackageName())
                .appendPath(Integer.toString(resId)).build();
        Bundle data = createBundle();
        data.putString("display_data_uri", uri.toString());
        // Sent as message type 8 together with the instance id from createBundle.
        sendMessage(8, data);
    }

    /**
     * Called when the host app wants to update the contents of the {@link Control}.
     * The default implementation of this method does nothing.
     */
    public void onUpdate() {
    }

    /**
     * Called by the SmartWearHostApp when it requests the preview image of this {@link Control}.
     * <p>
     * The default implementation of this method returns {@code null}.
     * </p>
     *
     * @return The preview image data.
     */
    public Bitmap getPreviewImage() {
        // A null preview becomes a null byte array in the reply to message 21.
        return null;
    }

    /**
     * Called from the {@link ExtensionService} when this instance of the {@link Control} is no
     * longer used. If this control is still running, {@link #onStop()} is called.
     */
    final void finish() {
        // onStop runs at most once per start. Messages 3 and 13 both call finish, and the reset
        // state makes a second call do nothing.
        if (state == 1) {
            onStop();
        }
        state = 0;
    }

    /**
     * Creates a new bundle with control_instance_id set.
     */
    public final Bundle createBundle() {
        // Every reply carries the instance id so the host can tell which control sent it.
        Bundle data = new Bundle();
        data.putString("control_instance_id", instanceId);
        return data;
    }
}
