#include <jni.h>
#include <mpfr.h>
#include <time.h>

/* Computes pi to length decimal digits (log2(10) bits a digit, and guard bits) with MPFR and
 * returns the time that it took, in milliseconds. */
JNIEXPORT jint JNICALL Java_xyz_welnetix_superpi_SuperPi_compute(JNIEnv *env, jclass cls,
                                                                 jint length) {
    struct timespec start, end;
    mpfr_t pi;
    mpfr_init2(pi, (mpfr_prec_t) (length * 3.3219280948873623) + 32);
    clock_gettime(CLOCK_MONOTONIC, &start);
    mpfr_const_pi(pi, MPFR_RNDN);
    clock_gettime(CLOCK_MONOTONIC, &end);
    mpfr_clear(pi);
    /* mpfr_const_pi keeps its result in a cache, which would make the next run instant. */
    mpfr_free_cache();
    return (jint) ((end.tv_sec - start.tv_sec) * 1000 + (end.tv_nsec - start.tv_nsec) / 1000000);
}
