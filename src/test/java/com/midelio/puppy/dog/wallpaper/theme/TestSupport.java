package com.midelio.puppy.dog.wallpaper.theme;

import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.work.impl.WorkManagerImpl;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** Helpers shared by the tests: the looper, WorkManager's singleton and a local image server. */
final class TestSupport {
    private TestSupport() {
    }

    /** Idles the main looper in short steps until done holds, as Glide and worker threads post back to it. */
    static void idleUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 1000; i++) {
            if (done.call()) {
                return;
            }
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        fail("condition not reached");
    }

    /** WorkManager keeps a static singleton across tests. */
    static void resetWorkManager() throws Exception {
        for (String name : new String[]{"sDefaultInstance", "sDelegatedInstance"}) {
            Field field = WorkManagerImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** Serves a 40x80 red PNG at /image.png on 127.0.0.1 and a 404 elsewhere. */
    static HttpServer serveImage() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] body = png.toByteArray();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/image.png");
            exchange.getResponseHeaders().add("Content-Type", "image/png");
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                if (found) {
                    out.write(body);
                }
            }
        });
        server.start();
        return server;
    }

    static String url(HttpServer server, String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }
}
