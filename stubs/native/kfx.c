/*
 * Stand-in for the app's native library "kfx" (libkfx.so), which is not in the repository.
 * StringUtils.getSecretKey() returns the key that CipherUtils uses for its 3DES cipher (24 bytes).
 * No key is written here: the first call in each process makes one at random from /dev/urandom,
 * and later calls in that process return the same one.
 */
#include <jni.h>
#include <stdio.h>
#include <pthread.h>

static char key[25];
static pthread_once_t once = PTHREAD_ONCE_INIT;

static void make_key(void) {
    static const char alphabet[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    unsigned char bytes[24];
    FILE *f = fopen("/dev/urandom", "rb");
    if (f == NULL || fread(bytes, 1, sizeof bytes, f) != sizeof bytes) {
        if (f != NULL) fclose(f);
        return; /* key stays empty: getSecretKey returns null */
    }
    fclose(f);
    for (int i = 0; i < 24; i++) key[i] = alphabet[bytes[i] % (sizeof alphabet - 1)];
    key[24] = '\0';
}

JNIEXPORT jstring JNICALL Java_com_jalnomex_kfx_core_util_StringUtils_getSecretKey(JNIEnv *env, jclass cls) {
    pthread_once(&once, make_key);
    return key[0] == '\0' ? NULL : (*env)->NewStringUTF(env, key);
}
