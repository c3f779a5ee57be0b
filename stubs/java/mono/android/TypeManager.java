/*
 * Stand-in for the Mono for Android runtime (a host program, not rebuilt here): creates the managed
 * peer of a Java object that a peer constructor hands in.
 */
package mono.android;

public final class TypeManager {
    private TypeManager() {
    }

    /** signature names the managed parameter types of args, colon separated; args follow the Java object. */
    public static void Activate(String typeName, String signature, Object javaObject, Object[] args) {
        if (Runtime.attachPending(javaObject))
            return;
        // signature is ignored in this stub, which picks the constructor by argument count and the
        // Java object's type, whereas Mono for Android uses the signature to choose the managed
        // constructor.
        Runtime.activate(Runtime.managedClass(typeName), javaObject, args);
    }
}
