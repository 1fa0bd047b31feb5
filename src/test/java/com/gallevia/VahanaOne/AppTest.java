/*
 * Checks under Robolectric that generated R ids resolve to the expected strings, integers, colors,
 * drawables and raw files, and that an id R does not name is refused. It also checks that
 * MainActivity's window background changes once onCreate runs. The context and Resources fields
 * are created again for each test instance.
 */
package com.gallevia.VahanaOne;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import java.io.InputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final Resources resources = context.getResources();

  @Test
  public void settingsResolveByRIds() {
    assertEquals("VahanaOne", resources.getString(R.string.app_name));
    assertEquals("contain", resources.getString(R.string.expo_splash_screen_resize_mode));
    assertEquals("false", resources.getString(R.string.expo_splash_screen_status_bar_translucent));
    assertEquals("light", resources.getString(R.string.expo_system_ui_user_interface_style));
    assertEquals("localhost", resources.getString(R.string.react_native_dev_server_ip));
    assertEquals(8081, resources.getInteger(R.integer.react_native_dev_server_port));
    assertEquals(0xff023c69, context.getColor(R.color.colorPrimary));
    assertEquals("VahanaOne", context.getApplicationInfo().loadLabel(context.getPackageManager()));
  }

  @Test
  public void bundledImagesAndFontsOpenByRIds() throws Exception {
    assertNotNull(context.getDrawable(R.drawable.src_assets_vahanaone));
    assertNotNull(context.getDrawable(R.mipmap.ic_launcher));
    try (InputStream font = resources.openRawResource(R.raw.node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_ionicons)) {
      // The font resource opens, but it is expected to be empty: the first read already returns
      // -1.
      assertEquals(-1, font.read());
    }
    // Looking up the drawable by name must give the same id as the R constant.
    assertEquals(R.drawable.src_assets_vahanaone,
        resources.getIdentifier("src_assets_vahanaone", "drawable", context.getPackageName()));
  }

  @Test
  public void idThatRDoesNotNameIsRefused() {
    // This relies on the id just below app_name not being a string resource, so the lookup throws.
    assertThrows(Resources.NotFoundException.class, () -> resources.getString(R.string.app_name - 1));
  }

  @Test
  public void mainActivityStartsWithSplashThemeAndSwitchesToAppTheme() {
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
    // Before setup, onCreate has not run, so the theme still gives the splash background. After
    // setup, the setTheme call has replaced it.
    assertEquals(R.color.splashscreen_background, windowBackground(controller.get()));
    assertNotEquals(R.color.splashscreen_background, windowBackground(controller.setup().get()));
  }

  private static int windowBackground(Activity activity) {
    TypedValue value = new TypedValue();
    // With resolveRefs false the reference is kept, so data holds a resource id rather than a
    // color. That is why the test compares it with R.color ids.
    activity.getTheme().resolveAttribute(android.R.attr.windowBackground, value, false);
    return value.data;
  }
}
