#include <jni.h>
#include <stdio.h>

JNIEXPORT jstring JNICALL
Java_telrotro_authenticator_MainActivity_work(JNIEnv *env, jobject activity, jstring filePath, jstring password) {
    const char *path = (*env)->GetStringUTFChars(env, filePath, NULL);
    const char *pass = (*env)->GetStringUTFChars(env, password, NULL);
    FILE *file = fopen(path, "w");
    if (file != NULL)
        fprintf(file, "file=%s\npassword=%s", path, pass);
    (*env)->ReleaseStringUTFChars(env, filePath, path);
    (*env)->ReleaseStringUTFChars(env, password, pass);
    if (file == NULL)
        return (*env)->NewStringUTF(env, "not written");
    fclose(file);
    jclass type = (*env)->GetObjectClass(env, activity);
    jmethodID callMeMaybe = (*env)->GetMethodID(env, type, "callMeMaybe", "()V");
    (*env)->CallVoidMethod(env, activity, callMeMaybe);
    return (*env)->NewStringUTF(env, "written");
}
