package com.fenroLix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

public class BindingsTest extends AppTest {

  /** The layouts that host one of the app's fragments (the search screen's): that fragment asks for its own host. */
  private static final Set<String> FRAGMENT_HOSTS = Set.of("ActivitySearchAddressBinding.class", "ContentSearchAddressBinding.class");

  /**
   * Each binding class inflates its layout in an activity of its own: a missing view or one of another type
   * fails its bind(). Only a fragment host may fail in the app's fragment code; its screen's tests inflate it.
   */
  @Test public void everyBindingInflatesItsLayout() throws Exception {
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
    ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());   // the QR reader's camera
    File dir = new File(getClass().getClassLoader().getResource("com/fenroLix/databinding").toURI());
    List<String> failures = new ArrayList<>();
    int inflated = 0, waiting = 0;
    for (String file : dir.list()) {
      if (!file.endsWith("Binding.class")) continue;
      Class<?> binding = Class.forName("com.fenroLix.databinding." + file.replace(".class", ""));
      AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
      LayoutInflater inflater = activity.getLayoutInflater();
      try {
        try {
          binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
              .invoke(null, inflater, new FrameLayout(activity), false);
        } catch (NoSuchMethodException merge) {
          binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
              .invoke(null, inflater, new FrameLayout(activity));
        }
        inflated++;
      } catch (InvocationTargetException e) {
        if (FRAGMENT_HOSTS.contains(file) && hostsAppFragment(e.getCause())) waiting++;
        else failures.add(file + ": " + e.getCause());
      }
    }
    assertEquals(new ArrayList<String>(), failures);
    assertEquals(186, inflated + waiting);
  }

  private static boolean hostsAppFragment(Throwable e) {
    for (; e != null; e = e.getCause()) {
      if (e instanceof ClassNotFoundException && e.getMessage().startsWith("com.fenroLix.view.")) return true;
      for (StackTraceElement frame : e.getStackTrace()) if (frame.getClassName().startsWith("com.fenroLix.view.")) return true;
    }
    return false;
  }
}
