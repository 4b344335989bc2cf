/*
 * Subclasses the support-library FileProvider without adding any behavior.
 */
package cn.zalvetro.android.company.provider;

import android.support.v4.content.FileProvider;

public class ImagePickerFileProvider extends FileProvider {
}
