/*
 * Draws into an offscreen ARGB_8888 bitmap of fixed size through a canvas. It can draw wrapped
 * text, draw scaled bitmaps, clear to transparent, and write a PNG to a directory.
 */
package jp.co.welrenix.mrninjafeveren;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.FileOutputStream;
import java.util.UUID;

class Painter {
    private Bitmap mBitmap;
    private Canvas mCanvas;
    /**
     * Static, so every Painter shares it, and a text size set by one drawText carries over to all
     * instances.
     */
    static private TextPaint gPaint = new TextPaint();

    public Painter(int w, int h) {
        mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);
        gPaint.setAntiAlias(true);
    }
    
    public void clear() {
        // CLEAR mode sets each pixel fully transparent instead of blending.
        mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
    }

    public Bitmap bitmap() {
        return mBitmap;
    }
    
    public void drawText(PointF point, int boxWidth, String text, int textSize, Layout.Alignment alignment) {
        gPaint.setTextSize(textSize);
        // Wraps text to boxWidth with normal line spacing and no extra padding.
        StaticLayout layout = new StaticLayout(text, gPaint, boxWidth, alignment, 1.0f, 0.0f, false);
        // Save and restore keep the translate from shifting later draws.
        mCanvas.save();
        mCanvas.translate(point.x, point.y);
        layout.draw(mCanvas);
        mCanvas.restore();
    }

    public void drawBitmap(RectF rect, Bitmap bitmap) {
        // A null source rect scales the whole bitmap to fill rect.
        mCanvas.drawBitmap(bitmap, null, rect, gPaint);
    }

    public void dump(String path) {
        try {
            UUID uuid = UUID.randomUUID();
            // The random UUID name keeps repeated dumps from overwriting each other.
            File file = new File(path, uuid.toString() + ".png");
            Log.d("activity", "dump written to " + file.getAbsolutePath());
            java.io.OutputStream stream = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 90 is ignored.
            mBitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
            stream.close();
        } catch (IOException e) {
            // Write errors are only printed, and the caller is not told.
            e.printStackTrace();
        }
    }
}
