/* Stand-in for the native game core, which is not in this source: each of the six native methods
   only appends "name(arguments)" to the calls so far, which it keeps in the system property
   "native.calls" for tests to read. */
#include <jni.h>
#include <stdio.h>
#include <string.h>

#define NATIVE(method) JNIEXPORT void JNICALL Java_jp_co_welrenix_mrninjafeveren_##method

static char calls[4096];

static void record(JNIEnv *env, const char *call)
{
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID set = (*env)->GetStaticMethodID(env, system, "setProperty",
                                              "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    strncat(calls, call, sizeof calls - strlen(calls) - 1);
    (*env)->CallStaticObjectMethod(env, system, set, (*env)->NewStringUTF(env, "native.calls"),
                                   (*env)->NewStringUTF(env, calls));
}

static void touch(JNIEnv *env, const char *name, jfloat x, jfloat y)
{
    char call[128];
    snprintf(call, sizeof call, "%s(%g,%g)", name, x, y);
    record(env, call);
}

NATIVE(MyRenderer_initializeGL)(JNIEnv *env, jobject self) { record(env, "initializeGL()"); }
NATIVE(MyRenderer_paintGL)(JNIEnv *env, jobject self) { record(env, "paintGL()"); }

NATIVE(MyRenderer_resizeGL)(JNIEnv *env, jobject self, jint width, jint height)
{
    char call[64];
    snprintf(call, sizeof call, "resizeGL(%d,%d)", width, height);
    record(env, call);
}

NATIVE(MySurfaceView_touchDown)(JNIEnv *env, jobject self, jfloat x, jfloat y) { touch(env, "touchDown", x, y); }
NATIVE(MySurfaceView_touchMove)(JNIEnv *env, jobject self, jfloat x, jfloat y) { touch(env, "touchMove", x, y); }
NATIVE(MySurfaceView_touchUp)(JNIEnv *env, jobject self, jfloat x, jfloat y) { touch(env, "touchUp", x, y); }
