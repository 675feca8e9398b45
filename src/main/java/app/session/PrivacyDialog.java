/*
 * Shows a consent dialog that cannot be cancelled, unless consent is already stored, and stores
 * consent when the user agrees. Agreeing calls the callback. Declining finishes the activity
 * without calling it. Viewing opens the policy page and shows the dialog again.
 */
package app.session;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.SPUtils;
import com.ralnetix.elevator.cn.pages.h5.activity.H5WebView;

import app.util.AppConstants;

/**
 * Asks once for consent to the privacy policy; refusing closes the calling screen.
 */
public final class PrivacyDialog {

    private static final PrivacyDialog INSTANCE = new PrivacyDialog();
    private static final String KEY = "sp_privacy_agreed";

    public static PrivacyDialog getInstance() {
        return INSTANCE;
    }

    /** Calls back at once when consent was given before and force is false. */
    public void show(Activity activity, boolean force, Callback callback) {
        // The stored flag reads false until the first agreement, so the first launch always shows
        // the dialog.
        if (!force && SPUtils.getInstance().getBoolean(KEY)) {
            callback.dismiss();
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("隐私政策")
                .setMessage("请阅读并同意《隐私政策》后继续使用。我们按其中的说明收集和使用您的信息。")
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> {
                    SPUtils.getInstance().put(KEY, true);
                    callback.dismiss();
                })
                .setNegativeButton("不同意", (dialog, which) -> activity.finish())
                .setNeutralButton("查看《隐私政策》", (dialog, which) -> {
                    H5WebView.startActivity(activity, AppConstants.getH5BaseUrl() + "static/policy.html", "隐私政策", 0);
                    // A button click closes the AlertDialog, so a new one is shown; force is true
                    // so the stored-flag check is skipped, because the user has not agreed yet.
                    show(activity, true, callback);
                })
                .show();
    }

    public interface Callback {
        void dismiss();
    }
}
