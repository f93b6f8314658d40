/*
 * Finds the app's launcher activity through the package manager, as a home screen would, starts it
 * under Robolectric with that same Intent, and saves a picture of its window.
 */
package com.telrevik.homatic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a phone's launcher does, with Robolectric as the host, and draws its first
 * screen to target/screen.png. Not in `mvn test`'s default set: `mvn test -Dtest=LaunchExample`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchExample {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Limited to this package so only this app's launcher entry matches; if the manifest
        // declared none, resolveActivity returns null and the next line fails.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ActivityInfo start = context.getPackageManager().resolveActivity(launcher, 0).activityInfo;
        launcher.setClassName(start.packageName, start.name);
        // setup runs the lifecycle through visible, so the decor view is laid out and has a size
        // below.
        Activity activity = Robolectric.buildActivity(Class.forName(start.name).asSubclass(Activity.class), launcher).setup().get();

        View window = activity.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        // The NATIVE graphics mode on the class is what makes this draw real pixels.
        window.draw(new Canvas(screen));
        // Relative to the working directory, the project directory under Maven; target must
        // already exist.
        try (FileOutputStream file = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, file);
        }
        System.out.println("Started " + start.name + "; its screen is in target/screen.png");
    }
}
