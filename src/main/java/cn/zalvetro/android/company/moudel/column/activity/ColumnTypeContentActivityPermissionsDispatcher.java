/*
 * Runs generyShareImg on ColumnTypeContentActivity only once read and write access to external
 * storage are granted. generyShareImgWithCheck runs it at once when both permissions are held,
 * hands a request object to storageRationale when a rationale should be shown, and otherwise asks
 * the system under request code 0. onRequestPermissionsResult, which the activity must forward,
 * finishes the flow.
 */
package cn.zalvetro.android.company.moudel.column.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ColumnTypeContentActivityPermissionsDispatcher {
  private static final int REQUEST_GENERYSHAREIMG = 0;

  private static final String[] PERMISSION_GENERYSHAREIMG = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private ColumnTypeContentActivityPermissionsDispatcher() {
  }

  static void generyShareImgWithCheck(ColumnTypeContentActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GENERYSHAREIMG)) {
      target.generyShareImg();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GENERYSHAREIMG)) {
      target.storageRationale(new GeneryShareImgPermissionRequest(target));
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_GENERYSHAREIMG, REQUEST_GENERYSHAREIMG);
    }
  }

  static void onRequestPermissionsResult(ColumnTypeContentActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_GENERYSHAREIMG:
      // For apps targeting below 23, the permissions actually held decide the outcome rather than
      // grantResults.
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_GENERYSHAREIMG)) {
          target.storageDenied();
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
        target.generyShareImg();
        } else {
          // A refusal with no rationale to show means the user chose not to be asked again, so
          // storageAsk runs instead of storageDenied.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GENERYSHAREIMG)) {
            target.storageAsk();
          } else {
          target.storageDenied();
          }
        }
        break;
      default:
        break;
    }
  }

  /**
   * Lets the rationale UI resume or drop the request later; the weak reference keeps it from
   * holding a closed activity, and both methods do nothing once that activity is gone.
   */
  private static final class GeneryShareImgPermissionRequest implements PermissionRequest {
    private final WeakReference<ColumnTypeContentActivity> weakTarget;

    private GeneryShareImgPermissionRequest(ColumnTypeContentActivity target) {
      this.weakTarget = new WeakReference<ColumnTypeContentActivity>(target);
    }

    @Override
    public void proceed() {
      ColumnTypeContentActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_GENERYSHAREIMG, REQUEST_GENERYSHAREIMG);
    }

    @Override
    public void cancel() {
      ColumnTypeContentActivity target = weakTarget.get();
      if (target == null) return;
      target.storageDenied();
    }
  }
}
