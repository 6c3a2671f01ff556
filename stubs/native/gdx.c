/*
 * Stand-in for libGDX 0.9.9's JNI library (libgdx.so) on Arm, for which no build is served.
 * It holds only the native functions the game reaches under the test host: the Matrix4 maths,
 * BufferUtils' direct buffers and copy, and Gdx2DPixmap's image decoding (through Debian's
 * libstb-dev). The build compiles it into the test classes, where gdx's SharedLibraryLoader finds it.
 */
#include <jni.h>
#include <math.h>
#include <stdlib.h>
#include <string.h>

#define STB_IMAGE_IMPLEMENTATION
#define STBI_ONLY_PNG
#include <stb_image.h>

#define GDX(cls, name) Java_com_badlogic_gdx_##cls##_##name

/* Matrices are column-major: element (row r, column c) is m[c * 4 + r]. */

JNIEXPORT void JNICALL GDX(math_Matrix4, mul)(JNIEnv *env, jclass c, jfloatArray mata, jfloatArray matb) {
	float *a = (*env)->GetPrimitiveArrayCritical(env, mata, 0);
	float *b = (*env)->GetPrimitiveArrayCritical(env, matb, 0);
	float r[16];
	for (int col = 0; col < 4; col++)
		for (int row = 0; row < 4; row++) {
			float s = 0;
			for (int k = 0; k < 4; k++)
				s += a[k * 4 + row] * b[col * 4 + k];
			r[col * 4 + row] = s;
		}
	memcpy(a, r, sizeof r);
	(*env)->ReleasePrimitiveArrayCritical(env, matb, b, 0);
	(*env)->ReleasePrimitiveArrayCritical(env, mata, a, 0);
}

/* Gauss-Jordan elimination with partial pivoting; leaves the matrix as it was when singular. */
JNIEXPORT jboolean JNICALL GDX(math_Matrix4, inv)(JNIEnv *env, jclass c, jfloatArray values) {
	float *m = (*env)->GetPrimitiveArrayCritical(env, values, 0);
	double a[4][8];
	jboolean ok = JNI_TRUE;
	for (int i = 0; i < 4; i++)
		for (int j = 0; j < 8; j++)
			a[i][j] = j < 4 ? m[j * 4 + i] : (j - 4 == i);
	for (int p = 0; p < 4 && ok; p++) {
		int best = p;
		for (int i = p + 1; i < 4; i++)
			if (fabs(a[i][p]) > fabs(a[best][p]))
				best = i;
		if (a[best][p] == 0) {
			ok = JNI_FALSE;
			break;
		}
		for (int j = 0; j < 8; j++) {
			double t = a[p][j];
			a[p][j] = a[best][j];
			a[best][j] = t;
		}
		double d = a[p][p];
		for (int j = 0; j < 8; j++)
			a[p][j] /= d;
		for (int i = 0; i < 4; i++)
			if (i != p) {
				double f = a[i][p];
				for (int j = 0; j < 8; j++)
					a[i][j] -= f * a[p][j];
			}
	}
	if (ok)
		for (int i = 0; i < 4; i++)
			for (int j = 0; j < 4; j++)
				m[j * 4 + i] = (float) a[i][j + 4];
	(*env)->ReleasePrimitiveArrayCritical(env, values, m, 0);
	return ok;
}

/* Transforms numVecs (x, y, z) vectors, stride floats apart from offset, with division by w. */
JNIEXPORT void JNICALL GDX(math_Matrix4, prj___3F_3FIII)(JNIEnv *env, jclass c, jfloatArray mat,
		jfloatArray vecs, jint offset, jint numVecs, jint stride) {
	float *m = (*env)->GetPrimitiveArrayCritical(env, mat, 0);
	float *v = (*env)->GetPrimitiveArrayCritical(env, vecs, 0);
	for (int i = 0; i < numVecs; i++) {
		float *p = v + offset + i * stride;
		float x = p[0], y = p[1], z = p[2];
		float w = 1.0f / (x * m[3] + y * m[7] + z * m[11] + m[15]);
		p[0] = (x * m[0] + y * m[4] + z * m[8] + m[12]) * w;
		p[1] = (x * m[1] + y * m[5] + z * m[9] + m[13]) * w;
		p[2] = (x * m[2] + y * m[6] + z * m[10] + m[14]) * w;
	}
	(*env)->ReleasePrimitiveArrayCritical(env, vecs, v, 0);
	(*env)->ReleasePrimitiveArrayCritical(env, mat, m, 0);
}

JNIEXPORT jobject JNICALL GDX(utils_BufferUtils, newDisposableByteBuffer)(JNIEnv *env, jclass c, jint numBytes) {
	return (*env)->NewDirectByteBuffer(env, calloc(numBytes > 0 ? numBytes : 1, 1), numBytes);
}

JNIEXPORT void JNICALL GDX(utils_BufferUtils, freeMemory)(JNIEnv *env, jclass c, jobject buffer) {
	free((*env)->GetDirectBufferAddress(env, buffer));
}

/* Copies numFloats floats of src, from index offset on, to the start of the direct buffer dst. */
JNIEXPORT void JNICALL GDX(utils_BufferUtils, copyJni___3FLjava_nio_Buffer_2II)(JNIEnv *env, jclass c,
		jfloatArray src, jobject dst, jint numFloats, jint offset) {
	float *s = (*env)->GetPrimitiveArrayCritical(env, src, 0);
	memcpy((*env)->GetDirectBufferAddress(env, dst), s + offset, (size_t) numFloats * 4);
	(*env)->ReleasePrimitiveArrayCritical(env, src, s, 0);
}

/* A pixmap: nativeData gets {address of this block, width, height, format}. */
typedef struct {
	int width, height, format;
	unsigned char *pixels;
} pixmap;

#define FORMAT_RGBA8888 4

/* Decodes any PNG to RGBA8888, the format the game's atlas pages and font ask for. */
JNIEXPORT jobject JNICALL GDX(graphics_g2d_Gdx2DPixmap, load)(JNIEnv *env, jclass c, jlongArray nativeData,
		jbyteArray buffer, jint offset, jint len, jint requestedFormat) {
	jbyte *bytes = (*env)->GetPrimitiveArrayCritical(env, buffer, 0);
	int w, h, n;
	unsigned char *pixels = stbi_load_from_memory((unsigned char *) bytes + offset, len, &w, &h, &n, 4);
	(*env)->ReleasePrimitiveArrayCritical(env, buffer, bytes, JNI_ABORT);
	if (!pixels)
		return NULL;
	pixmap *p = malloc(sizeof(pixmap));
	p->width = w;
	p->height = h;
	p->format = FORMAT_RGBA8888;
	p->pixels = pixels;
	jlong data[4] = {(jlong) (intptr_t) p, w, h, p->format};
	(*env)->SetLongArrayRegion(env, nativeData, 0, 4, data);
	return (*env)->NewDirectByteBuffer(env, pixels, (jlong) w * h * 4);
}

JNIEXPORT void JNICALL GDX(graphics_g2d_Gdx2DPixmap, free)(JNIEnv *env, jclass c, jlong basePtr) {
	pixmap *p = (pixmap *) (intptr_t) basePtr;
	stbi_image_free(p->pixels);
	free(p);
}

/* Blending and scaling matter only to drawing into pixmaps, which the game never does. */
JNIEXPORT void JNICALL GDX(graphics_g2d_Gdx2DPixmap, setBlend)(JNIEnv *env, jclass c, jint value) {
}

JNIEXPORT void JNICALL GDX(graphics_g2d_Gdx2DPixmap, setScale)(JNIEnv *env, jclass c, jint value) {
}
