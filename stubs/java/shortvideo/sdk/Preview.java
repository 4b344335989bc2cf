/*
 * Part of the short-video SDK stand-in (no registry serves the SDK). The SDK draws the camera or
 * the video into the app's GLSurfaceView; with no camera here the preview is cleared to dark grey.
 * A renderer must be set, because a GLSurfaceView without one fails when its surface is created.
 */
package shortvideo.sdk;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

final class Preview implements GLSurfaceView.Renderer {

    private Preview() {
    }

    static void attach(GLSurfaceView view) {
        view.setRenderer(new Preview());
        view.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        gl.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        gl.glClearColor(0.15f, 0.15f, 0.15f, 1f);
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
    }
}
