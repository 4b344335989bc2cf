/*
 * Maps a value onto the nearest entry at or below it in an ascending int array, by binary search
 * or by linear scan. Both return the entry itself on an exact match and the last entry for a value
 * past the end. A value below the first entry, or an empty array, yields 0.
 */
package cn.zalvetro.android.company.utils;

/**
 * @explain app的通用工具类
 */

public class CommonUtils {

    /**
     * 通过key
     * 从期望值的数组中找到一个最近的匹配值
     *
     * @param srcArray 判定的期望值的数组
     * @param des      需要判定的数值
     * @return 返回其中一个值
     */
    public static int getEmblemNum(int[] srcArray, int des) {

        //定义要返回的值
        int result = 0;

        //定义当前的指针
        //左指针和右指针
        int low = 0;
        int hight = srcArray.length - 1;

        //中间指针
        int mid = 0;

        //进行计算
        while (low <= hight
                && low <= srcArray.length - 1
                && hight <= srcArray.length - 1) {

            //计算出中间指针的位置
            mid = (hight + low) >> 1;

            if (des == srcArray[mid]) { //在其中
                result = srcArray[mid];
                break;
            } else if (des < srcArray[mid]) {

                // When des lies between the previous entry and srcArray[mid], the previous entry
                // is the floor. For example, {0,10,50,100} with des 5 stops at mid 1 and returns
                // 0.
                if (des > srcArray[mid == 0 ? 0 : mid - 1]) { //大于前一个,取前一个
                    result = srcArray[mid != 0 ? mid - 1 : 0];
                    break;
                }

                hight = mid - 1;
            } else if (des > srcArray[mid]) {
                low = mid + 1;
            }

            // Once the window shrinks to one slot, take it if des reaches it, else the slot
            // before, else 0.
            if (hight == low) {
                result = des >= srcArray[low] ? srcArray[low] : (low > 0 ? srcArray[low - 1] : 0);
                break;
            }
        }
        return result;
    }




    /**
     * 通过key
     * 从期望值的数组中找到一个最近的匹配值
     *
     * @param srcArray 判定的期望值的数组
     * @param des      需要判定的数值
     * @return 返回其中一个值
     */
    public static int getEmblemNumStupid(int[] srcArray, int des) {

        //定义要返回的值
        int result = 0;

        for (int index = 0; index < srcArray.length; index++) {
            if (des == srcArray[index]) {
                result = srcArray[index];
                break;
            } else if (des > srcArray[index]) {

                if (index + 1 >= srcArray.length) {
                    result = srcArray[srcArray.length - 1];
                    break;
                }

                if (des < srcArray[index + 1]) {
                    result = srcArray[index];
                    break;
                }
            } else {
                // For an ascending array this is reached only at index 0, when des is below the
                // first entry, so result stays 0.
                break;
            }
        }
        return result;
    }
}
