/*
 * Holds one classification entry: an id, an int for its image and a description text, filled
 * either through the full constructor or through the setters.
 */
package cn.zalvetro.android.company.moudel.find.bean;

/**
 * 描述：发现页面的分类(例如景观设计等等...)
 */

public class Zalvetro_FindClassifyBean {
	private int id;
	private int ivClassify;
	private String tvDesc;

	public Zalvetro_FindClassifyBean() {
	}

	public Zalvetro_FindClassifyBean(int id, int ivClassify, String tvDesc) {
		this.id = id;
		this.ivClassify = ivClassify;
		this.tvDesc = tvDesc;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getIvClassify() {
		return ivClassify;
	}

	public void setIvClassify(int ivClassify) {
		this.ivClassify = ivClassify;
	}

	public String getTvDesc() {
		return tvDesc;
	}

	public void setTvDesc(String tvDesc) {
		this.tvDesc = tvDesc;
	}
}
