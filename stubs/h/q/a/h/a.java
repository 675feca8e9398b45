// Stand-in for the QR-capture library's CaptureFragment (not served by any registry), under the name the code
// calls. The camera is a device: this fragment shows an empty preview area and holds the callback that a
// decoded frame would be reported to.
package h.q.a.h;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class a extends Fragment {
    public b.a analyzeCallback;

    /** setAnalyzeCallback */
    public void a(b.a callback) {
        analyzeCallback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
