/*
 * Requests an OpenGL ES 2 context and passes touch down, move and up events with their coordinates
 * to native methods.
 */
package jp.co.welrenix.mrninjafeveren;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

class MySurfaceView extends GLSurfaceView {

    public MySurfaceView(Context context) {
        super(context);
        // This must come before a renderer is set to take effect.
        setEGLContextClientVersion(2);
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // The mask strips the pointer index, so secondary-pointer actions fall through unhandled.
        switch(event.getAction() & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_DOWN:
            touchDown(x, y);
            break;
        case MotionEvent.ACTION_MOVE:
            touchMove(x, y);
            break;
        case MotionEvent.ACTION_UP:
            touchUp(x, y);
            break;
        }
        // Returning true for every event keeps MOVE and UP coming after DOWN.
        return true;
    }

    private native void touchDown(float x, float y);
    private native void touchMove(float x, float y);
    private native void touchUp(float x, float y);

}
