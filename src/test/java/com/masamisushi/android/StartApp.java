/*
 * Launches the app's launcher activity under Robolectric and prints every window as an indented
 * view tree, with an optional click on one view and optional PNG screenshots. start resolves the
 * launch intent and hands the built controller to follow, which runs the main looper and builds
 * each activity the current one starts. follow keeps the last controller in the static field
 * current, and the click path reads it again, so follow must run before that path. printScreen and
 * screenshot both take their root views from WindowManagerGlobal, and dump walks each tree
 * depth-first.
 */
package com.masamisushi.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.WindowManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * "Starts" the app the way a launcher does: asks the package manager (filled by Robolectric from
 * AndroidManifest.xml) for the MAIN/LAUNCHER intent, starts that activity through its whole
 * lifecycle (create/start/resume/visible), lets the main looper run, then prints every window on
 * screen as a view tree. Optional: -Dapp.click=<view id name> clicks that view, then prints again;
 * -Dapp.screenshot=<dir> also draws the windows into <dir>/launch.png (and after-click.png) (needs -Drobolectric.graphicsMode=NATIVE,
 * i.e. Robolectric's native runtime: Linux x86_64/macOS/Windows in nativeruntime-dist-compat 1.0.19).
 *
 * Not part of the normal test run (surefire excludes it); run with  mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // With -Dapp.log=true, Robolectric's captured Log output goes to stdout; without it, log
        // lines stay inside ShadowLog.
        if (Boolean.getBoolean("app.log")) ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // getLaunchIntentForPackage gives null when no activity declares MAIN/LAUNCHER, so the
        // test fails here with a clear message instead of a NullPointerException on getComponent
        // below.
        if (launch == null) throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
        System.out.println("== launching " + launch.getComponent().flattenToShortString()
                + " (app label: " + context.getPackageManager().getApplicationLabel(context.getApplicationInfo()) + ")");

        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, postCreate, resume and visible, so the windows are attached
        // before anything is printed.
        Activity activity = follow(Robolectric.buildActivity(cls, launch).setup());
        printScreen(activity);
        // The default is an empty string, which means no screenshots; any other value is used as
        // the output directory.
        String shots = System.getProperty("app.screenshot", "");
        if (!shots.isEmpty()) screenshot(shots, "launch.png");

        String click = System.getProperty("app.click", "");
        if (!click.isEmpty()) {
            // getIdentifier returns 0 for a name that is not a resource id, and the next line
            // turns that into null rather than calling findViewById(0).
            int id = activity.getResources().getIdentifier(click, "id", activity.getPackageName());
            View target = id == 0 ? null : activity.findViewById(id);
            if (target == null) throw new AssertionError("no view with id " + click);
            // performClick returns true when the view had a click listener, so the printed value
            // shows whether the click reached any code.
            System.out.println("\n== click @id/" + click + " -> " + target.performClick());
            // This continues from current, not from the launch controller, because follow may
            // already have moved to a later activity and the click may start yet another one.
            activity = follow(current);
            printScreen(activity);
            if (!shots.isEmpty()) screenshot(shots, "after-click.png");
        }
    }

    /** Lets the looper run, then starts each activity that the current one started, as Android would. */
    private static ActivityController<? extends Activity> current;

    private static Activity follow(ActivityController<? extends Activity> controller) throws Exception {
        current = controller;
        // 2000 ms is 20 steps of 100 ms each in runLooper.
        runLooper(2000);
        Intent next;
        // getNextStartedActivity hands out each started intent once, so each one is built once.
        // The loop stops at the first intent with no component (an implicit intent), and that
        // intent is never started.
        while ((next = shadowOf(current.get()).getNextStartedActivity()) != null && next.getComponent() != null) {
            System.out.println("== " + current.get().getClass().getSimpleName() + " started " + next.getComponent().getShortClassName());
            // Only a finishing activity is torn down; one that keeps running is left as it is, and
            // its window may still be listed.
            if (current.get().isFinishing()) current.pause().stop().destroy();
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            current = Robolectric.buildActivity(cls, next).setup();
            runLooper(2000);
        }
        return current.get();
    }

    /** Draws every window, bottom to top, into one bitmap (real pixels only in NATIVE graphics mode). */
    private static void screenshot(String dir, String name) throws Exception {
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        String[] names = wm.getViewRootNames();
        // The first root window sets the bitmap size, and every window is drawn onto that canvas
        // in the order getViewRootNames returns them.
        View first = wm.getRootView(names[0]);
        int w = first.getWidth(), h = first.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A white base keeps the parts no window covers opaque in the PNG.
        canvas.drawColor(Color.WHITE);
        boolean dimmed = false;
        for (String n : names) {
            View root = wm.getRootView(n);
            // A window without WindowManager.LayoutParams is drawn at the top-left corner. For one
            // with them, the gravity step below replaces this frame.
            Rect frame = new Rect(0, 0, root.getWidth(), root.getHeight());
            if (root.getLayoutParams() instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
                // Robolectric does not place windows: put a dialog where Android's gravity would
                Gravity.apply(lp.gravity == 0 ? Gravity.CENTER : lp.gravity, root.getWidth(), root.getHeight(),
                        new Rect(0, 0, w, h), frame);
                // Only the first window with FLAG_DIM_BEHIND darkens what is already drawn. For
                // example, a dimAmount of 0.6 gives alpha (int)(255*0.6) = 153.
                if (!dimmed && (lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    canvas.drawColor(Color.argb((int) (255 * lp.dimAmount), 0, 0, 0));
                    dimmed = true;
                }
            }
            // Save and restore keep one window's translation from shifting the next window. For
            // example, a centred 600x400 dialog on a 1080x1920 screen is moved by (240, 760).
            canvas.save();
            canvas.translate(frame.left, frame.top);
            root.draw(canvas);
            canvas.restore();
        }
        File file = new File(dir, name);
        // mkdirs creates the output directory if it is missing, so a new path works.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, and Android ignores the quality value of 100 for this format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot " + file + " (" + w + "x" + h + ")");
    }

    /** Let the (paused) main looper and background work (e.g. Glide's failed load) run for a while. */
    private static void runLooper(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            // The main looper is paused, so only idleFor moves its clock forward and runs the
            // tasks that are due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The short real sleep gives background threads wall-clock time to post their results
            // before the next idle step.
            Thread.sleep(5);
        }
    }

    private static void printScreen(Activity activity) {
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        String[] names = wm.getViewRootNames();
        System.out.println("== screen: " + names.length + " window(s), top activity "
                + activity.getClass().getSimpleName() + ", title \"" + activity.getTitle() + "\"");
        for (String name : names) {
            View root = wm.getRootView(name);
            System.out.println("-- window " + name + " (" + root.getWidth() + "x" + root.getHeight() + ")");
            dump(root, 1);
        }
    }

    private static void dump(View v, int depth) {
        // A GONE view is skipped together with all its children; an INVISIBLE one is still printed
        // and marked.
        if (v.getVisibility() == View.GONE) return;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < depth; i++) sb.append("  ");
        // Framework widget, view and webkit classes lose their package prefix, so
        // android.widget.TextView prints as TextView; every other class keeps its full name.
        sb.append(v.getClass().getName().replaceFirst("^(android\\.widget|android\\.view|android\\.webkit)\\.", ""));
        // Views without an id print no @id part at all.
        if (v.getId() != View.NO_ID) sb.append(" @id/").append(idName(v));
        int[] xy = new int[2];
        v.getLocationOnScreen(xy);
        sb.append(" [").append(xy[0]).append(',').append(xy[1]).append(' ')
          .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        if (v.getVisibility() == View.INVISIBLE) sb.append(" INVISIBLE");
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        if (v instanceof CompoundButton) sb.append(((CompoundButton) v).isChecked() ? " (checked)" : " (unchecked)");
        if (v instanceof RatingBar) sb.append(" rating=").append(((RatingBar) v).getRating());
        if (v instanceof ImageView && !(v instanceof TextView)) {
            sb.append(((ImageView) v).getDrawable() == null ? " (no image)"
                    : " image=" + ((ImageView) v).getDrawable().getClass().getSimpleName());
        }
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Each child goes one level deeper, and every level adds two spaces of indent.
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }

    private static String idName(View v) {
        try {
            // An id that has no resource entry, for example one made with View.generateViewId,
            // throws NotFoundException and prints as hex, so id 5 shows as 0x5.
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Resources.NotFoundException e) {
            return "0x" + Integer.toHexString(v.getId());
        }
    }
}
