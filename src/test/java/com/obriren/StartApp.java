/*
 * Starts StandIn, then asks the package manager for the app's launcher intent. It builds that
 * activity through its lifecycle until it is visible, draws the window's decor view into an ARGB
 * bitmap, and writes it as a PNG to the path in the screenshot system property.
 */
package com.obriren;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import standin.StandIn;

/**
 * The program's start (README): starts the stand-in servers, launches the manifest's launcher activity under Robolectric, the
 * app's host here, and saves its screen to target/screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@SuppressWarnings("unchecked")
	@Test
	public void start() throws Exception {
		StandIn.start();
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The class is loaded by name, so the manifest, not this code, decides which activity
		// runs.
		Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
		// visible() attaches the window and lays it out, which gives the decor view a nonzero
		// size; createBitmap rejects a width or height of zero.
		Activity activity = Robolectric.buildActivity(cls, launcher).setup().visible().get();
		View screen = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		// The class runs in native graphics mode, so drawing yields real pixels.
		screen.draw(new Canvas(bitmap));
		File png = new File(System.getProperty("screenshot", "target/screen.png"));
		FileOutputStream out = new FileOutputStream(png);
		// PNG is lossless, so the quality value of 100 has no effect.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Started " + cls.getName() + "; screen saved to " + png.getAbsolutePath());
	}
}
