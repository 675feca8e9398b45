/*
 * Describes one animation segment from startValue at startFrame to endValue at endFrame, with an
 * optional interpolator. Frames become progress fractions of the composition's timeline, and
 * containsFrame compares a progress against them. Both fractions and the numeric forms of the
 * values are computed on first request and cached in public fields that start at sentinel values.
 */
package app.animation.keyframe;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;

public class Keyframe<T> {
    public final Interpolator interpolator;
    public final LottieComposition composition;
    public final T startValue;
    /**
     * Not final, unlike startValue, so it can be assigned later, but getEndFloat and getEndInt
     * read it only once and keep that cached result.
     */
    public T endValue;
    public final float startFrame;
    /**
     * Boxed so it may be null; getEndProgress then treats the segment as running to progress 1.
     */
    public Float endFrame;
    // Sentinel values mark caches that have not been filled yet.
    public float startFloat = -3.9876458E6F;
    public float endFloat = -3.9876458E6F;
    public int startInt = 784923401;
    public int endInt = 784923401;
    /**
     * Float.MIN_VALUE is the smallest positive float, not the most negative one; a real progress
     * equal to it is recomputed on each call.
     */
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;
    public PointF startPoint = null;
    public PointF endPoint = null;

    public Keyframe(LottieComposition composition, T startValue, T endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * With no composition and no interpolator, this keyframe reports progress 0 to 1 and
     * hasNoInterpolator returns true.
     */
    public Keyframe(T value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * Returns 1 without a composition, and caches 1 when endFrame is null. Otherwise it is start
     * progress plus the frame span over getDurationFrames(). For example, 0.25 + 30 / 120 = 0.5.
     */
    public float getEndProgress() {
        if (this.composition == null) return 1.0F;
        if (this.endProgress == Float.MIN_VALUE) {
            if (this.endFrame == null) {
                this.endProgress = 1.0F;
                return this.endProgress;
            }
            this.endProgress = (getStartProgress() + (this.endFrame - this.startFrame) / this.composition.getDurationFrames());
        }
        return this.endProgress;
    }

    /**
     * Half-open range: with start 0.25 and end 0.5, progress 0.25 is inside and 0.5 is not, so
     * adjacent segments never both match.
     */
    public boolean containsFrame(float progress) {
        return (progress >= getStartProgress()) && (progress < getEndProgress());
    }

    public float getEndFloat() {
        // Throws ClassCastException unless endValue is a Float, and NullPointerException if it is
        // null.
        if (this.endFloat == -3.9876458E6F) this.endFloat = ((Float) this.endValue).floatValue();
        return this.endFloat;
    }

    public int getEndInt() {
        if (this.endInt == 784923401) this.endInt = ((Integer) this.endValue).intValue();
        return this.endInt;
    }

    /**
     * Computes (startFrame - getStartFrame()) / getDurationFrames(). For example, (40 - 10) / 120 = 0.25.
     */
    public float getStartProgress() {
        if (this.composition == null) {
            return 0.0F;
        }
        if (this.startProgress == Float.MIN_VALUE) {
            this.startProgress = ((this.startFrame - this.composition.getStartFrame()) / this.composition.getDurationFrames());
        }
        return this.startProgress;
    }

    public float getStartFloat() {
        if (this.startFloat == -3.9876458E6F) this.startFloat = ((Float) this.startValue).floatValue();
        return this.startFloat;
    }

    public int getStartInt() {
        if (this.startInt == 784923401) this.startInt = ((Integer) this.startValue).intValue();
        return this.startInt;
    }

    public boolean hasNoInterpolator() {
        return this.interpolator == null;
    }

    public String toString() {
        return "Keyframe{startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.interpolator + '}';
    }
}
