/*
 * Turns a section's JSON components into typed list rows and keeps them in one Items list,
 * contentDatas, which is the only row store the methods share. updateAllDatas appends the parsed
 * components through addAllData and then adds a page-number row. showTestExplain later puts an
 * answer row and explanation rows just ahead of that page row and reports only an insert. The two
 * transition methods and removeAllView empty the list instead, so a new section is normally loaded
 * after one of them has run. The row class for each component is chosen from its "ctype" string.
 */
package cn.zalvetro.android.company.moudel.column.adapter;

import android.content.Context;
import android.text.TextUtils;

import cn.zalvetro.android.company.moudel.column.bean.ColumnType1_TxtTest;
import cn.zalvetro.android.company.moudel.column.bean.ColumnType2_ImgTest;
import cn.zalvetro.android.company.moudel.column.bean.ColumnType3_Title;
import cn.zalvetro.android.company.moudel.column.bean.ColumnType4_MainBody;
import cn.zalvetro.android.company.moudel.column.bean.ColumnType5_SingleImg;
import cn.zalvetro.android.company.moudel.column.bean.ColumnType6_DoubleImg;
import cn.zalvetro.android.company.moudel.column.bean.ColumnType7_Video;
import cn.zalvetro.android.company.moudel.column.bean.ColumnType8_Audio;
import cn.zalvetro.android.company.moudel.column.bean.ColumnType9_ImgTxt;
import cn.zalvetro.android.company.moudel.column.bean.ColumnType_ChapterTransition;
import cn.zalvetro.android.company.moudel.column.bean.ColumnType_PageNum;
import cn.zalvetro.android.company.moudel.column.bean.ColumnType_TestAnswer;
import cn.zalvetro.android.company.moudel.column.bean.ColumnType_UnitTransition;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class ColumnTypeAdapter extends MultiTypeAdapter {

    private Context mContext;
    /**
     * The caller's Items object is kept by reference, not copied, so rows added here also appear
     * in the caller's list, and the other way round.
     */
    private Items contentDatas;


    /**
     * Remembered so showTestExplain can find and move the exact page row that was added. It keeps
     * its old value when a later update carries no page numbers.
     */
    private ColumnType_PageNum pageNum; //记录页码

    public ColumnTypeAdapter(Context context, Items datas) {
        mContext = context;
        // A null list becomes an empty Items, so the later add, remove and clear calls need no
        // null check.
        contentDatas = datas == null ? new Items() : datas;
    }


    /**
     * 根据全部数据
     * 更新
     *
     * @param data
     */
    public void updateAllDatas(JSONObject columnData, JSONArray data) {
        if (columnData == null || data == null) return;
        // Content rows go in before the page row, so the page row ends up last. Nothing is cleared
        // here, so any rows already in contentDatas stay ahead of the new ones.
        addAllData(data);
        String currentPage = columnData.getString("section_now"); //当前页码
        String totalPage = columnData.getString("section_sum");//总页码

        // Both values must be non-empty. If either is missing, no page row is added and pageNum
        // keeps whatever it held before.
        if (!TextUtils.isEmpty(currentPage) && !TextUtils.isEmpty(totalPage)) {
            pageNum = new ColumnType_PageNum(currentPage, totalPage);
            contentDatas.add(pageNum);
        }

        // Binding contentDatas as the adapter's items lets the in-place edits made by the other
        // methods show after each notify call.
        setItems(contentDatas);
        notifyDataSetChanged();
    }

    /**
     * 展示试题的解析
     *
     * @param explainList
     */
    public void showTestExplain(String answer, List explainList) {
        // A null or empty list changes nothing and sends no notification.
        if (explainList == null || explainList.size() <= 0) return;
        // The page item is taken out first and re-added after the answer and explanations, so it
        // stays the last row. Seen from the list, the new rows are inserted where the page row was.
        boolean hadPageNum = contentDatas.remove(pageNum);
        int start = contentDatas.size();
        ColumnType_TestAnswer testAnswer = new ColumnType_TestAnswer(answer);
        contentDatas.add(testAnswer);

        // addAllData casts each element to JSONObject and reads its "ctype", so the list must hold
        // JSONObject entries.
        JSONArray jsonArray = new JSONArray(explainList);
        addAllData(jsonArray);
        // Example: five content rows plus the page row. After the removal, start is 5. The answer
        // row and three parsed explanations bring the size to 9, so inserted is 4 and rows 5 to 8
        // are reported; the page row is then re-added at 9. An explanation with an unknown ctype
        // adds no row and is not counted.
        int inserted = contentDatas.size() - start;

        if (hadPageNum) {
            contentDatas.add(pageNum);
        }
        // Only an insert: a full refresh would rebind the tapped test row and clear its marks. The
        // page row is back at the end, so only the answer and explanation rows count as new.
        notifyItemRangeInserted(start, inserted);
    }


    /**
     * 根据章节过渡,直接添加
     *
     * @param chapterTransition
     */
    public void addChapterTransition(ColumnType_ChapterTransition chapterTransition) {

        if (chapterTransition == null) return;

        // Every row is replaced, including any page row, so only this one item is left in the
        // list.
        contentDatas.clear();
        contentDatas.add(chapterTransition);

        notifyDataSetChanged();
    }


    /**
     * 根据单元过渡,直接添加
     *
     * @param unitTransition
     */
    public void addUnitTransition(ColumnType_UnitTransition unitTransition) {

        if (unitTransition == null) return;

        // As in addChapterTransition, the whole list collapses to this single row.
        contentDatas.clear();
        contentDatas.add(unitTransition);

        notifyDataSetChanged();
    }

    public void removeAllView() {
        // Leaves pageNum set, but the page row is no longer in the list, so a later remove of
        // pageNum in showTestExplain finds nothing.
        contentDatas.clear();
        notifyDataSetChanged();
    }

    /**
     * 添加全部数据
     *
     * @param data
     */
    private void addAllData(JSONArray data) {

        // Rows are appended in array order. An entry whose ctype is outside "1" to "9" falls
        // through the switch and adds nothing.
        for (int i = 0; i < data.size(); i++) {
            JSONObject componentView = (JSONObject) data.get(i);
            String ctype = componentView.getString("ctype");
            switch (ctype) {
                case "1":

                    // JSON.toJavaObject maps the component's keys onto the bean's properties by
                    // name.
                    ColumnType1_TxtTest txtTest = JSON.toJavaObject(componentView, ColumnType1_TxtTest.class);
                    contentDatas.add(txtTest);
                    break;
                case "2":

                    ColumnType2_ImgTest imgTest = JSON.toJavaObject(componentView, ColumnType2_ImgTest.class);
                    contentDatas.add(imgTest);
                    break;
                case "3":
                    ColumnType3_Title title = JSON.toJavaObject(componentView, ColumnType3_Title.class);
                    contentDatas.add(title);
                    break;
                case "4":

                    ColumnType4_MainBody body = JSON.toJavaObject(componentView, ColumnType4_MainBody.class);
                    contentDatas.add(body);
                    break;
                case "5":
                    ColumnType5_SingleImg singleImg = JSON.toJavaObject(componentView, ColumnType5_SingleImg.class);
                    contentDatas.add(singleImg);
                    break;
                case "6":
                    ColumnType6_DoubleImg doubleImg = JSON.toJavaObject(componentView, ColumnType6_DoubleImg.class);
                    contentDatas.add(doubleImg);
                    break;
                case "7":
                    ColumnType7_Video video = JSON.toJavaObject(componentView, ColumnType7_Video.class);
                    contentDatas.add(video);
                    break;
                case "8":
                    ColumnType8_Audio audio = JSON.toJavaObject(componentView, ColumnType8_Audio.class);
                    contentDatas.add(audio);
                    break;
                case "9":
                    ColumnType9_ImgTxt imgTxt = JSON.toJavaObject(componentView, ColumnType9_ImgTxt.class);
                    contentDatas.add(imgTxt);
                    break;
            }
        }
    }

}
