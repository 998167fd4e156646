package welvenor.rightdeed;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

/** Starts the stand-in listings server afresh for a test class, and waits on the main looper. */
final class StandIn {
    private static Process server;

    static synchronized void restart() throws Exception {
        stop();
        String dir = System.getProperty("standin.dir");
        File log = new File(dir, "server.log");
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Djava.awt.headless=true",
                "stubs/server/Server.java", dir + "/server.p12", "stubs/server/data.json")
                .redirectErrorStream(true).redirectOutput(log).start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        long end = System.currentTimeMillis() + 30_000;
        while (!new String(java.nio.file.Files.readAllBytes(log.toPath())).contains("stand-in listings server on")) {
            if (!server.isAlive() || System.currentTimeMillis() > end) fail("stand-in server did not start");
            Thread.sleep(100);
        }
    }

    static synchronized void stop() throws InterruptedException {
        if (server != null) {
            server.destroy();
            server.waitFor();
            server = null;
        }
        // A server left by a test run that died holds the ports: it goes too.
        ProcessHandle.allProcesses()
                .filter(p -> p.info().commandLine().orElse("").contains("stubs/server/Server.java"))
                .forEach(p -> {
                    p.destroy();
                    p.onExit().join();
                });
    }

    /**
     * Ends a test: stops the server, then lets the replies still in flight land while the test's
     * screens are alive, so none reaches the next test. The looper's clock stands still and the
     * tasks are counted, so a loading dialog a failed test left showing cannot hold it.
     */
    static void settle() throws InterruptedException {
        stop();
        for (int i = 0; i < 20; i++) {
            for (int task = 0; task < 1000 && !shadowOf(Looper.getMainLooper()).isIdle(); task++) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            Thread.sleep(25);
        }
    }

    /** Runs the main looper's tasks, its clock moving on, until the condition holds: replies arrive on it. */
    static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for the main looper");
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Runs the main looper's tasks that are due, one at a time and its clock standing still, until
     * the condition holds: a reply is due at once, and a loading dialog left showing, whose frames
     * never end, cannot hold the test past its time.
     */
    static void idleNowUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for the main looper");
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            } else {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
    }

    /** Names this host's network records, as a device's are ("MOBILE", "WIFI"), for the screens that read the names. */
    static android.net.NetworkInfo nameNetworks() {
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) org.robolectric.RuntimeEnvironment
                .getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        for (android.net.NetworkInfo info : connectivity.getAllNetworkInfo()) {
            org.robolectric.util.ReflectionHelpers.setField(info, "mTypeName",
                    info.getType() == android.net.ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
        return connectivity.getActiveNetworkInfo();
    }

    /** A form post straight to the stand-in server, to see what it holds. */
    static String post(String url, String form) throws IOException {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(form.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return new String(connection.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
    }

    /** Whether some shown text view in the tree holds the text. */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }
}
