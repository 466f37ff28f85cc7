package com.zenvetia.liuliangjia;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.squareup.okhttp.OkHttpClient;
import com.zenvetia.liuliangjia.global.MyApplication;
import com.zenvetia.liuliangjia.utils.OkHttpClientManager;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.Backend;
import stubserver.StubServer;

/**
 * What every test shares: the backend stand-in as the JVM's proxy, a logged-in user, screens started
 * as the host starts them (and destroyed after the test, which ends their threads), waiting for replies.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    private static StubServer server;
    private static final AtomicInteger PHONES = new AtomicInteger();
    private final List<ActivityController<?>> started = new ArrayList<>();

    /** Starts a screen with the intent its caller would send. */
    protected <T extends Activity> T start(Class<T> screen, Intent intent) {
        backend();
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        started.add(controller);
        return controller.setup().get();
    }

    protected <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The system recreates a started screen (state saved, a new instance), as while another app is open. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T recreate(T screen) {
        for (ActivityController<?> controller : started) {
            if (controller.get() == screen) {
                return (T) controller.recreate().get();
            }
        }
        throw new IllegalArgumentException("not started: " + screen);
    }

    /** The user leaves a started screen: it is destroyed at once. */
    protected void leave(Activity screen) {
        for (ActivityController<?> controller : started) {
            if (controller.get() == screen) {
                started.remove(controller);
                controller.pause().stop().destroy();
                return;
            }
        }
        throw new IllegalArgumentException("not started: " + screen);
    }

    /** Lets the calls in flight answer first, else a reply lands in a screen already gone. */
    @After
    public void destroyScreens() throws Exception {
        Field field = OkHttpClientManager.class.getDeclaredField("mOkHttpClient");
        field.setAccessible(true);
        OkHttpClient client = (OkHttpClient) field.get(OkHttpClientManager.getInstance());
        waitFor(() -> client.getDispatcher().getRunningCallCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
        for (int i = started.size() - 1; i >= 0; i--) {
            started.get(i).pause().stop().destroy();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // A screen's own threads (the Wi-Fi screens' 10 s refresh) end with it here; what they post
        // last stays queued and goes with the looper's reset, so none of it runs in a later test.
        for (ActivityController<?> controller : started) {
            String screen = controller.get().getClass().getName() + "$";
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (thread.getClass().getName().startsWith(screen)) {
                    thread.interrupt();
                    thread.join(5000);
                }
            }
        }
    }

    public static synchronized Backend backend() {
        if (server == null) {
            server = StubServer.start().useAsProxy();
        }
        return server.backend();
    }

    /** A phone number no other test uses (China Mobile prefix). */
    public static String newPhone() {
        return String.format("1390%07d", 1000 + PHONES.incrementAndGet());
    }

    /** Registers a user on the stand-in and logs the app in as the login screen does; returns the id. */
    public static long loginAs(String phone, String nickname) {
        long id;
        Backend backend = backend();
        synchronized (backend) {
            id = backend.addUser(phone, "123456", nickname).id;
        }
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("mydb", Context.MODE_PRIVATE).edit()
                .putString("phone", phone).putString("password", "123456").putString("myid", "" + id).commit();
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        app.setUserId("" + id);
        app.setUserPhone(phone);
        app.setUserPassword("123456");
        return id;
    }

    /** The text of a TextView in a row or a view tree. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Runs the main looper until the condition holds: replies come back from OkHttp's threads. */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting");
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
