/*
 * Stand-in for the app's JNI library "native-lib" (libnative-lib.so), loaded by SpleshScreen for its
 * native getBaseApi(). The real library keeps its string hidden; this one returns the value of the
 * environment variable CMIS_API_KEY, or "" when it is unset. Built by the Maven build with gcc.
 */
#include <jni.h>
#include <stdlib.h>

JNIEXPORT jstring JNICALL
Java_in_up_cmis_cmis_SpleshScreen_getBaseApi(JNIEnv *env, jobject thiz) {
    const char *key = getenv("CMIS_API_KEY");
    return (*env)->NewStringUTF(env, key != NULL ? key : "");
}
