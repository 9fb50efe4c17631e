/*
 * Shows the game's surface view with its renderer, and passes the activity's pause and resume on
 * to that view.
 */
package jp.co.welrenix.mrninjafeveren;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {
    static {
        // Runs in the static initializer, so the native library is loaded before any activity
        // instance exists.
        System.loadLibrary("game");
    }

    private MySurfaceView mView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mView = new MySurfaceView(this);
        // The renderer gets the application, not the activity, as its context.
        mView.setRenderer(new MyRenderer(getApplication()));
        setContentView(mView);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mView.onResume();
    }
}
