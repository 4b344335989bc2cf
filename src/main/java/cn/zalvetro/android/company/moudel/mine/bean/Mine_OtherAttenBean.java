package cn.zalvetro.android.company.moudel.mine.bean;

/**
 * A row of the "who follows me" list. Same fields as {@link Mine_MyAttenBean}; a class of its own
 * so that list binds it with its own holder.
 */
public class Mine_OtherAttenBean extends Mine_MyAttenBean {
}
