package com.fenroLix;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class BindingsTest extends AppTest {

  /** Each binding class inflates its layout: a missing view or one of another type fails its bind(). */
  @Test public void everyBindingInflatesItsLayout() throws Exception {
    Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    LayoutInflater inflater = LayoutInflater.from(context);
    File dir = new File(getClass().getClassLoader().getResource("com/fenroLix/databinding").toURI());
    List<String> failures = new ArrayList<>();
    int inflated = 0;
    for (String file : dir.list()) {
      if (!file.endsWith("Binding.class")) continue;
      Class<?> binding = Class.forName("com.fenroLix.databinding." + file.replace(".class", ""));
      try {
        try {
          binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
              .invoke(null, inflater, new FrameLayout(context), false);
        } catch (NoSuchMethodException merge) {
          binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
              .invoke(null, inflater, new FrameLayout(context));
        }
        inflated++;
      } catch (InvocationTargetException e) {
        failures.add(file + ": " + e.getCause());
      }
    }
    assertEquals(new ArrayList<String>(), failures);
    assertEquals(186, inflated);
  }
}
