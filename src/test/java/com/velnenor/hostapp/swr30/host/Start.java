package com.velnenor.hostapp.swr30.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnenor.hostapp.swr30.accessory.Accessory;
import com.velnenor.hostapp.swr30.activity.MainActivity;
import com.velnenor.hostapp.swr30.proto.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import standin.band.StandInBand;
import standin.server.AppStoreServer;
import standin.server.WeatherServer;

/**
 * Starts the app in its host, as the README's start command: Robolectric creates the application
 * from the manifest, the stand-in servers start, Bluetooth goes on and the stand-in band connects,
 * the launcher screen opens. Prints the connection state, what the band received and the screen's
 * visible texts, and writes the screen as a PNG into the build directory (target/start-screen.png).
 * Not a test (surefire's default includes skip it): run with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    private static final String[] STATES = {"DISCONNECTED", "CONNECTING", "CONNECTED"};

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        WeatherServer weather = WeatherServer.start(app);
        AppStoreServer appStore = AppStoreServer.start(app);
        StandInBand band = StandInBand.connect(app);
        try {
            Accessory accessory = (Accessory) app.getSystemService("ACCESSORY_SERVICE");
            // what the app sends on connect: battery request, time, settings
            for (int field : new int[] {21, 29, 26, 27}) {
                band.await(field);
            }
            System.out.println("connection state: " + STATES[accessory.getConnectionState()]
                    + " (band " + accessory.getAddress() + ", firmware " + accessory.getFirmwareSha1() + ")");
            System.out.println("the band received:");
            for (Config config : band.received()) {
                System.out.println("  " + StandInBand.describe(config));
            }

            Activity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("screen " + screen.getClass().getSimpleName() + ":");
            printTexts(screen.getWindow().getDecorView());
            // The phone shows what the launcher starts on top of it (the welcome on a first run).
            Intent next;
            while ((next = shadowOf(screen).getNextStartedActivity()) != null
                    && next.getComponent() != null
                    && app.getPackageName().equals(next.getComponent().getPackageName())) {
                screen = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class),
                        next).setup().get();
                shadowOf(Looper.getMainLooper()).idle();
                System.out.println("on top, screen " + screen.getClass().getSimpleName() + ":");
                printTexts(screen.getWindow().getDecorView());
            }
            View root = screen.getWindow().getDecorView();
            File png = new File(buildDir(), "start-screen.png");
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(),
                    Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen image: " + png);
        } finally {
            band.shutdown();
            appStore.stop();
            weather.stop();
        }
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                System.out.println("  " + text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    /** The build directory: the parent of the test classes (target/ unless -Dbuild.dir says). */
    private static File buildDir() throws Exception {
        File classFile = new File(Start.class.getResource("Start.class").toURI());
        File testClasses = classFile;
        for (String ignored : Start.class.getName().split("\\.")) {
            testClasses = testClasses.getParentFile();
        }
        return testClasses.getParentFile();
    }
}
