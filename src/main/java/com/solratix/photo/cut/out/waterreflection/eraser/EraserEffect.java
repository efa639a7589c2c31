/*
 * Erases a layer bitmap by lowering pixel alpha along the line between successive touch points,
 * and keeps up to four full-pixel snapshots for undo and redo. eraseAt maps a screen point into
 * unrotated, unscaled bitmap coordinates. The first point of a stroke is only recorded; each later
 * point draws a segment back to the previous one. createBackup copies the bitmap into the working
 * pixels array lazily, once, and keeps that first copy for resetToBackup. Each segment edits the
 * array, natively when NativeFilter is available and otherwise in Java, then pushes the whole
 * array back to the bitmap. resetStroke starts a stroke, and finishStroke stores a snapshot when
 * the stroke counted affected pixels.
 */
package com.solratix.photo.cut.out.waterreflection.eraser;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;

import br.com.blackmountain.util.filters.NativeFilter;

import com.solratix.photo.cut.out.waterreflectionmanualdrwble.LayerState;
import com.solratix.photo.cut.out.waterreflectionmanualdrwble.LayerSettings;

import java.util.ArrayList;
import java.util.List;

public class EraserEffect {
    /**
     * Holds the bitmap as it was first read, which resetToBackup restores.
     */
    private int[] backupPixels;
    /**
     * saveUndoState keeps at most maxUndo + 1 = 4 snapshots. One snapshot is the current state,
     * which leaves three undo steps.
     */
    private int maxUndo = 3;
    /**
     * Counts affected pixels in the current stroke, and resetStroke clears it. The Java brush
     * counts pixels newly driven to zero alpha, while the native path adds alphaFill's return
     * value.
     */
    private int affectedPixels = 0;
    /**
     * Holds the previous bitmap point of the stroke. The point (0,0) is treated as "no previous
     * point".
     */
    private Point lastPoint = new Point(0,0);

    /**
     * Working row-major copy of the bitmap, w*h long, where pixel (x, y) sits at y*w + x.
     */
    private int[] pixels;

    private List undoActions = new ArrayList();
    /**
     * Number of snapshots up to and including the current state. The current state is entry
     * undoIndex-1, and entries from undoIndex onward are redo states.
     */
    private int undoIndex = 0;

    int toArgb(int alpha, int red, int green, int blue) {
        // Masking each channel to 8 bits keeps an out-of-range value from spilling into its
        // neighbour. For example, an alpha of 256 packs as 0.
        int a = alpha & 255;
        int r = red & 255;
        int g = green & 255;
        int b = blue & 255;

        return a << 24 | r << 16 | g << 8 | b;
    }

    int alphaOf(int argb) {
        // The unsigned shift makes alpha 255 come out as 255 rather than as a negative number.
        return (argb & 0xff000000) >>> 24;
    }

    int blueOf(int argb) {
        return argb & 0x000000ff;
    }

    int greenOf(int argb) {
        return (argb & 0x0000ff00) >> 8;
    }

    int pixelIndex(int x, int y, int width) {
        return y * width + x;
    }

    int redOf(int argb) {
        return (argb & 0x00ff0000) >> 16;
    }

    private PointF toLayerCoords(float x, float y, LayerSettings settings) {
        Matrix matrix = new Matrix();

        LayerState layerState = settings.getLayerState();
        Rect rect = settings.getBounds();

        // These values are half the bounds' width and height, which in the translated coordinates
        // is the layer centre.
        int cx = rect.width() / 2;
        int cy = rect.height() / 2;

        // Rotating by the negated layer angle undoes the layer's on-screen rotation. The point is
        // first made relative to the bounds' top-left corner. The result is still in scaled units.
        matrix.setRotate(-layerState.getRotate(), cx, cy);
        float[] xy = new float[] { x - rect.left, y - rect.top };
        matrix.mapPoints(xy);
        PointF ret = new PointF(xy[0], xy[1]);

        return ret;
    }

    public void eraseAt(LayerSettings settings, float x, float y, int eraserRadius) {
        PointF pf = toLayerCoords(x, y, settings);

        // Dividing by the layer scale gives bitmap pixels, truncated toward zero. For example,
        // with scale 2 a layer x of 101 becomes 50.
        int ix = (int) (pf.x / settings.getLayerState().getScaleX());
        int iy = (int) (pf.y / settings.getLayerState().getScaleY());

        if ((lastPoint.x == 0) && (lastPoint.y == 0)) {
            lastPoint.x = ix;
            lastPoint.y = iy;
        } else {
            // The segment runs from the new point back to the last one, so consecutive touch
            // samples form a continuous line.
            applyEraseStroke(settings, eraserRadius, ix, iy, lastPoint.x, lastPoint.y);
            lastPoint.x = ix;
            lastPoint.y = iy;
        }
    }

    private void createBackup(LayerSettings settings) {
        Bitmap bitmap = settings.getBitmap();

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        // Reading happens only when pixels is null. Later strokes therefore keep editing the same
        // array, and changes made to the bitmap outside this class afterwards are not re-read.
        if (pixels == null) {
            pixels = new int[w * h];
            backupPixels = new int[pixels.length];

            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            System.arraycopy(pixels, 0, backupPixels, 0, pixels.length);
            System.out.println("EraserEffect.createBackup BACKUP INICIAL CRIADO COM SUCESSO");
        }
    }

    private void applyEraseStroke(LayerSettings settings, int brushSize, int x0, int y0, int sx, int sy) {
        Bitmap bitmap = settings.getBitmap();

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();


        createBackup(settings);

        if (NativeFilter.isAvailable()) {
            affectedPixels += NativeFilter.alphaFill(w, h, pixels, pixels.length, x0, y0, sx, sy, brushSize);
        } else {
            drawEraserLine(x0, y0, sx, sy, w, h, pixels, pixels.length, brushSize);
        }

        // The whole array is written back on every segment, so the bitmap reflects the stroke
        // while it is drawn.
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    public void resetStroke() {
        // Clearing lastPoint makes the next eraseAt start a new stroke instead of joining it to
        // the old one.
        lastPoint.x = 0;
        lastPoint.y = 0;
        affectedPixels = 0;
    }

    public void finishStroke(LayerSettings settings) {
        System.out.println("EraserEffect.actionUp affectedPixels : " + affectedPixels);
        // once we have finished an action, create an undo point.
        if (affectedPixels > 0) {
            saveUndoState(settings);
        }
    }

    public void release() {
        pixels = null;
        backupPixels = null;
        if (undoActions != null) {
            undoActions.clear();
        }
        undoActions = null;
    }

    /**
     * Snapshots the bitmap's current pixels, drops any redo entries, evicts the oldest entry when
     * four are held, and makes the new entry current. For example, take size 3 with undoIndex 2
     * after one undo. Entry 2 is removed, the new entry is added, and undoIndex becomes 3, so
     * canRedo turns false.
     */
    public void saveUndoState(LayerSettings settings) {
        Bitmap bitmap = settings.getBitmap();
        createBackup(settings);

        if ((backupPixels == null) || (bitmap == null)) return;

        int[] undoPixels = new int[backupPixels.length];

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        settings.getBitmap().getPixels(undoPixels, 0, w, 0, 0, w, h);
        discardRedoStates();

        if (undoActions.size() >= maxUndo + 1) {
            undoActions.remove(0);
        }

        undoActions.add(undoPixels);
        undoIndex = undoActions.size();
    }

    private void discardRedoStates() {
        System.out.println("EraserEffect.apagarRedos undoIndex : " + undoIndex + " : undoActions.size() " + undoActions.size());
        // When undoIndex is 0 there is no history and nothing is removed. Otherwise entries are
        // removed from the end down to undoIndex, so the indices still to visit stay valid.
        if ((undoIndex - 1) >= 0) {
            for (int i = undoActions.size() - 1; i >= undoIndex; i--) {
                undoActions.remove(i);
            }
        }
    }

    public boolean canUndo() {
        // Undo needs an entry before the current one at undoIndex-1, so at least two entries must
        // be behind the index.
        return ((undoIndex > 1));
    }

    public boolean canRedo() {
        System.out.println("EraserEffect.canRedo undoIndex : " + undoIndex + " ; undoActions.size() : " + undoActions.size());
        return ((undoIndex < undoActions.size()));
    }

    public void undo(Bitmap bitmap) {
        // The entry before the current one is restored. For example, undoIndex 3 restores entry 1
        // and becomes 2.
        if ((undoIndex - 2) >= 0) {
            restorePixels(bitmap, (int[]) undoActions.get(undoIndex - 2));
            undoIndex--;
        }
    }

    public void redo(Bitmap bitmap) {
        System.out.println("EraserEffect.redo undoIndex : " + undoIndex + " undoActions : " + undoActions.size());
        if (undoIndex < undoActions.size()) {
            // The next entry is restored. For example, undoIndex 2 restores entry 2 and becomes 3.
            restorePixels(bitmap, (int[]) undoActions.get(undoIndex));
            undoIndex++;
        }
    }

    public void resetToBackup(LayerSettings settings) {
        // After the original pixels are restored, the history is cleared. saveUndoState then
        // stores the original as the only entry, so canUndo and canRedo are both false.
        restorePixels(settings.getBitmap(), backupPixels);
        undoActions.clear();
        undoIndex = 0;
        saveUndoState(settings);
    }

    public void restorePixels(Bitmap bitmap, int[] restorePixelsArray) {
        if ((bitmap == null) || (restorePixelsArray == null)) return;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        bitmap.setPixels(restorePixelsArray, 0, w, 0, 0, w, h);
        // The snapshot is also copied into the working array so the next stroke continues from the
        // restored image. This requires pixels to have been created by createBackup.
        System.arraycopy(restorePixelsArray, 0, pixels, 0, pixels.length);
    }

    /**
     * Walks an integer Bresenham line from (x0, y0) to (sx, sy) and stamps the brush at every
     * step, including both ends. For example, (0,0) to (3,1) starts with err = 3/2 = 1 and stamps
     * (0,0), (1,0), (2,1) and (3,1).
     */
    void drawEraserLine(int x0, int y0, int sx, int sy, int w, int h, int[] pixels, int pixelsLength, int brushSize) {
        int dx = Math.abs(sx - x0);
        int stepX = x0 < sx?1:-1;
        int dy = Math.abs(sy - y0);
        int stepY = y0 < sy?1:-1;
        int err = (dx > dy? dx : -dy) / 2;

        int err2;
        while (true) {
            applyBrush(w, h, pixels, pixelsLength, x0, y0, brushSize);
            if ( (x0 == sx) && (y0 == sy) ) {
                break;
            }


            err2 = err;
            if (err2 > -dx) {
                err -= dy;
                x0 += stepX;
            }

            if (err2 < dy) {
                err += dx;
                y0 += stepY;
            }
        }
    }

    void applyBrush(int w, int h, int[] pixels, int pixelsLength, int centerX, int centerY, int brushSize) {
        // The 200 offset makes only the inner part of the circle erase. Example: brushSize 10,
        // radiusSquared 100; the center loses 55 alpha, distSquared 10 loses 29.5, and nothing
        // beyond distSquared of about 21.6.
        double offset = 200.0D;
        double radiusSquared = Math.pow(brushSize, 2.0D);

        // Scans the (2*brushSize+1)-pixel square around the centre and keeps only the offsets
        // inside the circle.
        for (int vy = -brushSize; vy <= brushSize; ++vy) {
            for (int vx = -brushSize; vx <= brushSize; ++vx) {
                double distSquared = Math.pow(vx, 2.0D) + Math.pow(vy, 2.0D);

                if (distSquared <= radiusSquared) {
                    int erasedX = centerX + vx;
                    int erasedY = centerY + vy;

                    // Offsets that fall outside the bitmap are skipped, so strokes near an edge
                    // erase only the visible part.
                    if ((erasedX >= 0) && (erasedX < w) && (erasedY >= 0) && (erasedY < h)) {
                        double eraseAmount = Math.max(255.0D - distSquared * 255.0D / radiusSquared - offset, 0.0D);
                        int pos = pixelIndex(erasedX, erasedY, w);
                        if ( (pos < 0) || (pos > pixelsLength) ) continue;

                        int argb = pixels[pos];
                        int eraseRed = redOf(argb);
                        int eraseGreen = greenOf(argb);
                        int eraseBlue = blueOf(argb);
                        int eraseAlpha = alphaOf(argb);

                        // Overlapping stamps along a line each subtract again, so alpha drops
                        // further where stamps overlap. The value is clamped at 0 and truncated to
                        // an int, while the colour channels are kept unchanged.
                        int newAlpha = (int) Math.max(eraseAlpha - eraseAmount, 0.0D);
                        int newArgb = toArgb(newAlpha, eraseRed, eraseGreen, eraseBlue);

                        pixels[pos] = newArgb;

                        // acumulate how many pixels have been affected
                        if ((newAlpha == 0) && (newAlpha != eraseAlpha)) {
                            // increment the current stroke amount
                            affectedPixels++;
                        }

                    }
                }
            }
        }
    }
}
