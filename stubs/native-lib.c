/*
 * Stand-in for the game's native library native-lib, built for this host. Each function that
 * GameActivity declares logs what it got through android.util.Log, under the tag native-lib.
 */
#include <jni.h>
#include <stdio.h>

static void log_line(JNIEnv *env, const char *msg) {
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "native-lib"),
                                (*env)->NewStringUTF(env, msg));
}

JNIEXPORT void JNICALL Java_com_game_app_GameActivity_rvComplete(JNIEnv *env, jobject self, jboolean completed) {
    log_line(env, completed ? "rvComplete true" : "rvComplete false");
}

JNIEXPORT void JNICALL Java_com_game_app_GameActivity_adNative(JNIEnv *env, jobject self, jobject app) {
    char msg[512] = "adNative null";
    if (app != NULL) {
        jclass cls = (*env)->GetObjectClass(env, app);
        jmethodID getName = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, cls), "getName", "()Ljava/lang/String;");
        jstring name = (jstring) (*env)->CallObjectMethod(env, cls, getName);
        const char *chars = (*env)->GetStringUTFChars(env, name, NULL);
        snprintf(msg, sizeof msg, "adNative %s", chars);
        (*env)->ReleaseStringUTFChars(env, name, chars);
    }
    log_line(env, msg);
}
