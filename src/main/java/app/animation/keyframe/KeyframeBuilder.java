/*
 * Accepts a keyframe's frames, values and progress values, stores none of them, and returns
 * itself.
 */
package app.animation.keyframe;

public class KeyframeBuilder<T> {
    public KeyframeBuilder<T> setValues(float startFrame, float endFrame, T startValue,  T endValue, float linearProgress, float interpolatedProgress, float overallProgress) {
        return this;
    }
}
