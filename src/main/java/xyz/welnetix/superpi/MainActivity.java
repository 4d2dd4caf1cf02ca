/*
 * Runs a pi benchmark of a chosen size on a background thread and shows its result. A click on the
 * start button keeps the screen on, disables the start button and every option, and maps the
 * checked radio button to a length through a static table. A SuperPiTask on a single-thread
 * executor passes that length to the native computation and posts the returned int to a
 * main-looper handler. The handler's finishBenchmark then clears the keep-screen-on flag,
 * re-enables the controls and shows the value. onCreate creates the executor before any click can
 * use it, and onDestroy shuts it down.
 */
package xyz.welnetix.superpi;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import xyz.welnetix.superpi.databinding.ActivityMainBinding;

public class MainActivity extends AppCompatActivity {

    private ActivityMainBinding binding;

    private ScheduledExecutorService executorService;
    /**
     * Maps each option's radio button id to a length, doubling from 1048576 (1024 * 1024) for
     * option 1 to 16777216 for option 5.
     */
    private static final HashMap<Integer, Integer> lengthMap = new HashMap<>();

    static {
        lengthMap.put(R.id.rb_pi_option_1, 1024 * 1024);
        lengthMap.put(R.id.rb_pi_option_2, 1024 * 1024 * 2);
        lengthMap.put(R.id.rb_pi_option_3, 1024 * 1024 * 4);
        lengthMap.put(R.id.rb_pi_option_4, 1024 * 1024 * 8);
        lengthMap.put(R.id.rb_pi_option_5, 1024 * 1024 * 16);
    }

    /**
     * Bound to the main looper, so finishBenchmark runs on the UI thread even though the result
     * comes from the worker thread; messages with any other what value are ignored.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == SuperPiTask.WHAT) {
                int costTime = msg.arg1;
                finishBenchmark(costTime);
            }
        }
    };

    /**
     * Static, so the task holds only the handler and length, not an implicit reference to the
     * activity.
     */
    public static class SuperPiTask implements Runnable {

        public static final int WHAT = 1;

        private final int length;

        private final Handler handler;

        public SuperPiTask(int length, Handler handler) {
            this.length = length;
            this.handler = handler;
        }

        @Override
        public void run() {
            // Blocks the worker thread until the native call returns.
            int costTime = SuperPi.compute(length);
            // obtainMessage sets what to WHAT, which is the only code the activity's handler acts
            // on.
            final Message message = handler.obtainMessage(WHAT);
            message.arg1 = costTime;
            handler.sendMessage(message);
        }
    }

    private void startBenchmark() {
        final Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        binding.btnStart.setEnabled(false);
        // Each radio button is disabled one by one, so the choice cannot change while a run is in
        // progress.
        for (int i = 0; i < binding.rgPiOption.getChildCount(); i++) {
            binding.rgPiOption.getChildAt(i).setEnabled(false);
        }
        binding.tvStatus.setText(R.string.pi_running);

        final Integer len = lengthMap.get(binding.rgPiOption.getCheckedRadioButtonId());
        // With nothing checked, getCheckedRadioButtonId yields no key in the map, so the length
        // falls back to 2097152, the same as option 2.
        int length = len == null ? 1024 * 1024 * 2 : len;

        // The start button is already disabled, so at most one task is queued or running per
        // activity.
        executorService.execute(new SuperPiTask(length, handler));
    }

    private void finishBenchmark(int costTime) {
        final Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        for (int i = 0; i < binding.rgPiOption.getChildCount(); i++) {
            binding.rgPiOption.getChildAt(i).setEnabled(true);
        }
        binding.btnStart.setEnabled(true);
        // The returned value fills the placeholder in the tv_status_result string.
        binding.tvStatus.setText(getString(R.string.tv_status_result, costTime));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        executorService = Executors.newSingleThreadScheduledExecutor();

        binding.btnStart.setOnClickListener(v -> startBenchmark());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdown refuses new tasks but does not interrupt one already running.
        executorService.shutdown();
    }
}
