/*
 * Runs a reporting task every 25 minutes, starting 5 minutes after start(). When both the target
 * SDK and the device are at 31 or higher it uses a java.util.Timer; otherwise it uses a repeating
 * AlarmScheduler alarm with ID 4. Each tick calls report(), which flushes ReportManager, sends a
 * statistics event with an empty JSON object and writes a log line. All state is static, and
 * start() cancels any earlier timer or alarm first, so calling it again doesn't stack reporters.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdSdkManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class PeriodicReporter {

    private static Timer timer;
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 1500000 ms is 25 minutes between reports.
     */
    private static final int PERIOD = 1500000;
    /**
     * 300000 ms is 5 minutes before the first report.
     */
    private static final int INITIAL_DELAY = 300000;
    private static AlarmScheduler scheduler;

    public static void start() {

        long startTime = System.currentTimeMillis();


        log(getCurrentDate() + StringDecoder.decode(new byte[]{}, new byte[]{}));

        int version = AdSdkManager.getApplication().getApplicationInfo().targetSdkVersion;
        // on Android 12+ a java Timer is used instead of AlarmManager
        if (version >= 31 && Build.VERSION.SDK_INT >= 31) {

            // The old timer is cancelled first, so repeated start() calls leave only one timer
            // thread running report().
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {

                    long startTime = System.currentTimeMillis();


                    report();

                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1696754216635L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
            }, INITIAL_DELAY, PERIOD);
        } else {

            // The first call gets the scheduler from the registry; later calls reuse it and cancel
            // alarm 4 before it is armed again.
            if (scheduler != null) {
                scheduler.cancel(4);
            } else {
                AlarmSchedulerRegistry registry = AlarmSchedulerRegistry.getInstance(AdSdkManager.getApplication());
                scheduler = registry.getScheduler(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // ID 4, first fire after 300000 ms, then every 1500000 ms, waking the device.
            scheduler.scheduleRepeating(4, INITIAL_DELAY, PERIOD, true, new AlarmScheduler.AlarmListener() {
                @Override
                public void onAlarm(int alarmId) {

                    long startTime = System.currentTimeMillis();


                    report();

                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1696754216635L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
            });
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216636L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Runs on the Timer thread or in the alarm receiver's callback. The flush and the statistics
     * event only happen when the application is available, but the log line is always written.
     */
    protected static void report() {

        long startTime = System.currentTimeMillis();


        Application context = AdSdkManager.getApplication();
        if (context != null) {
            ReportManager.getInstance().reportAll();
            // The statistics event is sent with a new, empty JSON object as its payload.
            JSONObject report = new JSONObject();
            AdStatisticsReporter.report(StringDecoder.decode(new byte[]{}, new byte[]{}), report);
            prepare(context);
        }
        log(getCurrentDate() + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216636L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The two outputs are independent: logcat only in debug mode, and a file only when SDK params
     * exist and turn on file logging.
     */
    private static void log(String txt) {

        long startTime = System.currentTimeMillis();


        if (AdSdkManager.isDebug()) {
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), txt);
        }
        boolean isFileLog = false;
        if (AdSdkManager.getParams() != null) {
            isFileLog = AdSdkManager.getParams().isWriteLogFile();
        }
        if (isFileLog) {
            LogUtils2.createFileWriter(TAG).write(txt);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216636L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private static void prepare(Context context) {

        long startTime = System.currentTimeMillis();


        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216636L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * A new SimpleDateFormat is built for each call because that class is not thread-safe, and
     * this method is called from both the caller's thread and the timer thread.
     */
    public static String getCurrentDate() {

        long startTime = System.currentTimeMillis();


        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String formatted = sdf.format(d);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216636L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return formatted;
    }
}
