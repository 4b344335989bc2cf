/*
 * Stand-in for PermissionsDispatcher's @OnShowRationale (permissions.dispatcher), which no registry serves.
 * Written from this app's calls only. Marks the method that explains why the permissions are needed, given a PermissionRequest to proceed or cancel.
 * Nothing processes it: the dispatchers are checked in as plain source.
 */
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface OnShowRationale {
    String[] value();
}
