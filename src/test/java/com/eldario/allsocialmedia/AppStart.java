/*
 * Runs under Robolectric with native graphics, so drawing the decor view yields real pixels. The
 * first activity is built from an Intent. Each activity that the current one started is then built
 * in turn, so the screen reported is the last one in the chain of launches. The main looper is
 * idled after each build, so delayed posts run before the next check. Opening the drawer and
 * printing the texts both walk the view tree recursively.
 */
package com.eldario.allsocialmedia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app in its host as the system does: the launcher activity (or the one named by
 * -Dscreen=), follows the activities it starts, prints the screen's visible texts and writes a
 * screenshot under target/. -Ddrawer=open opens the screen's drawer first.
 * Run: mvn -q test -Dtest=AppStart [-Dscreen=com.eldario.allsocialmedia.settings.SettingsActivity]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // An empty value selects the launcher path below.
        String screen = System.getProperty("screen", "");
        Intent intent = new Intent(Intent.ACTION_MAIN);
        if (screen.isEmpty()) {
            intent.addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
            // If the package declares no launcher activity, this gives null and the next line
            // throws NullPointerException.
            ResolveInfo launcher = context.getPackageManager().resolveActivity(intent, 0);
            intent.setClassName(context, launcher.activityInfo.name);
        } else {
            intent.setClassName(context, screen);
        }
        Activity activity = start(intent);
        // getNextStartedActivity consumes each recorded start, so the loop ends once the current
        // activity has started nothing further.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            activity = start(next);
        }
        View root = activity.getWindow().getDecorView();
        if ("open".equals(System.getProperty("drawer"))) {
            openDrawer(root);
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        }
        System.out.println("Screen: " + activity.getClass().getName());
        printTexts(root);
        File png = new File("target/screen-" + activity.getClass().getSimpleName() + ".png");
        // The size is the decor view's laid-out size after setup; a width or height of zero makes
        // createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Idling three seconds of looper time runs posts due within that span, such as a launch
        // delayed by 1000 ms, so such a start is recorded before the caller asks for it.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        return activity;
    }

    private static void openDrawer(View view) {
        // Every DrawerLayout found is opened, and its own children are not searched further.
        if (view instanceof DrawerLayout) {
            ((DrawerLayout) view).openDrawer(Gravity.START);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                openDrawer(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void printTexts(View view) {
        // isShown is false when this view or any ancestor is hidden, so whole hidden subtrees are
        // skipped.
        if (!view.isShown()) {
            return;
        }
        // Buttons are TextViews, so their labels print too; empty texts print nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
