package cn.zalvetro.android.company.moudel.column.bean;

/**
 * Description：阅读页组件 ctype "6"，双图（最多取前两张）
 * <p>
 * {"ctype":"6","content":[{"url":"..","width":"800","height":"600","desc":{"txt":".."}},..]}
 */
public class ColumnType6_DoubleImg extends ColumnType5_SingleImg {
}
