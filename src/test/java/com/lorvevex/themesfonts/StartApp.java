/*
 * app follows the chain of activity launches until one starts nothing more. keyboard builds a host
 * activity with a text field and gives the service's input view a live input connection to that
 * field. Both end in show, which prints visible texts and key labels depth first and draws the
 * view into a PNG.
 */
package com.lorvevex.themesfonts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.lorvevex.themesfonts.ui.service.DesignFontKeyboardService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * The app's start here: Robolectric plays the Android system. {@link #app()} starts the launcher
 * activity as the home screen does and follows the screens it opens by itself; {@link #keyboard()}
 * creates the input method service, starts input on a text field and shows the keyboard's view.
 * Each prints the texts on screen and writes a screenshot into target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class StartApp {

    @Test
    public void app() throws IOException {
        // The launch intent the home screen would use; it names the first activity.
        Intent intent = ApplicationProvider.getApplicationContext().getPackageManager()
                .getLaunchIntentForPackage("com.lorvevex.themesfonts");
        Activity activity = null;
        Intent next = intent;
        // Stops when an activity starts nothing, or starts an intent without an explicit
        // component, because only a named class can be built here.
        while (next != null && next.getComponent() != null) {
            // setup runs create, start, post-create, resume and visible, so each screen is fully
            // shown before its launches are read.
            activity = Robolectric.buildActivity(activityClass(next), next).setup().get();
            // Runs main-thread work the activity posted, so launches it schedules happen before
            // the queue is read.
            shadowOf(Looper.getMainLooper()).idle();
            // Takes the next started intent off the activity's queue; null ends the loop.
            next = shadowOf(activity).getNextStartedActivity();
        }
        show(activity.getWindow().getDecorView(), "app");
    }

    @Test
    public void keyboard() throws IOException, InterruptedException {
        // windowFocusChanged(true) gives the window focus, as on a device, so the field can take
        // focus.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().windowFocusChanged(true).get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText field = new EditText(activity);
        // The service's input view is placed in this frame, below the field.
        FrameLayout inputFrame = new FrameLayout(activity);
        root.addView(field);
        root.addView(inputFrame);
        activity.setContentView(root);
        field.requestFocus();
        // Only create runs, so onCreate has set the service up before its views are asked for.
        DesignFontKeyboardService service = Robolectric.buildService(DesignFontKeyboardService.class).create().get();
        inputFrame.addView(service.onCreateInputView());
        EditorInfo info = new EditorInfo();
        ((InputMethod) service.onCreateInputMethodInterface()).startInput(field.onCreateInputConnection(info), info);
        // These callbacks follow in the order the system calls them when the keyboard is shown.
        service.onStartInputView(info, false);
        service.onWindowShown();
        // The theme's background is loaded 500 ms later, by Glide on its own threads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Glide finishes on real threads, so real time has to pass; each idle then runs the
        // main-thread callbacks they posted, about two seconds in all.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        show(activity.getWindow().getDecorView(), "keyboard");
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // An unknown class name fails the test at once.
            throw new IllegalStateException(e);
        }
    }

    private static void show(View view, String name) throws IOException {
        System.out.println("Screen: " + name);
        printTexts(view);
        // The view must already be laid out, because Bitmap.createBitmap rejects a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The path is relative to the working directory of the test run.
        File file = new File("target", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A hidden view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText is a TextView, so text typed into a field is printed too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        // A KeyboardView draws its keys without child views, so labels are read from its keyboard;
        // keys with only an icon print null.
        if (view instanceof KeyboardView && ((KeyboardView) view).getKeyboard() != null) {
            StringBuilder labels = new StringBuilder("  keys:");
            for (Keyboard.Key key : ((KeyboardView) view).getKeyboard().getKeys()) {
                labels.append(' ').append(key.label);
            }
            System.out.println(labels);
        }
        // Recurses into children in order, giving a depth-first listing.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
