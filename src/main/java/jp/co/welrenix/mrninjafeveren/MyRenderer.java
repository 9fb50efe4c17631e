/*
 * Forwards each GLSurfaceView renderer callback, which runs on the GL thread, to a native method.
 * These handle setup, resizing and drawing each frame.
 */
package jp.co.welrenix.mrninjafeveren;

import android.app.Application;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

class MyRenderer implements GLSurfaceView.Renderer {

    /**
     * The application argument is not kept.
     */
    public MyRenderer (Application application) {
    }

    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        initializeGL();
    }

    public void onSurfaceChanged(GL10 gl, int width, int height) {
        resizeGL(width, height);
    }

    public void onDrawFrame(GL10 gl) {
        paintGL();
    }
    
    private native void initializeGL();
    private native void paintGL();
    private native void resizeGL(int width, int height);
}
