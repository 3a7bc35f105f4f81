/*
 * Plays a video file full screen, taking its path from the EXTRA_VIDEO_PATH intent extra, and
 * keeps playback going across activity recreation. onSaveInstanceState records whether the video
 * was playing, pauses it and stores position and path. onCreate reads them back, with the saved
 * path replacing the extra, and onResume seeks to the stored position and starts again if it had
 * been playing. A media controller is attached to the video view but set to disabled.
 */
package com.pelberio.mobileballistics.ui;

import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.pelberio.mobileballistics.R;
import com.pelberio.mobileballistics.ui.base.BaseActivity;

public class FullScreenVideoActivity extends BaseActivity {

  public static final String EXTRA_VIDEO_PATH = "EXTRA_VIDEO_PATH";
  private static final String SAVE_INSTANCE_STATE_CURRENT_VIDEO_IS_PLAYING =
      "SAVE_INSTANCE_STATE_CURRENT_VIDEO_IS_PLAYING";
  private static final String SAVE_INSTANCE_STATE_CURRENT_VIDEO_POSITION =
      "SAVE_INSTANCE_STATE_CURRENT_VIDEO_POSITION";
  private static final String SAVE_INSTANCE_STATE_VIDEO_PATH = "SAVE_INSTANCE_STATE_VIDEO_PATH";
  private int currentVideoPosition = 0;
  private boolean currentVideoIsPlaying = false;
  private String videoPath = "";
  private MediaController mediaController;
  private VideoView ballisticTurretVideo;

  @Override protected boolean shouldEnforcePortraitOrientationOnPhone() {
    return false;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_full_screen_video);
    ballisticTurretVideo = (VideoView) findViewById(R.id.videoView);

    if (getIntent() != null && getIntent().getExtras() != null) {
      if (getIntent().hasExtra(EXTRA_VIDEO_PATH)) {
        videoPath = getIntent().getStringExtra(EXTRA_VIDEO_PATH);
      }
    }
    // Saved state wins over the intent extra; the path, position and playing flag are only in the
    // bundle when onSaveInstanceState ran with a non-null video view.
    if (savedInstanceState != null) {
      currentVideoPosition = savedInstanceState.getInt(SAVE_INSTANCE_STATE_CURRENT_VIDEO_POSITION);
      currentVideoIsPlaying =
          savedInstanceState.getBoolean(SAVE_INSTANCE_STATE_CURRENT_VIDEO_IS_PLAYING);
      videoPath = savedInstanceState.getString(SAVE_INSTANCE_STATE_VIDEO_PATH);
    }
    mediaController = new MediaController(this);
    mediaController.setMediaPlayer(ballisticTurretVideo);
    mediaController.setEnabled(false);
    ballisticTurretVideo.setMediaController(mediaController);
    ballisticTurretVideo.setVideoPath(videoPath);
    // Playback starts here on first launch, or when it was playing before recreation. onResume
    // then seeks to the saved position, which is 0 on first launch.
    if (savedInstanceState == null || currentVideoIsPlaying) {
      ballisticTurretVideo.start();
    }
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (ballisticTurretVideo != null) {
      // isPlaying must be read before pause, otherwise it would always report false and playback
      // would not resume after recreation.
      currentVideoIsPlaying = ballisticTurretVideo.isPlaying();
      ballisticTurretVideo.pause();
      // The position is taken after pausing, so it matches the frame the video stopped on.
      currentVideoPosition = ballisticTurretVideo.getCurrentPosition();
      outState.putBoolean(SAVE_INSTANCE_STATE_CURRENT_VIDEO_IS_PLAYING, currentVideoIsPlaying);
      outState.putInt(SAVE_INSTANCE_STATE_CURRENT_VIDEO_POSITION, currentVideoPosition);
      outState.putString(SAVE_INSTANCE_STATE_VIDEO_PATH, videoPath);
    }
  }

  @Override public void onResume() {
    super.onResume();
    // Trace: on first launch the flag is false, so the start in onCreate is the only start; after
    // recreation with a playing video, both onCreate and this method call start.
    ballisticTurretVideo.seekTo(currentVideoPosition);
    ballisticTurretVideo.resume();
    // if it was playing before the config changes kept the state in the video
    if (currentVideoIsPlaying) {
      ballisticTurretVideo.start();
    }
  }
}
