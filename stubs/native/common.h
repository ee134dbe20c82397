/*
 * Stand-in for the vendor's karaoke engine libraries (libffmpeg_jni, libpitch), written in plain
 * C for the native methods the app declares. It reads 16-bit PCM WAV files only (there is no
 * codec); it mixes, scales, measures levels and detects pitch for real.
 */
#ifndef KSING_STANDIN_COMMON_H
#define KSING_STANDIN_COMMON_H

#include <jni.h>

typedef struct {
    short *data;   /* interleaved samples */
    long frames;
    int rate;
    int channels;
} pcm_t;

/* Reads a RIFF/WAVE file with 16-bit PCM data; 0 on success. */
int pcm_read_wav(const char *path, pcm_t *out);
/* Loudness of the samples on a 0..100 scale: 100 + dBFS of their RMS, 0 for silence. */
double level_of(const short *samples, long count);
/* Fundamental frequency in Hz of mono samples by autocorrelation, 0 when unvoiced. */
double pitch_of(const short *mono, int count, int rate);

/* Per-object native state, looked up by the Java object. */
void *state_get(JNIEnv *env, jobject obj);
void state_put(JNIEnv *env, jobject obj, void *state);
void *state_take(JNIEnv *env, jobject obj);

#endif
