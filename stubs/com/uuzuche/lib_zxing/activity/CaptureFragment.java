// Stand-in for the QR-capture library's CaptureFragment (not served by any registry). The camera is a device: this fragment shows an empty preview area and holds the callback that a
// decoded frame would be reported to.
package com.uuzuche.lib_zxing.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class CaptureFragment extends Fragment {
    public CodeUtils.AnalyzeCallback analyzeCallback;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback callback) {
        analyzeCallback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This gives an empty view and opens no camera, so analyzeCallback is never called, unlike
        // the library's scanning fragment.
        return new FrameLayout(inflater.getContext());
    }
}
