/*
 * Stand-in for PermissionsDispatcher's PermissionRequest (permissions.dispatcher), which no
 * registry serves. Written from this app's calls only: handed to an @OnShowRationale method, which
 * either goes on to ask the system (proceed) or gives up (cancel).
 */
package permissions.dispatcher;

public interface PermissionRequest {

    void proceed();

    void cancel();
}
