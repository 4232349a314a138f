package nl.dionsegijn.konfetti.d;

import java.util.Random;

import nl.dionsegijn.konfetti.c.f;

/**
 * Gives each new particle a velocity in a random direction and at a random speed within ranges.
 */
public final class a_2 {
    private final Random a = new Random();
    private final double b;
    private final double c;
    private final float d;
    private final float e;

    public a_2(double minDegrees, double maxDegrees, float minSpeed, float maxSpeed) {
        b = minDegrees;
        c = maxDegrees;
        d = minSpeed;
        e = maxSpeed;
    }

    public final f c() {
        double angle = Math.toRadians(b + a.nextDouble() * (c - b));
        float speed = d + a.nextFloat() * (e - d);
        return new f((float) Math.cos(angle) * speed, (float) Math.sin(angle) * speed);
    }
}
