/*
 * Builds the chosen activity with Robolectric and runs pending main-thread work. It then prints
 * the window's view tree depth first, one indented line per view, and renders the decor view to a
 * PNG. dump recurses through view groups, and safeName turns ids into resource names where it can.
 */
package com.ac.englishtokannadatranslator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Manual try, not part of `mvn test` (name matches no surefire include pattern):
 *   mvn -q test -Dtest=AppLauncher [-Dlaunch.activity=com.ac.englishtokannadatranslator.ui.FavouritListActivity]
 * Starts the manifest's launcher activity under Robolectric, prints the view tree, writes target/launcher.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        String name = System.getProperty("launch.activity");
        // Without the property, the intent comes from the manifest's launcher entry. If the
        // package has none, this is null and the next line throws.
        Intent intent = name != null ? new Intent().setClassName(ctx, name)
                : ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        // asSubclass throws ClassCastException when the named class is not an Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity a = Robolectric.buildActivity(cls, intent).setup().get();
        // Idling runs posted callbacks, so the printed tree and the screenshot show the settled
        // layout.
        ShadowLooper.idleMainLooper();
        View root = a.getWindow().getDecorView();
        dump(root, "");
        // The bitmap takes the decor view's laid-out size. A view that was never laid out has
        // width 0, and createBitmap rejects that.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        // The path is relative to the working directory, so the target folder must already exist.
        try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/launcher.png " + bmp.getWidth() + "x" + bmp.getHeight());
    }

    static void dump(View v, String indent) {
        // Views without an id report View.NO_ID, which is -1, so only positive ids get a name.
        String id = v.getId() > 0 ? safeName(v) : "";
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text
                + (v.getVisibility() == View.VISIBLE ? "" : " [hidden]"));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }

    static String safeName(View v) {
        // Ids not defined in resources, such as generated ones, make the lookup throw, so the bare
        // number is printed.
        try { return " #" + v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { return " #" + v.getId(); }
    }
}
