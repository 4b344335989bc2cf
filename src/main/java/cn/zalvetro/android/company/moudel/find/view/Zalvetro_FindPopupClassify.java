/*
 * Full-screen popup showing a three-column grid of six fixed classification entries. The
 * constructor inflates the layout, configures the window and then fills the RecyclerView inside
 * it. showPopupWindow anchors it below a given view, and a dismiss listener sets the host activity
 * window's alpha to 1 whenever the popup closes.
 */
package cn.zalvetro.android.company.moudel.find.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import cn.zalvetro.android.company.R;
import cn.zalvetro.android.company.moudel.find.adapter.Zalvetro_FindClassifyAdapter;
import cn.zalvetro.android.company.moudel.find.bean.Zalvetro_FindClassifyBean;
import cn.zalvetro.android.company.view.ZalvetroGridItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class Zalvetro_FindPopupClassify extends PopupWindow {
    /**
     * The host Activity, needed for its window, window manager and resources, which a plain
     * Context does not provide.
     */
    private Activity context;
    /**
     * Inflated once in initPopupWindow; initRecyclerView looks up the grid inside it, so it must
     * be set before that call.
     */
    private View contentView;

    public Zalvetro_FindPopupClassify(Activity context) {
        super(context);

        this.context = context;

        initPopupWindow();
    }

    private void initPopupWindow() {
        contentView = ((LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.find_popup_classify, null);
        int h = context.getWindowManager().getDefaultDisplay().getHeight();
        int w = context.getWindowManager().getDefaultDisplay().getWidth();
        // 设置弹出窗体的View
        this.setContentView(contentView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);//修改弹窗高度，使popupwindow全屏显示
        this.setBackgroundDrawable(new BitmapDrawable());
        // Not focusable, so key input stays with the activity, and touches outside the popup are
        // not used to close it.
        this.setFocusable(false);//不获取焦点
        this.setOutsideTouchable(false);
        this.update();
        final WindowManager.LayoutParams params = context.getWindow()
                .getAttributes();

        context.getWindow().setAttributes(params);

        // Runs on every dismissal and writes alpha 1f (fully opaque) back to the activity window's
        // attributes.
        this.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = context.getWindow()
                        .getAttributes();
                params.alpha = 1f;
                context.getWindow().setAttributes(params);
            }

        });
        // Called last, once contentView has been inflated and set.
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Ids 1 to 6, each with an icon and a label; the order they are added is the order they
        // appear in the grid.
        List<Zalvetro_FindClassifyBean> datas = new ArrayList<>();

        RecyclerView classifyRv = (RecyclerView) contentView.findViewById(R.id.find_popu_classify_rv);

        Zalvetro_FindClassifyBean internetBean = new Zalvetro_FindClassifyBean(1, R.mipmap.find_classify_internet, "互联网");
        Zalvetro_FindClassifyBean designBean = new Zalvetro_FindClassifyBean(2, R.mipmap.find_classify_design_products, "设计创作");
        Zalvetro_FindClassifyBean languageBean = new Zalvetro_FindClassifyBean(3, R.mipmap.find_classify_language, "语言学习");
        Zalvetro_FindClassifyBean careerBean = new Zalvetro_FindClassifyBean(4, R.mipmap.find_classify_career_develop, "职业发展");
        Zalvetro_FindClassifyBean testBean = new Zalvetro_FindClassifyBean(5, R.mipmap.find_classify_promotion_test, "考试晋级");
        Zalvetro_FindClassifyBean lifeBean = new Zalvetro_FindClassifyBean(6, R.mipmap.find_classify_life_style, "生活方式");
        datas.add(internetBean);
        datas.add(designBean);
        datas.add(languageBean);
        datas.add(careerBean);
        datas.add(testBean);
        datas.add(lifeBean);

        // Three columns, so the six entries form two rows of three.
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        classifyRv.setLayoutManager(manager);
        ZalvetroGridItemDecoration itemDecoration = new ZalvetroGridItemDecoration(context);
        classifyRv.addItemDecoration(itemDecoration);
        Zalvetro_FindClassifyAdapter adapter = new Zalvetro_FindClassifyAdapter(context,R.layout.find_popup_classify_item,datas);
        classifyRv.setAdapter(adapter);
    }

    /**
     * 显示popupWindow
     *
     * @param parent
     */
    public void showPopupWindow(View parent) {

        // A second call while the popup is already visible does nothing.
        if (!this.isShowing()) {
            // 以下拉方式显示popupwindow
            this.showAsDropDown(parent, 0, (int)context.getResources().getDimension(R.dimen._title_bar_margin)+5);
        }
    }
}
