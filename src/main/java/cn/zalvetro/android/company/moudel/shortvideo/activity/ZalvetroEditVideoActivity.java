/*
 * Shows a recorded video in an editor surface and offers a horizontal list of filter names;
 * tapping one selects that filter and applies it. "Next" asks the editor to save into the shared
 * short-video folder while a percentage is shown. On success the saved file opens in the playback
 * page. The editor follows the activity's resume, pause and destroy, and the saving flag ignores
 * repeat taps until a save ends.
 */
package cn.zalvetro.android.company.moudel.shortvideo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.other.activity.BaseActivity;
import cn.zalvetro.android.company.moudel.shortvideo.view.SquareGLSurfaceView;

import com.brisanex.android.frame.utils.component.ActivitySkipUtil;

import java.io.File;

import shortvideo.sdk.ShortVideoEditor;
import shortvideo.sdk.VideoSaveListener;

/**
 * 短视频编辑：选择滤镜，保存（显示保存进度）后进入预览页
 */
public class ZalvetroEditVideoActivity extends BaseActivity {

    /**
     * Intent extra key that carries the source video path from start into onInit.
     */
    public static final String VIDEO_PATH = "short_video_edit_path";

    @BindView(R.id.zalvetro_short_video_back_content)
    ViewGroup vgBack;
    @BindView(R.id.zalvetro_short_video_next_content)
    ViewGroup vgNext;
    @BindView(R.id.short_edit_video_preview)
    SquareGLSurfaceView surfaceView;
    @BindView(R.id.short_edit_video_progress_tv)
    TextView tvProgress;
    @BindView(R.id.short_edit_video_recycler_view)
    RecyclerView rvFilter;

    private ShortVideoEditor editor;
    private boolean saving;

    public static void start(Activity ac, String path) {
        Bundle bundle = new Bundle();
        bundle.putString(VIDEO_PATH, path);
        ActivitySkipUtil.skipActivity(ac, ZalvetroEditVideoActivity.class, bundle);
    }

    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.zalvetro_edit_video_activity);
        ButterKnife.bind(this);
        // The editor renders into the square surface and reads the path passed to start. It must
        // exist before onResume, which uses it.
        editor = new ShortVideoEditor(surfaceView, getIntent().getStringExtra(VIDEO_PATH));
        // Hidden until a save begins.
        tvProgress.setVisibility(View.GONE);
        rvFilter.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvFilter.setAdapter(new FilterAdapter(ShortVideoEditor.getFilterNames()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        editor.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        editor.pause();
    }

    @Override
    protected void onDestroy() {
        // The editor is released before the activity finishes tearing down.
        editor.destroy();
        super.onDestroy();
    }

    @OnClick(R.id.zalvetro_short_video_back_content)
    void finishThisPage() {
        finish();
    }

    @OnClick(R.id.zalvetro_short_video_next_content)
    void toNextActivity() {
        // A second tap while a save runs would start another save to a different file, so it is
        // ignored.
        if (saving) {
            return;
        }
        saving = true;
        tvProgress.setText("0%");
        tvProgress.setVisibility(View.VISIBLE);
        // The file name is "edit_" plus the current milliseconds, so each save gets a new file in
        // the same folder as the recordings.
        File dest = new File(ZalvetroVideoRecordActivity.getVideoDir(this), "edit_" + System.currentTimeMillis() + ".mp4");
        editor.save(dest, new VideoSaveListener() {
            @Override
            public void onProgress(float progress) {
                // progress is a fraction, scaled and cut down to a whole number, e.g. 0.457
                // becomes 45 and shows "45%".
                tvProgress.setText((int) (progress * 100) + "%");
            }

            @Override
            public void onSuccess(String path) {
                // Clears the flag on both outcomes so Next works again.
                saving = false;
                tvProgress.setVisibility(View.GONE);
                ZalvetroPlaybackActivity.start(ZalvetroEditVideoActivity.this, path);
            }

            @Override
            public void onFailure(int code) {
                saving = false;
                tvProgress.setVisibility(View.GONE);
                toastMsg("视频保存失败");
            }
        });
    }

    @Override
    protected void onClick(View view) {
    }

    /** 滤镜列表，选中项文字为绿色 */
    private class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.Holder> {

        private final String[] names;
        /**
         * Starts at 0, so the first name is highlighted before any tap.
         */
        private int selected;

        FilterAdapter(String[] names) {
            this.names = names;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.zalvetro_edit_video_filter_item, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(final Holder holder, int position) {
            holder.tvName.setText(names[position]);
            holder.tvName.setTextColor(ContextCompat.getColor(ZalvetroEditVideoActivity.this,
                    position == selected ? R.color.zalvetro_00c05a : R.color.white));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time because the holder may now show another row; a row being
                    // removed reports NO_POSITION and is skipped.
                    int pos = holder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    selected = pos;
                    editor.setFilter(names[selected]);
                    // Rebinds every row so the old selection turns white again and the new one
                    // green.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return names.length;
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView tvName;

            Holder(View itemView) {
                super(itemView);
                tvName = (TextView) itemView.findViewById(R.id.short_edit_video_filter_name_tv);
            }
        }
    }
}
