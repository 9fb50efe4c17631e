/*
 * Robolectric tests for the game. The first checks that the activity's view passes touches and GL
 * frames on, expecting the resulting native calls in order in the native.calls system property.
 * The second checks that the alarm service posts one notification, and only for an intent with
 * text. The third checks that Painter draws wrapped text and scaled bitmaps, dumps one PNG and
 * clears its bitmap.
 */
package jp.co.welrenix.mrninjafeveren;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.*;
import android.opengl.GLSurfaceView;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.ViewGroup;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    @Test
    public void startShowsTheGameViewWhoseTouchesAndFramesReachTheNativeCore() {
        // The extra pause and resume run the activity's forwarding to the view.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().pause().resume().get();
        MySurfaceView view = (MySurfaceView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL};
        for (int i = 0; i < actions.length; i++) {
            // Action i is sent at x = i + 0.5 and y = 2i, so UP (i = 2) lands at (2.5, 4). CANCEL
            // must be accepted, but no call for it is expected.
            assertTrue(view.dispatchTouchEvent(MotionEvent.obtain(0, 0, actions[i], i + 0.5f, 2 * i, 0)));
        }
        // The renderer is read by reflection from the view's mRenderer field and called directly
        // with null GL arguments.
        GLSurfaceView.Renderer renderer = ReflectionHelpers.getField(view, "mRenderer");
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, 640, 480);
        renderer.onDrawFrame(null);

        assertEquals("touchDown(0.5,0)touchMove(1.5,2)touchUp(2.5,4)initializeGL()resizeGL(640,480)paintGL()",
                System.getProperty("native.calls"));
    }

    @Test
    public void alarmPostsANotificationThatOpensTheGameOnlyWhenItHasText() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent().putExtra("text", "Come back").putExtra("id", 7);
        // Creating the service and starting it deliver the intent with text and id 7. The later
        // onStart calls pass a null intent and an intent with only an id, and the test expects
        // neither to post anything, so one notification remains.
        AlarmService service = Robolectric.buildService(AlarmService.class, intent).create().startCommand(0, 1).get();
        service.onStart(null, 2);
        service.onStart(new Intent().putExtra("id", 8), 3);

        ShadowNotificationManager manager = shadowOf(context.getSystemService(NotificationManager.class));
        assertEquals(1, manager.size());
        Notification notification = manager.getNotification(7);
        assertEquals("Mr.Ninja!! Fever", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Come back", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Come back", notification.extras.getString(Notification.EXTRA_BIG_TEXT));
        assertEquals(context.getColor(R.color.notification_color), notification.color);
        // Checks the small icon and that tapping the notification opens MainActivity.
        assertEquals(R.drawable.notification_icon, notification.getSmallIcon().getResId());
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void painterDrawsWrappedTextAndScaledBitmapsThenDumpsAndClears() throws Exception {
        Painter painter = new Painter(64, 32);
        Bitmap bitmap = painter.bitmap();
        // Draws at the origin with text size 12 and a wrap width of 30.
        painter.drawText(new PointF(0, 0), 30, "Fever text", 12, Layout.Alignment.ALIGN_NORMAL);
        // Only text wrapped at 30 pixels reaches the second line.
        assertFalse(blank(Bitmap.createBitmap(bitmap, 0, 16, 30, 16)));
        Bitmap red = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        // Scales the 2x2 red bitmap over x 40 to 64 and y 8 to 32. So (63, 31), the last pixel, is
        // red, and (39, 7), just outside, stays transparent zero.
        painter.drawBitmap(new RectF(40, 8, 64, 32), red);
        assertEquals(Color.RED, bitmap.getPixel(63, 31));
        assertEquals(0, bitmap.getPixel(39, 7));

        File dir = Files.createTempDirectory("dump").toFile();
        painter.dump(dir.getPath());
        File[] dumps = dir.listFiles();
        assertEquals(1, dumps.length);
        // The file name is 36 hex digits and dashes, as in a UUID string, plus .png. Pixel (50,
        // 20) lies inside the red area.
        assertTrue(dumps[0].getName().matches("[0-9a-f-]{36}\\.png"));
        assertEquals(Color.RED, BitmapFactory.decodeFile(dumps[0].getPath()).getPixel(50, 20));

        painter.clear();
        // After clear, every pixel must be transparent again.
        assertTrue(blank(bitmap));
    }

    /**
     * A bitmap counts as blank when it equals a new ARGB_8888 bitmap of the same size, which
     * starts with all pixels zero.
     */
    private static boolean blank(Bitmap bitmap) {
        return bitmap.sameAs(Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888));
    }
}
