/*
 * Stand-in for the native part of the Mono for Android runtime (a host program, not rebuilt here).
 * mono.android.Runtime.registerNatives binds each native method of a peer class to a libffi closure
 * of one generic trampoline; the trampoline boxes the arguments, calls
 * mono.android.Runtime.dispatch(self, declaringClass, name, args) and unboxes its answer.
 */
#include <jni.h>
#include <ffi.h>
#include <stdlib.h>
#include <string.h>

typedef struct {
    ffi_cif cif;
    ffi_type **types;
    char *params; /* one JNI type letter per parameter ('L' for objects and arrays) */
    char ret;
    jclass runtime, declaring;
    jstring name;
    jmethodID dispatch;
} binding;

static ffi_type *ffi_of(char c) {
    switch (c) {
    case 'Z': return &ffi_type_uint8;
    case 'B': return &ffi_type_sint8;
    case 'C': return &ffi_type_uint16;
    case 'S': return &ffi_type_sint16;
    case 'I': return &ffi_type_sint32;
    case 'J': return &ffi_type_sint64;
    case 'F': return &ffi_type_float;
    case 'D': return &ffi_type_double;
    case 'V': return &ffi_type_void;
    default: return &ffi_type_pointer;
    }
}

/* Reads one type of a JNI signature at *s, moves past it and answers its letter. */
static char next_type(const char **s) {
    const char *p = *s;
    while (*p == '[') p++;
    if (*p == 'L') p = strchr(p, ';');
    char c = (p == *s && **s != 'L') ? **s : 'L';
    *s = p + 1;
    return c;
}

static jobject box(JNIEnv *env, char c, void *v) {
    const char *cls, *sig;
    jvalue value;
    switch (c) {
    case 'Z': cls = "java/lang/Boolean"; sig = "(Z)Ljava/lang/Boolean;"; value.z = *(jboolean *)v; break;
    case 'B': cls = "java/lang/Byte"; sig = "(B)Ljava/lang/Byte;"; value.b = *(jbyte *)v; break;
    case 'C': cls = "java/lang/Character"; sig = "(C)Ljava/lang/Character;"; value.c = *(jchar *)v; break;
    case 'S': cls = "java/lang/Short"; sig = "(S)Ljava/lang/Short;"; value.s = *(jshort *)v; break;
    case 'I': cls = "java/lang/Integer"; sig = "(I)Ljava/lang/Integer;"; value.i = *(jint *)v; break;
    case 'J': cls = "java/lang/Long"; sig = "(J)Ljava/lang/Long;"; value.j = *(jlong *)v; break;
    case 'F': cls = "java/lang/Float"; sig = "(F)Ljava/lang/Float;"; value.f = *(jfloat *)v; break;
    case 'D': cls = "java/lang/Double"; sig = "(D)Ljava/lang/Double;"; value.d = *(jdouble *)v; break;
    default: return *(jobject *)v;
    }
    jclass k = (*env)->FindClass(env, cls);
    return (*env)->CallStaticObjectMethodA(env, k, (*env)->GetStaticMethodID(env, k, "valueOf", sig), &value);
}

static void unbox(JNIEnv *env, char c, jobject o, void *ret) {
    if (c == 'V') return;
    if (c != 'Z' && c != 'B' && c != 'C' && c != 'S' && c != 'I' && c != 'J' && c != 'F' && c != 'D') {
        *(jobject *)ret = o;
        return;
    }
    if (o == NULL || (*env)->ExceptionCheck(env)) {
        memset(ret, 0, sizeof(ffi_arg) > 8 ? sizeof(ffi_arg) : 8);
        return;
    }
    jclass k = (*env)->GetObjectClass(env, o);
    switch (c) {
    case 'Z': *(ffi_arg *)ret = (*env)->CallBooleanMethod(env, o, (*env)->GetMethodID(env, k, "booleanValue", "()Z")); break;
    case 'B': *(ffi_sarg *)ret = (*env)->CallByteMethod(env, o, (*env)->GetMethodID(env, k, "byteValue", "()B")); break;
    case 'C': *(ffi_arg *)ret = (*env)->CallCharMethod(env, o, (*env)->GetMethodID(env, k, "charValue", "()C")); break;
    case 'S': *(ffi_sarg *)ret = (*env)->CallShortMethod(env, o, (*env)->GetMethodID(env, k, "shortValue", "()S")); break;
    case 'I': *(ffi_sarg *)ret = (*env)->CallIntMethod(env, o, (*env)->GetMethodID(env, k, "intValue", "()I")); break;
    case 'J': *(jlong *)ret = (*env)->CallLongMethod(env, o, (*env)->GetMethodID(env, k, "longValue", "()J")); break;
    case 'F': *(jfloat *)ret = (*env)->CallFloatMethod(env, o, (*env)->GetMethodID(env, k, "floatValue", "()F")); break;
    case 'D': *(jdouble *)ret = (*env)->CallDoubleMethod(env, o, (*env)->GetMethodID(env, k, "doubleValue", "()D")); break;
    }
}

static void trampoline(ffi_cif *cif, void *ret, void **args, void *data) {
    binding *b = data;
    JNIEnv *env = *(JNIEnv **)args[0];
    jobject self = *(jobject *)args[1];
    int n = (int)strlen(b->params);
    jobjectArray boxed = (*env)->NewObjectArray(env, n, (*env)->FindClass(env, "java/lang/Object"), NULL);
    for (int i = 0; i < n; i++)
        (*env)->SetObjectArrayElement(env, boxed, i, box(env, b->params[i], args[i + 2]));
    jobject answer = (*env)->CallStaticObjectMethod(env, b->runtime, b->dispatch, self, b->declaring, b->name, boxed);
    unbox(env, b->ret, answer, ret);
}

JNIEXPORT void JNICALL Java_mono_android_Runtime_registerNatives(JNIEnv *env, jclass runtime, jclass cls,
                                                                jobjectArray names, jobjectArray sigs) {
    jsize count = (*env)->GetArrayLength(env, names);
    JNINativeMethod *methods = calloc(count, sizeof(JNINativeMethod));
    jmethodID dispatch = (*env)->GetStaticMethodID(env, runtime, "dispatch",
        "(Ljava/lang/Object;Ljava/lang/Class;Ljava/lang/String;[Ljava/lang/Object;)Ljava/lang/Object;");
    for (jsize i = 0; i < count; i++) {
        jstring name = (*env)->GetObjectArrayElement(env, names, i);
        jstring sig = (*env)->GetObjectArrayElement(env, sigs, i);
        const char *csig = (*env)->GetStringUTFChars(env, sig, NULL);
        binding *b = calloc(1, sizeof(binding));
        b->params = calloc(strlen(csig) + 1, 1);
        b->types = calloc(strlen(csig) + 2, sizeof(ffi_type *));
        b->types[0] = &ffi_type_pointer;
        b->types[1] = &ffi_type_pointer;
        const char *p = csig + 1;
        int n = 0;
        while (*p != ')') {
            b->params[n] = next_type(&p);
            b->types[n + 2] = ffi_of(b->params[n]);
            n++;
        }
        p++;
        b->ret = next_type(&p);
        b->runtime = (*env)->NewGlobalRef(env, runtime);
        b->declaring = (*env)->NewGlobalRef(env, cls);
        b->name = (*env)->NewGlobalRef(env, name);
        b->dispatch = dispatch;
        void *code;
        ffi_closure *closure = ffi_closure_alloc(sizeof(ffi_closure), &code);
        ffi_prep_cif(&b->cif, FFI_DEFAULT_ABI, n + 2, ffi_of(b->ret), b->types);
        ffi_prep_closure_loc(closure, &b->cif, trampoline, b, code);
        methods[i].name = strdup((*env)->GetStringUTFChars(env, name, NULL));
        methods[i].signature = strdup(csig);
        methods[i].fnPtr = code;
        (*env)->ReleaseStringUTFChars(env, sig, csig);
    }
    (*env)->RegisterNatives(env, cls, methods, count);
    free(methods);
}
