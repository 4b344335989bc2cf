package cn.zalvetro.android.company.moudel.find.holder;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.find.bean.Zalvetro_FindBean;
import cn.zalvetro.android.company.view.ZalvetroRatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * A limited-time-free card shows its average rating as stars, halves included; an unrated course
 * (avgstar "") shows none filled.
 */
@RunWith(RobolectricTestRunner.class)
public class Find_TimeFreeHolderTest {

    private static String stars(Activity activity, String avgstar) {
        Zalvetro_FindBean.TimefreeBean bean = new Zalvetro_FindBean.TimefreeBean();
        bean.setAvgstar(avgstar);
        MultiTypeAdapter adapter = new MultiTypeAdapter(Arrays.asList(bean));
        adapter.register(Zalvetro_FindBean.TimefreeBean.class, new Find_TimeFreeHolder(activity));
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(activity), adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);

        ZalvetroRatingBar bar = holder.itemView.findViewById(R.id.find_nick_limited_time_free_grade_of_star);
        Drawable.ConstantState fill = activity.getDrawable(R.drawable.zalvetro_star_fill).getConstantState();
        Drawable.ConstantState half = activity.getDrawable(R.drawable.zalvetro_star_half).getConstantState();
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < bar.getChildCount(); i++) {
            Drawable.ConstantState star = ((ImageView) bar.getChildAt(i)).getDrawable().getConstantState();
            shown.append(star == fill ? 'F' : star == half ? 'H' : 'E');
        }
        return shown.toString();
    }

    @Test
    public void averageRatingAsStars() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals("FFFHE", stars(activity, "3.5"));
        assertEquals("FFFFE", stars(activity, "4"));
        assertEquals("EEEEE", stars(activity, ""));
    }
}
