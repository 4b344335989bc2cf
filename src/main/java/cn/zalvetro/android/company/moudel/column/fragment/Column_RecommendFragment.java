/*
 * Builds its content view lazily from column_fragment_recommend when the base fragment calls
 * onCreateViewLazy, binds ButterKnife fields, then runs initView and initData, which do nothing
 * yet.
 */
package cn.zalvetro.android.company.moudel.column.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.zalvetro.android.company.R;

import com.brisanex.android.frame.subscriber.BaseSubscriberLazyFragment;

public class Column_RecommendFragment extends BaseSubscriberLazyFragment {

    View view;
    private Unbinder unbinder;

    /**
     * The lazy-load flag goes into the fragment arguments, which Android keeps when it recreates
     * the fragment.
     */
    public static Column_RecommendFragment newInstance(boolean isLazyLoad){
        Bundle bundle = new Bundle();
        bundle.putBoolean("intent_boolean_lazyLoad",isLazyLoad);
        Column_RecommendFragment fragment = new Column_RecommendFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);

        view = LayoutInflater.from(getActivity()).inflate(R.layout.column_fragment_recommend, null);// 得到加载view
        setContentView(view);
        // Keeps the unbinder so the lazy view's bindings can be released in onDestroyViewLazy.
        unbinder = ButterKnife.bind(this,view);
        initView();
        initData();

    }

    @Override
    public void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // unbinder is assigned only in onCreateViewLazy, so this relies on that having run first.
        unbinder.unbind();
    }

    @Override
    protected void onClick(View v) {

    }

    private void initView() {

    }

    protected void initData() {
    }

}
