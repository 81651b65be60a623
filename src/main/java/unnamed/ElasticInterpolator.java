/*
 * Damped sine easing that starts at 0 and settles toward 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public class ElasticInterpolator implements Interpolator {
    private float amplitude;

    public ElasticInterpolator(float amplitude) {
        this.amplitude = amplitude;
    }


    @Override
    public float getInterpolation(float input) {
        // At input 0, sin(−π/2) = −1 gives 0; amplitude sets the swing period.
        return (float) (Math.pow(2, -10 * input) * Math.sin((input - amplitude / 4) * 2 * Math.PI / amplitude) + 1);
    }
}
