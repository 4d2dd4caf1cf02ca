/*
 * Robolectric tests drive the app's launcher activity through helpers that StartApp also reuses.
 * launch builds and sets up the activity from the launcher intent, bindingOf rebinds its inflated
 * layout, and options and awaitResult read the screen. The benchmark test clicks the first option
 * and Start, then checks that the controls are disabled and the screen stays on. It then pumps the
 * main looper until Start is enabled again and checks the reported time. The last test removes one
 * view from a freshly inflated layout to check the binding's error message.
 */
package xyz.welnetix.superpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import xyz.welnetix.superpi.databinding.ActivityMainBinding;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the activity that the manifest's launcher intent names, as the launcher does. */
    static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent =
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class name comes from the launcher intent's component, so the test follows whatever
        // activity the manifest declares; asSubclass throws ClassCastException if that class is
        // not an Activity.
        Class<? extends Activity> activity =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume, so its layout is inflated
        // and shown before any test reads it.
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    static ActivityMainBinding bindingOf(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Binding the content view's first child again gives typed access to the same view objects
        // the activity itself uses.
        return ActivityMainBinding.bind(content.getChildAt(0));
    }

    /** The options as the screen shows them, each with its check box. */
    static String options(ActivityMainBinding binding) {
        StringBuilder options = new StringBuilder();
        for (int i = 0; i < binding.rgPiOption.getChildCount(); i++) {
            RadioButton option = (RadioButton) binding.rgPiOption.getChildAt(i);
            // With nothing checked, five buttons give "( ) 1M ( ) 2M ( ) 4M ( ) 8M ( ) 16M "; the
            // trim below drops the trailing space.
            options.append(option.isChecked() ? "(x) " : "( ) ").append(option.getText()).append(' ');
        }
        return options.toString().trim();
    }

    /** Lets the main looper take the result that the executor posts, for five minutes at most. */
    static void awaitResult(ActivityMainBinding binding) throws InterruptedException {
        // An enabled Start button is the done flag. Up to 3000 rounds of 100 ms gives the
        // five-minute cap, and each round idles the main looper so work posted to it runs on the
        // test thread. If the cap is reached the loop just ends, and the caller's later assertions
        // fail instead.
        for (int i = 0; i < 3000 && !binding.btnStart.isEnabled(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void assertControlsEnabled(ActivityMainBinding binding, boolean enabled) {
        for (View control : new View[] {binding.rbPiOption1, binding.rbPiOption2,
                binding.rbPiOption3, binding.rbPiOption4, binding.rbPiOption5, binding.btnStart}) {
            assertEquals(enabled, control.isEnabled());
        }
    }

    private static boolean keepsScreenOn(Activity activity) {
        int flags = activity.getWindow().getAttributes().flags;
        return (flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    @Test
    public void launchShowsOptionsAndStart() throws Exception {
        ActivityMainBinding binding = bindingOf(launch());

        assertEquals("( ) 1M ( ) 2M ( ) 4M ( ) 8M ( ) 16M", options(binding));
        assertControlsEnabled(binding, true);
    }

    @Test
    public void startRunsTheBenchmarkAndShowsItsTime() throws Exception {
        Activity activity = launch();
        ActivityMainBinding binding = bindingOf(activity);
        binding.rbPiOption1.performClick();
        long started = System.nanoTime();
        binding.btnStart.performClick();

        assertControlsEnabled(binding, false);
        assertTrue(keepsScreenOn(activity));
        assertEquals(activity.getString(R.string.pi_running), binding.tvStatus.getText().toString());

        awaitResult(binding);
        // This is the wall time in milliseconds since just before the click; the reported time
        // must be positive and no larger than it.
        long waited = (System.nanoTime() - started) / 1000000;
        assertControlsEnabled(binding, true);
        assertFalse(keepsScreenOn(activity));
        String status = binding.tvStatus.getText().toString();
        // Keeping only the digits pulls the number out of the status text; formatting that number
        // back through the string resource then checks that the rest of the text matches too.
        int time = Integer.parseInt(status.replaceAll("\\D", ""));
        assertEquals(activity.getString(R.string.tv_status_result, time), status);
        assertTrue(time > 0 && time <= waited);
    }

    @Test
    public void bindNamesTheFirstMissingView() {
        Context context = RuntimeEnvironment.getApplication();
        ViewGroup root = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.activity_main, null);
        // With tv_status gone, the generated bind fails on that view, and its message names the ID
        // in package:id/name form.
        root.removeView(root.findViewById(R.id.tv_status));

        NullPointerException missing =
                assertThrows(NullPointerException.class, () -> ActivityMainBinding.bind(root));
        assertEquals("Missing required view with ID: xyz.welnetix.superpi:id/tv_status",
                missing.getMessage());
    }
}
