package com.galnevel.Blanchards;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start here (README): runs the manifest's launcher activity in Robolectric against the
 * store server stand-in, lets each screen's main looper run, and prints every screen the app goes
 * through with the texts on it, writing a screenshot of each to target/. Not part of the test run:
 * mvn test -Dtest=StartApp, with -Dstart=signed-in (the saved sign-in of the seed customer
 * ann@example.com) or -Dstart=link (the same, opened from a link to product 1 that the manifest
 * resolves), and -Dclick=ID to tap the view with that id on the last screen and follow on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Rule
    public AppTestSupport app = new AppTestSupport();
    /**
     * Counts the screens shown, numbering both the printout and the screenshot files.
     */
    private int screen;

    @Test
    public void start() throws Exception {
        String start = System.getProperty("start", "signed-out");
        String click = System.getProperty("click", "");
        Context context = RuntimeEnvironment.getApplication();
        // The manifest's launcher activity, as a home screen would start it.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Both signed-in and link start with ann's saved sign-in.
        if (!start.equals("signed-out")) {
            AppTestSupport.saveSignIn("ann@example.com", "wine123");
        }
        if (start.equals("link")) {
            // sent as a browser sends it: no component, the package manager resolves it from the manifest
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://storeapps.example/product?pid=1")).addCategory(Intent.CATEGORY_BROWSABLE);
            ResolveInfo resolved = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (resolved == null) {
                System.out.println("== no activity of the app opens " + intent.getData());
                return;
            }
            System.out.println("== " + intent.getData() + " resolves to " + resolved.activityInfo.name);
            // The loop below needs a component to load the class from.
            intent.setClassName(context, resolved.activityInfo.name);
        }
        while (intent != null) {
            // An intent with no component, such as a browser's, cannot be launched here, so the
            // walk ends.
            if (intent.getComponent() == null) {
                System.out.println("== opens outside the app: " + intent.getAction() + " " + intent.getData());
                break;
            }
            Activity activity = app.launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
            // 100 rounds of 50 ms give 5 s of looper time, past the splash delay, and the 20 ms
            // sleeps add about 2 s of real time for work the looper does not drive.
            for (int i = 0; i < 100; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(20);
            }
            show(activity);
            intent = shadowOf(activity).getNextStartedActivity();
            // Tapped once, and only when the screen started nothing on its own.
            if (intent == null && !click.isEmpty()) {
                System.out.println("== tap " + click);
                // An unknown id gives 0 from getIdentifier, so no view is found and performClick
                // throws a NullPointerException.
                activity.findViewById(context.getResources().getIdentifier(click, "id", context.getPackageName())).performClick();
                click = "";
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }
    }

    private void show(Activity activity) throws IOException {
        screen++;
        System.out.println("== screen " + screen + ": " + activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // Laid out at a fixed 720×1280 so every screenshot has the same size.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        // target/ must exist, or opening the file throws.
        String file = "target/screen-" + screen + "-" + activity.getClass().getSimpleName() + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + file);
    }

    private static void printTexts(View view) {
        // Skips invisible and gone views together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
