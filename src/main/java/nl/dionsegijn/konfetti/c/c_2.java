package nl.dionsegijn.konfetti.c;

/**
 * The shape that a particle is drawn in.
 */
public enum c_2 {
    RECT,
    CIRCLE
}
