/*
 * Plays two roles: a list row whose type, text and positions are filled by the search adapter, and
 * a source bean carrying the recent and popular search term lists.
 */
package cn.zalvetro.android.company.moudel.find.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 设计工具搜索类别的bean
 */
public class Zalvetro_FindSearchBean {
	/**
	 * Row type codes that the adapter uses directly as view types, so they must stay within 0 to
	 * 2.
	 */
	public static final int SECTION = 1;
	public static final int History_Item = 0;
	public static final int Hot_Item = 2;
	public int mType;
	public String sectionStr;
	public int sectionPosition;
	public int listPosition;
	public boolean isItemLast;

	public Zalvetro_FindSearchBean() {
	}

	public Zalvetro_FindSearchBean(int mType, String sectionStr) {
		this.mType = mType;
		this.sectionStr = sectionStr;
	}

	private List<String> last;
	private List<String> hot;

	public ArrayList<String> getLast() {
		// Returns an empty list instead of null when no history is set, so callers can check the
		// size directly; a non-null value set here must be an ArrayList for the cast to pass.
		return (ArrayList<String>) (last == null ? new ArrayList<String>() : last);
	}

	public void setLast(List<String> last) {
		this.last = last;
	}

	public List<String> getHot() {
		// Unlike getLast, this may return null; the adapter checks for that.
		return hot;
	}

	public void setHot(List<String> hot) {
		this.hot = hot;
	}
}
