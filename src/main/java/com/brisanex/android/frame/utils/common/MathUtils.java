package com.brisanex.android.frame.utils.common;

/**
 * 数学工具类
 */
public class MathUtils {
	/**
	 * Only static helpers, so no instances.
	 */
	private MathUtils() {

	}

	/**
	 * 角度转弧度
	 *
	 * @param angle 角度
	 * @return 返回换算后的弧度
	 */
	public static double angle2Radian(double angle) {
		// For example, 90 degrees gives PI / 2.
		return angle / 180d * Math.PI;
	}

	/**
	 * 弧度转角度
	 *
	 * @param radian 弧度
	 * @return 返回换算后的角度
	 */
	public static double radian2Angle(double radian) {
		return radian / Math.PI * 180D;
	}
}
