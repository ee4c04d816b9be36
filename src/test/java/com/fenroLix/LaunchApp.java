package com.fenroLix;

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
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * README's start command: the API stand-in runs (AppTest) and the app reaches it through its
 * custom-server setting, as DebugActivity writes it. Starts the manifest's launcher activity, follows
 * the screens it opens (resolved as on a device, so one the manifest lacks fails: AppTest) until one settles, prints that screen's visible texts and writes
 * target/screenshots/launch.png. Not a *Test, so it runs only when asked for:
 *   mvn -q test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp extends AppTest {

  @Test public void launch() throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    Activity screen = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    // A screen has settled when it opens no other for a second (20 s at most).
    long end = System.currentTimeMillis() + 20_000, quiet = System.currentTimeMillis();
    while (System.currentTimeMillis() - quiet < 1000 && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      Intent next = shadowOf(screen).getNextStartedActivity();
      if (next != null) {
        screen = start(next);
        quiet = System.currentTimeMillis();
      }
      Thread.sleep(20);
    }
    shadowOf(Looper.getMainLooper()).idle();
    System.out.println("SCREEN " + screen.getClass().getName());
    printTexts(screen.getWindow().getDecorView());
    System.out.println("SCREENSHOT " + screenshot(screen.getWindow().getDecorView()).getAbsolutePath());
  }

  private static Activity start(Intent intent) throws ClassNotFoundException {
    Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    return Robolectric.buildActivity(cls, intent).setup().get();
  }

  private static void printTexts(View view) {
    if (!view.isShown()) return;
    if (view instanceof TextView && ((TextView) view).getText().length() > 0)
      System.out.println("  " + ((TextView) view).getText());
    if (view instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
  }

  private static File screenshot(View root) throws Exception {
    int w = root.getWidth() > 0 ? root.getWidth() : 480, h = root.getHeight() > 0 ? root.getHeight() : 800;
    Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    // Compressed in memory: Robolectric's native Bitmap cannot write to a FileOutputStream on JDK 17.
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
    File file = new File("target/screenshots/launch.png");
    file.getParentFile().mkdirs();
    Files.write(file.toPath(), png.toByteArray());
    return file;
  }
}
