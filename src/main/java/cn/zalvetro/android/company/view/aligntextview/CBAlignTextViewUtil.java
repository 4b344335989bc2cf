/*
 * Converts full-width Chinese punctuation in a string to its ASCII counterparts, one character at
 * a time.
 */
package cn.zalvetro.android.company.view.aligntextview;

public class CBAlignTextViewUtil {

	public static String replacePunctuation(String original) {

		// original must be non-null; both curly quotes become a straight double quote.
		return original.replace('，', ',').replace('。', '.').replace('【', '[')
				.replace('】', ']').replace('？', '?').replace('！', '!')
				.replace('（', '(').replace('）', ')').replace('“', '"')
				.replace('”', '"');
	}

}
