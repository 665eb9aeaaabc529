package za.co.draratia.app.abidirect.los_fragments;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * An ImageView whose picture fits the view at first and can then be zoomed with two fingers, from
 * that fitted size up to maxZoom times it, and dragged with one finger while zoomed. The picture
 * is never dragged past its edges.
 */
public class TouchImageView extends ImageView {

    private Matrix matrix = new Matrix();
    private ScaleGestureDetector scaleDetector;

    private static final float MIN_ZOOM = 1f;
    private float maxZoom = 3f;
    /**
     * Zoom relative to the fitted picture: 1 is the fitted size.
     */
    private float saveScale = 1f;

    private int viewWidth;
    private int viewHeight;
    private float fittedWidth;
    private float fittedHeight;

    private final PointF last = new PointF();
    private boolean dragging = false;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        super.setClickable(true);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        setImageMatrix(matrix);
        setScaleType(ScaleType.MATRIX);

        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                scaleDetector.onTouchEvent(event);
                PointF curr = new PointF(event.getX(), event.getY());

                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        last.set(curr);
                        dragging = true;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (dragging && !scaleDetector.isInProgress()) {
                            float dx = dragDelta(curr.x - last.x, viewWidth, fittedWidth * saveScale);
                            float dy = dragDelta(curr.y - last.y, viewHeight, fittedHeight * saveScale);
                            matrix.postTranslate(dx, dy);
                            fixTranslation();
                            last.set(curr.x, curr.y);
                        }
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        // A second finger starts a pinch; the drag picks up again from the next
                        // single-finger down.
                        dragging = false;
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_POINTER_UP:
                    case MotionEvent.ACTION_CANCEL:
                        dragging = false;
                        break;
                }

                setImageMatrix(matrix);
                invalidate();
                return true;
            }
        });
    }

    /**
     * Sets how far the picture may be zoomed, as a multiple of its fitted size. A value below 1
     * allows no zoom at all.
     */
    public void setMaxZoom(float x) {
        maxZoom = Math.max(x, MIN_ZOOM);
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            dragging = false;
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float scaleFactor = detector.getScaleFactor();
            float origScale = saveScale;
            saveScale *= scaleFactor;
            // The factor is trimmed so the zoom stays within [MIN_ZOOM, maxZoom].
            if (saveScale > maxZoom) {
                saveScale = maxZoom;
                scaleFactor = maxZoom / origScale;
            } else if (saveScale < MIN_ZOOM) {
                saveScale = MIN_ZOOM;
                scaleFactor = MIN_ZOOM / origScale;
            }

            // While the picture is smaller than the view it zooms about the view's centre,
            // otherwise about the fingers.
            if (fittedWidth * saveScale <= viewWidth || fittedHeight * saveScale <= viewHeight) {
                matrix.postScale(scaleFactor, scaleFactor, viewWidth / 2f, viewHeight / 2f);
            } else {
                matrix.postScale(scaleFactor, scaleFactor, detector.getFocusX(), detector.getFocusY());
            }
            fixTranslation();
            return true;
        }
    }

    /**
     * Moves the picture back inside the view: a picture smaller than the view stays centred on
     * that axis, a larger one may not show a gap at either edge.
     */
    private void fixTranslation() {
        float[] m = new float[9];
        matrix.getValues(m);
        float transX = m[Matrix.MTRANS_X];
        float transY = m[Matrix.MTRANS_Y];

        float fixTransX = fixTrans(transX, viewWidth, fittedWidth * saveScale);
        float fixTransY = fixTrans(transY, viewHeight, fittedHeight * saveScale);

        if (fixTransX != 0 || fixTransY != 0) {
            matrix.postTranslate(fixTransX, fixTransY);
        }
    }

    private float fixTrans(float trans, float viewSize, float contentSize) {
        float minTrans;
        float maxTrans;

        if (contentSize <= viewSize) {
            minTrans = (viewSize - contentSize) / 2f;
            maxTrans = minTrans;
        } else {
            minTrans = viewSize - contentSize;
            maxTrans = 0;
        }

        if (trans < minTrans) {
            return -trans + minTrans;
        }
        if (trans > maxTrans) {
            return -trans + maxTrans;
        }
        return 0;
    }

    /**
     * No dragging along an axis on which the whole picture already fits.
     */
    private float dragDelta(float delta, float viewSize, float contentSize) {
        if (contentSize <= viewSize) {
            return 0;
        }
        return delta;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int newWidth = MeasureSpec.getSize(widthMeasureSpec);
        int newHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (newWidth == viewWidth && newHeight == viewHeight && saveScale != 1f) {
            // Same size while zoomed: keep the user's zoom and position.
            return;
        }
        viewWidth = newWidth;
        viewHeight = newHeight;
        fitImageToView();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new picture starts fitted again. The constructor of ImageView can call this before
        // this class's fields are set.
        if (matrix != null && viewWidth > 0 && viewHeight > 0) {
            fitImageToView();
        }
    }

    /**
     * Scales the picture to fit inside the view, keeping its proportions, and centres it.
     */
    private void fitImageToView() {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0
                || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        int bmWidth = drawable.getIntrinsicWidth();
        int bmHeight = drawable.getIntrinsicHeight();

        float scaleX = (float) viewWidth / (float) bmWidth;
        float scaleY = (float) viewHeight / (float) bmHeight;
        float scale = Math.min(scaleX, scaleY);

        matrix.setScale(scale, scale);
        saveScale = 1f;

        fittedWidth = scale * bmWidth;
        fittedHeight = scale * bmHeight;
        matrix.postTranslate((viewWidth - fittedWidth) / 2f, (viewHeight - fittedHeight) / 2f);
        setImageMatrix(matrix);
    }
}
