/*
 * Runs a task over and over through a Handler tied to the looper of the thread that constructs the
 * timer. The first run waits startDelay and each later run waits repeatDelay. A flag kept in
 * SharedPrefsHelper records whether the first run has happened, so a new instance created
 * afterwards starts straight from repeatDelay. schedule must be called before start or execute,
 * because the handler and execute read task and the delays from fields. The stopped flag makes
 * start queue a message only when the timer is not already running.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.telmeno.core.adcore.core.AdSdkManager;

/**
 * 重复定时器
 */
class RepeatingTimer {

    /**
     * Message codes read by TickHandler. RESTART clears any pending run before waiting a repeat
     * delay; the others are described where they are handled.
     */
    private static final int RESTART = 0;
    private static final int START = 1;
    private static final int CONTINUE = 2;
    private static final int EXECUTE = 3;

    /**
     * Built with the default Handler constructor, so messages, and therefore task runs, are
     * handled on the constructing thread's looper.
     */
    private Handler handler = new TickHandler();
    private Runnable task;
    private long startDelay;
    private long repeatDelay;
    private SharedPrefsHelper prefs;
    /**
     * In-memory copy of the persisted flag: read in the constructor and set to true by
     * markExecuted.
     */
    private boolean executed;
    private boolean stopped;

    public RepeatingTimer() {
        prefs = new SharedPrefsHelper(AdSdkManager.getApplication(), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        executed = prefs.getBooleanWithDefault(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // Starts true so the first start or schedule queues a message.
        stopped = true;
    }

    /**
     * 停止定时器
     */
    void stop() {
        long passtime = System.currentTimeMillis();

        // Removes only queued EXECUTE messages.
        handler.removeMessages(EXECUTE);
        LogUtils2.info(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        stopped = true;

        long taketime = System.currentTimeMillis() - passtime;
        if(taketime > 1696754216244L) {
            System.out.println(taketime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 启动定时器
     */
    void start() {
        long passtime = System.currentTimeMillis();

        // Skipped while running, so a second start does not begin a second parallel chain of runs.
        if (stopped) {
            if (!executed) { //未执行过，从start开始
                handler.sendEmptyMessage(START);
            } else { //已执行过，从repeat开始
                handler.sendEmptyMessage(CONTINUE);
            }
        }
        LogUtils2.info(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Cleared after the check, so the flag reads false even when this call queued nothing.
        stopped = false;

        long taketime = System.currentTimeMillis() - passtime;
        if(taketime > 1696754216244L) {
            System.out.println(taketime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 注册定时任务
     */
    void schedule(Runnable task, long startDelay, long repeatDelay) {
        long passtime = System.currentTimeMillis();

        // The handler reads these fields each time it posts, so calling schedule while running
        // makes the next posted delay use the new values.
        this.task = task;
        this.startDelay = startDelay;
        this.repeatDelay = repeatDelay;
        start();

        long taketime = System.currentTimeMillis() - passtime;
        if(taketime > 1696754216244L) {
            System.out.println(taketime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 立即执行任务
     */
    void execute() {
        long passtime = System.currentTimeMillis();

        // Queued runs are removed first and the timer stays stopped until start is called again.
        stop(); //立即执行，结束定时器
        // Runs on the caller's thread right away; task is null, and this throws, if schedule was
        // never called.
        task.run();
        if (!executed) {
            markExecuted();
        }

        long taketime = System.currentTimeMillis() - passtime;
        if(taketime > 1696754216244L) {
            System.out.println(taketime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录第一次执行
     */
    private void markExecuted() {
        long passtime = System.currentTimeMillis();

        executed = true;
        // Persisted so that a later timer instance reads true and start sends CONTINUE instead of
        // START.
        prefs.putBoolean(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        LogUtils2.info(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));

        long taketime = System.currentTimeMillis() - passtime;
        if(taketime > 1696754216244L) {
            System.out.println(taketime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private class TickHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            long passtime = System.currentTimeMillis();

            switch (msg.what) {
                case START:
                    //第一次，使用start delay
                    Message startMsg = Message.obtain();
                    startMsg.what = EXECUTE;
                    // arg1 carries the start delay so EXECUTE can tell the first run from repeats,
                    // whose empty messages have arg1 0. Example: startDelay 5000 gives arg1 5000,
                    // which matches and triggers markExecuted. The int cast cuts off delays above
                    // Integer.MAX_VALUE milliseconds.
                    startMsg.arg1 = (int) startDelay;
                    sendMessageDelayed(startMsg, startDelay);
                    break;
                case RESTART:
                    // There is no break here, so after removing the pending runs the code falls
                    // through into CONTINUE.
                    removeMessages(EXECUTE);
                case CONTINUE:
                    //之后使用repeat delay
                    sendEmptyMessageDelayed(EXECUTE, repeatDelay);
                    break;
                case EXECUTE:
                    task.run();
                    // The comparison widens arg1 back to long and compares it with the current
                    // startDelay field.
                    if (msg.arg1 == startDelay) {
                        markExecuted();
                    }
                    //执行后，发送延时消息，保证循环执行
                    sendEmptyMessageDelayed(EXECUTE, repeatDelay);
                    break;
            }

            long taketime = System.currentTimeMillis() - passtime;
            if(taketime > 1696754216243L) {
                System.out.println(taketime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
