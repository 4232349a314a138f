/*
 * Abstract emitter. It holds an optional callback run to add particles, a per-frame update
 * a(float) and a finished check b().
 */
package nl.dionsegijn.konfetti2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class a_2 {
    private Function0<Unit> a;

    public final Function0<Unit> a() {
        return a;
    }

    public abstract void a(float deltaTime);

    public final void a(Function0<Unit> callback) {
        a = callback;
    }

    public abstract boolean b();
}
