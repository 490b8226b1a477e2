// Stand-in for PhotoView's PhotoViewAttacher: pinch zoom (1x-3x), drag and double-tap reset on an ImageView's matrix.
package com.github.chrisbanes.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {
    public interface OnMatrixChangedListener { void onMatrixChanged(RectF rect); }

    private final ImageView view;
    private final Matrix base = new Matrix(), supp = new Matrix(), draw = new Matrix();
    private final float[] values = new float[9];
    private final ScaleGestureDetector scaler;
    private final GestureDetector dragger;
    private OnMatrixChangedListener listener;

    public PhotoViewAttacher(ImageView imageView) {
        view = imageView;
        view.setOnTouchListener(this);
        view.addOnLayoutChangeListener(this);
        scaler = new ScaleGestureDetector(view.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override public boolean onScale(ScaleGestureDetector d) {
                float s = getScale(), f = Math.max(1f / s, Math.min(3f / s, d.getScaleFactor()));
                supp.postScale(f, f, d.getFocusX(), d.getFocusY());
                apply();
                return true;
            }
        });
        dragger = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                supp.postTranslate(-dx, -dy);
                apply();
                return true;
            }
            @Override public boolean onDoubleTap(MotionEvent e) {
                supp.reset();
                apply();
                return true;
            }
        });
    }

    public void setOnMatrixChangeListener(OnMatrixChangedListener l) { listener = l; }

    public RectF getDisplayRect() {
        Drawable d = view.getDrawable();
        if (d == null) return null;
        draw.set(base);
        draw.postConcat(supp);
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        draw.mapRect(r);
        return r;
    }

    private float getScale() {
        supp.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public void update() {
        Drawable d = view.getDrawable();
        int w = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        int h = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
        if (d == null || w <= 0 || h <= 0) return;
        base.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
        supp.reset();
        apply();
    }

    // Keeps the image over the view: centred when smaller, edges not past the view's when larger.
    private void apply() {
        RectF r = getDisplayRect();
        if (r == null) return;
        float w = view.getWidth(), h = view.getHeight();
        float dx = r.width() <= w ? (w - r.width()) / 2 - r.left : r.left > 0 ? -r.left : r.right < w ? w - r.right : 0;
        float dy = r.height() <= h ? (h - r.height()) / 2 - r.top : r.top > 0 ? -r.top : r.bottom < h ? h - r.bottom : 0;
        supp.postTranslate(dx, dy);
        r = getDisplayRect();
        view.setImageMatrix(draw);
        if (listener != null) listener.onMatrixChanged(r);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (view.getDrawable() == null) return false;
        if (v.getParent() != null) v.getParent().requestDisallowInterceptTouchEvent(getScale() > 1.01f || event.getPointerCount() > 1);
        scaler.onTouchEvent(event);
        dragger.onTouchEvent(event);
        return true;
    }

    @Override
    public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
        if (r - l != or - ol || b - t != ob - ot) update();
    }
}
