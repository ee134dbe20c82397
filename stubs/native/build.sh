#!/usr/bin/env bash
# Builds the C stand-ins of the karaoke engine's JNI libraries into <out>/libffmpeg_jni.so and
# <out>/libpitch.so. Usage: build.sh <java.home> <out dir>
set -euo pipefail
src=$(cd "$(dirname "$0")" && pwd)
jh=$1
[ -f "$jh/include/jni.h" ] || jh=$(dirname "$jh")
out=$2
mkdir -p "$out"
inc=(-I"$jh/include" -I"$jh/include/linux")
gcc -shared -fPIC -O2 "${inc[@]}" -o "$out/libffmpeg_jni.so" "$src/common.c" "$src/audio_node.c" "$src/song_studio.c" -lm -lpthread
gcc -shared -fPIC -O2 "${inc[@]}" -o "$out/libpitch.so" "$src/common.c" "$src/pitch.c" -lm
