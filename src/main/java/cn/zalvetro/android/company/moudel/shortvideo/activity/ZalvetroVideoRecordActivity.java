/*
 * Records a square video in sections: pressing the record button begins a section, and lifting or
 * cancelling the touch ends it. The recorder reports elapsed totals back through RecordListener,
 * which drives the section bar, the time label and the button states. Delete removes the last
 * section. Concat, allowed only when not recording and at least one section exists, joins the
 * sections into one file and opens the edit page. Flash, camera switch and tap-to-focus go
 * straight to the recorder, and the recorder follows the activity's resume, pause and destroy.
 */
package cn.zalvetro.android.company.moudel.shortvideo.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.other.activity.BaseActivity;
import cn.zalvetro.android.company.moudel.shortvideo.view.FocusIndicator;
import cn.zalvetro.android.company.moudel.shortvideo.view.SectionProgressBar;
import cn.zalvetro.android.company.moudel.shortvideo.view.SquareGLSurfaceView;

import java.io.File;
import java.util.Locale;

import shortvideo.sdk.FocusListener;
import shortvideo.sdk.RecordListener;
import shortvideo.sdk.ShortVideoRecorder;
import shortvideo.sdk.VideoSaveListener;

/**
 * 分段录制方形短视频：按住录制键录一段，松开结束；可删除最后一段、切换摄像头、闪光灯、点击对焦；
 * 完成后合成各段，进入编辑页。
 * 调用方须先取得 CAMERA、RECORD_AUDIO、WRITE_EXTERNAL_STORAGE 权限。
 */
public class ZalvetroVideoRecordActivity extends BaseActivity implements RecordListener {

    /** 最长录制时长 */
    public static final long MAX_DURATION_MS = 15 * 1000;

    @BindView(R.id.short_video_close_record_btn)
    Button btnClose;
    @BindView(R.id.short_video_switch_camera_btn)
    Button btnSwitchCamera;
    @BindView(R.id.short_video_switch_flash_btn)
    Button btnSwitchFlash;
    @BindView(R.id.short_video_preview)
    SquareGLSurfaceView surfaceView;
    @BindView(R.id.short_video_record_progressbar)
    SectionProgressBar mSectionProgressBar;
    @BindView(R.id.focus_indicator)
    FocusIndicator mFocusIndicator;
    @BindView(R.id.short_video_delete_btn)
    Button btnDelete;
    @BindView(R.id.short_video_record_btn)
    Button btnRecord;
    @BindView(R.id.short_video_concat_btn)
    Button btnConcat;
    @BindView(R.id.short_video_time_tv)
    TextView tvVideoTime;

    /**
     * Created in onInit, before onResume first needs it.
     */
    private ShortVideoRecorder recorder;

    /** 短视频文件目录（录制段、合成、编辑输出） */
    static File getVideoDir(Context context) {
        // The folder sits under the app's external Movies files; mkdirs does nothing if it already
        // exists. The edit page writes its output here too.
        File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "short_video");
        dir.mkdirs();
        return dir;
    }

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.zalvetro_video_record_activity);
        ButterKnife.bind(this);
        // Matches the limit given to prepare, so the bar is full exactly when the recorder stops.
        mSectionProgressBar.setMaxDuration(MAX_DURATION_MS);
        recorder = new ShortVideoRecorder();
        recorder.setRecordListener(this);
        recorder.prepare(surfaceView, getVideoDir(this), MAX_DURATION_MS);

        // 按住录制，松开（或手指移出被取消）结束这一段
        btnRecord.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The button only looks pressed and the buttons only update when the
                        // recorder actually began a section.
                        if (recorder.beginSection()) {
                            btnRecord.setPressed(true);
                            updateButtons();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    // Cancel counts as release, so a touch taken over by the system still ends the
                    // section.
                    case MotionEvent.ACTION_CANCEL:
                        btnRecord.setPressed(false);
                        recorder.endSection();
                        break;
                }
                // Consuming DOWN is required for the view to receive the later UP or CANCEL of the
                // same touch.
                return true;
            }
        });
        // 点击预览处对焦
        surfaceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Focus happens on lift, at the touch point in the view's pixels.
                    focusAt((int) event.getX(), (int) event.getY());
                }
                return true;
            }
        });
        // Starts at "0.0秒" with Delete and Concat disabled.
        showTime(0);
        updateButtons();
    }

    private void focusAt(int x, int y) {
        mFocusIndicator.focusStart(x, y);
        recorder.focusAt(x, y, new FocusListener() {
            @Override
            public void onFocusResult(boolean focused) {
                mFocusIndicator.focusEnd(focused);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        recorder.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the pressed look, because the release of a press in progress may never arrive
        // once the page leaves the screen.
        btnRecord.setPressed(false);
        recorder.pause();
    }

    @Override
    protected void onDestroy() {
        // The recorder is released before the activity finishes tearing down.
        recorder.destroy();
        super.onDestroy();
    }

    @OnClick(R.id.short_video_close_record_btn)
    void closeThisPage() {
        finish();
    }

    @OnClick(R.id.short_video_switch_camera_btn)
    void onClickSwitchCa() {
        recorder.switchCamera();
        // The flash state is read back after the switch, since it may differ on the new camera.
        btnSwitchFlash.setSelected(recorder.isFlashEnabled());
    }

    @OnClick(R.id.short_video_switch_flash_btn)
    void onClickSwitchFlash() {
        // A false return means the change was refused, and the toast blames the front camera.
        if (!recorder.setFlashEnabled(!recorder.isFlashEnabled())) {
            toastMsg("前置摄像头不支持闪光灯");
        }
        // Either way the button mirrors the recorder's actual flash state.
        btnSwitchFlash.setSelected(recorder.isFlashEnabled());
    }

    @OnClick(R.id.short_video_delete_btn)
    void onClickDelete() {
        // The UI updates later, in onSectionDeleted.
        recorder.deleteLastSection();
    }

    @OnClick(R.id.short_video_concat_btn)
    void startConcat() {
        // Repeats the check behind the disabled button state, so joining never starts
        // mid-recording or with nothing recorded.
        if (recorder.isRecording() || recorder.getSectionCount() == 0) {
            return;
        }
        loadStart("视频合成中...");
        // The file name is "concat_" plus the current milliseconds, so each join writes a new
        // file.
        File dest = new File(getVideoDir(this), "concat_" + System.currentTimeMillis() + ".mp4");
        recorder.concatSections(dest, new VideoSaveListener() {
            @Override
            public void onProgress(float progress) {
            }

            @Override
            public void onSuccess(String path) {
                loadFinish();
                ZalvetroEditVideoActivity.start(ZalvetroVideoRecordActivity.this, path);
            }

            @Override
            public void onFailure(int code) {
                loadError("视频合成失败", 2);
            }
        });
    }

    @Override
    public void onSectionRecording(long totalMs) {
        // totalMs covers all sections so far, not just the current one.
        mSectionProgressBar.setCurrentDuration(totalMs);
        showTime(totalMs);
    }

    @Override
    public void onSectionRecorded(long totalMs) {
        // Marks the section boundary on the bar at the running total.
        mSectionProgressBar.addBreakPoint(totalMs);
        showTime(totalMs);
        updateButtons();
    }

    @Override
    public void onSectionDeleted(long totalMs) {
        // Removes the newest boundary mark; totalMs is the length left after the deletion.
        mSectionProgressBar.removeLastBreakPoint();
        showTime(totalMs);
        updateButtons();
    }

    @Override
    public void onRecordFull() {
        // The button is released here because the finger may still be down when the limit stops
        // recording.
        btnRecord.setPressed(false);
        toastMsg("已达到最长录制时长");
    }

    @Override
    public void onError(int code) {
        btnRecord.setPressed(false);
        // A missing camera gets its own message; every other code shows a generic failure.
        toastMsg(code == ShortVideoRecorder.ERROR_NO_CAMERA ? "无法打开摄像头" : "录制失败");
        updateButtons();
    }

    private void showTime(long totalMs) {
        // Whole seconds plus one truncated tenth, e.g. 12345 ms gives 12 and 3, shown as "12.3秒".
        tvVideoTime.setText(String.format(Locale.CHINA, "%d.%d秒", totalMs / 1000, totalMs % 1000 / 100));
    }

    /** 录制中或还没有分段时，不能删除、不能合成 */
    private void updateButtons() {
        boolean canEdit = !recorder.isRecording() && recorder.getSectionCount() > 0;
        btnDelete.setEnabled(canEdit);
        btnConcat.setEnabled(canEdit);
    }

    @Override
    protected void onClick(View view) {
    }
}
