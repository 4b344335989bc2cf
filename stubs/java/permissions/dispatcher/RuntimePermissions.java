/*
 * Stand-in for PermissionsDispatcher's @RuntimePermissions (permissions.dispatcher), which no
 * registry serves. Written from this app's calls only. Marks an activity that has a
 * *PermissionsDispatcher companion; nothing processes it, the companions are checked in as source.
 */
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface RuntimePermissions {
}
