/*
 * Each call of c() draws an angle evenly between the degree bounds and a speed evenly between the
 * speed bounds, then splits that speed into x and y parts with cosine and sine.
 */
package nl.dionsegijn.konfetti.d;

import java.util.Random;

import nl.dionsegijn.konfetti.c.f;

/**
 * Gives each new particle a velocity in a random direction and at a random speed within ranges.
 */
public final class a_2 {
    private final Random random = new Random();
    private final double minDegrees;
    private final double maxDegrees;
    private final float minSpeed;
    private final float maxSpeed;

    public a_2(double minDegrees, double maxDegrees, float minSpeed, float maxSpeed) {
        this.minDegrees = minDegrees;
        this.maxDegrees = maxDegrees;
        this.minSpeed = minSpeed;
        this.maxSpeed = maxSpeed;
    }

    public final f c() {
        double angle = Math.toRadians(minDegrees + random.nextDouble() * (maxDegrees - minDegrees));
        float speed = minSpeed + random.nextFloat() * (maxSpeed - minSpeed);
        // Example: angle 0 at speed 5 gives (5, 0). Equal bounds give the same vector on every
        // call.
        return new f((float) Math.cos(angle) * speed, (float) Math.sin(angle) * speed);
    }
}
