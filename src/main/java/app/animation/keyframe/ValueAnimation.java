/*
 * Returns a fixed value for any keyframe query. computeValue passes its arguments to the shared
 * builder, which keeps none of them, then getValue returns the value given at construction.
 * addListener ignores its argument.
 */
package app.animation.keyframe;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

public class ValueAnimation<T> {
    public final KeyframeBuilder<T> builder = new KeyframeBuilder<>();
    public T value = null;

    public ValueAnimation(T value) {
        this.value = value;
    }

    public final void addListener(BaseKeyframeAnimation<?, ?> listener) {
    }

    public final T computeValue(float startFrame, float endFrame, T startValue, T endValue, float linearProgress, float interpolatedProgress, float overallProgress) {
        KeyframeBuilder<T> builder = this.builder;
        builder.setValues(startFrame, endFrame, startValue, endValue, linearProgress, interpolatedProgress, overallProgress);
        return getValue(builder);
    }

    /**
     * Public and not final, so a subclass can override it to use the builder; here the builder is
     * ignored.
     */
    public T getValue(KeyframeBuilder<T> builder) {
        return this.value;
    }
}
