/*
 * Starts the app as a user would and records the first screen it shows. The backend runs on a free
 * port and the app is pointed at it; notification permissions are granted before SplashActivity is
 * built and the main looper is idled. The decor view is drawn into a bitmap while its visible
 * texts are collected, and a showing dialog is drawn on top, dimmed and centred. The texts are
 * always written, the picture only in native graphics mode, and the server is stopped even when a
 * step fails.
 */
package com.ralnetix.elevator.cn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnetix.elevator.cn.pages.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * The host's part of a start: runs the backend stand-in, lets Robolectric create the application from the manifest,
 * launches the launcher activity, grants what a user grants, and writes what the screen shows under target/start/:
 * its texts, and in Robolectric's native graphics (-Drobolectric.graphicsMode=NATIVE, which has no Linux Arm library)
 * its picture. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system choose a free port, and port() reports the one actually bound.
        BackendServer server = BackendServer.start(0);
        // The property must be set before the activity is built, so its requests go to this
        // server.
        System.setProperty("elevator.server", "http://127.0.0.1:" + server.port() + "/");
        try {
            shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                    "android.permission.ACCESS_NOTIFICATION_POLICY", "android.permission.POST_NOTIFICATIONS");
            Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Idling runs what the splash screen posted to the main looper before the screen is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            File dir = new File("target/start");
            dir.mkdirs();
            List<String> texts = new ArrayList<>();
            View root = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size, and ARGB_8888 keeps alpha for the
            // dim layer.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            draw(root, canvas, texts);
            // A showing dialog is a window over the screen: dim behind it and draw it where its gravity puts it.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                View window = dialog.getWindow().getDecorView();
                // dimAmount from 0 to 1 becomes an alpha byte over black; 0.6 gives 153, so the
                // colour is 0x99000000.
                canvas.drawColor((int) (dialog.getWindow().getAttributes().dimAmount * 255) << 24);
                // Centres the dialog's window: a 1080 wide screen and an 800 wide window give an
                // offset of 140.
                canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
                draw(window, canvas, texts);
            }
            // Outside native graphics the bitmap holds no real pixels, so only the texts are
            // written.
            if (ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE) {
                try (FileOutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
            // One text per line, in the order collect found them.
            Files.write(new File(dir, "texts.txt").toPath(), texts);
            System.out.println("Screen written to target/start: " + texts);
        } finally {
            server.stop();
        }
    }

    private static void draw(View root, Canvas canvas, List<String> texts) {
        root.draw(canvas);
        collect(root, texts);
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not visible is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so texts.txt lists only what the screen actually shows.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Children are walked depth first in child order, so texts follow the order of the
            // view tree.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
