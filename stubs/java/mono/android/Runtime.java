/*
 * Stand-in for the Mono for Android runtime (a host program, not rebuilt here). The "managed" side
 * is plain Java: the managed type "A.B.C+D, Assembly" is the class A.B.C$D. register binds a peer's
 * natives (through the JNI library in stubs/native) so that a call of n_x reaches the managed
 * peer's method x with the same parameters; peers are kept by identity.
 */
package mono.android;

import java.io.File;
import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

public final class Runtime {
    private static final Map<Object, Object> peers = Collections.synchronizedMap(new IdentityHashMap<>());
    private static final Map<Class<?>, String> registered = Collections.synchronizedMap(new HashMap<>());
    private static final ThreadLocal<Object> pending = new ThreadLocal<>();

    static {
        try {
            // A library can be loaded by one class loader only: each loader gets its own copy.
            File copy = File.createTempFile("monort", ".so");
            copy.deleteOnExit();
            Files.copy(new File(System.getProperty("mono.runtime.lib", "target/native/libmonort.so")).toPath(),
                    copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            System.load(copy.getAbsolutePath());
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private Runtime() {
    }

    private static native void registerNatives(Class<?> cls, String[] names, String[] signatures);

    /** Binds each line "name:signature:handler[:invoker]" of methods to the managed type. */
    public static void register(String managedType, Class<?> cls, String methods) {
        registered.put(cls, managedType);
        String[] lines = methods.isEmpty() ? new String[0] : methods.split("\n");
        String[] names = new String[lines.length], signatures = new String[lines.length];
        for (int i = 0; i < lines.length; i++) {
            // Only the name and signature of each line are used here, and the handler and any
            // invoker are ignored, whereas Mono for Android looks the handler up to bind the
            // managed callback.
            String[] parts = lines[i].split(":");
            names[i] = parts[0];
            signatures[i] = parts[1];
        }
        registerNatives(cls, names, signatures);
    }

    static Class<?> managedClass(String typeName) {
        String name = typeName.substring(0, typeName.indexOf(',')).trim().replace('+', '$');
        try {
            return Class.forName(name, true, Runtime.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no managed type " + typeName, e);
        }
    }

    static Object activate(Class<?> type, Object javaObject, Object[] args) {
        for (Constructor<?> c : type.getConstructors()) {
            Class<?>[] params = c.getParameterTypes();
            if (params.length == args.length + 1 && params[0].isInstance(javaObject)) {
                Object[] all = new Object[params.length];
                all[0] = javaObject;
                System.arraycopy(args, 0, all, 1, args.length);
                Object managed = invoke(() -> c.newInstance(all));
                peers.put(javaObject, managed);
                return managed;
            }
        }
        throw new IllegalStateException("no constructor of " + type.getName() + " for " + javaObject.getClass().getName());
    }

    static boolean attachPending(Object javaObject) {
        Object managed = pending.get();
        if (managed == null)
            return false;
        pending.remove();
        peers.put(javaObject, managed);
        return true;
    }

    /** Creates the Java peer of a managed object that managed code made, attaching it instead of activating another. */
    public static <T> T newJava(Object managed, Class<T> javaClass, Object... args) {
        for (Constructor<?> c : javaClass.getConstructors()) {
            if (c.getParameterCount() == args.length) {
                pending.set(managed);
                try {
                    return javaClass.cast(invoke(() -> c.newInstance(args)));
                } finally {
                    pending.remove();
                }
            }
        }
        throw new IllegalStateException("no constructor of " + javaClass.getName());
    }

    /** The managed peer of a Java object, made from its registered type when it has none yet. */
    public static Object peerOf(Object javaObject) {
        Object managed = peers.get(javaObject);
        if (managed != null)
            return managed;
        for (Class<?> c = javaObject.getClass(); c != null; c = c.getSuperclass()) {
            String type = registered.get(c);
            if (type != null)
                return activate(managedClass(type), javaObject, new Object[0]);
        }
        return null;
    }

    /** Called by the JNI trampoline for a native n_x of declaring: runs the managed peer's x. */
    static Object dispatch(Object self, Class<?> declaring, String name, Object[] args) {
        Object managed = peerOf(self);
        if (managed == null)
            throw new IllegalStateException("no managed peer for " + self.getClass().getName());
        Method method = find(managed.getClass(), name.substring(2), nativeOf(declaring, name, args.length).getParameterTypes());
        return invoke(() -> method.invoke(managed, args));
    }

    /** Calls the Java superclass's own implementation of method name on self (what base.X does). */
    public static Object callBase(Object self, String name, Class<?>[] types, Object... args) {
        Class<?> top = self.getClass();
        while (IGCUserPeer.class.isAssignableFrom(top.getSuperclass()))
            top = top.getSuperclass();
        Class<?> base = top.getSuperclass();
        Class<?> caller = top;
        Method method = find(base, name, types);
        return invoke(() -> MethodHandles.privateLookupIn(caller, MethodHandles.lookup())
                .findSpecial(base, name, MethodType.methodType(method.getReturnType(), types), caller)
                .bindTo(self).invokeWithArguments(args));
    }

    private static Method nativeOf(Class<?> declaring, String name, int count) {
        for (Method m : declaring.getDeclaredMethods())
            if (m.getName().equals(name) && Modifier.isNative(m.getModifiers()) && m.getParameterCount() == count)
                return m;
        throw new IllegalStateException("no native " + name + " in " + declaring.getName());
    }

    private static Method find(Class<?> type, String name, Class<?>[] params) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Method m = c.getDeclaredMethod(name, params);
                m.setAccessible(true);
                return m;
            } catch (NoSuchMethodException e) {
                // look further up
            }
        }
        throw new IllegalStateException("no method " + name + " in " + type.getName());
    }

    private interface Call {
        Object run() throws Throwable;
    }

    private static Object invoke(Call call) {
        try {
            return call.run();
        } catch (InvocationTargetException e) {
            throw Runtime.<RuntimeException>sneaky(e.getCause());
        } catch (Throwable e) {
            throw Runtime.<RuntimeException>sneaky(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E sneaky(Throwable e) throws E {
        throw (E) e;
    }
}
