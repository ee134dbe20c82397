/*
 * Stand-in for the vendor's karaoke engine (libffmpeg_jni): the natives of AudioNode (volume,
 * output effect), AudioNodeMic (the ring buffer between record thread and render) and AudioEigen
 * (voice level analysis), in plain C.
 */
#include "common.h"

#include <math.h>
#include <pthread.h>
#include <stdlib.h>
#include <string.h>

/* ---- AudioNode ---- */

#define REVERB_LEN 8192
typedef struct {
    int inRate, outRate, channels;
    jobject effect;           /* global ref to the attached AudioEffect */
    short delay[REVERB_LEN];  /* reverb delay line */
    int pos;
    double phase;             /* pitch shifter read offset */
} node_t;

static node_t *node_state(JNIEnv *env, jobject obj) {
    node_t *n = state_get(env, obj);
    if (!n) {
        n = calloc(1, sizeof(node_t));
        n->channels = 2;
        state_put(env, obj, n);
    }
    return n;
}

JNIEXPORT void JNICALL Java_com_garretra_songstudio_AudioNode_filter(JNIEnv *env, jclass cls, jbyteArray data, jint size, jfloat volume) {
    jbyte *b = (*env)->GetByteArrayElements(env, data, NULL);
    short *s = (short *) b;
    int i;
    for (i = 0; i < size / 2; i++) {
        float v = s[i] * volume;
        s[i] = (short) (v > 32767 ? 32767 : v < -32768 ? -32768 : v);
    }
    (*env)->ReleaseByteArrayElements(env, data, b, 0);
}

JNIEXPORT void JNICALL Java_com_garretra_songstudio_AudioNode_defaultInit(JNIEnv *env, jobject obj) {
    node_state(env, obj);
}

JNIEXPORT void JNICALL Java_com_garretra_songstudio_AudioNode_initResample(JNIEnv *env, jobject obj, jint bitDepth, jint channels, jint latency, jint outRate, jint inRate) {
    node_t *n = node_state(env, obj);
    n->channels = channels;
    n->outRate = outRate;
    n->inRate = inRate;
}

JNIEXPORT void JNICALL Java_com_garretra_songstudio_AudioNode_resetResample(JNIEnv *env, jobject obj) {
    node_t *n = node_state(env, obj);
    memset(n->delay, 0, sizeof(n->delay));
    n->pos = 0;
}

JNIEXPORT void JNICALL Java_com_garretra_songstudio_AudioNode_deallocResample(JNIEnv *env, jobject obj) {
    node_t *n = state_take(env, obj);
    if (n) {
        if (n->effect) (*env)->DeleteGlobalRef(env, n->effect);
        free(n);
    }
}

JNIEXPORT void JNICALL Java_com_garretra_songstudio_AudioNode_attachOutbusEffect(JNIEnv *env, jobject obj, jobject effect) {
    node_t *n = node_state(env, obj);
    if (n->effect) (*env)->DeleteGlobalRef(env, n->effect);
    n->effect = effect ? (*env)->NewGlobalRef(env, effect) : NULL;
}

/*
 * The effect's preset (AudioEffect.effectParam, 4 = plain voice) picks the room: the larger the
 * number, the longer and stronger the echo. AudioEffect.pitch shifts by semitones through a
 * delay line read at another speed.
 */
JNIEXPORT jint JNICALL Java_com_garretra_songstudio_AudioNode_doEffect(JNIEnv *env, jobject obj, jbyteArray data, jint size) {
    node_t *n = node_state(env, obj);
    if (!n->effect) return size;
    jclass cls = (*env)->GetObjectClass(env, n->effect);
    int preset = (*env)->GetIntField(env, n->effect, (*env)->GetFieldID(env, cls, "effectParam", "I"));
    int semis = (*env)->GetIntField(env, n->effect, (*env)->GetFieldID(env, cls, "pitch", "I"));
    jbyte *b = (*env)->GetByteArrayElements(env, data, NULL);
    short *s = (short *) b;
    int count = size / 2, i;
    if (semis != 0) {
        double ratio = pow(2.0, semis / 12.0), win = 2048;
        for (i = 0; i < count; i++) {
            n->delay[n->pos] = s[i];
            double d1 = fmod(n->phase, win), d2 = fmod(n->phase + win / 2, win);
            double g1 = 1 - fabs(d1 - win / 2) / (win / 2), g2 = 1 - g1;
            int p1 = (n->pos - (int) d1 - 1 + REVERB_LEN) % REVERB_LEN;
            int p2 = (n->pos - (int) d2 - 1 + REVERB_LEN) % REVERB_LEN;
            s[i] = (short) (n->delay[p1] * g1 + n->delay[p2] * g2);
            n->phase += 1 - ratio;
            if (n->phase < 0) n->phase += win;
            n->pos = (n->pos + 1) % REVERB_LEN;
        }
    } else if (preset != 4 && preset >= 0) {
        int delay = 1200 + 400 * preset;
        float gain = 0.25f + 0.03f * preset;
        if (delay >= REVERB_LEN) delay = REVERB_LEN - 1;
        for (i = 0; i < count; i++) {
            int p = (n->pos - delay + REVERB_LEN) % REVERB_LEN;
            float v = s[i] + n->delay[p] * gain;
            v = v > 32767 ? 32767 : v < -32768 ? -32768 : v;
            n->delay[n->pos] = (short) v;
            s[i] = (short) v;
            n->pos = (n->pos + 1) % REVERB_LEN;
        }
    }
    (*env)->ReleaseByteArrayElements(env, data, b, 0);
    return size;
}

/* ---- AudioNodeMic: ring buffer ---- */

typedef struct {
    unsigned char *buf;
    long cap, head, len;
    int frameSize, stopped;
    pthread_mutex_t lock;
} ring_t;

static ring_t *ring(JNIEnv *env, jobject obj) {
    return state_get(env, obj);
}

JNIEXPORT void JNICALL Java_com_garretra_songstudio_AudioNodeMic_init(JNIEnv *env, jobject obj, jint rate) {
    ring_t *r = calloc(1, sizeof(ring_t));
    r->cap = (long) (rate > 0 ? rate : 44100) * 4 * 2; /* two seconds of 16-bit stereo */
    r->buf = malloc((size_t) r->cap);
    r->frameSize = 2;
    pthread_mutex_init(&r->lock, NULL);
    state_put(env, obj, r);
}

JNIEXPORT void JNICALL Java_com_garretra_songstudio_AudioNodeMic_dealloc(JNIEnv *env, jobject obj) {
    ring_t *r = state_take(env, obj);
    if (r) {
        free(r->buf);
        free(r);
    }
}

JNIEXPORT jint JNICALL Java_com_garretra_songstudio_AudioNodeMic_read(JNIEnv *env, jobject obj, jbyteArray data, jint offset, jint size) {
    ring_t *r = ring(env, obj);
    long n, i;
    if (!r) return 0;
    jbyte *b = (*env)->GetByteArrayElements(env, data, NULL);
    pthread_mutex_lock(&r->lock);
    n = size < r->len ? size : r->len;
    for (i = 0; i < n; i++) b[offset + i] = (jbyte) r->buf[(r->head + i) % r->cap];
    r->head = (r->head + n) % r->cap;
    r->len -= n;
    pthread_mutex_unlock(&r->lock);
    (*env)->ReleaseByteArrayElements(env, data, b, 0);
    return (jint) n;
}

/* Appends samples * frameSize bytes from data[offset]; the oldest bytes go when it is full. */
JNIEXPORT jint JNICALL Java_com_garretra_songstudio_AudioNodeMic_write(JNIEnv *env, jobject obj, jbyteArray data, jint offset, jint samples) {
    ring_t *r = ring(env, obj);
    long n, i;
    if (!r || r->stopped) return 0;
    n = (long) samples * r->frameSize;
    if (n > (*env)->GetArrayLength(env, data) - offset) n = (*env)->GetArrayLength(env, data) - offset;
    jbyte *b = (*env)->GetByteArrayElements(env, data, NULL);
    pthread_mutex_lock(&r->lock);
    for (i = 0; i < n; i++) {
        if (r->len == r->cap) {
            r->head = (r->head + 1) % r->cap;
            r->len--;
        }
        r->buf[(r->head + r->len) % r->cap] = (unsigned char) b[offset + i];
        r->len++;
    }
    pthread_mutex_unlock(&r->lock);
    (*env)->ReleaseByteArrayElements(env, data, b, JNI_ABORT);
    return (jint) n;
}

JNIEXPORT jlong JNICALL Java_com_garretra_songstudio_AudioNodeMic_remain(JNIEnv *env, jobject obj) {
    ring_t *r = ring(env, obj);
    return r ? r->len : 0;
}

JNIEXPORT jlong JNICALL Java_com_garretra_songstudio_AudioNodeMic_bufLeft(JNIEnv *env, jobject obj) {
    ring_t *r = ring(env, obj);
    return r ? r->cap - r->len : 0;
}

JNIEXPORT void JNICALL Java_com_garretra_songstudio_AudioNodeMic_reset(JNIEnv *env, jobject obj) {
    ring_t *r = ring(env, obj);
    if (!r) return;
    pthread_mutex_lock(&r->lock);
    r->head = r->len = 0;
    r->stopped = 0;
    pthread_mutex_unlock(&r->lock);
}

JNIEXPORT void JNICALL Java_com_garretra_songstudio_AudioNodeMic_setInputFrameSize(JNIEnv *env, jobject obj, jint size) {
    ring_t *r = ring(env, obj);
    if (r && size > 0) r->frameSize = size;
}

JNIEXPORT void JNICALL Java_com_garretra_songstudio_AudioNodeMic_stop(JNIEnv *env, jobject obj) {
    ring_t *r = ring(env, obj);
    if (r) r->stopped = 1;
}

/* Drops the oldest size bytes. */
JNIEXPORT void JNICALL Java_com_garretra_songstudio_AudioNodeMic_cutBuffer(JNIEnv *env, jobject obj, jint size) {
    ring_t *r = ring(env, obj);
    if (!r) return;
    pthread_mutex_lock(&r->lock);
    long n = size < r->len ? size : r->len;
    r->head = (r->head + n) % r->cap;
    r->len -= n;
    pthread_mutex_unlock(&r->lock);
}

/* ---- AudioEigen: voice level per 20 ms window ---- */

typedef struct {
    double *levels;  /* one per 20 ms window */
    long count, cap;
    int rate, channels;
    short *pending;  /* samples of the window being filled */
    int pendingLen;
} eigen_t;

static void eigen_add(eigen_t *e, double level) {
    if (e->count == e->cap) {
        e->cap = e->cap ? e->cap * 2 : 256;
        e->levels = realloc(e->levels, sizeof(double) * (size_t) e->cap);
    }
    e->levels[e->count++] = level;
}

static int eigen_window(eigen_t *e) {
    return e->rate / 50 * e->channels;
}

static void eigen_feed(eigen_t *e, const short *s, long count) {
    int win = eigen_window(e);
    long i;
    for (i = 0; i < count; i++) {
        e->pending[e->pendingLen++] = s[i];
        if (e->pendingLen == win) {
            eigen_add(e, level_of(e->pending, win));
            e->pendingLen = 0;
        }
    }
}

static eigen_t *eigen_new(JNIEnv *env, jobject obj, int rate, int channels) {
    eigen_t *e = calloc(1, sizeof(eigen_t));
    e->rate = rate > 0 ? rate : 44100;
    e->channels = channels > 0 ? channels : 1;
    e->pending = malloc(sizeof(short) * (size_t) eigen_window(e));
    state_put(env, obj, e);
    return e;
}

JNIEXPORT void JNICALL Java_com_garretra_songstudio_AudioEigen_init__Ljava_lang_String_2(JNIEnv *env, jobject obj, jstring path) {
    const char *p = (*env)->GetStringUTFChars(env, path, NULL);
    pcm_t pcm;
    if (pcm_read_wav(p, &pcm) == 0) {
        eigen_t *e = eigen_new(env, obj, pcm.rate, pcm.channels);
        eigen_feed(e, pcm.data, pcm.frames * pcm.channels);
        free(pcm.data);
    } else {
        eigen_new(env, obj, 44100, 1);
    }
    (*env)->ReleaseStringUTFChars(env, path, p);
}

JNIEXPORT void JNICALL Java_com_garretra_songstudio_AudioEigen_init__Lcom_garretra_songstudio_StreamDescription_2(JNIEnv *env, jobject obj, jobject desc) {
    jclass cls = (*env)->GetObjectClass(env, desc);
    int rate = (*env)->GetIntField(env, desc, (*env)->GetFieldID(env, cls, "mSampleRate", "I"));
    int channels = (*env)->GetIntField(env, desc, (*env)->GetFieldID(env, cls, "mChannels", "I"));
    eigen_new(env, obj, rate, channels);
}

JNIEXPORT void JNICALL Java_com_garretra_songstudio_AudioEigen_addSamples(JNIEnv *env, jobject obj, jbyteArray data, jint len) {
    eigen_t *e = state_get(env, obj);
    if (!e) return;
    jbyte *b = (*env)->GetByteArrayElements(env, data, NULL);
    eigen_feed(e, (short *) b, len / 2);
    (*env)->ReleaseByteArrayElements(env, data, b, JNI_ABORT);
}

/* The level of the last full window. */
JNIEXPORT jint JNICALL Java_com_garretra_songstudio_AudioEigen_get(JNIEnv *env, jobject obj) {
    eigen_t *e = state_get(env, obj);
    return e && e->count ? (jint) e->levels[e->count - 1] : 0;
}

JNIEXPORT jint JNICALL Java_com_garretra_songstudio_AudioEigen_getAt(JNIEnv *env, jobject obj, jlong ts) {
    eigen_t *e = state_get(env, obj);
    long i = (long) (ts / 20);
    return e && i >= 0 && i < e->count ? (jint) e->levels[i] : 0;
}

/* Converting a recording for another device needs a codec, which the stand-in has not. */
JNIEXPORT jint JNICALL Java_com_garretra_songstudio_AudioEigen_transfer(JNIEnv *env, jobject obj, jstring src, jobject desc, jstring dst) {
    return -1;
}

/* True when at least half of the 20 ms windows from start to end (ms) reach the level th. */
JNIEXPORT jboolean JNICALL Java_com_garretra_songstudio_AudioEigen_hasTone(JNIEnv *env, jobject obj, jlong start, jlong end, jlong th) {
    eigen_t *e = state_get(env, obj);
    long i, from, to, loud = 0;
    if (!e || end <= start) return JNI_FALSE;
    from = (long) (start < 0 ? 0 : start / 20);
    to = (long) (end / 20);
    if (to > e->count) to = e->count;
    if (to <= from) return JNI_FALSE;
    for (i = from; i < to; i++)
        if (e->levels[i] >= th) loud++;
    return loud * 2 >= to - from ? JNI_TRUE : JNI_FALSE;
}
