/*
 * Drives H5WebView and the screens it opens through Robolectric, with pages opened the way the
 * app's callers open them. Each test reads the platform WebView under the page's browser fragment
 * through its shadow: the URL loaded, the last JavaScript evaluated, the WebViewClient and the
 * "_dsbridge" interface that call() invokes just as page script does. Activities the page starts
 * for a result (scan, camera, file chooser, image preview) are answered with receiveResult. This
 * tests the whole chain from bridge call to helper activity to the JavaScript callback, with the
 * test server checked for uploaded files. Tests that need a session call signIn first.
 */
package com.ralnetix.elevator.cn;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;

import com.ralnetix.elevator.cn.pages.h5.activity.H5WebView;
import com.ralnetix.elevator.cn.pages.h5.activity.ImageActivity;
import com.ralnetix.elevator.cn.pages.h5.fragment.BrowserFragment;
import com.ralnetix.elevator.cn.pages.home.activity.SecondActivity;
import com.ralnetix.elevator.cn.ui.activity.AccessoryDetailActivity;
import com.ralnetix.elevator.cn.ui.activity.LoginActivity;
import com.ralnetix.elevator.cn.ui.activity.OfficeActivity;
import com.ralnetix.elevator.cn.widget.titlebar.TitleBar;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;

import javax.imageio.ImageIO;

import app.login.LoginSession;

public class WebTest extends AppTest {
    /**
     * Activities started through the application context (goToLogin, logOut) and permissions
     * granted app-wide are read from this object's shadow, not the page's.
     */
    private final android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();

    /** Opens a page the way the app's callers do. */
    private static H5WebView open(String url, int hideToolBar) {
        // A plain Activity acts as caller so that the intent built by H5WebView.startActivity,
        // with its extras, can be taken from the caller's started queue and used to launch the
        // page.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        H5WebView.startActivity(caller, url, "页面", hideToolBar);
        return Robolectric.buildActivity(H5WebView.class, shadowOf(caller).getNextStartedActivity()).setup().get();
    }

    private static WebView sys(H5WebView page) {
        // browserFragment.webView is the com.tencent.smtt wrapper; getView() returns the view it
        // renders into, and the cast to android.webkit.WebView is what lets Robolectric's WebView
        // shadow be used here.
        return (WebView) page.browserFragment.webView.getView();
    }

    private static String lastJs(H5WebView page) {
        // Only the last evaluated script is kept, so each check must follow straight after the
        // action that should produce it.
        return shadowOf(sys(page)).getLastEvaluatedJavascript();
    }

    /** Calls the bridge as the page does: window._dsbridge.call(method, '{"data":arg}'); returns the reply's data. */
    private static Object call(H5WebView page, String method, Object arg) throws Exception {
        Object js = shadowOf(sys(page)).getJavascriptInterface("_dsbridge");
        // getMethod plus setAccessible lets the call(String, String) method be invoked even when
        // the interface's class is not public.
        Method m = js.getClass().getMethod("call", String.class, String.class);
        m.setAccessible(true);
        // The argument is wrapped as {"data": arg}; org.json's put with a null value removes the
        // key, so calls without an argument send {}.
        JSONObject reply = new JSONObject((String) m.invoke(js, method, new JSONObject().put("data", arg).toString()));
        idle();
        // The whole reply is the failure message, so a non-zero code shows why; opt gives null
        // only when the reply has no data key, which is what the assertNull checks after logOut
        // require.
        assertEquals(reply.toString(), 0, reply.getInt("code"));
        return reply.opt("data");
    }

    @Test
    public void privacyPolicyOpensFromLogin() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.privacyId).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        // The login link must point at h5/static/policy.html on the server named by the
        // elevator.server property; fetching it directly shows that address really serves the
        // policy page.
        assertEquals(System.getProperty("elevator.server") + "h5/static/policy.html", intent.getStringExtra("url"));
        try (java.io.InputStream in = new java.net.URL(intent.getStringExtra("url")).openStream()) {
            assertTrue(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("<h3>隐私政策</h3>"));
        }
        H5WebView page = Robolectric.buildActivity(H5WebView.class, intent).setup().get();
        assertEquals("隐私政策", page.toolbarContainer.titleText.getText().toString());
        shadowOf(sys(page)).setCanGoBack(true);
        // Unlike the generic page in browsePage, this page must finish on back even though the
        // WebView reports history.
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void browsePage() {
        // hideToolBar 1 hides the title bar and 0 shows it.
        assertEquals(View.GONE, open("http://127.0.0.1/h5/a", 1).toolbarContainer.getVisibility());
        H5WebView page = open("http://127.0.0.1/h5/b", 0);
        assertEquals(View.VISIBLE, page.toolbarContainer.getVisibility());
        assertEquals("http://127.0.0.1/h5/b", shadowOf(sys(page)).getLastLoadedUrl());
        // back goes back in the page's history, and closes the page when there is none
        shadowOf(sys(page)).setCanGoBack(true);
        page.onBackPressed();
        // With history, back calls goBack exactly once and keeps the page open; clicking the title
        // must not close it either.
        assertEquals(1, shadowOf(sys(page)).getGoBackInvocations());
        assertFalse(page.isFinishing());
        page.toolbarContainer.titleText.performClick();
        assertFalse(page.isFinishing());
        // a video goes full screen and back; a second hide changes nothing
        com.tencent.smtt.sdk.WebChromeClient chrome = page.browserFragment.webView.getWebChromeClient();
        View video = new View(page);
        chrome.onShowCustomView(video, () -> { });
        // While the video is shown, flVideo is expected out of the layout; hiding it must detach
        // the video and restore flVideo, and a second hide with nothing shown must not throw.
        assertNull(page.findViewById(R.id.flVideo));
        chrome.onHideCustomView();
        chrome.onHideCustomView();
        assertNull(video.getParent());
        assertNotNull(page.findViewById(R.id.flVideo));
        assertEquals(View.VISIBLE, page.toolbarContainer.closeButton.getVisibility());
        page.toolbarContainer.closeButton.performClick();
        // The close button first notifies the page through a closeH5 script, then finishes.
        assertTrue(lastJs(page).contains("closeH5"));
        assertTrue(page.isFinishing());
        H5WebView other = open("http://127.0.0.1/h5/c", 0);
        // A fresh page never had setCanGoBack(true), so it has no history and back closes it.
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }

    @Test
    public void bridgeChangesThePageChrome() throws Exception {
        H5WebView page = open("http://127.0.0.1/h5/list", 0);
        TitleBar bar = page.toolbarContainer;
        // Each bridge method changes one part of the title bar; hiddeSearch "1" shows the search
        // area and "0" hides it, and hiddenToolBar "0" hides the bar and "1" shows it.
        call(page, "setTitle", "工单");
        assertEquals("工单", bar.titleText.getText().toString());
        call(page, "hiddenBack", null);
        assertNull(bar.toolbar.getNavigationIcon());
        call(page, "hiddenClose", null);
        assertEquals(View.GONE, bar.closeButton.getVisibility());
        call(page, "hiddeSearch", "1");
        assertEquals(View.VISIBLE, bar.rightContainer.getVisibility());
        bar.rightContainer.performClick();
        // Clicking the search area must run a goSearch script in the page.
        assertTrue(lastJs(page).contains("goSearch"));
        call(page, "hiddeSearch", "0");
        assertEquals(View.GONE, bar.rightContainer.getVisibility());
        call(page, "hiddenToolBar", "0");
        assertEquals(View.GONE, bar.getVisibility());
        call(page, "hiddenToolBar", "1");
        assertEquals(View.VISIBLE, bar.getVisibility());
        shadowOf(sys(page)).setCanGoBack(true);
        call(page, "reactToH5", "x");
        // With history, reactToH5 goes back one step instead of closing.
        assertEquals(1, shadowOf(sys(page)).getGoBackInvocations());
        call(page, "closePage", null);
        assertTrue(page.isFinishing());
    }

    @Test
    public void bridgeAnswersSessionAndDeviceCalls() throws Exception {
        signIn("13800000001", "123456");
        H5WebView page = open("http://127.0.0.1/h5/me", 0);
        // getEquipmentInfo answers with an object, so call() hands back a JSONObject here.
        assertEquals("Android", ((JSONObject) call(page, "getEquipmentInfo", null)).getString("platform"));
        assertEquals("2.1.3", call(page, "getAppVersion", null));
        // The page must receive the same access token that signIn stored in LoginSession.
        assertEquals(LoginSession.getLoginBean().getAccessToken(), call(page, "getToken", null));
        assertTrue(call(page, "getUserInfo", null).toString().contains("13800000001"));
        // Earlier starts are cleared so the next assertion sees only what goToLogin started.
        shadowOf(app).clearNextStartedActivities();
        call(page, "goToLogin", null);
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // logOut must clear the session and open login again; afterwards getToken's reply has no
        // data key (see call()).
        call(page, "logOut", null);
        assertNull(LoginSession.getLoginBean());
        assertNull(call(page, "getToken", null));
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** Plays the scan screen. */
    private static void scanAnswer(H5WebView page, String text) {
        // Only the next started-for-result intent is taken, so each scan bridge call must be
        // answered before the next one.
        ShadowActivity.IntentForResult scan = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(SecondActivity.class.getName(), scan.intent.getComponent().getClassName());
        // result_type 1 with the text in result_string is the shape of a successful scan result
        // here.
        shadowOf(page).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra("result_type", 1).putExtra("result_string", text));
        idle();
    }

    @Test
    public void scanForThePage() throws Exception {
        H5WebView page = open("http://127.0.0.1/h5/scanSearch", 0);
        call(page, "scan", "");
        scanAnswer(page, "E01");
        // A plain scan hands the text back to the page in a getScanValue script call.
        assertTrue(lastJs(page).contains("getScanValue") && lastJs(page).contains("E01"));

        String base = System.getProperty("elevator.server");
        // scanCheck routes on the scanned text: a URL on the app's own server opens as given, a
        // foreign URL becomes a propertyOrder link with type=2 (the id the app builds is only
        // matched as \w+), and other text is only shown as a toast.
        call(page, "scanCheck", null);
        scanAnswer(page, base + "h5/propertyOrder?id=O123");
        assertEquals(base + "h5/propertyOrder?id=O123", shadowOf(page).getNextStartedActivity().getStringExtra("url"));
        call(page, "scanCheck", null);
        scanAnswer(page, "https://other.example/e/7");
        assertTrue(shadowOf(page).getNextStartedActivity().getStringExtra("url").matches(".*propertyOrder\\?id=\\w+&type=2"));
        call(page, "scanCheck", null);
        scanAnswer(page, "plain text");
        assertEquals("plain text", ShadowToast.getTextOfLatestToast());
    }

    private static void jpeg(OutputStream out) throws Exception {
        // try (out) closes the stream passed in, so the JPEG is complete before the app reads the
        // file or uri.
        try (out) {
            // A blank 64x48 RGB image is enough to give a decodable JPEG.
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", out);
        }
    }

    @Test
    public void watermarkPhotoIsUploadedAndHandedToThePage() throws Exception {
        signIn("13800000001", "123456");
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        // The fine-location grant and a GPS fix at latitude 31.23, stamped with the current time,
        // are what takeWatermark is expected to read.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.23);
        fix.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        H5WebView page = open("http://127.0.0.1/h5/order", 1);
        BrowserFragment fragment = page.browserFragment;
        call(page, "takeWatermark", "P01");
        // The watermark text and latitude arrive asynchronously, so await polls until the fragment
        // holds both, with the latitude as the string "31.23", before the camera intent is read.
        await(() -> "阳光花园".equals(fragment.watermarkText) && "31.23".equals(fragment.latitude));
        // the test plays the camera app: it writes a photo where the capture intent asks and returns RESULT_OK
        Intent capture = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The photo is written through the content resolver to the EXTRA_OUTPUT uri, as a camera
        // app would, so the app's later read of that uri finds a real JPEG.
        jpeg(app.getContentResolver().openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)));
        shadowOf(page).receiveResult(capture, Activity.RESULT_OK, null);
        idle();
        Intent show = shadowOf(page).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), show.getComponent().getClassName());

        // The preview opened after capture must show its right-hand button, which uploads the
        // photo.
        ImageActivity image = Robolectric.buildActivity(ImageActivity.class, show).setup().get();
        assertEquals(View.VISIBLE, image.titleBar.rightContainer.getVisibility());
        image.titleBar.rightContainer.performClick();
        // The preview finishes only after the upload, so await waits for that; the server must
        // then hold exactly one file, with a name starting with WM_.
        await(image::isFinishing);
        assertEquals(1, server.uploads().size());
        assertTrue(server.uploads().get(0).name().startsWith("WM_"));
        // Robolectric does not pass one built activity's result to another, so the preview's
        // result code and data are handed back by hand.
        shadowOf(page).receiveResult(show, shadowOf(image).getResultCode(), shadowOf(image).getResultIntent());
        idle();
        // Backslashes are stripped because the script escapes the URL's slashes; the first upload
        // gets id 1 on the server, hence download/1.
        String js = lastJs(page).replace("\\", "");
        assertTrue(js, js.contains("getWatermarkURL") && js.contains("common/file/download/1"));
    }

    @Test
    public void photoIsShownWithoutUploadButton() throws Exception {
        File file = new File(app.getFilesDir(), "p.jpg");
        jpeg(new FileOutputStream(file));
        ImageActivity image = Robolectric.buildActivity(ImageActivity.class, new Intent(app, ImageActivity.class)
                .putExtra("fileUrl", file.getPath()).putExtra("hiddenRightBtn", true)).setup().get();
        // The image loads asynchronously, so its drawable is awaited before checking that
        // hiddenRightBtn hid the upload button.
        await(() -> image.bigImgView.getDrawable() != null);
        assertEquals(View.GONE, image.titleBar.rightContainer.getVisibility());
    }

    @Test
    public void fileInputGetsTheCameraPhoto() throws Exception {
        H5WebView page = open("http://127.0.0.1/h5/form", 1);
        Uri[][] picked = new Uri[1][];
        // The one-element array lets the lambda record the Uri array the page's file input
        // receives.
        page.browserFragment.webView.getWebChromeClient().onShowFileChooser(page.browserFragment.webView, uris -> picked[0] = uris, null);
        ShadowActivity.IntentForResult chooser = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        // The chooser's first initial intent is the camera capture; its EXTRA_OUTPUT is a file
        // Uri, so getPath gives the file the test writes.
        Intent capture = (Intent) chooser.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        File photo = new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        jpeg(new FileOutputStream(photo));
        shadowOf(page).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        idle();
        // After RESULT_OK with no data, the file input must get the capture file's Uri.
        assertEquals(Uri.fromFile(photo), picked[0][0]);
    }

    @Test
    public void linksDialDownloadOrOpen() {
        H5WebView page = open("http://127.0.0.1/h5/doc", 1);
        android.webkit.WebViewClient client = shadowOf(sys(page)).getWebViewClient();
        client.shouldOverrideUrlLoading(sys(page), "tel:13800000001");
        // tel: links open the dialer.
        assertEquals(Intent.ACTION_DIAL, shadowOf(page).getNextStartedActivity().getAction());
        String files = "http://127.0.0.1/files/1";
        client.shouldOverrideUrlLoading(sys(page), files + "?type=pdf&filename=a/manual.pdf");
        client.shouldOverrideUrlLoading(sys(page), files + "?type=mp4&filename=clip.mp4");
        // The pdf and mp4 links must each bind one service, so two bindings in all.
        assertEquals(2, shadowOf(app).getBoundServiceConnections().size());
        client.shouldOverrideUrlLoading(sys(page), files + "?type=png&filename=p.png");
        // A png link shows a popup window, and a zip link is handed to an outside app as the
        // intent's data.
        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());
        client.shouldOverrideUrlLoading(sys(page), files + "?type=zip&filename=z.zip");
        assertEquals(Uri.parse(files + "?type=zip&filename=z.zip"), shadowOf(page).getNextStartedActivity().getData());
        // An h5 page link returns false, so the WebView loads it itself, and
        // peekNextStartedActivity (which does not remove anything) confirms nothing was started.
        assertFalse(client.shouldOverrideUrlLoading(sys(page), "http://127.0.0.1/h5/orderDetail?orderId=5001&orderType=2"));
        assertNull(shadowOf(page).peekNextStartedActivity());

        String doc = files + "?type=docx&filename=plan.docx";
        client.shouldOverrideUrlLoading(sys(page), doc);
        Intent office = shadowOf(page).getNextStartedActivity();
        assertEquals("plan.docx", office.getStringExtra("title"));
        OfficeActivity viewer = Robolectric.buildActivity(OfficeActivity.class, office).setup().get();
        // A docx link opens OfficeActivity titled with the filename, and the viewer loads the
        // online Office viewer page with the full encoded link as src.
        assertEquals("https://view.officeapps.live.com/op/view.aspx?src=" + Uri.encode(doc), shadowOf(viewer.webView).getLastLoadedUrl());
    }

    @Test
    public void pageStoresReadsAndRemovesFinishData() throws Exception {
        H5WebView page = open("http://127.0.0.1/h5/finish", 1);
        call(page, "saveFinishOrderData", new JSONObject().put("orderId", "O9").put("remark", "ok"));
        assertEquals("ok", ((JSONObject) call(page, "getFinishOrderData", "O9")).getString("remark"));
        call(page, "removeOrder", "O9");
        // Finish data is keyed by orderId; after removeOrder the bridge answers with an empty
        // object rather than an error.
        assertEquals(0, ((JSONObject) call(page, "getFinishOrderData", "O9")).length());
    }

    @Test
    public void localPdfLoadsThroughTheAssetPage() throws Exception {
        // The space in the name tests encoding: Uri.encode with "/" allowed encodes the space but
        // keeps the path's slashes, and the path is passed as the pdf query parameter of the
        // bundled index.html.
        File pdf = new File(app.getFilesDir(), "user manual.pdf");
        java.nio.file.Files.write(pdf.toPath(), "%PDF-1.4".getBytes());
        AccessoryDetailActivity detail = Robolectric.buildActivity(AccessoryDetailActivity.class,
                new Intent(app, AccessoryDetailActivity.class).putExtra("fileUrl", pdf.getPath())).setup().get();
        assertEquals("file:///android_asset/index.html?pdf=" + Uri.encode(pdf.getPath(), "/"),
                shadowOf(detail.webView).getLastLoadedUrl());
        // Opening the asset throws if index.html is not bundled, so the URL checked above points
        // at a real file.
        app.getAssets().open("index.html").close();
    }
}
