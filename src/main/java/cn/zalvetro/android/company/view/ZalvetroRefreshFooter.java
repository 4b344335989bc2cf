/*
 * A load-more footer for a pull-to-refresh layout. getView inflates the footer layout and stores
 * its text, success icon and progress bar; the pull callbacks then switch the text between pull,
 * release and loading prompts and show the progress bar while loading. A non-empty text given to
 * setText replaces the pull, release and loading prompts. The constructor also builds a SoundPool
 * and loads one sound under key 1.
 */
package cn.zalvetro.android.company.view;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.zalvetro.android.company.R;

import com.lcodecore.tkrefreshlayout.IBottomView;
import com.brisanex.android.frame.utils.logger.L;

import java.util.HashMap;

public class ZalvetroRefreshFooter extends View implements IBottomView {

    private TextView tvLoadMore;

    private ImageView ivSuccess; // 上刷新成功的对勾

    private String mTxt;

    private ProgressBar progressBar;
    // SoundPool 用来播放音频
    SoundPool mSoundPool;
    // 音频声音的ID号
    private HashMap<Integer, Integer> soundID = new HashMap<Integer, Integer>();
    //记录播放音频的ID号码。刷新成功的音频
    private int playId = -1;
    private Context mContext;

    public ZalvetroRefreshFooter(Context context) {
        this(context, null);
    }

    public ZalvetroRefreshFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZalvetroRefreshFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;

        // API 21 and later use the builder; older versions use the legacy constructor. Both allow
        // two streams at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder builder = new SoundPool.Builder();
            builder.setMaxStreams(2);

            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            attrBuilder.setLegacyStreamType(3);
            builder.setAudioAttributes(attrBuilder.build());
            mSoundPool = builder.build();
        } else {
            mSoundPool = new SoundPool(2, 1, 5);

        }
        // ID 1 为刷新成功的音频
        soundID.put(1, mSoundPool.load(context, R.raw.moudle_refresh_sound, 1));
    }

    @Override
    public View getView() {
        // Each call inflates a fresh view and rebinds the fields to it, so later callbacks update
        // the most recently inflated view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.zalvetro_refresh_footer_layout, null);
        tvLoadMore = (TextView) view.findViewById(R.id.zalvetro_refresh_load_more_tv);
        ivSuccess = (ImageView) view.findViewById(R.id.zalvetro_refresh_load_iv_success);
        progressBar = (ProgressBar) view.findViewById(R.id.zalvetro_refresh_load_progressbar);
        return view;
    }

    @Override
    public void onPullingUp(float fraction, float maxBottomHeight, float bottomHeight) {
        // Relies on getView having run, since these fields stay null until then.
        ivSuccess.setVisibility(GONE);
        progressBar.setVisibility(GONE);
        // At fraction 1.0 or more the release prompt shows, below it the pull prompt; a custom
        // text replaces both.
        if (fraction >= 1.0f) {
            if (TextUtils.isEmpty(mTxt)) {
                tvLoadMore.setText("释放加载更多");
            } else {
                tvLoadMore.setText(mTxt);
            }
        } else {
            if (TextUtils.isEmpty(mTxt)) {
                tvLoadMore.setText("上拉加载更多");
            } else {
                tvLoadMore.setText(mTxt);
            }
        }
    }

    @Override
    public void startAnim(float maxBottomHeight, float bottomHeight) {
        progressBar.setVisibility(VISIBLE);
        if (TextUtils.isEmpty(mTxt)) {
            tvLoadMore.setText("加载中...");
        } else {
            tvLoadMore.setText(mTxt);
        }
    }

    @Override
    public void onPullReleasing(float fraction, float maxBottomHeight, float bottomHeight) {
        // Below fraction 1.0 this restores the default pull prompt even when a custom text is set.
        if (fraction < 1.0f) {
            tvLoadMore.setText("上拉加载更多");
        }
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void reset() {
        L.d(mTxt);
    }

    public void setText(String txt) {
        // Null or empty input is ignored, so a custom text once set cannot be cleared through this
        // method.
        if (!TextUtils.isEmpty(txt)) {
            mTxt = txt;
        }
    }
}
