package xyz.welnetix.superpi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import xyz.welnetix.superpi.databinding.ActivityMainBinding;

/**
 * The start: runs the app in Robolectric as a user does and prints what its screen shows.
 * mvn -B -q test -Dtest=StartApp [-Doption=N], N from 1 (1M) to 5 (16M); none checks no option.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void run() throws Exception {
        ActivityMainBinding binding = MainActivityTest.bindingOf(MainActivityTest.launch());
        String option = System.getProperty("option");
        if (option != null) {
            // Option N clicks child N-1; a non-number or N outside 1..5 throws before the run
            // starts.
            binding.rgPiOption.getChildAt(Integer.parseInt(option) - 1).performClick();
        }
        System.out.println(MainActivityTest.options(binding));
        binding.btnStart.performClick();
        // Printed right after the click, before the result is posted, so this shows the running
        // status.
        System.out.println(binding.tvStatus.getText());
        MainActivityTest.awaitResult(binding);
        System.out.println(binding.tvStatus.getText());
    }
}
