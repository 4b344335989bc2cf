/*
 * Badge that shows numeric text capped at two digits and rejects anything that does not parse as
 * an integer.
 */
package cn.zalvetro.android.company.view;

import android.support.annotation.Nullable;

import com.ashokvarma.bottomnavigation.BadgeItem;

public class Zalvetro_BadgeItem extends BadgeItem {

    @Override
    public BadgeItem setText(@Nullable CharSequence text) {
        Integer number=0;
        try{
            // Null text or non-numeric text ends in an ArithmeticException.
            number=Integer.parseInt(text.toString());
        }catch (Exception e){
            throw new ArithmeticException("设置的字符错误！");
        }

        // For example "007" shows "7", "150" shows "99+", and "0" or "-3" passes through
        // unchanged.
        if(number>0&&number<100){
            return super.setText(String.valueOf(number));
        }else if(number>=100){
            return super.setText("99+");
        }else {
            return super.setText(text);
        }
    }
}
