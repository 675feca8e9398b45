/*
 * Plays the video whose path is given in the intent, with the standard media controls.
 */
package com.ralnetix.elevator.cn.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays the local video given in the "fileUrl" extra; "title" is the screen title.
 */
public final class VideoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        VideoView videoView = new VideoView(this);
        // The MediaController supplies play, pause and seek controls for this VideoView.
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(getIntent().getStringExtra("fileUrl"));
        setContentView(videoView);
        // Playback is requested right after the path is set. VideoView starts once the file is
        // prepared.
        videoView.start();
    }
}
