/*
 * Stand-in for the vendor's karaoke engine (libffmpeg_jni): the natives of
 * cn.gallavia.songstudio.SongStudio. One engine per process. It plays the attached accompaniment
 * (a 16-bit PCM WAV) against a 20 ms clock, records the voice take, the microphone bus (there is
 * no microphone here, so it is silence), into the record file as headerless PCM in the song's
 * format, and reports its status and events through the two poll queues.
 */
#include "common.h"

#include <math.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

enum { Inited = 0, Attached = 1, Playing = 2, Recording = 3, Paused = 4, Stopped = 5, Seeking = 6,
       Saving = 7, Saved = 8, OnMarker = 10 };
enum { EventStart = 0, EventFinish = 1 };

#define QLEN 64
typedef struct { int items[QLEN]; int head, len; } queue_t;

static struct {
    pthread_mutex_t lock;
    pthread_cond_t cond;
    queue_t status, events;
    int statusExit, dead, clockRunning, state, resumeState;
    pthread_t clock;
    jweak owner;                /* the SongStudio that did the last init */
    pcm_t song, original;
    int useOriginal;
    double pos, pullPos;        /* frames */
    long begin, end;            /* frames; end 0 = whole song */
    long marker;                /* frames; -1 none */
    float volume[2];
    char recordPath[1024];
    short *take;                /* recorded voice, interleaved like the song */
    long takeLen, takeCap;      /* samples */
} E = {PTHREAD_MUTEX_INITIALIZER, PTHREAD_COND_INITIALIZER};

static void push(queue_t *q, int v) {
    if (q->len < QLEN) {
        q->items[(q->head + q->len) % QLEN] = v;
        q->len++;
    }
    pthread_cond_broadcast(&E.cond);
}

static int pop(queue_t *q, int *exitFlag) {
    int v;
    pthread_mutex_lock(&E.lock);
    while (!q->len && !E.dead && !*exitFlag) pthread_cond_wait(&E.cond, &E.lock);
    if (q->len) {
        v = q->items[q->head];
        q->head = (q->head + 1) % QLEN;
        q->len--;
    } else {
        v = -1;
    }
    pthread_mutex_unlock(&E.lock);
    return v;
}

static void set_state(int s) {
    E.state = s;
    push(&E.status, s);
}

static pcm_t *heard(void) {
    return E.useOriginal && E.original.data ? &E.original : &E.song;
}

static long end_frame(void) {
    return E.end > 0 && E.end < E.song.frames ? E.end : E.song.frames;
}

/* The take as its reader (SongStudio2) expects it: raw samples, no header. */
static void write_take(void) {
    FILE *f;
    if (E.recordPath[0] && E.song.channels && (f = fopen(E.recordPath, "wb"))) {
        fwrite(E.take, sizeof(short), (size_t) E.takeLen, f);
        fclose(f);
    }
}

/* Appends frames of the microphone bus, which is silent here. */
static void record_frames(long count) {
    long n = count * E.song.channels;
    if (E.takeLen + n > E.takeCap) {
        E.takeCap = (E.takeLen + n) * 2;
        E.take = realloc(E.take, sizeof(short) * (size_t) E.takeCap);
    }
    memset(E.take + E.takeLen, 0, sizeof(short) * (size_t) n);
    E.takeLen += n;
}

static void *clock_run(void *arg) {
    struct timespec tick = {0, 20 * 1000 * 1000};
    for (;;) {
        nanosleep(&tick, NULL);
        pthread_mutex_lock(&E.lock);
        if (E.dead) {
            pthread_mutex_unlock(&E.lock);
            break;
        }
        if ((E.state == Playing || E.state == Recording) && E.song.rate) {
            long step = E.song.rate / 50, endf = end_frame();
            if ((long) E.pos + step > endf) step = endf - (long) E.pos;
            if (E.state == Recording && step > 0) record_frames(step);
            E.pos += step;
            if (E.marker >= 0 && E.pos >= E.marker) {
                E.marker = -1;
                push(&E.status, OnMarker);
            }
            if (E.pos >= endf) {
                if (E.state == Recording) write_take();
                set_state(Stopped);
                push(&E.events, EventFinish);
            }
        }
        pthread_mutex_unlock(&E.lock);
    }
    return NULL;
}

static char *utf(JNIEnv *env, jstring s, char *buf, size_t size) {
    const char *c = (*env)->GetStringUTFChars(env, s, NULL);
    strncpy(buf, c, size - 1);
    buf[size - 1] = 0;
    (*env)->ReleaseStringUTFChars(env, s, c);
    return buf;
}

static void load(JNIEnv *env, jstring url, pcm_t *into) {
    char path[1024];
    free(into->data);
    if (pcm_read_wav(utf(env, url, path, sizeof(path)), into) != 0) memset(into, 0, sizeof(*into));
}

#define SS(name) Java_cn_gallavia_songstudio_SongStudio_##name

JNIEXPORT void JNICALL SS(init)(JNIEnv *env, jobject obj, jint w, jint h) {
    pthread_mutex_lock(&E.lock);
    if (E.owner) (*env)->DeleteWeakGlobalRef(env, E.owner);
    E.owner = (*env)->NewWeakGlobalRef(env, obj);
    E.dead = E.statusExit = 0;
    E.volume[0] = E.volume[1] = 1;
    E.marker = -1;
    E.status.len = E.events.len = 0;
    if (!E.clockRunning) {
        pthread_create(&E.clock, NULL, clock_run, NULL);
        E.clockRunning = 1;
    }
    set_state(Inited);
    pthread_mutex_unlock(&E.lock);
}

/* Only the engine's current owner ends it: an earlier SongStudio's finalize leaves it running. */
JNIEXPORT void JNICALL SS(dealloc)(JNIEnv *env, jobject obj) {
    if (!(*env)->IsSameObject(env, obj, E.owner)) return;
    pthread_mutex_lock(&E.lock);
    E.dead = 1;
    pthread_cond_broadcast(&E.cond);
    pthread_mutex_unlock(&E.lock);
    if (E.clockRunning) pthread_join(E.clock, NULL);
    E.clockRunning = 0;
}

JNIEXPORT void JNICALL SS(attachURL)(JNIEnv *env, jobject obj, jstring url) {
    pthread_mutex_lock(&E.lock);
    load(env, url, &E.song);
    E.pos = E.pullPos = 0;
    set_state(Attached);
    pthread_mutex_unlock(&E.lock);
}

JNIEXPORT void JNICALL SS(changeURL)(JNIEnv *env, jobject obj, jstring url) {
    pthread_mutex_lock(&E.lock);
    load(env, url, &E.song);
    pthread_mutex_unlock(&E.lock);
}

JNIEXPORT void JNICALL SS(setOriginalUrl)(JNIEnv *env, jobject obj, jstring url) {
    pthread_mutex_lock(&E.lock);
    load(env, url, &E.original);
    pthread_mutex_unlock(&E.lock);
}

JNIEXPORT void JNICALL SS(enableOriginalType)(JNIEnv *env, jobject obj, jint type) {
    E.useOriginal = type == 1;
}

JNIEXPORT void JNICALL SS(seek)(JNIEnv *env, jobject obj, jfloat ratio) {
    pthread_mutex_lock(&E.lock);
    E.pos = E.pullPos = ratio * end_frame();
    pthread_mutex_unlock(&E.lock);
}

JNIEXPORT void JNICALL SS(seekToTime)(JNIEnv *env, jobject obj, jdouble ms, jlong offset) {
    pthread_mutex_lock(&E.lock);
    E.pos = E.pullPos = (ms + offset) * E.song.rate / 1000.0;
    pthread_mutex_unlock(&E.lock);
}

JNIEXPORT void JNICALL SS(adjust)(JNIEnv *env, jobject obj, jlong diff) {
    pthread_mutex_lock(&E.lock);
    E.pos += diff * E.song.rate / 1000.0;
    if (E.pos < 0) E.pos = 0;
    pthread_mutex_unlock(&E.lock);
}

JNIEXPORT void JNICALL SS(setInitSkipTime)(JNIEnv *env, jobject obj, jlong diff) {
    SS(adjust)(env, obj, diff);
}

JNIEXPORT void JNICALL SS(setVolume)(JNIEnv *env, jobject obj, jint bus, jfloat value) {
    if (bus == 0 || bus == 1) E.volume[bus] = value;
}

JNIEXPORT void JNICALL SS(play)(JNIEnv *env, jobject obj) {
    pthread_mutex_lock(&E.lock);
    E.recordPath[0] = 0;
    set_state(Playing);
    push(&E.events, EventStart);
    pthread_mutex_unlock(&E.lock);
}

JNIEXPORT void JNICALL SS(record)(JNIEnv *env, jobject obj, jstring path, jint begin, jint end) {
    pthread_mutex_lock(&E.lock);
    utf(env, path, E.recordPath, sizeof(E.recordPath));
    E.begin = (long) begin * E.song.rate / 1000;
    E.end = (long) end * E.song.rate / 1000;
    E.pos = E.begin;
    E.takeLen = 0;
    set_state(Recording);
    push(&E.events, EventStart);
    pthread_mutex_unlock(&E.lock);
}

JNIEXPORT void JNICALL SS(setStartEndTime)(JNIEnv *env, jobject obj, jdouble start, jdouble end) {
    pthread_mutex_lock(&E.lock);
    E.begin = (long) (start * E.song.rate);
    E.end = (long) (end * E.song.rate);
    pthread_mutex_unlock(&E.lock);
}

JNIEXPORT void JNICALL SS(pause)(JNIEnv *env, jobject obj) {
    pthread_mutex_lock(&E.lock);
    if (E.state == Playing || E.state == Recording) {
        E.resumeState = E.state;
        set_state(Paused);
    }
    pthread_mutex_unlock(&E.lock);
}

JNIEXPORT void JNICALL SS(resume)(JNIEnv *env, jobject obj) {
    pthread_mutex_lock(&E.lock);
    if (E.state == Paused) set_state(E.resumeState);
    pthread_mutex_unlock(&E.lock);
}

JNIEXPORT void JNICALL SS(stop)(JNIEnv *env, jobject obj) {
    pthread_mutex_lock(&E.lock);
    if (E.state == Recording || (E.state == Paused && E.resumeState == Recording)) write_take();
    if (E.state != Stopped) set_state(Stopped);
    pthread_mutex_unlock(&E.lock);
}

JNIEXPORT void JNICALL SS(retry)(JNIEnv *env, jobject obj) {
    pthread_mutex_lock(&E.lock);
    E.pos = E.begin;
    E.takeLen = 0;
    set_state(E.recordPath[0] ? Recording : Playing);
    pthread_mutex_unlock(&E.lock);
}

JNIEXPORT void JNICALL SS(save)(JNIEnv *env, jobject obj, jstring path) {
    pthread_mutex_lock(&E.lock);
    set_state(Saving);
    utf(env, path, E.recordPath, sizeof(E.recordPath));
    write_take();
    set_state(Saved);
    pthread_mutex_unlock(&E.lock);
}

JNIEXPORT jint JNICALL SS(pollStatus)(JNIEnv *env, jobject obj) {
    return pop(&E.status, &E.statusExit);
}

JNIEXPORT jint JNICALL SS(pollEvents)(JNIEnv *env, jobject obj) {
    static int never = 0;
    return pop(&E.events, &never);
}

JNIEXPORT void JNICALL SS(exitPollStatus)(JNIEnv *env, jobject obj) {
    pthread_mutex_lock(&E.lock);
    E.statusExit = 1;
    pthread_cond_broadcast(&E.cond);
    pthread_mutex_unlock(&E.lock);
}

static jlong ms(double frames) {
    return E.song.rate ? (jlong) (frames * 1000 / E.song.rate) : 0;
}

JNIEXPORT jlong JNICALL SS(duration)(JNIEnv *env, jobject obj) { return ms((double) E.song.frames); }
JNIEXPORT jlong JNICALL SS(totalTime)(JNIEnv *env, jobject obj) { return ms((double) (end_frame() - E.begin)); }
JNIEXPORT jlong JNICALL SS(playedTime)(JNIEnv *env, jobject obj) { return ms(E.pos - E.begin); }
JNIEXPORT jlong JNICALL SS(currentTime)(JNIEnv *env, jobject obj) { return ms(E.pos); }
JNIEXPORT jint JNICALL SS(getSyncTime)(JNIEnv *env, jobject obj) { return (jint) E.pos; }
JNIEXPORT jint JNICALL SS(getRunSyncTime)(JNIEnv *env, jobject obj) { return (jint) (E.pos - E.begin); }

/* Pitch (Hz) of the last 40 ms heard. */
JNIEXPORT jdouble JNICALL SS(getCurrentPitch)(JNIEnv *env, jobject obj) {
    pcm_t *p = heard();
    int n = p->rate / 25, i;
    long at = (long) E.pos - n;
    double f;
    if (!p->data || at < 0 || at + n > p->frames) return 0;
    short *mono = malloc(sizeof(short) * (size_t) n);
    for (i = 0; i < n; i++) mono[i] = p->data[(at + i) * p->channels];
    f = pitch_of(mono, n, p->rate);
    free(mono);
    return f;
}

/* The current pitch as a MIDI note number, 0 when nothing sounds. */
JNIEXPORT jint JNICALL SS(getTone)(JNIEnv *env, jobject obj) {
    double f = SS(getCurrentPitch)(env, obj);
    return f > 0 ? (jint) lround(69 + 12 * log2(f / 440)) : 0;
}

/* Copies len bytes of the mix from the pull position on. */
JNIEXPORT jint JNICALL SS(pullMixedData)(JNIEnv *env, jobject obj, jbyteArray data, jint len) {
    pcm_t *p = heard();
    int i, n = len / 2;
    if (!p->data) return 0;
    jbyte *b = (*env)->GetByteArrayElements(env, data, NULL);
    short *s = (short *) b;
    long from = (long) E.pullPos * p->channels;
    for (i = 0; i < n; i++) {
        float v = from + i < p->frames * p->channels ? p->data[from + i] * E.volume[0] : 0;
        s[i] = (short) (v > 32767 ? 32767 : v < -32768 ? -32768 : v);
    }
    E.pullPos += (double) n / p->channels;
    (*env)->ReleaseByteArrayElements(env, data, b, 0);
    return len;
}

JNIEXPORT void JNICALL SS(setMarker)(JNIEnv *env, jobject obj, jlong skip) {
    E.marker = (long) (skip * E.song.rate / 1000) + E.begin;
}

JNIEXPORT jboolean JNICALL SS(isRealTime)(JNIEnv *env, jclass cls) { return JNI_TRUE; }

/* Settings that concern the device's audio path, which the stand-in does not have. */
JNIEXPORT void JNICALL SS(setEffectParam)(JNIEnv *env, jobject obj, jint p) {}
JNIEXPORT void JNICALL SS(setSoundPitch)(JNIEnv *env, jobject obj, jint p) {}
JNIEXPORT void JNICALL SS(enableEffect)(JNIEnv *env, jobject obj, jboolean b) {}
JNIEXPORT void JNICALL SS(setFlag)(JNIEnv *env, jobject obj, jboolean local, jboolean net) {}
JNIEXPORT void JNICALL SS(setTempDir)(JNIEnv *env, jobject obj, jstring dir) {}
JNIEXPORT void JNICALL SS(setUseVoiceRecogntion)(JNIEnv *env, jobject obj, jboolean b) {}
JNIEXPORT void JNICALL SS(setMod)(JNIEnv *env, jobject obj, jint mod) {}
JNIEXPORT void JNICALL SS(setHeadSetPlug)(JNIEnv *env, jobject obj, jboolean b) {}
JNIEXPORT void JNICALL SS(setLowLatency)(JNIEnv *env, jobject obj, jboolean b) {}
