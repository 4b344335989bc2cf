/*
 * Stand-in for PermissionsDispatcher's @NeedsPermission (permissions.dispatcher), which no registry serves.
 * Written from this app's calls only. Marks the method that needs the permissions; the app's hand-written *PermissionsDispatcher calls it once they are granted.
 * Nothing processes it: the dispatchers are checked in as plain source.
 */
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface NeedsPermission {
    String[] value();
}
