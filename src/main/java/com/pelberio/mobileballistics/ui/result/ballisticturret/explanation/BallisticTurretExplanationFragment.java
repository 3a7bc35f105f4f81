/*
 * Shows a preview frame of a turret video and opens it full screen on tap. The presenter, built in
 * onCreate with two raw video IDs, calls showVideoPreviewImage with a path. The frame is then
 * extracted into the view background, the view is resized to 16:9 after layout, and a tap goes
 * back to the presenter, which answers with playVideo. showVideoPreviewImage uses the binding, so
 * it needs onCreateView to have run.
 */
package com.pelberio.mobileballistics.ui.result.ballisticturret.explanation;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import at.solvonex.mobile.csslib.log.Log;

import com.pelberio.mobileballistics.ApplicationController;
import com.pelberio.mobileballistics.R;
import com.pelberio.mobileballistics.databinding.FragmentBallisticTurretExplanationBinding;
import com.pelberio.mobileballistics.models.RifleScopeTurretType;
import com.pelberio.mobileballistics.ui.FullScreenVideoActivity;
import com.pelberio.mobileballistics.ui.result.ballisticturret.base.BaseBallisticTurretFragment;

public class BallisticTurretExplanationFragment extends BaseBallisticTurretFragment implements BallisticTurretExplanationContract.View {

    private FragmentBallisticTurretExplanationBinding binding;
    private BallisticTurretExplanationContract.Presenter presenter;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApplicationController controller = ApplicationController.getInstance(getContext());
        presenter = new BallisticTurretExplanationPresenter(this, ballisticResultProviderActivity.getBallisticResultProvider(), controller.getBallisticResultObserverRegistry(),
                getContext().getPackageName(), R.raw.bt_web, R.raw.btf_web);
        presenter.onCreate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ballistic_turret_explanation, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroyView();
        super.onDestroy();
    }

    @Override
    public void showVideoPreviewImage(RifleScopeTurretType turretType, String videoPath) {
        setVideoPreviewImage(videoPath);
        resizeVideoPreviewImage();

        // Setting the listener again replaces the old one, so a repeated preview call leaves one
        // listener bound to the latest turret type.
        binding.videoViewWrapper.setOnClickListener(v -> {
            presenter.onVideoViewClicked(turretType);
        });
    }

    private void setVideoPreviewImage(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            Uri uri = Uri.parse(videoPath);
            retriever.setDataSource(getContext(), uri);

            // 2000000 is in microseconds, so this takes the sync frame at or before the two second
            // mark.
            Bitmap video = retriever.getFrameAtTime(2000000, MediaMetadataRetriever.OPTION_PREVIOUS_SYNC);
            BitmapDrawable assetsPreview = new BitmapDrawable(getResources(), video);
            binding.videoView.setBackground(assetsPreview);
        } catch (Exception e) {
            Log.w(this, "Can't set preview image for video for bt", e);
        } finally {
            // The retriever is released whatever happened above; a failing release is logged
            // instead of thrown.
            try {
                retriever.release();
            } catch (Exception e) {
                Log.w(this, "Can't release retriever for bt", e);
            }
        }
    }

    private void resizeVideoPreviewImage() {
        // Posted so it runs after the pending layout pass and reads a measured width rather than
        // zero.
        binding.videoView.post(() -> {
            if (binding.videoView == null) {
                return;
            }

            double width = binding.videoView.getWidth();
            // Height is 9/16 of width, giving a 16:9 box; for example, a width of 1080 gives
            // 607.5, rounded up to 608.
            double height = width * 0.5625;

            ViewGroup.LayoutParams params = binding.videoView.getLayoutParams();
            params.height = (int) Math.ceil(height);
            binding.videoView.setLayoutParams(params);
            binding.videoView.requestLayout();
        });
    }

    @Override
    public void playVideo(String videoPath) {
        // The path travels as a string extra under EXTRA_VIDEO_PATH, so the receiving activity
        // must read that same key.
        Intent openFullscreenVideoIntent = new Intent(getContext(), FullScreenVideoActivity.class);
        openFullscreenVideoIntent.putExtra("EXTRA_VIDEO_PATH", videoPath);
        startActivity(openFullscreenVideoIntent);
    }
}
