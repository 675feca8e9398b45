/*
 * Tests the request loading dialog and the web resource cache by pointing the app at loopback
 * servers the test controls. holdingServer accepts connections, stores each one in held and never
 * replies, so every request the app makes stays open until the test closes its socket. The two
 * dialog tests wait until held shows the requests have left, advance the main looper 300 ms, and
 * then release the sockets to watch the dialog go away. The cache test serves a script once, stops
 * the origin, and fetches the script again through the page's WebViewClient.
 */
package com.ralnetix.elevator.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.ralnetix.elevator.cn.pages.h5.activity.H5WebView;
import com.ralnetix.elevator.cn.pages.home.activity.HomeActivity;
import com.ralnetix.elevator.cn.ui.activity.LoginActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Plumbing under every screen: the loading dialog of requests (N12) and the web resource cache (N11). */
public class PlumbingTest extends AppTest {
    /**
     * The accept thread writes to this list while the test thread reads it, hence a copy-on-write
     * list; it holds every connection accepted by any holding server of this test instance.
     */
    private final List<Socket> held = new CopyOnWriteArrayList<>();

    /** A server that accepts connections and never answers; the app is pointed at it. */
    private ServerSocket holdingServer() throws IOException {
        // Port 0 lets the system pick a free port, and binding to loopback keeps the server local
        // to this machine.
        ServerSocket hold = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        new Thread(() -> {
            try {
                // accept blocks until a client connects; the loop ends only when closing the
                // server socket makes accept throw, and the empty catch then lets the thread
                // finish.
                for (;;) held.add(hold.accept());
            } catch (IOException closed) {
            }
        }).start();
        // This is set before any activity is built, so the requests made afterwards go to the port
        // just opened.
        System.setProperty("elevator.server", "http://127.0.0.1:" + hold.getLocalPort() + "/");
        return hold;
    }

    private static void advance300ms() {
        // Runs the main-looper tasks that fall due within the next 300 ms of virtual time; the
        // dialog tests expect no dialog before this and a showing dialog after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void loadingDialogShowsWhileTheLoginRequestRuns() throws Exception {
        try (ServerSocket hold = holdingServer()) {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            login.mPhoneView.setText("13800000001");
            login.mPasswordView.setText("123456");
            login.mCommitView.performClick();
            // A held connection proves the request is in flight, and the check right after it
            // shows the dialog is not up at once.
            await(() -> held.size() == 1);
            assertFalse(login.isShowDialog());
            advance300ms();
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());
            // The server socket is closed first so the accept loop stops and no new connection
            // joins held; closing the one held socket then makes the request fail, which must
            // dismiss the dialog.
            hold.close();
            held.get(0).close();
            await(() -> !loading.isShowing());
        }
    }

    /** Home's tab starts its requests together: the dialog stays until the last of them ends. */
    @Test
    public void overlappingFragmentRequestsAreCounted() throws Exception {
        Intent next = signIn("13800000001", "123456");
        try (ServerSocket hold = holdingServer()) {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
            // Waiting until mDialogTotal equals held.size(), with more than one held, means every
            // request of the tab is in flight and counted.
            await(() -> held.size() > 1 && held.size() == home.mDialogTotal);
            advance300ms();
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());
            hold.close();
            int open = held.size();
            // Each close takes one request away; with 3 held, left is 2 and then 1 while the
            // dialog stays, and only at 0 must it be gone.
            for (Socket s : held) {
                s.close();
                int left = --open;
                await(() -> home.mDialogTotal == left);
                assertEquals(left > 0, loading.isShowing());
            }
        }
    }

    @Test
    public void pageResourcesAreServedThroughTheCache() throws Exception {
        HttpServer origin = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        origin.createContext("/h5/app.js", x -> {
            byte[] js = "var a = 1;".getBytes(StandardCharsets.UTF_8);
            x.getResponseHeaders().set("Content-Type", "application/javascript");
            x.sendResponseHeaders(200, js.length);
            x.getResponseBody().write(js);
            x.close();
        });
        origin.start();
        String base = "http://127.0.0.1:" + origin.getAddress().getPort() + "/h5/";
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // startActivity records its intent on caller, and the next line builds H5WebView from that
        // recorded intent.
        H5WebView.startActivity(caller, base + "page.html", "页面", 0);
        H5WebView page = Robolectric.buildActivity(H5WebView.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        WebView view = (WebView) page.browserFragment.webView.getView();
        assertEquals("var a = 1;", fetch(view, base + "app.js"));
        // With the origin stopped, the second fetch can only return the script if the page's
        // client kept the first response.
        origin.stop(0);
        assertEquals("var a = 1;", fetch(view, base + "app.js"));
    }

    /** Asks the page's client for a resource, as the WebView does for each one the page loads. */
    private static String fetch(WebView view, String url) throws IOException {
        // A bare subresource GET: not the main frame, no redirect, no gesture and no headers.
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
        // The client is called directly, as the WebView would call it for each resource; the body
        // comes back through getData and the stream is closed after reading.
        WebResourceResponse response = shadowOf(view).getWebViewClient().shouldInterceptRequest(view, request);
        try (var data = response.getData()) {
            return new String(data.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
