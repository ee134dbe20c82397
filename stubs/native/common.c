/* Stand-in for the vendor's karaoke engine libraries: shared PCM helpers. See common.h. */
#include "common.h"

#include <math.h>
#include <pthread.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static uint32_t le32(const unsigned char *p) { return p[0] | p[1] << 8 | p[2] << 16 | (uint32_t) p[3] << 24; }
static uint16_t le16(const unsigned char *p) { return (uint16_t) (p[0] | p[1] << 8); }

int pcm_read_wav(const char *path, pcm_t *out) {
    FILE *f = fopen(path, "rb");
    unsigned char hdr[12], ch[8];
    int bits = 0;
    memset(out, 0, sizeof(*out));
    if (!f) return -1;
    if (fread(hdr, 1, 12, f) != 12 || memcmp(hdr, "RIFF", 4) || memcmp(hdr + 8, "WAVE", 4)) {
        fclose(f);
        return -1;
    }
    while (fread(ch, 1, 8, f) == 8) {
        uint32_t size = le32(ch + 4);
        if (!memcmp(ch, "fmt ", 4)) {
            unsigned char fmt[16];
            if (size < 16 || fread(fmt, 1, 16, f) != 16) break;
            out->channels = le16(fmt + 2);
            out->rate = (int) le32(fmt + 4);
            bits = le16(fmt + 14);
            fseek(f, (long) (size - 16 + (size & 1)), SEEK_CUR);
        } else if (!memcmp(ch, "data", 4)) {
            if (bits != 16 || out->channels <= 0) break;
            out->data = malloc(size ? size : 2);
            out->frames = (long) (fread(out->data, 1, size, f) / (2 * out->channels));
            fclose(f);
            return 0;
        } else {
            fseek(f, (long) (size + (size & 1)), SEEK_CUR);
        }
    }
    fclose(f);
    return -1;
}

double level_of(const short *samples, long count) {
    double sum = 0;
    long i;
    if (count <= 0) return 0;
    for (i = 0; i < count; i++) sum += (double) samples[i] * samples[i];
    double rms = sqrt(sum / count) / 32768.0;
    if (rms <= 0) return 0;
    double level = 100 + 20 * log10(rms);
    return level < 0 ? 0 : level;
}

double pitch_of(const short *mono, int count, int rate) {
    int minLag = rate / 1000, maxLag = rate / 60, lag, i, best = 0;
    double energy = 0, bestCorr = 0;
    if (count <= maxLag * 2 || level_of(mono, count) < 40) return 0;
    for (i = 0; i < count; i++) energy += (double) mono[i] * mono[i];
    for (lag = minLag; lag <= maxLag; lag++) {
        double c = 0;
        for (i = 0; i + lag < count; i++) c += (double) mono[i] * mono[i + lag];
        c /= energy;
        if (c > bestCorr) {
            bestCorr = c;
            best = lag;
        }
    }
    return bestCorr > 0.5 && best > 0 ? (double) rate / best : 0;
}

#define SLOTS 256
static struct { jweak ref; void *state; } slots[SLOTS];
static pthread_mutex_t slot_lock = PTHREAD_MUTEX_INITIALIZER;

static int slot_find(JNIEnv *env, jobject obj) {
    int i;
    for (i = 0; i < SLOTS; i++)
        if (slots[i].ref && (*env)->IsSameObject(env, slots[i].ref, obj)) return i;
    return -1;
}

void *state_get(JNIEnv *env, jobject obj) {
    pthread_mutex_lock(&slot_lock);
    int i = slot_find(env, obj);
    void *s = i >= 0 ? slots[i].state : NULL;
    pthread_mutex_unlock(&slot_lock);
    return s;
}

void state_put(JNIEnv *env, jobject obj, void *state) {
    int i;
    pthread_mutex_lock(&slot_lock);
    i = slot_find(env, obj);
    if (i < 0) {
        /* reuse slots whose object has been collected */
        for (i = 0; i < SLOTS; i++) {
            if (!slots[i].ref) break;
            if ((*env)->IsSameObject(env, slots[i].ref, NULL)) {
                (*env)->DeleteWeakGlobalRef(env, slots[i].ref);
                free(slots[i].state);
                slots[i].ref = NULL;
                break;
            }
        }
        if (i < SLOTS) slots[i].ref = (*env)->NewWeakGlobalRef(env, obj);
    }
    if (i < SLOTS) slots[i].state = state;
    pthread_mutex_unlock(&slot_lock);
}

void *state_take(JNIEnv *env, jobject obj) {
    pthread_mutex_lock(&slot_lock);
    int i = slot_find(env, obj);
    void *s = NULL;
    if (i >= 0) {
        s = slots[i].state;
        (*env)->DeleteWeakGlobalRef(env, slots[i].ref);
        slots[i].ref = NULL;
        slots[i].state = NULL;
    }
    pthread_mutex_unlock(&slot_lock);
    return s;
}
