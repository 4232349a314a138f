/*
 * Kotlin function-reference object. Its invoke calls the static c_2.a on the stored receiver,
 * which runs the manager's private b() and adds one particle. The name and signature strings serve
 * only reflection.
 */
package nl.dionsegijn.konfetti2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

// Reference to the manager's particle-adding method, used as the emitter callback
final class b_2 extends FunctionReference implements Function0 {
    b_2(c_2 manager) {
        // Arity 0, with the manager bound as the receiver that a_6 casts back.
        super(0, manager);
    }

    @Override
    public Object invoke() {
        a_6();
        return Unit.INSTANCE;
    }

    public final void a_6() {
        c_2.a((c_2) receiver);
    }

    @Override
    public final String getName() {
        return "addConfetti";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(c_2.class);
    }

    @Override
    public final String getSignature() {
        return "addConfetti()V";
    }
}
