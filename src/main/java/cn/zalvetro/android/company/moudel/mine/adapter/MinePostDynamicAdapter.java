package cn.zalvetro.android.company.moudel.mine.adapter;

import android.content.Context;

import cn.zalvetro.android.company.moudel.mine.bean.MinePostDynamicAddBean;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Picker grid of selected media, with a trailing MinePostDynamicAddBean as the add tile.
 */
public class MinePostDynamicAdapter extends MultiTypeAdapter{

    private Items imgItems;
    private Context mContext;
    private int mMaxCount;
    public MinePostDynamicAdapter(Context context, Items items,int maxCount) {
        this.mContext = context;
        this.imgItems = (items == null) ? new Items() : items;
        this.mMaxCount = maxCount;
    }

    /**
     * With mMaxCount 9 and 3 images, this gives 4 rows: the images plus the add tile. With 9
     * images there is no tile. A null list leaves only the tile.
     */
    public void updateAllData(List<LocalMedia> imgLists) {
        imgItems.clear();
        if (imgLists == null){
            imgItems.add(new MinePostDynamicAddBean());
        }else {
            if (imgLists.size() < mMaxCount){
                imgItems.addAll(imgLists);
                // a selected video leaves no room for the add button
                if (imgLists.isEmpty() || !imgLists.get(0).getPictureType().contains("video")){
                    imgItems.add(new MinePostDynamicAddBean());
                }

            }else {
                imgItems.addAll(imgLists);
            }
        }
        setItems(imgItems);
        notifyDataSetChanged();
    }

    public void removeDataByPosition(int mPostion) {
        // Removal is refused when only the add tile remains, so the grid never goes empty.
        if (imgItems.size() > 1 || (imgItems.size() == 1 && imgItems.get(0) instanceof LocalMedia)){
            if (mPostion < imgItems.size()){
                imgItems.remove(mPostion);
                if (imgItems.isEmpty() || !(imgItems.get(imgItems.size() - 1) instanceof MinePostDynamicAddBean)){
                    // a full grid had no add tile: it comes back now that there is room
                    imgItems.add(new MinePostDynamicAddBean());
                    notifyDataSetChanged();
                    return;
                }
                notifyItemRemoved(mPostion);
                // Later rows shift up, so they are rebound from the removed position onward.
                notifyItemRangeChanged(mPostion,imgItems.size());
            }
        }
    }

    public List<LocalMedia> getAllLocalMedia() {
        List<LocalMedia> selectItem = new ArrayList<LocalMedia>();
        // Only LocalMedia rows are collected; the add tile is skipped. A grid holding only the add
        // tile yields an empty list.
        if (imgItems.size() > 0){
            for (int i = 0; i < imgItems.size(); i++) {
                Object o = imgItems.get(i);
                if (o instanceof LocalMedia){
                    selectItem.add((LocalMedia) o);
                }
            }
        }
        return selectItem;
    }

    public boolean getIsExitVideo() {
        if (imgItems.size() > 0){
            for (int i = 0; i < imgItems.size(); i++) {
                Object o = imgItems.get(i);
                if (o instanceof LocalMedia){
                    if (((LocalMedia) o).getMimeType() == PictureMimeType.ofVideo()){
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
