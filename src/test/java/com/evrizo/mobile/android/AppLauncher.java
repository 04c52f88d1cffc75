package com.evrizo.mobile.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/**
 * The app's start command (README): runs the app in its host, Robolectric. The manifest's Application is
 * created, the stand-in backend is started on this machine and handed to the launcher as its activation host,
 * the launcher activity opens, what it shows is printed and a screenshot is saved to target/launcher.png.
 * Run with: mvn -B -q verify -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
	@Test
	public void start() throws Exception {
		String url = backend.StandInBackend.start(0);
		try {
			android.content.Context app = RuntimeEnvironment.getApplication();
			System.out.println("Application: " + app.getClass().getName());
			Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
			launch.putExtra("host", url);
			@SuppressWarnings("unchecked")
			Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
			Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
			ShadowLooper.idleMainLooper();
			System.out.println("Launcher: " + activity.getClass().getName() + " \"" + activity.getTitle() + "\"");
			View root = activity.getWindow().getDecorView();
			print(root);
			Bitmap shot = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(shot));
			new java.io.File("app/target").mkdirs();
			try (FileOutputStream out = new FileOutputStream("app/target/launcher.png")) {
				shot.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("Screenshot: app/target/launcher.png");
		} finally {
			backend.StandInBackend.stop();
		}
	}

	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  [" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
		}
	}
}
