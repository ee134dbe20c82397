/*
 * Stand-in for the vendor's pitch library (libpitch): com.garretra.songstudio.Pitch.getPitch,
 * the fundamental frequency of a block of 16-bit PCM by autocorrelation, in plain C.
 */
#include "common.h"

#include <stdlib.h>

JNIEXPORT jdouble JNICALL Java_com_garretra_songstudio_Pitch_getPitch(JNIEnv *env, jobject obj, jbyteArray data) {
    jclass cls = (*env)->GetObjectClass(env, obj);
    int rate = (*env)->GetIntField(env, obj, (*env)->GetFieldID(env, cls, "sampleRate", "I"));
    int channels = (*env)->GetIntField(env, obj, (*env)->GetFieldID(env, cls, "channels", "I"));
    int count = (*env)->GetArrayLength(env, data) / 2 / (channels > 0 ? channels : 1), i;
    jbyte *b = (*env)->GetByteArrayElements(env, data, NULL);
    short *s = (short *) b, *mono = malloc(sizeof(short) * (size_t) (count ? count : 1));
    for (i = 0; i < count; i++) mono[i] = s[i * channels];
    double f = pitch_of(mono, count, rate);
    free(mono);
    (*env)->ReleaseByteArrayElements(env, data, b, JNI_ABORT);
    return f;
}
