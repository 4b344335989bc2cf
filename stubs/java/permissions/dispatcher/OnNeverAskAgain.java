/*
 * Stand-in for PermissionsDispatcher's @OnNeverAskAgain (permissions.dispatcher), which no registry serves.
 * Written from this app's calls only. Marks the method called when the user denied the permissions for good.
 * Nothing processes it: the dispatchers are checked in as plain source.
 */
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface OnNeverAskAgain {
    String[] value();
}
