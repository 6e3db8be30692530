/*
 * Stand-in for the game's native library cocos2dcpp (the Cocos2d-x engine and the game's C++ side),
 * which is not rebuilt here. Each native method returns the Java system property named after its
 * class and method, or "" when it is unset: a run or a test gives the game's data there.
 */
#include <jni.h>

static jstring property(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (*env)->CallStaticObjectMethod(env, system, get,
            (*env)->NewStringUTF(env, name), (*env)->NewStringUTF(env, ""));
}

JNIEXPORT jstring JNICALL Java_com_melrotia_phoenix_Phoenix_getPhoenixScore(JNIEnv *env, jclass cls) {
    return property(env, "Phoenix.getPhoenixScore");
}

JNIEXPORT jstring JNICALL Java_com_melrotia_phoenix_FixtureWidget_getPhoenixScore(JNIEnv *env, jclass cls) {
    return property(env, "FixtureWidget.getPhoenixScore");
}

JNIEXPORT jstring JNICALL Java_com_melrotia_core_NotificationActivity_getPhoenixNotifications(JNIEnv *env, jclass cls) {
    return property(env, "NotificationActivity.getPhoenixNotifications");
}
