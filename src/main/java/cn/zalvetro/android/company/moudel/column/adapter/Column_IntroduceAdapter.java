/*
 * Builds a fixed list when constructed, in this order: one row holding a list of two image address
 * strings, one empty Column_IntroduceBean, and twenty empty comment beans. Nothing else changes
 * the rows afterwards.
 */
package cn.zalvetro.android.company.moudel.column.adapter;

import android.support.annotation.Nullable;

import cn.zalvetro.android.company.moudel.column.bean.Column_IntroduceBean;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class Column_IntroduceAdapter extends MultiTypeAdapter {
    private List<?> datas;
    private Items itemsDatas = new Items();


    public Column_IntroduceAdapter(@Nullable List<?> list) {
        // The list passed to super is replaced right away by setItems(itemsDatas) in generyItems,
        // so it is only kept in datas and never drawn.
        super(list);
        datas = list == null ? new ArrayList<>() : list;
        generyItems();
    }


    private void generyItems() {
        // The constructor has already replaced a null list with an empty one, so this return does
        // not fire on that path.
        if (datas == null) return;
        //加入轮播图片
        List<String> images = new ArrayList<>();
        images.add("https://cdn.example/coursefile/img/20170111/58763d4bdbd6b.jpg");
        images.add("https://cdn.example/coursefile/img/20170111/58763d56f023f.jpg");
        // The whole image list is one row, not one row per image.
        itemsDatas.add(images);

        //加入专栏数据
        Column_IntroduceBean introduceBean = new Column_IntroduceBean();
        itemsDatas.add(introduceBean);


        //假设20个留言
        for (int i = 0; i < 20; i++) {
            Column_IntroduceBean.CommentBean commentBean = new Column_IntroduceBean.CommentBean();
            itemsDatas.add(commentBean);
        }


        setItems(itemsDatas);
        notifyDataSetChanged();
    }


}
